/*
 * Switches one list area between loading, empty, error and content views. setListener lets the
 * listener set up the RecyclerView and then calls reRender. reRender shows the loading view and
 * asks the listener for data. The callback is brought to the main thread, where render picks the
 * empty view or the list before handing the data to renderData.
 */
package io.github.obledor;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.github.obledor.databinding.CrvComplexRecyclerViewBinding;

import java.util.List;

/**
 * A list with loading, empty and error views; the listener loads and shows the data.
 */
public class ComplexRecyclerView extends FrameLayout {
    private final CrvComplexRecyclerViewBinding binding;
    private ComplexRecyclerViewListener listener;

    public ComplexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CrvComplexRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Both retry buttons simply start a new load.
        binding.viewEmpty.btnRetry.setOnClickListener(v -> reRender());
        binding.viewError.btnRetry.setOnClickListener(v -> reRender());
    }

    public void setListener(ComplexRecyclerViewListener listener) {
        this.listener = listener;
        listener.initRecyclerView(binding.recyclerView);
        reRender();
    }

    /**
     * Loads the data again and shows it, or the empty or error view.
     */
    @SuppressWarnings("unchecked")
    public void reRender() {
        if (listener == null) return;
        show(binding.viewLoading.getRoot());
        try {
            listener.loadDataAsync(data -> {
                // The consumer may be called from a worker thread; in that case the view changes
                // are posted to the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) render((List) data);
                else post(() -> render((List) data));
            });
        } catch (RuntimeException e) {
            // Only exceptions thrown while the load is being started reach this handler.
            show(binding.viewError.getRoot());
        }
    }

    private void render(List data) {
        if (data == null || data.isEmpty()) {
            show(binding.viewEmpty.getRoot());
        } else {
            show(binding.recyclerView);
        }
        // Called even when the data is null or empty.
        listener.renderData(data);
    }

    private void show(View view) {
        // Afterwards exactly one of the four views is visible.
        for (View v : new View[]{binding.recyclerView, binding.viewEmpty.getRoot(), binding.viewError.getRoot(), binding.viewLoading.getRoot()}) {
            v.setVisibility(v == view ? VISIBLE : GONE);
        }
    }
}

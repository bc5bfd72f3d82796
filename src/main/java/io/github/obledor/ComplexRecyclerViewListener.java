package io.github.obledor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

/**
 * What a ComplexRecyclerView asks of its owner: set the list up, load the data, show it.
 */
public interface ComplexRecyclerViewListener {
    void initRecyclerView(RecyclerView recyclerView);

    void loadDataAsync(Consumer consumer);

    void renderData(List data);
}

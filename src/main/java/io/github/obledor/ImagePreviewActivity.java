package io.github.obledor;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.b_2;

import io.github.obledor.databinding.FpActivityImagePreviewBinding;

/**
 * Shows the image at filePath with a placeholder while it loads.
 */
public class ImagePreviewActivity extends FilePreviewActivity {
    private FpActivityImagePreviewBinding binding;

    @Override
    public ViewBinding getBinding() {
        // Assigns the field as a side effect so later overrides can reach the views.
        return binding = FpActivityImagePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public Toolbar getToolBar() {
        return binding.toolBar;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.image_preview);
    }

    @Override
    public void initView() {
        // The superclass initView runs first so filePath and the toolbar are set up before use.
        super.initView();
        b_2.w(this)
                .t(filePath)
                .T(R.drawable.image_placeholder)
                .w0(binding.photoView);
    }
}

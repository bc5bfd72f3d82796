/*
 * Displays the file at filePath as an image, loading it with Glide into the layout's photo view
 * and showing a placeholder drawable until it loads.
 */
package io.github.obledor;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import io.github.obledor.databinding.FpActivityImagePreviewBinding;

public class ImagePreviewActivity extends FilePreviewActivity {
    private FpActivityImagePreviewBinding binding;

    /**
     * Also stores the inflated binding, which getToolBar and initView read, so this must run
     * before either of them.
     */
    @Override
    public ViewBinding getBinding() {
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
        super.initView();
        Glide.with(this)
                .load(filePath)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.photoView);
    }
}

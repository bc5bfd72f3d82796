/*
 * Opens filePath in the layout's WebView through loadUrl, so the path must be in a URL form the
 * WebView can load.
 */
package io.github.obledor;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.databinding.FpActivityWebPreviewBinding;

public class WebPreviewActivity extends FilePreviewActivity {
    private FpActivityWebPreviewBinding binding;

    /**
     * Sets the binding field that getToolBar and initView later read.
     */
    @Override
    public ViewBinding getBinding() {
        return binding = FpActivityWebPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public Toolbar getToolBar() {
        return binding.toolBar;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.file_preview);
    }

    @Override
    public void initView() {
        super.initView();
        binding.webView.loadUrl(filePath);
    }
}

package io.github.obledor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the preview screens: the file comes as Constant.EXTRA_FILE_PATH, the toolbar shows the
 * page title and its arrow closes the screen.
 */
public abstract class FilePreviewActivity extends AppCompatActivity {
    protected String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        initView();
        bindEvent();
    }

    public abstract ViewBinding getBinding();

    public abstract Toolbar getToolBar();

    public abstract String getPageTitle();

    public void initView() {
        filePath = getIntent().getStringExtra(Constant.EXTRA_FILE_PATH);
        Toolbar toolbar = getToolBar();
        toolbar.setTitle(getPageTitle());
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    public void bindEvent() {
        getToolBar().setNavigationOnClickListener(v -> finish());
    }
}

/*
 * Gives screens a shared start-up order. onCreate records the activity as mContext, and a subclass
 * then calls setDataBindingLayout. That method sets the layout, finds the layout's generated
 * binding class by reflection from its resource name, and only then calls initView and bindEvent,
 * so both can use binding. It also offers activity starts with optional extras and one reusable
 * progress dialog that the user cannot cancel, and BaseFragment reuses the same reflective lookup.
 */
package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base screen: setDataBindingLayout sets the layout, binds it to its binding class, then runs
 * initView and bindEvent.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB binding;
    protected AppCompatActivity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @SuppressWarnings("unchecked")
    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        // The content frame's first child is the root the layout just inflated, which is what the
        // binding class's bind expects.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = (VB) bind(this, root, layoutId);
        initView();
        bindEvent();
    }

    /**
     * Finds the binding class of a layout as the view binding names it (activity_main gives
     * ActivityMainBinding) in the nearest "databinding" package above the owner's package.
     */
    static ViewBinding bind(Object owner, View root, int layoutId) {
        // Builds the class name by capitalising each underscore-separated part, so
        // activity_music_detail gives ActivityMusicDetail.
        StringBuilder name = new StringBuilder();
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        String pkg = owner.getClass().getPackage().getName();
        // Walks up one package level per miss: for an owner in a.b.c it tries a.b.c.databinding,
        // then a.b.databinding, then a.databinding, and throws once no dot is left. It invokes the
        // static bind(View), so every binding class must declare that method.
        while (true) {
            try {
                Class<?> clazz = Class.forName(pkg + ".databinding." + name + "Binding");
                return (ViewBinding) clazz.getMethod("bind", View.class).invoke(null, root);
            } catch (ClassNotFoundException e) {
                if (pkg.lastIndexOf('.') < 0) throw new IllegalStateException("No binding for " + name);
                pkg = pkg.substring(0, pkg.lastIndexOf('.'));
            } catch (ReflectiveOperationException e) {
                // Other reflection failures, such as a missing bind method or one that throws, are
                // not retried.
                throw new IllegalStateException(e);
            }
        }
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void skipAct(Class<?> clazz) {
        skipAct(clazz, null);
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // Created on first use and reused, and setCancelable(false) means only hideLoadingDialog
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}

/*
 * Lets each page build its view in two steps. onCreateView inflates the layout id from
 * onSetLayoutId and binds it through BaseActivity's reflective lookup. onViewCreated then runs
 * initView and bindEvent once binding is set. Activity starts go through the host activity, and
 * the loading dialog is the host's when the host is a BaseActivity; otherwise the dialog calls do
 * nothing.
 */
package com.brarefen.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base page: inflates onSetLayoutId, binds it, then runs initView and bindEvent.
 */
public abstract class BaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {
    protected VB binding;
    protected FragmentActivity mContext;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container. onSetLayoutId is read twice, so it must return the same id each time.
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = (VB) BaseActivity.bind(this, root, onSetLayoutId());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void skipAct(Class<?> clazz) {
        skipAct(clazz, null);
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoadingDialog() {
        if (mContext instanceof BaseActivity) ((BaseActivity<?, ?>) mContext).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (mContext instanceof BaseActivity) ((BaseActivity<?, ?>) mContext).hideLoadingDialog();
    }
}

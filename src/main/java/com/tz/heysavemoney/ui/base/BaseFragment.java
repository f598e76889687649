/*
 * Base for fragments that inflate a data-binding layout and bind a view model to it. initParam
 * runs in onCreate, onCreateView inflates the layout and binds the view model, and initData runs
 * in onViewCreated once the binding exists. Loading calls go to the host activity, which must be a
 * BaseActivity or the cast throws.
 */
package com.tz.heysavemoney.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.tz.heysavemoney.utils.ToastUtils;

/**
 * Fragment 基类：onCreate 里 initParam，onCreateView 绑定布局，onViewCreated 里 initData。
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseDemoViewModel> extends Fragment
        implements View.OnClickListener {
    protected V binding;
    protected VM viewModel;

    /**
     * Runs before any view exists, so initParam can read arguments but not binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        viewModel = initViewModel();
        // Binds after the view model is built, so the layout never sees a null view model from
        // here.
        binding.setVariable(initVariableId(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, so binding and viewModel are set.
        initData();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shares the host activity's single dialog, so a fragment and its page show the same loading
     * dialog.
     */
    public void showLoading(String msg) {
        ((BaseActivity<?, ?>) requireActivity()).showLoading(msg);
    }

    public void dismissLoading() {
        ((BaseActivity<?, ?>) requireActivity()).dismissLoading();
    }

    public void ToastMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}

/*
 * Base for every page: it wraps the subclass layout in a shared frame with a title bar and back
 * button, then binds a view model to it. onCreate calls the hooks in a fixed order: initParam,
 * theme flag, base layout, content layout, view model, variable binding and finally initData.
 * Subclasses supply the layout id, variable id and view model; they may override initParam,
 * initData, isMainActivity and appTheme. It also keeps one reusable loading dialog and offers
 * title, toast, status bar and start-for-result helpers.
 */
package com.tz.heysavemoney.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityBaseBinding;
import com.tz.heysavemoney.utils.ToastUtils;

/**
 * 页面基类：标题栏 + 内容容器。onCreate 里依次 initParam、绑定布局、设置 viewModel、initData。
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseDemoViewModel> extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Binding of the subclass layout, inflated inside the base container; null until onCreate
     * reaches the inflate step.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Binding of the shared frame holding the title bar, back button and content container.
     */
    private ActivityBaseBinding baseBinding;
    /**
     * Created on first showLoading and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it can read Intent extras but must not touch binding.
        initParam();
        // Checked before setContentView so the window flag applies when the layout is first laid
        // out; only 1 turns it on.
        if (appTheme() == 1) {
            // 状态栏透明，各 tab 自己画 status_bar 占位
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // The main page hides the shared title bar and supplies its own top area.
        if (isMainActivity()) {
            baseBinding.titleBar.setVisibility(View.GONE);
        }
        baseBinding.back.setOnClickListener(v -> finish());
        // attachToRoot is true, so the content view is added straight into the base container.
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), baseBinding.container, true);
        // Created after the binding and before setVariable, so the layout receives a non-null view
        // model.
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // Last step, so subclasses can use binding, viewModel and initTitle in it.
        initData();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    public boolean isMainActivity() {
        return false;
    }

    public int appTheme() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Writes the text into the shared title bar; it has no visible effect on pages where
     * isMainActivity hides that bar.
     */
    public void initTitle(Activity activity, String title) {
        baseBinding.title.setText(title);
    }

    /**
     * 按 tab 切换状态栏文字颜色：签到、抢红包页是浅色背景，用深色字；其余页用浅色字。
     */
    public void switchStateBar(int index) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Indexes 1 and 3 set the light status bar flag, giving dark icons; for example index 2
        // clears it, giving light icons. Other bits in flags are kept.
        if (index == 1 || index == 3) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Calling it while the dialog is already up only changes the message; null or "" gives
     * "加载中...".
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if showLoading was never called or the dialog is already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void ToastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * A null bundle starts the page with no extras; the result arrives in onActivityResult with
     * requestCode.
     */
    public void switchActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}

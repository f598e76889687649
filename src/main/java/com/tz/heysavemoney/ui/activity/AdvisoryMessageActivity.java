/*
 * Shows an advisory message screen that only sets a fixed title on its layout. start launches it
 * with an int extra, BaseActivity builds the layout named by initContentView, and initData runs
 * the title setup after the base class's own work.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityAdvisoryMessageBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 咨询消息页面
 */
public class AdvisoryMessageActivity extends BaseActivity<ActivityAdvisoryMessageBinding, BaseDemoViewModel> {

    /**
     * Returns a new BaseDemoViewModel bound to this activity. No screen-specific model is used.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Builds an explicit Intent. A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which
     * is not set here.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AdvisoryMessageActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Calls super first so the base setup is done before the title is applied.
        super.initData();
        initTitle(this, "咨询消息");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_advisory_message;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}

/*
 * Message page that sets its title to "我的消息" and otherwise shows its layout as inflated. start
 * passes an int under "bundle.extra", which this page does not read.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityMessgeBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 我的消息页面
 */
public class MessageActivity extends BaseActivity<ActivityMessgeBinding, BaseDemoViewModel> {

    /**
     * Plain base view model; the page holds no state of its own.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Starts with startActivity, so no result comes back to the caller.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "我的消息");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_messge;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}

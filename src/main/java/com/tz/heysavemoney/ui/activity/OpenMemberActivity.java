/*
 * Member sign-up page that sets its title and otherwise shows its layout as inflated. start passes
 * an int under "bundle.extra", which this page does not read.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityOpenMemberBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 开通会员页面
 */
public class OpenMemberActivity extends BaseActivity<ActivityOpenMemberBinding, BaseDemoViewModel> {

    /**
     * Plain base view model bound to the layout through initVariableId.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * context.startActivity needs FLAG_ACTIVITY_NEW_TASK if context is not an Activity; none is
     * added here.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OpenMemberActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "开通会员");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_open_member;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}

/*
 * Shows the winners of one period as text rows built in onCreate from info.getData(). It shows an
 * empty-state view when there are none, and closes only through tv_close, because it extends
 * CenterPopupView directly rather than the confirm/cancel base.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ProductPeriodInfo;

/**
 * 中奖名单
 */
public class SnatchSuccessRosterPopupView extends CenterPopupView {

    private ProductPeriodInfo info;

    public SnatchSuccessRosterPopupView(Context context, ProductPeriodInfo info) {
        super(context);
        this.info = info;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_snatch_success_roster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout rosterLayout = findViewById(R.id.roster_layout);
        // info and its data list must be non-null when the popup is created.
        for (ProductPeriodInfo.DataBean bean : info.getData()) {
            TextView row = new TextView(getContext());
            // Each row reads like "李**    139****5678", with nickname and phone as the server sent
            // them and four spaces between. JoinRecordTest checks this exact form.
            row.setText(bean.getNickName() + "    " + bean.getPhone());
            row.setTextColor(Color.parseColor("#212121"));
            row.setPadding(0, 10, 0, 10);
            rosterLayout.addView(row);
        }
        // tv_empty is shown only when the list is empty. Otherwise it is hidden, so at most one of
        // the rows and the empty text appears.
        findViewById(R.id.tv_empty).setVisibility(info.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // This is the only button the popup wires up. It just closes the popup and notifies no
        // one.
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}

/*
 * Shows the newcomer reward popup with text chosen by type. onCreate sets the message after the
 * base class has wired the buttons, and for the claimed case it also relabels confirm and hides
 * cancel, so the popup can only be acknowledged.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tz.heysavemoney.R;

/**
 * 新人福利：1 领取后看视频，2 放弃后再次提示看视频，3 已领取
 */
public class NewcomerWelfarePopupView extends ConfirmCancelPopupView {

    /**
     * 1 and 2 choose the two watch-video prompts. Any other value, 3 or otherwise, falls into the
     * claimed case.
     */
    private int type;

    public NewcomerWelfarePopupView(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_newcomer_welfare;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);
        if (type == 1) {
            content.setText("观看一段视频，即可领取新人红包");
        } else if (type == 2) {
            content.setText("新人红包还没领取哦，观看一段视频即可领取");
        } else {
            content.setText("新人红包已领取，快去参与抢购吧");
            confirm.setText("知道了");
            cancel.setVisibility(View.GONE);
        }
    }
}

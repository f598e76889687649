/*
 * Popup for entering a real name and an Alipay account, prefilled with any values passed in. Its
 * title reads bind or modify depending on isAddAccount. getName and getPhone read the trimmed
 * inputs only after onCreate has found the fields, for example from the confirm listener, which
 * the base class calls before dismissing.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;

/**
 * 绑定 / 修改支付宝账号
 */
public class BindZFBPopView extends ConfirmCancelPopupView {

    private String realName;
    private String account;
    private boolean isAddAccount;
    private EditText nameEdit;
    private EditText accountEdit;

    public BindZFBPopView(Context context, String realName, String account, boolean isAddAccount) {
        super(context);
        this.realName = realName;
        this.account = account;
        this.isAddAccount = isAddAccount;
    }

    /**
     * This overload replaces only the confirm listener. Any cancel listener set earlier through
     * the two-argument setListener stays in place.
     */
    public void setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bind_zfb;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        title.setText(isAddAccount ? "绑定支付宝" : "修改支付宝");
        nameEdit = findViewById(R.id.et_name);
        accountEdit = findViewById(R.id.et_account);
        // A null value leaves whatever text the layout gives the field.
        if (realName != null) nameEdit.setText(realName);
        if (account != null) accountEdit.setText(account);
    }

    //真实姓名
    public String getName() {
        // Trimmed, so a name typed as " 张三 " is returned as "张三". It throws if called before
        // onCreate, because nameEdit is still null then.
        return nameEdit.getText().toString().trim();
    }

    //支付宝账号
    public String getPhone() {
        // Returns the trimmed text of the account field.
        return accountEdit.getText().toString().trim();
    }
}

/*
 * Binds banner beans to the member page's top entry row, showing each entry's name.
 */
package com.tz.heysavemoney.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.BannerListBean;

/**
 * 会员页顶部入口
 */
public class VipTopAdapter extends BaseQuickAdapter<BannerListBean.DataBean, BaseViewHolder> {

    public VipTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the name is bound; other fields on the banner bean are not displayed here.
     */
    @Override
    protected void convert(BaseViewHolder holder, BannerListBean.DataBean item) {
        holder.setText(R.id.name, item.getName());
    }
}

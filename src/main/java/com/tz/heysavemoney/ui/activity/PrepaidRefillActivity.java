/*
 * Runs the phone-credit top-up screen. It loads the user's unused vouchers, then the product grid,
 * selects a default product and applies a voucher by the product's original-price band. It then
 * places an order and pays it either in-app through the Alipay SDK or by opening a returned
 * payment link. The fields id, salePrice, originalPrice, billVoucherId and couponPrice are shared
 * by the product tap, the voucher popup, onActivityResult, automaticCoupons and pay(), so each of
 * these redraws the price from the same state. coupon() must run before rechargeList(), because
 * the default-product step calls automaticCoupons, which reads the voucher list. After payment,
 * afterPay resets the voucher and reloads both lists; the link path is verified later in onResume.
 */
package com.tz.heysavemoney.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.alipay.PayResult;
import com.tz.heysavemoney.app.Constants;
import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.bean.BaseBean;
import com.tz.heysavemoney.bean.CouponBean;
import com.tz.heysavemoney.bean.CreateAppOrder;
import com.tz.heysavemoney.bean.CreateAppOrderBean;
import com.tz.heysavemoney.bean.RechargeListBean;
import com.tz.heysavemoney.databinding.ActivityPrepaidRefillBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.adapter.PrepaidRefillAdapter;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.utils.DateUtils;
import com.tz.heysavemoney.utils.RegexUtils;
import com.tz.heysavemoney.utils.ToastUtils;
import com.tz.heysavemoney.view.pop.BillVoucherPopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The same voucher band rule repeats in the product tap, popup confirm, activity result, list load
 * and pay(): under 100 takes no voucher, 100 up to 200 takes only a 5 voucher, and 200 and above
 * takes a 5 or a 10 voucher. Any change to the rule must be made in every copy.
 */
public class PrepaidRefillActivity extends BaseActivity<ActivityPrepaidRefillBinding, BaseDemoViewModel> {
    /**
     * The what value of the Message the payment thread posts to mHandler; handleMessage does
     * nothing for any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds the product grid; its item list is the source of the selected product's id and prices.
     */
    private PrepaidRefillAdapter prepaidRefillAdapter;
    /**
     * Holds only vouchers with isUse 0 and is refilled by coupon(). automaticCoupons and the popup
     * read it, and an empty list makes both do nothing.
     */
    private List<CouponBean.DataBean> couponBeanList;
    /**
     * The request code that onActivityResult matches before reading a voucher choice from the
     * result Intent.
     */
    private static final int CHOOSE_COUPONS = 100;
    /**
     * Sent as productId in pay(); it stays 0 until rechargeList selects a default product or the
     * user taps one.
     */
    private int id;//话费充值id
    /**
     * Both prices stay null until a product is selected; every price redraw and pay() read them
     * after that point.
     */
    private BigDecimal salePrice;//活动价
    private BigDecimal originalPrice;//原价
    /**
     * 0 means no voucher is held, and every branch tests this before it reads couponPrice.
     */
    private int billVoucherId;//选择的话费券id
    /**
     * Kept as text and compared literally with "5" and "10"; it comes from start(), the popup, an
     * activity result or automaticCoupons.
     */
    private String couponPrice;//选择的话费券面值
    /**
     * orderId and payType are saved from the order response so that checkOrderPay can query the
     * order after the user returns from the payment link; both are cleared once that query
     * answers.
     */
    private String orderId;//订单id
    private int payType;//支付方式
    /**
     * Set true only after a payment link is opened; onResume uses it to run a single payment
     * check.
     */
    private boolean toCheckOrderPay;//标记，是否前往支付

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_prepaid_refill;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Opens the screen with a voucher preselected; pass 0 as billVoucherId to open with none.
     * initData reads the two extras back under the same keys.
     */
    public static void start(Context context, int billVoucherId, String couponPrice) {
        Intent intent = new Intent(context, PrepaidRefillActivity.class);
        intent.putExtra("bundle.extra", billVoucherId);
        intent.putExtra("couponPrice", couponPrice);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        initTitle(this, "话费充值");

        //接收传参
        billVoucherId = getIntent().getIntExtra("bundle.extra", 0);
        // couponPrice is only meaningful when billVoucherId is non-zero; with 0 the label is
        // cleared and the string is ignored.
        couponPrice = getIntent().getStringExtra("couponPrice");
        //选择的话费券
        if (billVoucherId == 0) {
            // With no voucher passed in, the label stays blank until automaticCoupons or the user
            // picks one.
            binding.chooseCoupons.setText("");
        } else {
            binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
        }
        // Prefills the recharge number with the account phone; the user may edit it, and onClick
        // validates whatever the field holds when pay is tapped.
        binding.phone.setText(MeHelper.getInstance().phone());//账户手机号

        //话费充值列表
        prepaidRefillAdapter = new PrepaidRefillAdapter(R.layout.item_prepaid_refill);
        // Shows three products per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(PrepaidRefillActivity.this, 3));
        binding.recyclerView.setAdapter(prepaidRefillAdapter);
        // A tap moves the single selection mark, stores that product's id and both prices, and
        // re-runs the band rule against the voucher already held, so the shown price always
        // matches the tapped product.
        prepaidRefillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every mark first, so exactly one item ends up selected.
                for (RechargeListBean.DataBean dataBean : prepaidRefillAdapter.getData()) {
                    dataBean.setSelect(false);
                }
                prepaidRefillAdapter.getData().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // These three fields are what pay() later sends; the price labels below are
                // redrawn from them.
                id = prepaidRefillAdapter.getData().get(position).getId();
                salePrice = prepaidRefillAdapter.getData().get(position).getSalePrice();
                originalPrice = prepaidRefillAdapter.getData().get(position).getOriginalPrice();
                //原价
                binding.originalPrice.setText("原价 ¥ " + originalPrice.toString());
                //没有选择话费券时
                if (billVoucherId == 0) {
                    // With no voucher held, the plain sale price is shown first, and
                    // automaticCoupons may then pick the best voucher for the new band. For a
                    // product under 100 it picks none.
                    binding.chooseCoupons.setText("");
                    binding.salePrice.setText(salePrice.toString());
                    binding.salePriceTopText.setText("活动价");
                    prepaidRefillAdapter.setUseCoupon("");
                    //自动选择话费券
                    automaticCoupons();
                } else {
                    // A held voucher keeps its label even when it does not fit the product;
                    // strike-through shows it is not applied, while billVoucherId stays set.
                    binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                    //<100不能使用话费券，加中划线并显示活动价
                    if (originalPrice.doubleValue() < 100) {
                        // setFlags replaces the whole paint flag set, so strike-through and
                        // anti-aliasing are passed together here, and setFlags(0) elsewhere clears
                        // both.
                        binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
                        binding.salePrice.setText(salePrice.toString());
                        binding.salePriceTopText.setText("活动价");
                        prepaidRefillAdapter.setUseCoupon("");
                    }
                    //[100,200)，只能使用5元券
                    else if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
                        // Example: original 150, sale 148.5 and voucher "5" show 143.5 as the
                        // after-voucher price. A "10" voucher goes to the else branch, where the
                        // price stays 148.5 and the label is struck through.
                        if (couponPrice.equals("5")) {
                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                            // The result is a double appended to a string, so a whole amount shows
                            // with a trailing ".0".
                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                            binding.salePrice.setText(v + "");
                            binding.salePriceTopText.setText("券后价");
                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                        } else {
                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            binding.salePrice.setText(salePrice.toString());
                            binding.salePriceTopText.setText("活动价");
                            // The unfit voucher id is left in place; automaticCoupons may then
                            // replace it with the first 5 voucher in the list.
                            prepaidRefillAdapter.setUseCoupon("");
                            //自动选择话费券
                            automaticCoupons();
                        }
                    }
                    //[200,+∞)，可以使用10元或5元券
                    else if (originalPrice.doubleValue() >= 200) {
                        // Example: original 200, sale 195 and voucher "10" give 195 - 10, shown as
                        // "185.0" with the after-voucher label.
                        if (couponPrice.equals("10") || couponPrice.equals("5")) {
                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                            binding.salePrice.setText(v + "");
                            binding.salePriceTopText.setText("券后价");
                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                            // A held 5 voucher on a product of 200 or more triggers
                            // automaticCoupons. It swaps in a 10 voucher when the list has one;
                            // otherwise it takes the first 5 voucher in list order, which may be a
                            // different id.
                            if (couponPrice.equals("5")) {
                                automaticCoupons();
                            }
                        } else {
                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            binding.salePrice.setText(salePrice.toString());
                            binding.salePriceTopText.setText("活动价");
                            // Here the held voucher is neither "5" nor "10", so the plain price is
                            // shown before automaticCoupons looks for a fitting one.
                            prepaidRefillAdapter.setUseCoupon("");
                            //自动选择话费券
                            automaticCoupons();
                        }
                    }
                }
            }
        });

        // The original price is always drawn struck through, as the reference next to the sale
        // price.
        binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线

        // All four views send their clicks to onClick below.
        binding.chooseCouponsLayout.setOnClickListener(PrepaidRefillActivity.this);
        binding.pay.setOnClickListener(PrepaidRefillActivity.this);
        binding.order.setOnClickListener(PrepaidRefillActivity.this);
        binding.customerService.setOnClickListener(PrepaidRefillActivity.this);

        // The list must exist before coupon() answers, because its callback clears and fills it,
        // and the popup and automaticCoupons read it.
        couponBeanList = new ArrayList<>();

        //查询可用的话费券
        coupon();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.order:
                RechargeOrderActivity.start(PrepaidRefillActivity.this, 1);
                break;
            case R.id.customer_service:
                CommonWebViewActivity.start(PrepaidRefillActivity.this, Constants.CUSTOMER_SERVICE_URL, "客服", CHOOSE_COUPONS);
                break;
            case R.id.choose_coupons_layout:
                // The popup opens only when usable vouchers were loaded and a product is selected,
                // whose price the voucher applies to.
                if (couponBeanList.isEmpty() || salePrice == null) {
                    ToastUtils.showShort("暂无话费券");
                } else {
                    // The popup gets the same list instance that coupon() refills.
                    BillVoucherPopupView billVoucherPopupView = new BillVoucherPopupView(PrepaidRefillActivity.this, couponBeanList);
                    new XPopup.Builder(PrepaidRefillActivity.this)
                            .autoOpenSoftInput(true)
                            .isRequestFocus(false)
                            .asCustom(billVoucherPopupView)
                            .show();
                    // Confirm reads the voucher picked in the popup and applies the same band rule
                    // as a product tap, but it never calls automaticCoupons, so an unfit pick
                    // stays struck through. Each branch refreshes the grid after setUseCoupon.
                    billVoucherPopupView.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // A popup result of 0 clears the label and shows the plain sale price.
                            billVoucherId = billVoucherPopupView.billVoucherId();
                            couponPrice = billVoucherPopupView.couponPrice();
                            if (billVoucherId == 0) {
                                binding.chooseCoupons.setText("");
                                binding.salePrice.setText(salePrice.toString());
                                binding.salePriceTopText.setText("活动价");
                                prepaidRefillAdapter.setUseCoupon("");
                                prepaidRefillAdapter.notifyDataSetChanged();
                            } else {
                                binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                                //<100不能使用话费券，加中划线并显示活动价
                                if (originalPrice.doubleValue() < 100) {
                                    binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    binding.salePrice.setText(salePrice.toString());
                                    binding.salePriceTopText.setText("活动价");
                                    prepaidRefillAdapter.setUseCoupon("");
                                    prepaidRefillAdapter.notifyDataSetChanged();
                                }
                                //[100,200)，只能使用5元券
                                else if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
                                    // Example: for original 120, only a "5" voucher reduces the
                                    // price; a "10" pick leaves the sale price with a
                                    // struck-through label.
                                    if (couponPrice.equals("5")) {
                                        binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                                        double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                                        binding.salePrice.setText(v + "");
                                        binding.salePriceTopText.setText("券后价");
                                        prepaidRefillAdapter.setUseCoupon(couponPrice);
                                        prepaidRefillAdapter.notifyDataSetChanged();
                                    } else {
                                        binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        binding.salePrice.setText(salePrice.toString());
                                        binding.salePriceTopText.setText("活动价");
                                        prepaidRefillAdapter.setUseCoupon("");
                                        prepaidRefillAdapter.notifyDataSetChanged();
                                    }
                                }
                                //[200,+∞)，可以使用10元或5元券
                                else if (originalPrice.doubleValue() >= 200) {
                                    if (couponPrice.equals("10") || couponPrice.equals("5")) {
                                        binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                                        double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                                        binding.salePrice.setText(v + "");
                                        binding.salePriceTopText.setText("券后价");
                                        prepaidRefillAdapter.setUseCoupon(couponPrice);
                                        prepaidRefillAdapter.notifyDataSetChanged();
                                    } else {
                                        binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        binding.salePrice.setText(salePrice.toString());
                                        binding.salePriceTopText.setText("活动价");
                                        prepaidRefillAdapter.setUseCoupon("");
                                        prepaidRefillAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // The popup closes only after the labels and the grid are updated.
                            billVoucherPopupView.dismiss();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancel forgets the voucher entirely and clears strike-through, so
                            // pay() sends the plain sale price afterwards.
                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                            binding.chooseCoupons.setText("");
                            billVoucherId = 0;
                            couponPrice = null;
                            binding.salePrice.setText(salePrice.toString());
                            binding.salePriceTopText.setText("活动价");
                            prepaidRefillAdapter.setUseCoupon("");
                        }
                    });
                }
                break;
            case R.id.pay:
                // The phone is checked only at pay time: first for empty, then against the simple
                // mobile pattern in RegexUtils. pay() runs only when both checks pass.
                if (binding.phone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else if (!RegexUtils.isMobileSimple(binding.phone.getText().toString())) {
                    ToastUtils.showShort("请输入正确手机号");
                } else {
                    pay();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code CHOOSE_COUPONS is handled; the voucher comes back
        // under the same extra keys that start() uses.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_COUPONS) {
                billVoucherId = data.getIntExtra("bundle.extra", 0);
                couponPrice = data.getStringExtra("couponPrice");
                // Applies the same band rule as a product tap, but without the automatic pick and
                // without an explicit grid refresh.
                if (billVoucherId == 0) {
                    binding.chooseCoupons.setText("");
                    binding.salePrice.setText(salePrice.toString());
                    binding.salePriceTopText.setText("活动价");
                    prepaidRefillAdapter.setUseCoupon("");
                } else {
                    binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                    //<100不能使用话费券，加中划线并显示活动价
                    if (originalPrice.doubleValue() < 100) {
                        binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        binding.salePrice.setText(salePrice.toString());
                        binding.salePriceTopText.setText("活动价");
                        prepaidRefillAdapter.setUseCoupon("");
                    }
                    //[100,200)，只能使用5元券
                    else if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
                        if (couponPrice.equals("5")) {
                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                            binding.salePrice.setText(v + "");
                            binding.salePriceTopText.setText("券后价");
                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                        } else {
                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            binding.salePrice.setText(salePrice.toString());
                            binding.salePriceTopText.setText("活动价");
                            prepaidRefillAdapter.setUseCoupon("");
                        }
                    }
                    //[200,+∞)，可以使用10元或5元券
                    else if (originalPrice.doubleValue() >= 200) {
                        if (couponPrice.equals("10") || couponPrice.equals("5")) {
                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                            binding.salePrice.setText(v + "");
                            binding.salePriceTopText.setText("券后价");
                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                        } else {
                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            binding.salePrice.setText(salePrice.toString());
                            binding.salePriceTopText.setText("活动价");
                            prepaidRefillAdapter.setUseCoupon("");
                        }
                    }
                }
            }
        }
    }

    /**
     * 自动选择话费券
     */
    private void automaticCoupons() {
        // There is nothing to pick without vouchers. A product under 100 matches neither branch
        // below, so the held voucher state is left as it was.
        if (couponBeanList.isEmpty()) {
            return;
        }
        //[100,200)，只能使用5元券
        if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
            // Takes the first 5 voucher in list order and stops; the remaining vouchers are not
            // looked at.
            for (CouponBean.DataBean dataBean : couponBeanList) {
                if (dataBean.getCouponPrice().doubleValue() == 5) {
                    billVoucherId = dataBean.getId();
                    // Trailing zeros are stripped, so a server value of 5.00 becomes "5", the form
                    // the band checks elsewhere compare literally against "5" and "10".
                    couponPrice = dataBean.getCouponPrice().stripTrailingZeros().toPlainString();
                    binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                    binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                    double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                    binding.salePrice.setText(v + "");
                    binding.salePriceTopText.setText("券后价");
                    prepaidRefillAdapter.setUseCoupon(couponPrice);
                    ToastUtils.showShort("已自动帮您选择最大优惠券");
                    return;
                }
            }
        }
        //[200,+∞)，可以使用10元或5元券
        else if (originalPrice.doubleValue() >= 200) {
            // Looks through the whole list for a 10 voucher first, and only falls back to a 5
            // voucher when none exists. Example: vouchers [5 with id 3, 10 with id 7] on original
            // 200 pick id 7 and show sale minus 10.
            for (CouponBean.DataBean dataBean : couponBeanList) {
                if (dataBean.getCouponPrice().doubleValue() == 10) {
                    billVoucherId = dataBean.getId();
                    couponPrice = dataBean.getCouponPrice().stripTrailingZeros().toPlainString();
                    binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                    binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                    double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                    binding.salePrice.setText(v + "");
                    binding.salePriceTopText.setText("券后价");
                    prepaidRefillAdapter.setUseCoupon(couponPrice);
                    ToastUtils.showShort("已自动帮您选择最大优惠券");
                    return;
                }
            }
            // Fallback pass, reached only when no 10 voucher was found above.
            for (CouponBean.DataBean dataBean : couponBeanList) {
                if (dataBean.getCouponPrice().doubleValue() == 5) {
                    billVoucherId = dataBean.getId();
                    couponPrice = dataBean.getCouponPrice().stripTrailingZeros().toPlainString();
                    binding.chooseCoupons.setText("您已选择" + couponPrice + "元优惠券");
                    binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                    double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                    binding.salePrice.setText(v + "");
                    binding.salePriceTopText.setText("券后价");
                    prepaidRefillAdapter.setUseCoupon(couponPrice);
                    ToastUtils.showShort("已自动帮您选择最大优惠券");
                    return;
                }
            }
        }
    }

    /**
     * 话费充值列表
     */
    private void rechargeList() {
        // The loading view is dismissed in both callbacks below.
        showLoading("");
        RetrofitClient.getInstance()
                .create(Service.class)
                .rechargeList(0)
                .compose(RxUtils.bindToLifecycle(PrepaidRefillActivity.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<RechargeListBean>() {
                    @Override
                    protected void _onNext(RechargeListBean data) {
                        dismissLoading();
                        if (data.getCode() == 200) {
                            // setNewInstance replaces the grid data, so selection marks and prices
                            // come only from the new list; afterPay depends on this to reset the
                            // selection after a reload.
                            prepaidRefillAdapter.setNewInstance(data.getData());

                            if (prepaidRefillAdapter.getData().size() > 0) {
                                //默认选择100话费
                                int index = 0;
                                for (RechargeListBean.DataBean dataBean : data.getData()) {
                                    if (dataBean.getOriginalPrice().intValue() == 100) {
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                //没有100话费时选择第一项
                                if (index >= prepaidRefillAdapter.getData().size()) {
                                    index = 0;
                                }
                                // Marks the default product and stores its id and prices exactly
                                // as a tap would.
                                prepaidRefillAdapter.getData().get(index).setSelect(true);
                                prepaidRefillAdapter.notifyDataSetChanged();
                                id = prepaidRefillAdapter.getData().get(index).getId();
                                salePrice = prepaidRefillAdapter.getData().get(index).getSalePrice();
                                originalPrice = prepaidRefillAdapter.getData().get(index).getOriginalPrice();
                                //活动价
                                if (billVoucherId == 0) {
                                    // With no voucher held, the plain price is shown and
                                    // automaticCoupons may choose one; this is where the coupon()
                                    // then rechargeList() order matters.
                                    binding.salePrice.setText(salePrice.toString());
                                    binding.salePriceTopText.setText("活动价");
                                    prepaidRefillAdapter.setUseCoupon("");
                                    //自动选择话费券
                                    automaticCoupons();
                                } else {
                                    //<100不能使用话费券，加中划线并显示活动价
                                    if (originalPrice.doubleValue() < 100) {
                                        // A voucher passed in through start() is checked against
                                        // the default product with the same band rule.
                                        binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        binding.salePrice.setText(salePrice.toString());
                                        binding.salePriceTopText.setText("活动价");
                                        prepaidRefillAdapter.setUseCoupon("");
                                    }
                                    //[100,200)，只能使用5元券
                                    else if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
                                        if (couponPrice.equals("5")) {
                                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                                            binding.salePrice.setText(v + "");
                                            binding.salePriceTopText.setText("券后价");
                                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                                        } else {
                                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            binding.salePrice.setText(salePrice.toString());
                                            binding.salePriceTopText.setText("活动价");
                                            prepaidRefillAdapter.setUseCoupon("");
                                        }
                                    }
                                    //[200,+∞)，可以使用10元或5元券
                                    else if (originalPrice.doubleValue() >= 200) {
                                        if (couponPrice.equals("10") || couponPrice.equals("5")) {
                                            binding.chooseCoupons.getPaint().setFlags(0);//去中划线
                                            double v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                                            binding.salePrice.setText(v + "");
                                            binding.salePriceTopText.setText("券后价");
                                            prepaidRefillAdapter.setUseCoupon(couponPrice);
                                        } else {
                                            binding.chooseCoupons.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            binding.salePrice.setText(salePrice.toString());
                                            binding.salePriceTopText.setText("活动价");
                                            prepaidRefillAdapter.setUseCoupon("");
                                        }
                                    }
                                }
                                //原价
                                binding.originalPrice.setText("原价 ¥ " + originalPrice.toString());
                            }
                        } else {
                            // A non-200 code leaves the grid as it was and only shows the server
                            // message.
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        // On error the grid stays empty, so no product is selected and the price
                        // fields remain null.
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    /**
     * 查询话费券
     */
    private void coupon() {
        // The voucher fetch always chains into rechargeList, on success, on a non-200 code and on
        // error, so products load even without vouchers and automaticCoupons sees the list already
        // filled.
        RetrofitClient.getInstance()
                .create(Service.class)
                .coupon()
                .compose(RxUtils.bindToLifecycle(PrepaidRefillActivity.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<CouponBean>() {
                    @Override
                    protected void _onNext(CouponBean data) {
                        // The list is cleared before the code check, so a failed answer leaves no
                        // stale vouchers.
                        couponBeanList.clear();
                        if (data.getCode() == 200) {
                            for (CouponBean.DataBean datum : data.getData()) {
                                // Keeps only vouchers with isUse 0.
                                if (datum.getIsUse() == 0) {
                                    couponBeanList.add(datum);
                                }
                            }
                            //查询话费列表
                            rechargeList();
                        } else {
                            rechargeList();
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        rechargeList();
                        ToastMessage(e.message);
                    }
                });
    }


    /**
     * 下单支付
     */
    private void pay() {
        // dismissLoading runs in both callbacks of the order request.
        showLoading("");

        // Builds the order for one unit of the selected product, using the edited phone field as
        // the recharge number; the flag values set here are sent as fixed numbers.
        CreateAppOrder createAppOrder = new CreateAppOrder();
        createAppOrder.setCreateTime(DateUtils.getCurrDate("yyyyMMddHHmmss"));
        createAppOrder.setIsVip(0);
        createAppOrder.setPayType(1);
        createAppOrder.setPhone(binding.phone.getText().toString());
        createAppOrder.setProductId(id);
        createAppOrder.setTotalNum(1);
        createAppOrder.setProductType(8);
        // The voucher is attached only when the band rule accepts it. A held voucher that does not
        // fit sends no couponId and the plain sale price as payPrice.
        if (billVoucherId != 0) {
            double v = salePrice.doubleValue();
            //<100不能使用话费券，按活动价下单
            if (originalPrice.doubleValue() < 100) {
                v = salePrice.doubleValue();
            }
            //[100,200)，只能使用5元券
            else if (originalPrice.doubleValue() >= 100 && originalPrice.doubleValue() < 200) {
                // Example: original 150, sale 148.5 and voucher "5" send couponPrice 5.0 and
                // couponId, with v = 143.5, and payPrice ends up as 143.5.
                if (couponPrice.equals("5")) {
                    createAppOrder.setCouponId(billVoucherId);
                    createAppOrder.setCouponPrice(BigDecimal.valueOf(Double.parseDouble(couponPrice)));
                    v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                } else {
                    v = salePrice.doubleValue();
                }
            }
            //[200,+∞)，可以使用10元或5元券
            else if (originalPrice.doubleValue() >= 200) {
                if (couponPrice.equals("10") || couponPrice.equals("5")) {
                    createAppOrder.setCouponId(billVoucherId);
                    createAppOrder.setCouponPrice(BigDecimal.valueOf(Double.parseDouble(couponPrice)));
                    v = salePrice.doubleValue() - Double.parseDouble(couponPrice);
                } else {
                    v = salePrice.doubleValue();
                }
            }
            // Rounded to the fen, so the double subtraction sends no long decimal tail.
            // BigDecimal.valueOf(double) goes through Double.toString, so 185.0 arrives with scale
            // 1, not as 185.
            createAppOrder.setPayPrice(BigDecimal.valueOf(Math.round(v * 100) / 100.0));//算出实际支付的，单位：元
        } else {
            // Without a voucher, the server's own BigDecimal sale price is sent unchanged and
            // keeps its own scale.
            createAppOrder.setPayPrice(salePrice);
        }

        RetrofitClient.getInstance()
                .create(Service.class)
                .createAppOrder(createAppOrder)
                .compose(RxUtils.bindToLifecycle(PrepaidRefillActivity.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<CreateAppOrderBean>() {
                    @Override
                    protected void _onNext(CreateAppOrderBean data) {
                        dismissLoading();
                        // Both a 200 code and a non-null data body are needed; otherwise only the
                        // server message is shown.
                        if (data.getCode() == 200 && data.getData() != null) {
                            // Saved before branching, so checkOrderPay can find this order after
                            // the link path.
                            orderId = data.getData().getOrderId();
                            payType = data.getData().getPayType();

                            // arouseType 0 pays in-app through PayTask; any other value opens the
                            // returned link. In either branch a missing payload stops with a
                            // toast, and no payment starts.
                            if (data.getData().getArouseType() == 0) {
                                if (data.getData().getAliPayData() == null) {
                                    ToastUtils.showShort("获取支付信息失败，请联系客服");
                                    return;
                                }
                                // payV2 blocks until the payment finishes, so it runs on a new
                                // thread and posts the result map to mHandler rather than touching
                                // views.
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PrepaidRefillActivity.this);
                                        Map<String, String> result = alipay.payV2(data.getData().getAliPayData(), true);
                                        // Logs the raw result map under the tag msp before handing
                                        // it over.
                                        Log.i("msp", result.toString());

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                if (data.getData().getMhPayData() == null) {
                                    ToastUtils.showShort("获取支付信息失败，请联系客服");
                                    return;
                                }
                                // The link is opened with ACTION_VIEW by whichever app handles it.
                                // Setting toCheckOrderPay afterwards makes the next onResume
                                // verify the order when the user comes back.
                                Uri uri = Uri.parse(data.getData().getMhPayData());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                PrepaidRefillActivity.this.startActivity(intent);
                                toCheckOrderPay = true;
                            }
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMessage("支付成功");
                    } else {
                        ToastMessage("支付失败");
                    }

                    // afterPay runs after success and failure alike, resetting the voucher and
                    // reloading both lists.
                    afterPay();

                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付后的相关操作，刷新相关数据
    private void afterPay() {
        // Forgets the voucher and shows the plain sale price. coupon() then reloads the vouchers,
        // which reloads the products, reselects the default product and may auto-pick a new
        // voucher.
        binding.chooseCoupons.setText("");
        billVoucherId = 0;
        couponPrice = null;
        binding.salePrice.setText(salePrice.toString());
        binding.salePriceTopText.setText("活动价");
        prepaidRefillAdapter.setUseCoupon("");

        //查询话费券
        coupon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, but acts only once for each opened payment link.
        if (toCheckOrderPay) {
            checkOrderPay();
        }
    }

    /**
     * 从h5支付返回，校验订单支付
     */
    private void checkOrderPay() {
        // Cleared first, so later resumes do not repeat the query even if this one fails.
        toCheckOrderPay = false;
        // Without a saved order there is nothing to check.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Asks the server whether the saved order was paid, using the payType returned when it was
        // created.
        RetrofitClient.getInstance()
                .create(Service.class)
                .checkOrderPay(orderId, payType, 1)
                .compose(RxUtils.bindToLifecycle(PrepaidRefillActivity.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean data) {
                        // Cleared on any answer, so a second check cannot query the same order.
                        orderId = null;
                        payType = 0;
                        if (data.getCode() == 200) {
                            ToastMessage("支付成功");
                            afterPay();
                        } else {
                            // A non-200 answer keeps the voucher and prices as they were; the user
                            // is told to look for the order in the order list later.
                            ToastMessage("查询订单支付未成功，可能存在网络延迟，请稍后在订单里查询");
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        // On error orderId stays saved, but toCheckOrderPay is already false, so
                        // no further check runs until a new link is opened.
                        ToastMessage(e.message);
                    }
                });
    }

}

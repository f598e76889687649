/*
 * Lets the user pay an electricity bill: it loads a grid of recharge packages, collects the
 * account number, region, house type, grid type and a verification choice, creates an order on the
 * server, then hands payment to the Alipay SDK or opens an external payment link. Package taps and
 * radio groups only update fields, the region comes back from the city picker through
 * onActivityResult, and pay() reads all of them at once after the pay button's checks pass.
 * Creating an order stores orderId and payType. The next onResume uses them to ask the server
 * whether that order was paid, then clears them.
 */
package com.tz.heysavemoney.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.alipay.PayResult;
import com.tz.heysavemoney.app.Constants;
import com.tz.heysavemoney.bean.BaseBean;
import com.tz.heysavemoney.bean.CreateAppOrder;
import com.tz.heysavemoney.bean.CreateAppOrderBean;
import com.tz.heysavemoney.bean.RechargeListBean;
import com.tz.heysavemoney.databinding.ActivityElectricityFeesBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.adapter.ElectricityFeesAdapter;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.utils.DateUtils;
import com.tz.heysavemoney.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

public class ElectricityFeesActivity extends BaseActivity<ActivityElectricityFeesBinding, BaseDemoViewModel> {
    /**
     * Request code for the city picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int CHOOSE_CITY = 100;
    private ElectricityFeesAdapter electricityFeesAdapter;

    /**
     * id and salePrice describe the selected package. rechargeList() sets them to the first item
     * and each tap replaces them; if the list comes back empty they keep 0 and null.
     */
    private int id;
    private BigDecimal salePrice;
    /**
     * orderId and payType are set when the server creates an order and are read by
     * checkOrderPay(); a non-empty orderId is what makes onResume query the server.
     */
    private String orderId;
    private int payType;
    private int billVoucherId;

    /**
     * Sent unchanged in the order; each starts at 1 and changes only through its radio group's
     * listener.
     */
    private int houseType = 1;
    private int netType = 1;

    /**
     * Region code from the city picker; while it is null, pay is blocked with a prompt to choose a
     * region.
     */
    private String areaCode;

    /**
     * Decides the hint shown on the verification field and whether pay requires that field to be
     * filled.
     */
    private int verifyType = 1;

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Stores the voucher id under "bundle.extra", the same key initData reads, which falls back to
     * 0 when the extra is absent.
     */
    public static void start(Context context, int billVoucherId) {
        Intent intent = new Intent(context, ElectricityFeesActivity.class);
        intent.putExtra("bundle.extra", billVoucherId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "电费缴费");
        billVoucherId = getIntent().getIntExtra("bundle.extra", 0);
        electricityFeesAdapter = new ElectricityFeesAdapter(R.layout.item_electricity_fees);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(electricityFeesAdapter);
        electricityFeesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: every item is cleared before the tapped one is marked, and
                // notifyDataSetChanged redraws the whole grid so the old highlight disappears.
                for (RechargeListBean.DataBean bean : electricityFeesAdapter.getData()) {
                    bean.setSelect(false);
                }
                electricityFeesAdapter.getData().get(position).setSelect(true);
                // The label shows the sale price as text, while salePrice keeps the BigDecimal
                // that pay() sends as the order's pay price.
                binding.salePrice.setText(electricityFeesAdapter.getData().get(position).getSalePrice().toString());
                binding.originalPrice.setText("原价 ¥ " + electricityFeesAdapter.getData().get(position).getOriginalPrice().toString());
                id = electricityFeesAdapter.getData().get(position).getId();
                salePrice = electricityFeesAdapter.getData().get(position).getSalePrice();
                adapter.notifyDataSetChanged();
            }
        });

        // Each radio id maps to a fixed number; an id that matches none of the branches leaves the
        // previous value in place.
        binding.houseTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_type_rb1) {
                    houseType = 1;
                }
                if (checkedId == R.id.house_type_rb2) {
                    houseType = 2;
                }
                if (checkedId == R.id.house_type_rb3) {
                    houseType = 3;
                }
            }
        });

        binding.powerGridRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.power_grid_rb1) {
                    netType = 1;
                }
                if (checkedId == R.id.power_grid_rb2) {
                    netType = 2;
                }
            }
        });

        // Switching the verification type also swaps the input hint, so the hint always names what
        // the current verifyType expects.
        binding.verificationInformationRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.verification_information_rb1) {
                    verifyType = 1;
                    binding.verificationInformationEdit.setHint("请输入身份证后6位");
                }
                if (checkedId == R.id.verification_information_rb2) {
                    verifyType = 2;
                    binding.verificationInformationEdit.setHint("请输入银行卡后6位");
                }
                if (checkedId == R.id.verification_information_rb3) {
                    verifyType = 3;
                    binding.verificationInformationEdit.setHint("请输入营业执照后6位");
                }
            }

        });
        // setFlags replaces the paint's whole flag set, so anti-aliasing is ORed in alongside
        // strike-through to keep it.
        binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//字体中间添加横线
        binding.tipText.setOnClickListener(this);
        binding.chooseCouponsLayout.setOnClickListener(this);
        binding.order.setOnClickListener(this);
        binding.pay.setOnClickListener(this);

        binding.customerService.setOnClickListener(this);
        // Loading starts here, and no package is selected until it succeeds.
        rechargeList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order:
                RechargeOrderActivity.start(this, 2);
                break;
            case R.id.customer_service:
                CommonWebViewActivity.start(this, Constants.CUSTOMER_SERVICE_URL, "客服", 100);
                break;
            case R.id.choose_coupons_layout:
                // The coupon row opens the city picker; its answer returns in onActivityResult
                // under CHOOSE_CITY.
                switchActivityForResult(CityChooseActivity.class, CHOOSE_CITY, null);
                break;
            case R.id.pay:
                // Checks run in order and stop at the first failure: account number, then region,
                // then verification info, which is required only when verifyType is 2.
                if (binding.phone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入缴费户号");
                    return;
                }
                if (areaCode == null) {
                    ToastUtils.showShort("请选择地区");
                    return;
                }
                if (verifyType == 2) {
                    if (binding.verificationInformationEdit.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入验证信息");
                        return;
                    }
                }
                pay();
                break;
            case R.id.tip_text:
                // The help text is long and multiline, so after the confirm popup is shown, its
                // content TextView is looked up and left-aligned.
                BasePopupView popupView = new XPopup.Builder(this).asConfirm("如何获取电力户号", "如何获取电力户号?\n" +
                        "户号是什么?\n" +
                        "户号是客户编号的简称，是每个用电客户独有的用电档案编号，也是用户办理用电业务的凭证，一般为10位数、15位数或者16位数。\n" +
                        "方法一:在电力公司提供的电费发票上查询。\n" +
                        "方法二:在银行等代售电网点提供的发票上查询。\n" +
                        "方法三:在您开户时给您的居民用户用电登记表或购电证中查询。\n" +
                        "方法四:通过在电力机构预留的身份证号、地址、姓名等信息，拨打95598进行人工客服查询对应的户号。\n" +
                        "方法五:查看家中电表编号(电表条码)，拨打95598进行人工客服查询对应的户号。\n" +
                        "*以上方式均仅供参考使用，具体按照当地电力公司要求方式查询。", "", "确认", null, null, true).show();
                ((TextView) popupView.getPopupContentView().findViewById(R.id.tv_content)).setGravity(Gravity.LEFT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled picker leaves areaCode and the label
        // unchanged. The label shows the name, while areaCode keeps the code that goes into the
        // order.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == CHOOSE_CITY)) {
            areaCode = data.getStringExtra("code");
            binding.chooseCoupons.setText(data.getStringExtra("name"));
        }
    }


    /**
     * Fetches the package list and selects its first item, filling id, salePrice and both price
     * labels the same way a tap would. A non-200 code shows the server message instead.
     */
    private void rechargeList() {
        showLoading("");
        RetrofitClient.getInstance().create(Service.class)
                .rechargeList(1)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<RechargeListBean>() {
                    @Override
                    protected void _onNext(RechargeListBean bean) {
                        dismissLoading();
                        if (bean.getCode() == 200) {
                            electricityFeesAdapter.setNewInstance(bean.getData());
                            // Guarded because with an empty list get(0) would throw.
                            if (electricityFeesAdapter.getData().size() > 0) {
                                electricityFeesAdapter.getData().get(0).setSelect(true);
                                electricityFeesAdapter.notifyDataSetChanged();
                                id = electricityFeesAdapter.getData().get(0).getId();
                                salePrice = electricityFeesAdapter.getData().get(0).getSalePrice();
                                binding.salePrice.setText(electricityFeesAdapter.getData().get(0).getSalePrice().toString());
                                binding.originalPrice.setText("原价 ¥ " + electricityFeesAdapter.getData().get(0).getOriginalPrice().toString());
                            }

                        } else {
                            ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }


    /**
     * Builds an order from the fields gathered so far plus the current input text, then starts
     * payment in whatever way the server's reply selects.
     */
    private void pay() {
        showLoading("");
        CreateAppOrder order = new CreateAppOrder();
        // Creation time as 14 digits, from year through seconds.
        order.setCreateTime(DateUtils.getCurrDate("yyyyMMddHHmmss"));
        order.setIsVip(0);
        order.setPayPrice(salePrice);
        order.setPayType(1);
        order.setPhone(binding.phone.getText().toString());
        order.setProductId(id);
        order.setTotalNum(1);
        order.setProductType(9);
        order.setAreaCode(areaCode);
        order.setHouseType(houseType);
        order.setNetType(netType);
        order.setVerifyType(verifyType);
        order.setVerifyInfo(binding.verificationInformationEdit.getText().toString());
        RetrofitClient.getInstance().create(Service.class)
                .createAppOrder(order)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<CreateAppOrderBean>() {
                    @Override
                    protected void _onNext(CreateAppOrderBean bean) {
                        dismissLoading();
                        // orderId and payType are stored before the pay data is checked, so even
                        // when that data is missing, the next onResume still queries this order.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            orderId = bean.getData().getOrderId();
                            payType = bean.getData().getPayType();
                            // An arouseType of 0 goes to the Alipay SDK with the returned order
                            // string; any other value opens mhPayData as a URI in whichever app
                            // handles ACTION_VIEW.
                            if (bean.getData().getArouseType() == 0) {
                                if (bean.getData().getAliPayData() == null) {
                                    ToastUtils.showShort("获取支付信息失败，请联系客服");
                                    return;
                                }
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the Alipay flow ends and then returns
                                        // its result map. It therefore runs on its own thread and
                                        // posts the map to mHandler rather than touching views.
                                        PayTask alipay = new PayTask(ElectricityFeesActivity.this);
                                        Map<String, String> result = alipay.payV2(bean.getData().getAliPayData(), true);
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
                                if (bean.getData().getMhPayData() == null) {
                                    ToastUtils.showShort("获取支付信息失败，请联系客服");
                                    return;
                                }
                                // Leaving for the external app pauses this activity, and returning
                                // triggers onResume and with it checkOrderPay.
                                Uri uri = Uri.parse(bean.getData().getMhPayData());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } else {
                            ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    /**
     * Tags messages that carry the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so the handler is bound to the main looper and handleMessage can show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    // The toast only reports the SDK's synchronous status. Server-side
                    // confirmation comes from checkOrderPay() in onResume().
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMessage("支付成功");
                    } else {
                        ToastMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; there orderId is still null and the check
        // returns at once.
        checkOrderPay();
    }

    /**
     * Queries payment status for the last created order. The id is cleared on any server reply, so
     * each order is checked only once, but on a network error it stays set and the next resume
     * retries.
     */
    private void checkOrderPay() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        RetrofitClient.getInstance().create(Service.class)
                .checkOrderPay(orderId, payType, 1)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        orderId = null;
                        payType = 0;
                        if (bean.getCode() == 200) {
                            ToastMessage("支付成功");
                        } else {
                            ToastMessage("查询订单支付未成功，可能存在网络延迟，请稍后在订单里查询");
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_electricity_fees;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}

/*
 * Builds the profile screen: it sizes a status-bar spacer, sends every entry's taps to one
 * onClick, and starts two requests when the data is first set up. userInfo saves the fetched user
 * as JSON under "sp_me", refreshes MeHelper and posts the bean on RxBus. The bus subscription made
 * in initParam then updates the membership entry and the text fields. userCenterInfo fills the URL
 * and name fields that two entries need before they can open anything. Binding an account is a
 * chain: accountList shows a popup, the popup's confirm stores the entered values in fields, and
 * accountAdd sends them.
 */
package com.tz.heysavemoney.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.app.Constants;
import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.bean.AccountAdd;
import com.tz.heysavemoney.bean.AccountListBean;
import com.tz.heysavemoney.bean.BaseBean;
import com.tz.heysavemoney.bean.UserCenterInfoBean;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.bus.RxBus;
import com.tz.heysavemoney.bus.RxSubscriptions;
import com.tz.heysavemoney.databinding.FragmentMyBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.activity.AdvisoryMessageActivity;
import com.tz.heysavemoney.ui.activity.BillVoucherActivity;
import com.tz.heysavemoney.ui.activity.CheckOrderActivity;
import com.tz.heysavemoney.ui.activity.CommonWebViewActivity;
import com.tz.heysavemoney.ui.activity.ElectricityFeesActivity;
import com.tz.heysavemoney.ui.activity.JoinRecordActivity;
import com.tz.heysavemoney.ui.activity.MessageActivity;
import com.tz.heysavemoney.ui.activity.OpenMemberActivity;
import com.tz.heysavemoney.ui.activity.PrepaidRefillActivity;
import com.tz.heysavemoney.ui.activity.SetActivity;
import com.tz.heysavemoney.ui.activity.WithdrawalActivity;
import com.tz.heysavemoney.ui.base.BaseFragment;
import com.tz.heysavemoney.ui.fragment.viewModel.MyFragmentViewModel;
import com.tz.heysavemoney.utils.LocationUtils;
import com.tz.heysavemoney.utils.SPUtils;
import com.tz.heysavemoney.utils.ScreenUtils;
import com.tz.heysavemoney.utils.ToastUtils;
import com.tz.heysavemoney.view.pop.BindZFBPopView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyFragmentViewModel> {
    /**
     * Kept so onDestroy can remove the same bus subscription that initParam added to
     * RxSubscriptions.
     */
    private Disposable userInfoDisposable;
    /**
     * These four stay null until a userCenterInfo response with code 200 has a matching entry, and
     * onClick checks the URLs for null before using them.
     */
    private String addOilUrl;
    private String addOilName;
    private String rushPurchaseUrl;
    private String rushPurchaseName;

    /**
     * Hold the popup's entered values between onConfirm and accountAdd, because accountAdd only
     * receives the add flag and the id.
     */
    private String account;
    private String realName;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyFragmentViewModel initViewModel() {
        // Each call builds a new view model for the host activity.
        return new MyFragmentViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        View statusBarView = binding.statusBar;
        // On API 19 and above the spacer view's height is set to the status bar height read from
        // ScreenUtils. On older versions it keeps the height from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight(statusBarView.getContext());
            statusBarView.setLayoutParams(layoutParams);
        }
        // Every listener is this fragment, so all taps go through the switch in onClick, keyed by
        // view id.
        binding.bindZfb.setOnClickListener(this);
        binding.openMember.setOnClickListener(this);
        binding.joinRecord.setOnClickListener(this);
        binding.myCollection.setOnClickListener(this);

        binding.myMessage.setOnClickListener(this);
        binding.advisoryMessage.setOnClickListener(this);
        binding.receiveRedEnvelope.setOnClickListener(this);
        binding.prepaidRefill.setOnClickListener(this);
        binding.oneYuanRushPurchase.setOnClickListener(this);
        binding.taoBao.setOnClickListener(this);
        binding.billVoucher.setOnClickListener(this);
        binding.checkOrder.setOnClickListener(this);
        binding.addOil.setOnClickListener(this);
        binding.electricityFee.setOnClickListener(this);
        binding.customerService.setOnClickListener(this);
        binding.cashLayout.setOnClickListener(this);
        binding.setLayout.setOnClickListener(this);

        // This first choice uses the user cached in MeHelper. The bus handler later sets it again
        // from fresh data.
        if(MeHelper.getInstance().isVip()){
            binding.openMember.setVisibility(View.GONE);
        }else{
            binding.openMember.setVisibility(View.VISIBLE);
        }
        // Only hides the layout: there is no else branch, so a show type other than 1 leaves the
        // layout's own visibility in place.
        if(MeHelper.getInstance().getShowType() == 1){
            binding.moneyLayout.setVisibility(View.GONE);
        }

        // userInfo shows the loading view, but userCenterInfo does not, so only the first request
        // blocks the screen.
        userInfo();

        userCenterInfo();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Receives every UserInfoBean posted on the default bus, including the one userInfo posts
        // after a successful load.
        Disposable disposable = RxBus.getDefault().toObservable(UserInfoBean.class)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        // An isVip value of 1 hides the membership entry. Any other value shows it
                        // again.
                        if(userInfoBean.getData().getIsVip() == 1){
                            binding.openMember.setVisibility(View.GONE);
                        }else{
                            binding.openMember.setVisibility(View.VISIBLE);
                        }
                        setUserMessage();
                    }
                });
        // Registered globally and also kept in a field, so it outlives the view until onDestroy
        // removes it.
        RxSubscriptions.add(disposable);
        userInfoDisposable = disposable;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.set_layout://设置
                SetActivity.start(getActivity(),0);
                break;
            case R.id.cash_layout:
                WithdrawalActivity.start(getActivity(),0);
                break;
            case R.id.open_member:
                OpenMemberActivity.start(getActivity(),0);
                break;
            case R.id.join_record:
                JoinRecordActivity.start(getActivity(),0);
                break;
            case R.id.my_collection:
                // This entry and two others below only show a fixed short toast instead of opening
                // a screen.
                ToastUtils.showShort("该功能暂未开放");
                break;
            case R.id.my_message:
                MessageActivity.start(getActivity(),0);
                break;
            case R.id.advisory_message:
                AdvisoryMessageActivity.start(getActivity(),0);
                break;
            case R.id.receive_red_envelope:
                ToastUtils.showShort("该功能暂未开放");
                break;
            case R.id.prepaid_refill:
                // Unlike the other start calls, this one also passes the string "0".
                PrepaidRefillActivity.start(getActivity(),0,"0");
                break;
            case R.id.one_yuan_rush_purchase:
                // This opens rushPurchaseUrl as it was last set by userCenterInfo(). Until that
                // response has brought it, the tap does nothing.
                if (rushPurchaseUrl == null) break;
                CommonWebViewActivity.start(getActivity(),rushPurchaseUrl,rushPurchaseName,100);
                break;
            case R.id.tao_bao:
                ToastUtils.showShort("该功能暂未开放");
                break;
            case R.id.bill_voucher:
                BillVoucherActivity.start(getActivity(),0);
                break;
            case R.id.check_order:
                CheckOrderActivity.start(getActivity(),0);
                break;
            case R.id.add_oil:
                // Nothing opens until userCenterInfo() has brought addOilUrl.
                if (addOilUrl == null) break;
                // The location string is split on commas. Part 0 goes in as boLon and part 1 as
                // boLat. For example, a result of "a,b" opens addOilUrl + "&boLon=a&boLat=b".
                // Because the parameters are joined with "&", they extend a query string that
                // addOilUrl already carries.
                String jingwd = LocationUtils.jingwd(getActivity());
                String[] split = jingwd.split(",");
                String url = addOilUrl+"&boLon="+split[0]+"&boLat="+split[1];
                CommonWebViewActivity.start(getActivity(),url,addOilName,100);
                break;
            case R.id.electricity_fee:
                ElectricityFeesActivity.start(getActivity(),0);
                break;
            case R.id.customer_service:
                // Opens a fixed URL from Constants with a literal title, so it does not depend on
                // userCenterInfo.
                CommonWebViewActivity.start(getActivity(),Constants.CUSTOMER_SERVICE_URL,"客服",100);
                break;
            case R.id.bind_zfb:
                // Makes no change here: it fetches the bound accounts first, and the popup decides
                // between adding and updating.
                accountList();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment's binding after it is destroyed.
        RxSubscriptions.remove(userInfoDisposable);
    }

    private void setUserMessage(){
        // Reads MeHelper's cached user, not the bean that was posted. userInfo refreshes that
        // cache before it posts, so for its posts the two hold the same data.
        UserInfoBean me = MeHelper.getInstance().getMeBean();
        binding.nickName.setText(me.getData().getNickName());
        // Money and coin values are shown with their own toString, with no formatting.
        binding.extractMoney.setText(me.getData().getSurplusMoney().toString());
        binding.coin.setText(me.getData().getCoin().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void userInfo(){
        // Dismissed on both the success path and the error path below.
        showLoading("");
        Service service = RetrofitClient.getInstance().create(Service.class);
        // All four requests use the same three RxUtils transformers in the same order and then a
        // BaseObserver that splits results into _onNext and _onError.
        service.getUserInfo().compose(RxUtils.bindToLifecycle(MyFragment.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        dismissLoading();
                        // The order matters: the JSON is written to SPUtils, then MeHelper
                        // reloads, and only then is the bean posted. That way the bus handler's
                        // setUserMessage reads the new cache. The direct setUserMessage call below
                        // runs the same update again.
                        if(userInfoBean.getCode() == 200){
                            Gson gson = new Gson();
                            String json = gson.toJson(userInfoBean);
                            SPUtils.getInstance().put("sp_me",json);
                            MeHelper.updateMe();
                            RxBus.getDefault().post(userInfoBean);
                            setUserMessage();
                        } else {
                            ToastMessage(userInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    private void accountList(){
        showLoading("");
        Service service = RetrofitClient.getInstance().create(Service.class);
        service.accountList().compose(RxUtils.bindToLifecycle(MyFragment.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<AccountListBean>() {
                    @Override
                    protected void _onNext(AccountListBean accountListBean) {
                        dismissLoading();
                        // A code of 200 with null data counts as a failure, and the server's
                        // message is shown as a toast.
                        if(accountListBean.getCode() == 200 && accountListBean.getData() != null){

                            String realName = null;
                            String account = null;
                            boolean isAddAccount = false;
                            Integer id = null;
                            // An empty list means add mode, with the name, account and id left
                            // null. Otherwise only the first entry fills the popup, and its id is
                            // used for the update.
                            if(accountListBean.getData().isEmpty()){
                                isAddAccount = true;
                            }else{
                                 realName = accountListBean.getData().get(0).getRealName();
                                 account = accountListBean.getData().get(0).getAccount();
                                 id = accountListBean.getData().get(0).getId();
                            }
                            // The popup is shown before its listener is attached. The listener is
                            // only needed once the user confirms.
                            BindZFBPopView bindZFBPopView = new BindZFBPopView(getActivity(),realName,account,isAddAccount);
                            new XPopup.Builder(getActivity())
                                    .asCustom(bindZFBPopView)
                                    .show();

                            // Copies are needed because isAddAccount and id are reassigned above,
                            // so they are not effectively final and cannot be captured by the
                            // anonymous listener.
                            boolean finalIsAddAccount = isAddAccount;
                            Integer finalId = id;
                            bindZFBPopView.setListener(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The popup's phone value becomes the account field, and its
                                    // name value becomes realName.
                                    MyFragment.this.account = bindZFBPopView.getPhone();
                                    MyFragment.this.realName = bindZFBPopView.getName();
                                    accountAdd(finalIsAddAccount, finalId);

                                }
                            });
                        } else {
                            ToastMessage(accountListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    private void accountAdd(boolean addAccount,Integer id){

        showLoading("");
        // Type is always 1. The id is set only when one exists, so an add request leaves it unset.
        AccountAdd add = new AccountAdd();
        add.setAccount(account);
        add.setRealName(realName);
        add.setType(1);
        if(id != null){
           add.setId(id);
        }

        Service service = RetrofitClient.getInstance().create(Service.class);
        Observable<BaseBean> observable = null;

        // Both endpoints take the same AccountAdd body and return a BaseBean. The only difference
        // is add versus update.
        if(addAccount){
            observable = service.accountAdd(add);
        }else{
            observable = service.accountUpdate(add);
        }

        observable.compose(RxUtils.bindToLifecycle(MyFragment.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        dismissLoading();
                        // Both add and update report the same fixed success toast.
                        if(baseBean.getCode() == 200){
                            ToastUtils.showShort("绑定成功！");
                        } else {
                            ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });

    }

    private void userCenterInfo(){
        Service service = RetrofitClient.getInstance().create(Service.class);
        service.userCenterInfo().compose(RxUtils.bindToLifecycle(MyFragment.this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<UserCenterInfoBean>() {
                    @Override
                    protected void _onNext(UserCenterInfoBean userCenterInfoBean) {
                        if(userCenterInfoBean.getCode() == 200){
                            // Every entry is checked against both literals, so one entry can fill
                            // both pairs. A later match overwrites an earlier one. For example, if
                            // two entries both contain the first literal, the second one's URL and
                            // name win.
                            for (UserCenterInfoBean.DataBean datum : userCenterInfoBean.getData()) {
                                if(datum.getName().contains("加油")){
                                    addOilUrl = datum.getUrl();
                                    addOilName = datum.getName();
                                }
                                if(datum.getName().contains("附近")){
                                    rushPurchaseUrl = datum.getUrl();
                                    rushPurchaseName = datum.getName();
                                }
                            }
                        } else {
                            // A non-200 code leaves the four fields as they were, which is null on
                            // the first load.
                            ToastMessage(userCenterInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        // dismissLoading runs here even though this request never called
                        // showLoading.
                        dismissLoading();
                    }
                });
    }
}

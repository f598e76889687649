/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments in one container, plus a
 * chain of startup popups, server requests and ad loads driven by the saved user state in
 * MeHelper. initParam fetches a token and the user profile, while initData registers a local
 * broadcast receiver, asks for permissions, shows the first tab and calls showPop to pick a
 * startup flow. Popup buttons lead to full-screen video ads through showAd, whose close or load
 * error calls afterAdAction to run the matching server request. getAd renders an interaction ad
 * and passes its view into the withdrawal-limit popup. Fields such as lastfragment, ids, mTTAd and
 * apkUrl carry state between these callbacks and the lifecycle methods.
 */
package com.tz.heysavemoney.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.bean.BaseBean;
import com.tz.heysavemoney.bean.ToastProductBean;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.bean.WithdrawalLimitBean;
import com.tz.heysavemoney.bus.RxBus;
import com.tz.heysavemoney.bus.RxSubscriptions;
import com.tz.heysavemoney.databinding.ActivityMainNewBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.activity.viewModel.MainActivityViewModel;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.fragment.CashCheckInFragment;
import com.tz.heysavemoney.ui.fragment.GrabRedEnvelopeFragment;
import com.tz.heysavemoney.ui.fragment.HomeFragment;
import com.tz.heysavemoney.ui.fragment.MyFragment;
import com.tz.heysavemoney.ui.fragment.VipFragment;
import com.tz.heysavemoney.utils.SPUtils;
import com.tz.heysavemoney.utils.ShowDownload;
import com.tz.heysavemoney.utils.ToastUtils;
import com.tz.heysavemoney.utils.UIUtils;
import com.tz.heysavemoney.view.pop.GiveUpWelfarePopupView;
import com.tz.heysavemoney.view.pop.NewPeopleFirstPopupView;
import com.tz.heysavemoney.view.pop.NewcomerWelfarePopupView;
import com.tz.heysavemoney.view.pop.ProductPopupView;
import com.tz.heysavemoney.view.pop.WithdrawalLimitPopupView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<ActivityMainNewBinding, MainActivityViewModel> {

    /**
     * Action string that MessageReceiver filters on; KEY_MESSAGE and KEY_EXTRAS name the string
     * extras it reads from a matching intent.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Set to the current instance in initData and returned by getContext; it is null until
     * initData has run.
     */
    private static MainActivity context = null;

    private MessageReceiver mMessageReceiver;
    /**
     * Index into fragments of the tab now showing, from 0 to 4; it starts at 0 because initData
     * shows fragments[0] first.
     */
    private int lastfragment = 0;//用于记录上个选择的Fragment
    /**
     * Tab fragments in bottom-bar order: 0 home, 1 cash check-in, 2 vip, 3 grab red envelope, 4
     * my; lastfragment and switchFragment use the same indexes.
     */
    private Fragment fragments[];//保存每个Fragment
    private MenuItem lastItem;
    /**
     * Together with apkUrl, drives the install queue in onStop and onRestart; when this flag is
     * false, both methods empty the queue.
     */
    private boolean startInstall;
    private String versionUpdateUrl = "";
    private List<String> downloadUrlList = new ArrayList<>();
    /**
     * Local APK file paths waiting to be installed; the head is the one onRestart hands to the
     * installer.
     */
    private List<String> apkUrl = new ArrayList<>();
    /**
     * Removed from RxSubscriptions in onDestroy.
     */
    private Disposable userInfoDisposable;
    /**
     * Full-screen video ad from the latest showAd load; kept so the cached callback can show it,
     * and dropped in onDestroy.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Comma-joined product ids built by recommendCommodity and sent by joinProductPeriod; for
     * products 12 and 34 it holds "12,34". It stays empty until a product list has arrived.
     */
    private String ids = "";

    /**
     * Returns the instance stored by initData, or null if none has been stored yet.
     */
    public static MainActivity getContext() {
        return context;
    }

    @Override
    public MainActivityViewModel initViewModel() {
        return new MainActivityViewModel(this);
    }

    /**
     * Opens this activity with type carried as an int extra under the key "bundle.extra".
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Stored before anything else so getContext returns this instance to code that runs during
        // the rest of setup.
        context = this;
        registerMessageReceiver();
        // The grant result is ignored, so the screen carries on the same way whether or not the
        // user allows these permissions.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // 授权结果不做处理
                    }
                });
        // Every tab button and both vip banner views report to this activity's onClick, which
        // tells them apart by view id.
        binding.mobilePhoneRush.setOnClickListener(this);
        binding.cashCheckIn.setOnClickListener(this);
        binding.vip.setOnClickListener(this);
        binding.grabRed.setOnClickListener(this);
        binding.my.setOnClickListener(this);
        binding.closeOpenVipLayout.setOnClickListener(this);
        binding.openVipLayout.setOnClickListener(this);
        // The fragments are built once and reused; switchFragment hides and shows them instead of
        // recreating them, so each tab keeps its state across tab changes.
        fragments = new Fragment[]{
                new HomeFragment(),
                new CashCheckInFragment(),
                new VipFragment(),
                new GrabRedEnvelopeFragment(),
                new MyFragment()
        };
        // Only the home fragment enters the container here; the other tabs are added on first
        // visit by switchFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments[0]).show(fragments[0]).commit();
        // Chooses which startup popup chain to run, based on the user flags MeHelper holds at this
        // moment.
        showPop();
        setPermission();
    }

    /**
     * Second permission request, which also asks for fine location; its result is ignored like the
     * first.
     */
    private void setPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // 授权结果不做处理
                    }
                });
    }

    @Override
    public void initParam() {
        super.initParam();
        // The login and profile requests are subscribed one after the other and are not chained,
        // so each handles its own success and failure.
        autoLogin();
        userInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the profile subscription; the video ad field is then set to null.
        RxSubscriptions.remove(userInfoDisposable);
        if (null != mttFullVideoAd) {
            mttFullVideoAd = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case skips a tap on the tab already showing, updates the status bar, swaps the
        // fragments and only then stores the new index, because switchFragment needs the old index
        // to hide the previous tab.
        switch (v.getId()) {
            case R.id.open_vip_layout:
                OpenMemberActivity.start(this, 0);
                break;
            case R.id.close_open_vip_layout:
                // Hides the vip banner; nothing shown in this activity makes it visible again.
                binding.bottomLayout.setVisibility(View.GONE);
                break;
            case R.id.mobile_phone_rush:
                if (lastfragment != 0) {
                    switchStateBar(0);
                    switchFragment(lastfragment, 0);
                    lastfragment = 0;
                }
                break;
            case R.id.cash_check_in:
                if (lastfragment != 1) {
                    switchStateBar(1);
                    switchFragment(lastfragment, 1);
                    lastfragment = 1;
                }
                break;
            case R.id.vip:
                if (lastfragment != 2) {
                    switchStateBar(2);
                    switchFragment(lastfragment, 2);
                    lastfragment = 2;
                }
                break;
            case R.id.grab_red:
                if (lastfragment != 3) {
                    switchStateBar(3);
                    switchFragment(lastfragment, 3);
                    lastfragment = 3;
                }
                break;
            case R.id.my:
                if (lastfragment != 4) {
                    switchStateBar(4);
                    switchFragment(lastfragment, 4);
                    lastfragment = 4;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the fragment at lastFragment, adds the one at index on its first visit, shows it, then
     * resets the tab icons so only the chosen tab shows its selected image.
     */
    private void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);//隐藏上个Fragment
        // Adding a fragment that is already added makes FragmentManager throw, so the add happens
        // only on the first visit to a tab.
        if (fragments[index].isAdded() == false) {
            transaction.add(R.id.fragment, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change being lost if the activity is restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();


        // setCompoundDrawables draws a drawable only within its bounds, so each icon gets bounds
        // equal to its minimum size before use.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.tabbar_home_default);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

        Drawable select1 = getResources().getDrawable(R.mipmap.tabbar_home_select);
        select1.setBounds(0, 0, select1.getMinimumWidth(), select1.getMinimumHeight());

        Drawable drawable2 = getResources().getDrawable(R.mipmap.tabbar_loans_default);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        Drawable select2 = getResources().getDrawable(R.mipmap.tabbar_loans_select);
        select2.setBounds(0, 0, select2.getMinimumWidth(), select2.getMinimumHeight());

        Drawable drawable4 = getResources().getDrawable(R.mipmap.tabbar_icon_qq);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());

        Drawable select4 = getResources().getDrawable(R.mipmap.tabbar_icon_ququan);
        select4.setBounds(0, 0, select4.getMinimumWidth(), select4.getMinimumHeight());

        Drawable drawable5 = getResources().getDrawable(R.mipmap.tabbar_my_default);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());

        Drawable select5 = getResources().getDrawable(R.mipmap.tabbar_my_select);
        select5.setBounds(0, 0, select5.getMinimumWidth(), select5.getMinimumHeight());


        // All four icons go back to default first and then the chosen tab gets its selected image;
        // index 3, for example, ends with grabRed showing select4. Index 2 (vip) has no branch, so
        // choosing it leaves all four icons at default.
        binding.mobilePhoneRush.setCompoundDrawables(null, drawable1, null, null);
        binding.cashCheckIn.setCompoundDrawables(null, drawable2, null, null);
        binding.grabRed.setCompoundDrawables(null, drawable4, null, null);
        binding.my.setCompoundDrawables(null, drawable5, null, null);
        if (index == 0) {
            binding.mobilePhoneRush.setCompoundDrawables(null, select1, null, null);
        } else if (index == 1) {
            binding.cashCheckIn.setCompoundDrawables(null, select2, null, null);
        } else if (index == 3) {
            binding.grabRed.setCompoundDrawables(null, select4, null, null);
        } else if (index == 4) {
            binding.my.setCompoundDrawables(null, select5, null, null);

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_new;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public int appTheme() {
        return 1;
    }

    /**
     * 自动登录-返回token
     */
    private void autoLogin() {
        // On code 200 the token comes back in the msg field and is stored under sp_token; any
        // other code, or a network error, only shows a toast.
        RetrofitClient.getInstance().create(Service.class).autoLogin()
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            SPUtils.getInstance().put("sp_token", data.getMsg());
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * 个人信息
     */
    private void userInfo() {
        // Fetches the profile; also called again after a successful first red envelope, give-up or
        // withdrawal-limit request, so the cached profile follows each welfare change.
        RetrofitClient.getInstance().create(Service.class).getUserInfo()
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void _onNext(UserInfoBean data) {
                        if (data.getCode() == 200) {
                            //保存用户信息，全局变量是否是新用户、是否vip，及信息的缓存
                            SPUtils.getInstance().put("sp_me", new Gson().toJson(data));
                            MeHelper.updateMe();
                            RxBus.getDefault().post(data);
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * 打开第一个红包
     */
    private void openFirstRedEnvelopes() {
        // Claims the first red envelope; on success the profile is fetched again, on failure the
        // server message is shown.
        RetrofitClient.getInstance().create(Service.class).openFirstRedEnvelopes()
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            userInfo();
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * 放弃新手福利
     */
    private void giveUpNewUserWelfare() {
        // Gives up the newcomer welfare; reached only from the cancel button of the give-up popup,
        // and refreshes the profile on success.
        RetrofitClient.getInstance().create(Service.class).giveUpNewUserWelfare()
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            userInfo();
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * 查询是否观看提现额度广告信息
     */
    private void getWithdrawalLimit() {
        // Server side of the withdrawal limit; it differs from the three-argument overload below,
        // which only shows the popup.
        RetrofitClient.getInstance().create(Service.class).getWithdrawalLimit(1)
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<WithdrawalLimitBean>() {
                    @Override
                    protected void _onNext(WithdrawalLimitBean data) {
                        // Data must be non-null because its toString becomes the money shown by
                        // getAd(2, ...) in the type 2 popup.
                        if (data.getCode() == 200 && data.getData() != null) {
                            getAd(2, data.getData().toString());
                            userInfo();
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * 加入商品
     */
    private void joinProductPeriod() {
        // Sends the ids built by the last product list; before any list has arrived this is the
        // empty string.
        RetrofitClient.getInstance().create(Service.class).joinProductPeriod(ids)
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            ToastUtils.showShort("参与抢购成功");
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * True during the two seconds after a first back press.
     */
    private boolean exit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled: a first press sets exit and queues a reset after 2000 ms,
        // and a second press inside that window moves the task to the background instead of
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exit) {
                moveTaskToBack(true);
                return true;
            } else {
                exit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit = false;
                    }
                }, 2000);

            }
        }

        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop");
        // With an install pending, the head path is dropped here and onRestart installs the new
        // head; for queue [a, b], stopping gives [b], and on return b is installed. Without a
        // pending install the flag and queue are cleared.
        if (startInstall && !apkUrl.isEmpty()) {
            apkUrl.remove(0);
        } else {
            startInstall = false;
            apkUrl.clear();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("onRestart");
        if (startInstall && !apkUrl.isEmpty()) {
            // Installs the head of the queue when the user returns; after the last one is removed,
            // the next return finds the queue empty and clears the flag.
            ShowDownload.installApk(this, new File(apkUrl.get(0)));
        } else {
            startInstall = false;
            apkUrl.clear();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume");
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        // ACTION_VIEW with the APK MIME type opens the system installer; the grant flags let it
        // read the content URI built by getUriFromFile.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriFromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
    }

    private Uri getUriFromFile(File file) {
        //判断版本是大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, "com.tz.heysavemoney.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Only logs the message and extras of intents carrying MESSAGE_RECEIVED_ACTION; other actions
     * are ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                System.out.println("Main=jpush messge=:" + message);
                System.out.println("Main=jpush extras=:" + extras);
            }
        }
    }

    /**
     * Registered through LocalBroadcastManager, so it only receives broadcasts sent within this
     * app's process through that manager.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        setJPushAlias();
    }

    private void setJPushAlias() {
    }

    /**
     * Three startup flows: a first launch shows the newcomer popup, a user with quota gets the
     * product recommendation, and any other user gets the type 1 withdrawal popup through getAd(1,
     * "").
     */
    private void showPop() {
        if (MeHelper.getInstance().isFirstIn()) {
            // Show type 1 opens the first red envelope on confirm, with no video; nothing is
            // claimed before the popup is answered.
            int type = MeHelper.getInstance().getShowType();
            // The popup cannot be closed by an outside touch or back press, so the user must pick
            // one of its buttons to move on.
            NewPeopleFirstPopupView customPopup = new NewPeopleFirstPopupView(this);
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(customPopup)
                    .show();
            // With any type other than 1, confirm opens the welfare popup as type 1 and cancel
            // opens it as type 2.
            customPopup.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (type == 1) {
                        openFirstRedEnvelopes();
                    } else {
                        getNewcomerWelfare(1);
                    }
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    getNewcomerWelfare(2);
                }
            });
        } else if (MeHelper.getInstance().isQuota()) {
            recommendCommodity();
        } else {
            getAd(1, "");
        }
    }

    /**
     * Type 1 or 2 comes from the first popup and type 3 from afterAdAction after the video; for
     * type 3 both buttons return at once, so the chain ends there. For other types, confirm plays
     * a video leading to afterAdAction(1), and cancel opens the give-up popup.
     */
    private void getNewcomerWelfare(int type) {
        NewcomerWelfarePopupView customPopup = new NewcomerWelfarePopupView(this, type);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show();
        customPopup.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (type == 3) return;
                showAd(1);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (type == 3) return;
                giveUpWelfare();
            }
        });
    }

    /**
     * Gives the user one more chance: confirm goes back to the welfare video, and cancel sends the
     * give-up request.
     */
    private void giveUpWelfare() {
        GiveUpWelfarePopupView customPopup = new GiveUpWelfarePopupView(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show();
        customPopup.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                showAd(1);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                giveUpNewUserWelfare();
            }
        });
    }

    /**
     * Type 1 comes from showPop, where confirm plays a video whose afterAdAction(2) queries the
     * server; type 2 comes from that server result, where confirm opens WithdrawalActivity. Cancel
     * always moves on to the product recommendation. ad is null when the ad failed to load.
     */
    private void getWithdrawalLimit(int type, String money, View ad) {
        WithdrawalLimitPopupView customPopup = new WithdrawalLimitPopupView(this, type, money, ad);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show();
        customPopup.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    showAd(2);
                } else if (type == 2) {
                    WithdrawalActivity.start(MainActivity.this, 0);
                }
                // mTTAd is null if no ad loaded; once a button is pressed the rendered ad is
                // destroyed.
                if (null != mTTAd) {
                    mTTAd.destroy();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                recommendCommodity();
                if (null != mTTAd) {
                    mTTAd.destroy();
                }
            }
        });
    }

    /**
     * Loads products for the recommendation popup; an empty or null list ends the flow with no
     * popup.
     */
    private void recommendCommodity() {
        RetrofitClient.getInstance().create(Service.class).getToastProduct(0)
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new BaseObserver<ToastProductBean>() {
                    @Override
                    protected void _onNext(ToastProductBean data) {
                        if (data.getCode() == 200 && data.getData() != null) {
                            if (data.getData() == null || data.getData().isEmpty())
                                return;
                            // Reset before joining so ids from an earlier list do not pile up; ids
                            // 12 and 34 give "12,34," and the trailing comma is then cut to
                            // "12,34".
                            ids = "";
                            for (ToastProductBean.DataBean productBean : data.getData()) {
                                ids += productBean.getId() + ",";
                            }
                            if (ids.endsWith(",")) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                            List<ToastProductBean.DataBean> list = data.getData();
                            ProductPopupView customPopup = new ProductPopupView(MainActivity.this, list, 1);
                            new XPopup.Builder(MainActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(customPopup)
                                    .show();
                            // Confirm plays a video whose afterAdAction(3) joins the listed
                            // products; cancel does nothing.
                            customPopup.setListener(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    showAd(3);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                    }
                });
    }

    /**
     * Loads a vertical full-screen video sized to the screen in dp (height converted from px) and
     * shows it once cached. Both a load error and closing the ad call afterAdAction(type), so the
     * follow-up request runs whether or not the video played.
     */
    private void showAd(int type) {
        float width = UIUtils.getScreenWidthDp(this);
        float height = UIUtils.px2dip(this, UIUtils.getScreenHeight(this));

        TTAdSdk.getAdManager().createAdNative(this)
                .loadFullScreenVideoAd(new AdSlot.Builder()
                                .setCodeId("948030461")
                                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size,单位dp
                                .setSupportDeepLink(true)//是否支持DeepLink
                                .setOrientation(TTAdConstant.VERTICAL)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build(),
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                System.out.println("onError");
                                afterAdAction(type);
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                                System.out.println("onFullScreenVideoAdLoad");
                                // Stored so the cached callback below can show this ad.
                                mttFullVideoAd = ad;
                                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                    @Override
                                    public void onAdShow() {

                                    }

                                    @Override
                                    public void onAdVideoBarClick() {

                                    }

                                    @Override
                                    public void onAdClose() {
                                        afterAdAction(type);
                                    }

                                    @Override
                                    public void onVideoComplete() {

                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        //点击跳过

                                    }
                                });
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                                System.out.println("onFullScreenVideoCached");
                            }

                            // The ad is shown from this callback rather than on load, so playback
                            // uses the locally cached video.
                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                                //视频资源缓存到本地的回调，在此回调后,播放本地视频，会有效减少视频播放卡顿问题
                                System.out.println("onFullScreenVideoCached1");
                                //在视频缓存结束后，展示全屏视频广告
                                mttFullVideoAd.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            }
                        });
    }

    /**
     * Maps the video type to its follow-up: 1 is the newcomer red envelope, 2 the withdrawal-limit
     * query and 3 joining products; other values do nothing.
     */
    private void afterAdAction(int type) {
        switch (type) {
            case 1:
                //新手福利项-新手第一个红包
                getNewcomerWelfare(3);
                openFirstRedEnvelopes();
                break;
            case 2:
                //提现额度-提现看广告
                getWithdrawalLimit();
                break;
            case 3:
                joinProductPeriod();
                break;
        }
    }

    /**
     * Interaction ad last loaded by getAd; destroyed when a withdrawal popup button is pressed.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Loads one interaction ad and, when it renders, passes its view and the money text into the
     * withdrawal popup; a load error shows the popup without an ad. An empty list or a render
     * failure shows no popup.
     */
    private void getAd(int type, String money) {

        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId("948227161")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(900f, 600f)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        TTAdSdk.getAdManager().createAdNative(this).loadInteractionExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("onError =" + message);
                getWithdrawalLimit(type, money, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                System.out.println("onNativeExpressAdLoad =");
                if (ads == null || ads.size() == 0) {
                    return;
                }
                System.out.println("onNativeExpressAdLoad =" + ads.size());
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        System.out.println("onRenderSuccess" + width);
                        System.out.println("onRenderSuccess" + height);
                        getWithdrawalLimit(type, money, view);
                    }

                    @Override
                    public void onAdDismiss() {
                        System.out.println("onAdDismiss");
                    }
                });
                // Rendering is what fires onRenderSuccess, which delivers the view the popup
                // embeds.
                mTTAd.render();
            }
        });

    }

}

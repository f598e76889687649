/*
 * Builds the home screen: a two-column grid of product periods loaded from the server, plus
 * shortcut views that open membership, withdrawal, rules or prepaid refill screens, or a
 * withdrawal-limit popup. initData sizes the status bar spacer, wires the grid and the clicks,
 * shows or hides the membership and banner areas from MeHelper, then fetches the list once. Two
 * RxBus subscriptions made in initParam keep the screen current afterwards: a RefreshHomeFragment
 * event refetches the list, and a UserInfoBean event rewrites the balance, limit and membership
 * views. Both subscriptions are kept in fields so onDestroy can remove them from RxSubscriptions.
 */
package com.tz.heysavemoney.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.bean.ProductPeriodBean;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.bus.RefreshHomeFragment;
import com.tz.heysavemoney.bus.RxBus;
import com.tz.heysavemoney.bus.RxSubscriptions;
import com.tz.heysavemoney.databinding.FragmentHomeBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.activity.OpenMemberActivity;
import com.tz.heysavemoney.ui.activity.PrepaidRefillActivity;
import com.tz.heysavemoney.ui.activity.ProductDetailsActivity;
import com.tz.heysavemoney.ui.activity.RushBuyingRulesActivity;
import com.tz.heysavemoney.ui.activity.WithdrawalActivity;
import com.tz.heysavemoney.ui.adapter.HomeAdapter;
import com.tz.heysavemoney.ui.base.BaseFragment;
import com.tz.heysavemoney.ui.fragment.viewModel.HomeViewModel;
import com.tz.heysavemoney.utils.CommonUtils;
import com.tz.heysavemoney.utils.ScreenUtils;
import com.tz.heysavemoney.view.pop.WithdrawalLimitPointPopupView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * Created in initData and reused by getProductList, which replaces its whole data list on each
     * successful load.
     */
    private HomeAdapter homeAdapter;
    /**
     * Kept so onDestroy can remove the user-info subscription registered in initParam.
     */
    private Disposable userInfoDisposable;
    /**
     * Kept so onDestroy can remove the list-refresh subscription registered in initParam.
     */
    private Disposable refreshDisposable;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        //初始化标题栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = binding.statusBar.getLayoutParams();
            params.height = ScreenUtils.getStatusBarHeight(binding.statusBar.getContext());
            binding.statusBar.setLayoutParams(params);
        } else {
            // Below KitKat a fixed 44 dp height is used instead of the measured status bar height.
            ViewGroup.LayoutParams params = binding.statusBar.getLayoutParams();
            params.height = CommonUtils.dp2Pix(getActivity(), 44);
            binding.statusBar.setLayoutParams(params);
        }
        // Puts the page back at its top each time initData runs.
        binding.scrollView.fling(0);
        binding.scrollView.smoothScrollTo(0, 0);
        //初始化标题栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = binding.statusBar.getLayoutParams();
            params.height = ScreenUtils.getStatusBarHeight(binding.statusBar.getContext());
            binding.statusBar.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = binding.statusBar.getLayoutParams();
            params.height = CommonUtils.dp2Pix(getActivity(), 44);
            binding.statusBar.setLayoutParams(params);
        }
        homeAdapter = new HomeAdapter(R.layout.item_home_adapter);
        // Two columns, so products are laid out in pairs, row by row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current list, so the id comes from the tapped
                // item in the most recently loaded data.
                ProductDetailsActivity.start(getActivity(), homeAdapter.getData().get(position).getId());
            }
        });
        // Each of these six views goes to onClick below, which dispatches on view id; a view added
        // here needs a matching case there, or it falls to default and does nothing.
        binding.openMemberLayout.setOnClickListener(this);
        binding.withdrawal.setOnClickListener(this);
        binding.rules.setOnClickListener(this);
        binding.prepaidRefill.setOnClickListener(this);
        binding.prepaidRefill1.setOnClickListener(this);
        binding.withdrawalLimit.setOnClickListener(this);

        // showType 1 swaps the top banner for the second prepaid-refill entry; for any other value
        // neither view is touched, so both keep their layout defaults.
        if (MeHelper.getInstance().getShowType() == 1) {
            binding.topBannerLayout.setVisibility(View.GONE);
            binding.prepaidRefill1Layout.setVisibility(View.VISIBLE);
        }
        // The first membership state comes from MeHelper; later UserInfoBean events override it
        // with the isVip flag carried by the event itself.
        if(MeHelper.getInstance().isVip()){
            binding.openMemberLayout.setVisibility(View.GONE);
        }else {
            binding.openMemberLayout.setVisibility(View.VISIBLE);
        }
        getProductList();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Any RefreshHomeFragment posted on the bus triggers a full refetch; the event's content
        // is not read.
        refreshDisposable = RxBus.getDefault().toObservable(RefreshHomeFragment.class)
                .subscribe(new Consumer<RefreshHomeFragment>() {
                    @Override
                    public void accept(RefreshHomeFragment refreshHomeFragment) throws Exception {
                        getProductList();
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(refreshDisposable);
        userInfoDisposable = RxBus.getDefault().toObservable(UserInfoBean.class)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean messageEvent) throws Exception {
                        // surplusMoney comes from the event, but the withdrawal limit is read from
                        // MeHelper, so it shows whatever MeHelper holds when the event arrives.
                        binding.extractMoney.setText(messageEvent.getData().getSurplusMoney().toString());
                        binding.withdrawalLimit.setText("提现额度：" + MeHelper.getInstance().getExtractMoney().toString() + "元");
                        // isVip equal to 1 hides the open-member entry; 0 or any other value shows
                        // it.
                        if(messageEvent.getData().getIsVip() == 1){
                            binding.openMemberLayout.setVisibility(View.GONE);
                        }else {
                            binding.openMemberLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(userInfoDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_member_layout:
                OpenMemberActivity.start(getActivity(),0);
                break;
            case R.id.withdrawal:
                WithdrawalActivity.start(getActivity(),0);
                break;
            case R.id.rules:
                RushBuyingRulesActivity.start(getActivity(),0);
                break;
            // prepaid_refill1 falls through to prepaid_refill, so both entries open the same
            // refill screen with identical arguments.
            case R.id.prepaid_refill1:
            case R.id.prepaid_refill:
                PrepaidRefillActivity.start(getActivity(),0,"0");
                break;
            case R.id.withdrawal_limit:
                // A new popup instance is built on each tap and shown through XPopup.
                WithdrawalLimitPointPopupView withdrawalLimitPointPopupView = new WithdrawalLimitPointPopupView(getActivity());
                new XPopup.Builder(getActivity())
                        .asCustom(withdrawalLimitPointPopupView).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both bus subscriptions so that their consumers no longer update this fragment's
        // views once it is destroyed.
        RxSubscriptions.remove(userInfoDisposable);
        RxSubscriptions.remove(refreshDisposable);
    }

    /**
     * Fetches product periods and replaces the grid contents; it runs from initData and again on
     * each RefreshHomeFragment event.
     */
    private void getProductList() {
        RetrofitClient.getInstance().create(Service.class)
                .productPeriod()
                .compose(RxUtils.bindToLifecycle(this)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                     // 网络错误的异常转换
                .subscribe(new BaseObserver<ProductPeriodBean>() {
                    @Override
                    protected void _onNext(ProductPeriodBean bean) {
                        // Only a 200 code with non-null data updates the grid; otherwise the
                        // server's msg is toasted and the previous list stays on screen.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            homeAdapter.setNewInstance(bean.getData());
                        } else {
                            ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        // Request failures arrive here as ApiException; the grid is left
                        // unchanged.
                        ToastMessage(e.message);
                    }
                });
    }
}

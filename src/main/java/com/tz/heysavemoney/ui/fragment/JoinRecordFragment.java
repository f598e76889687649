/*
 * Shows one filtered list of the user's participation records, with the filter chosen by the
 * integer "id" fragment argument. initData maps that argument to a type code, wires a vertical
 * list with a row tap and two in-row buttons, then loads the list once through getProductList. A
 * row tap opens product details by record id, the continue button opens details by product id with
 * an extra 1, and the success button calls snatchSuccessRoster to fetch that record's result and
 * show it in a popup. Both requests show a loading indicator and dismiss it on reply or error.
 */
package com.tz.heysavemoney.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ProductJoinListBean;
import com.tz.heysavemoney.bean.ProductPeriodInfo;
import com.tz.heysavemoney.databinding.FragmentJoinRecordBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.activity.ProductDetailsActivity;
import com.tz.heysavemoney.ui.adapter.JoinRecordAdapter;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.ui.base.BaseFragment;
import com.tz.heysavemoney.view.pop.SnatchSuccessRosterPopupView;

public class JoinRecordFragment extends BaseFragment<FragmentJoinRecordBinding, BaseDemoViewModel> {
    private JoinRecordAdapter joinRecordAdapter;
    /**
     * Filter code sent to getProductJoinList; it stays 0 unless initData sets another value.
     */
    private int type;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_join_record;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here. The mapping is 1 to -1, 2 to 0 and 3 to 1; a
        // missing key reads as 0, and any unmatched value leaves type at its default 0, so it
        // requests the same list as argument 2.
        int num = getArguments().getInt("id", 0);
        if (num == 1) {
            type = -1;
        } else if (num == 2) {
            type = 0;
        } else if (num == 3) {
            type = 1;
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends its indicator after 1000 ms and makes no request, so
                // the list changes only when getProductList runs.
                binding.refreshLayout.finishRefresh(1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more likewise ends after 1000 ms without fetching anything further.
                binding.refreshLayout.finishLoadMore(1000);
            }
        });
        joinRecordAdapter = new JoinRecordAdapter(R.layout.item_join_record_adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(joinRecordAdapter);
        joinRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProductDetailsActivity.start(getActivity(), joinRecordAdapter.getData().get(position).getId());
            }
        });
        // Child views must be registered with the adapter before their clicks reach the
        // child-click listener below.
        joinRecordAdapter.addChildClickViewIds(R.id.successful_rush_purchases);
        joinRecordAdapter.addChildClickViewIds(R.id.participate_continue);
        joinRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.successful_rush_purchases) {
                    // The roster lookup takes the record's own id, not its product id.
                    snatchSuccessRoster(joinRecordAdapter.getData().get(position).getId());
                } else if (view.getId() == R.id.participate_continue) {
                    // Continuing passes the product id plus the extra argument 1, unlike the row
                    // tap, which passes only the record id.
                    ProductDetailsActivity.start(getActivity(), joinRecordAdapter.getData().get(position).getProductId(), 1);
                }
            }
        });


        getProductList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getProductList() {
        // The indicator is dismissed in both _onNext and _onError, so it clears on a reply and on
        // a failure alike.
        showLoading("");
        RetrofitClient.getInstance().create(Service.class)
                .getProductJoinList(type)
                .compose(RxUtils.bindToLifecycle(this)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                     // 网络错误的异常转换
                .subscribe(new BaseObserver<ProductJoinListBean>() {
                    @Override
                    protected void _onNext(ProductJoinListBean bean) {
                        dismissLoading();
                        // A 200 code with non-null data replaces the whole list; any other reply
                        // leaves the previous rows in place and toasts the server msg.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            joinRecordAdapter.setNewInstance(bean.getData());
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
     * Fetches the result for one record and shows it in a popup; the caller passes the id of the
     * tapped row's record.
     */
    private void snatchSuccessRoster(int productLotteryId) {
        showLoading("");
        RetrofitClient.getInstance().create(Service.class)
                .snatchSuccessRoster(productLotteryId)
                .compose(RxUtils.bindToLifecycle(this)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                     // 网络错误的异常转换
                .subscribe(new BaseObserver<ProductPeriodInfo>() {
                    @Override
                    protected void _onNext(ProductPeriodInfo bean) {
                        dismissLoading();
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // The popup receives the whole response bean, not just its data.
                            SnatchSuccessRosterPopupView snatchSuccessRosterPopupView = new SnatchSuccessRosterPopupView(getActivity(),bean);
                            new XPopup.Builder(getActivity())
                                    .autoOpenSoftInput(true)
                                    .isRequestFocus(false)
                                    .asCustom(snatchSuccessRosterPopupView)
                                    .show();
                        } else {
                            ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        // On failure the exception message is toasted and the loading indicator is
                        // cleared; no popup is shown.
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }
}

/*
 * Builds a screen with a horizontal row of banner entries, a list of categories and a three-column
 * grid of the selected category's items, each filled from a server call made through Retrofit and
 * RxJava. initData sizes the status bar spacer, creates the three adapters and their click
 * handlers, then starts the banner and category list requests. The category answer preselects the
 * first category and asks for its items, and each later category tap does the same for the tapped
 * row. The categoryPid field lets only the latest category's answer fill the grid. Banner and grid
 * taps are routed by urlType to a web page, ElectricityFeesActivity, PrepaidRefillActivity,
 * BuyCouponsActivity or CDKEYActivity.
 */
package com.tz.heysavemoney.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.BannerListBean;
import com.tz.heysavemoney.bean.CategoryBean;
import com.tz.heysavemoney.bean.CategoryTypeBean;
import com.tz.heysavemoney.databinding.FragmentVipBinding;
import com.tz.heysavemoney.http.ApiException;
import com.tz.heysavemoney.http.BaseObserver;
import com.tz.heysavemoney.http.RetrofitClient;
import com.tz.heysavemoney.http.RxUtils;
import com.tz.heysavemoney.http.Service;
import com.tz.heysavemoney.ui.activity.BuyCouponsActivity;
import com.tz.heysavemoney.ui.activity.CDKEYActivity;
import com.tz.heysavemoney.ui.activity.CommonWebViewActivity;
import com.tz.heysavemoney.ui.activity.ElectricityFeesActivity;
import com.tz.heysavemoney.ui.activity.PrepaidRefillActivity;
import com.tz.heysavemoney.ui.adapter.VipRecycle1Adapter;
import com.tz.heysavemoney.ui.adapter.VipRecycle2Adapter;
import com.tz.heysavemoney.ui.adapter.VipTopAdapter;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.ui.base.BaseFragment;
import com.tz.heysavemoney.utils.CommonUtils;
import com.tz.heysavemoney.utils.LocationUtils;
import com.tz.heysavemoney.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends BaseFragment<FragmentVipBinding, BaseDemoViewModel> {

    /**
     * Feeds the horizontal banner row. Its list is replaced whole by bannerList on each successful
     * answer.
     */
    private VipTopAdapter vipTopAdapter;
    /**
     * Holds the category rows, and the selected flag on each row's bean drives its look.
     */
    private VipRecycle1Adapter vipRecycle1Adapter;
    /**
     * Holds the items of the selected category, shown in the three-column grid.
     */
    private VipRecycle2Adapter vipRecycle2Adapter;
    /**
     * Name of the category chosen last, set both at preselection and on each tap. The click
     * handlers declare a local title of their own, which hides this field inside them.
     */
    private String title;
    /**
     * The category whose items were asked for last; answers for any other are stale and dropped.
     */
    private int categoryPid;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_vip;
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
        refreshData();

        // On API 19 and above the spacer takes the real status bar height so content sits below a
        // see-through bar. Older versions get a fixed 44dp, turned into pixels by dp2Pix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight(binding.statusBar.getContext());
            binding.statusBar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
            layoutParams.height = CommonUtils.dp2Pix(getActivity(), 44);
            binding.statusBar.setLayoutParams(layoutParams);
        }

        vipTopAdapter = new VipTopAdapter(R.layout.item_vip_top);
        binding.topRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.topRecycleView.setAdapter(vipTopAdapter);

        vipRecycle1Adapter = new VipRecycle1Adapter(R.layout.item_vip_type);
        binding.recyclerView1.setAdapter(vipRecycle1Adapter);

        vipRecycle2Adapter = new VipRecycle2Adapter(R.layout.item_vip_list);
        binding.recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView2.setAdapter(vipRecycle2Adapter);

        // Banner taps branch on urlType. Types 0 and 2 open a web page, type 1 opens a purchase
        // screen, and types 3 and 4 open their own activities. Any other value does nothing.
        vipTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (vipTopAdapter.getData().get(position).getUrlType() == 2) {
                    //添加经纬度
                    String[] jingwd = LocationUtils.jingwd(getActivity()).split(",");
                    // Every backslash is stripped from the stored URL, so "a\/b" becomes "a/b".
                    // The comma-separated result of LocationUtils.jingwd is then appended, its
                    // first part as boLon and its second as boLat.
                    String url = vipTopAdapter.getData().get(position).getUrl().replace("\\","") + "&boLon=" + jingwd[0] + "&boLat=" + jingwd[1];
                    String title = vipTopAdapter.getData().get(position).getName();
                    CommonWebViewActivity.start(getActivity(), url, title, 100);
                } else if (vipTopAdapter.getData().get(position).getUrlType() == 0) {
                    String url = vipTopAdapter.getData().get(position).getUrl().replace("\\","");
                    String title = vipTopAdapter.getData().get(position).getName();
                    CommonWebViewActivity.start(getActivity(), url, title, 100);
                } else if (vipTopAdapter.getData().get(position).getUrlType() == 3) {
                    ElectricityFeesActivity.start(getActivity(), 0);
                } else if (vipTopAdapter.getData().get(position).getUrlType() == 4) {
                    PrepaidRefillActivity.start(getActivity(), 0, "0");
                } else if (vipTopAdapter.getData().get(position).getUrlType() == 1) {
                    // A type-1 entry with a null type opens nothing. Type 0 goes to
                    // BuyCouponsActivity with id, name and picture. Any other type goes to
                    // CDKEYActivity with id and name only.
                    if (vipTopAdapter.getData().get(position).getType() == null) return;
                    if (vipTopAdapter.getData().get(position).getType() == 0) {
                        BuyCouponsActivity.start(getActivity(), vipTopAdapter.getData().get(position).getId(), vipTopAdapter.getData().get(position).getName(), vipTopAdapter.getData().get(position).getPic());
                    } else {
                        CDKEYActivity.start(getActivity(), vipTopAdapter.getData().get(position).getId(), vipTopAdapter.getData().get(position).getName());
                    }
                }
            }
        });

        // Clearing every row before flagging the tapped one keeps exactly one category selected.
        // notifyDataSetChanged then redraws all rows, so the old highlight is cleared too.
        vipRecycle1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (CategoryTypeBean.DataBean b : vipRecycle1Adapter.getData()) {
                    b.setSelect(false);
                }
                vipRecycle1Adapter.getData().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                title = vipRecycle1Adapter.getData().get(position).getCateName();
                // Asks for the tapped category's items. getCategory records this id in categoryPid
                // at once, so answers still pending for earlier taps are dropped when they arrive.
                getCategory(vipRecycle1Adapter.getData().get(position).getId());
            }
        });

        // Grid taps follow the same urlType routing as banner taps, but read from the grid
        // adapter's items.
        vipRecycle2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (vipRecycle2Adapter.getData().get(position).getUrlType() == 2) {
                    String[] jingwd = LocationUtils.jingwd(getActivity()).split(",");
                    String url = vipRecycle2Adapter.getData().get(position).getUrl().replace("\\","") + "&boLon=" + jingwd[0] + "&boLat=" + jingwd[1];
                    String title = vipRecycle2Adapter.getData().get(position).getName();
                    CommonWebViewActivity.start(getActivity(), url, title, 100);
                } else if (vipRecycle2Adapter.getData().get(position).getUrlType() == 0) {
                    String url = vipRecycle2Adapter.getData().get(position).getUrl().replace("\\","");
                    String title = vipRecycle2Adapter.getData().get(position).getName();
                    CommonWebViewActivity.start(getActivity(), url, title, 100);
                } else if (vipRecycle2Adapter.getData().get(position).getUrlType() == 3) {
                    ElectricityFeesActivity.start(getActivity(), 0);
                } else if (vipRecycle2Adapter.getData().get(position).getUrlType() == 4) {
                    PrepaidRefillActivity.start(getActivity(), 0, "0");
                }  else if (vipRecycle2Adapter.getData().get(position).getUrlType() == 1) {
                    if (vipRecycle2Adapter.getData().get(position).getType() == null) return;
                    if (vipRecycle2Adapter.getData().get(position).getType() == 0) {
                        BuyCouponsActivity.start(getActivity(), vipRecycle2Adapter.getData().get(position).getId(), vipRecycle2Adapter.getData().get(position).getName(), vipRecycle2Adapter.getData().get(position).getPic());
                    } else {
                        CDKEYActivity.start(getActivity(), vipRecycle2Adapter.getData().get(position).getId(), vipRecycle2Adapter.getData().get(position).getName());
                    }
                }
            }
        });

        // Both requests start only after the adapters and listeners exist, because their callbacks
        // write into those adapters. The two run side by side, and either may answer first.
        bannerList();
        getCategoryList();
    }

    /**
     * Loads the banner row without showing the spinner. A failed code only shows a toast, while a
     * transport error also dismisses the loading dialog.
     */
    private void bannerList() {
        RetrofitClient.getInstance().create(Service.class)
                .bannerList()
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BannerListBean>() {
                    @Override
                    protected void _onNext(BannerListBean response) {
                        // Entries with urlType 3 or 4 are left out of the banner row. For example,
                        // server types [0, 3, 2, 4] leave two entries, of types 0 and 2.
                        if (response.getCode() == 200 && response.getData() != null) {
                            List<BannerListBean.DataBean> list = new ArrayList<>();
                            for (BannerListBean.DataBean d : response.getData()) {
                                if (d.getUrlType() != 3 && d.getUrlType() != 4) {
                                    list.add(d);
                                }
                            }
                            vipTopAdapter.setNewInstance(list);
                        } else {
                            ToastMessage(response.getMsg());

                        }
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    private void getCategoryList() {
        // The spinner started here is cleared by the first category's item response in getCategory,
        // or here when no category or a failed code comes back, or by an error callback.
        showLoading("");
        RetrofitClient.getInstance().create(Service.class)
                .categoryList()
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<CategoryTypeBean>() {
                    // Runs on the thread chosen by schedulersTransformer, and only while
                    // bindToLifecycle keeps the fragment's subscription alive.
                    @Override
                    protected void _onNext(CategoryTypeBean response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            List<CategoryTypeBean.DataBean> categories = response.getData();
                            // With an empty list, nothing is preselected and no item request is
                            // sent, so the spinner is dismissed here.
                            if (categories.size() == 0) {
                                dismissLoading();
                            } else {
                                // The first category's id is overwritten with 0 before it is
                                // requested. So the first grid request, categoryPid and any later
                                // tap on that row all use pid 0, whatever id the server sent.
                                categories.get(0).setId(0);
                                title = categories.get(0).getCateName();
                                // The selected flag is set before setNewInstance, so the first row
                                // is drawn highlighted from its first layout.
                                categories.get(0).setSelect(true);
                                getCategory(categories.get(0).getId());
                            }
                            // The same list object is handed over, so the adapter holds the
                            // changed first entry, with id 0 and selected.
                            vipRecycle1Adapter.setNewInstance(response.getData());
                        } else {
                            ToastMessage(response.getMsg());
                            dismissLoading();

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
     * Fetches the items of category pid into the grid. pid stays captured by the observer, while
     * categoryPid holds the id of the most recent request.
     */
    private void getCategory(int pid) {
        // Set before subscribing, so every response compares itself against the newest request,
        // even one made after it was sent.
        categoryPid = pid;
        RetrofitClient.getInstance().create(Service.class)
                .getCategory(pid)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<CategoryBean>() {
                    @Override
                    protected void _onNext(CategoryBean response) {
                        // The spinner is cleared before the staleness check, so any item answer,
                        // stale or not, ends the loading started by getCategoryList.
                        dismissLoading();
                        // Example: tap category 5, then 7, and categoryPid becomes 7. When 5's
                        // answer arrives, 5 != 7, so it returns and the grid waits for 7's items.
                        if (pid != categoryPid) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Visibility follows the size of the server's list, counted before the
                            // urlType filter below.
                            if (response.getData().size() == 0) {
                                binding.recyclerView2.setVisibility(View.GONE);
                            } else {
                                binding.recyclerView2.setVisibility(View.VISIBLE);
                            }

                            // As with banners, items with urlType 3 or 4 are left out before the
                            // grid is refilled.
                            List<CategoryBean.DataBean> list = new ArrayList<>();
                            for (CategoryBean.DataBean d : response.getData()) {
                                if (d.getUrlType() != 3 && d.getUrlType() != 4) {
                                    list.add(d);
                                }
                            }
                            vipRecycle2Adapter.setNewInstance(list);
                        } else {
                            // On a failed code the grid keeps the items it showed before, and only
                            // a toast appears.
                            ToastMessage(response.getMsg());
                        }
                    }

                    // A transport error also leaves the previous grid items in place and clears
                    // the spinner.
                    @Override
                    protected void _onError(ApiException e) {
                        ToastMessage(e.message);
                        dismissLoading();
                    }
                });
    }

    private void refreshData() {
    }

    @Override
    public void onClick(View v) {

    }
}

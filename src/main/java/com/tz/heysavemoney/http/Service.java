/*
 * Declares the backend endpoints as a Retrofit interface. RetrofitClient.create turns it into a
 * working client: each method's path is resolved against the configured base URL, @Query values
 * are appended to the URL even on POST, @Body objects are sent as JSON through Gson, and each call
 * returns an RxJava Observable that starts the request when subscribed. Every request also carries
 * the token header added by RetrofitClient's interceptor.
 */
package com.tz.heysavemoney.http;

import com.tz.heysavemoney.bean.AccountAdd;
import com.tz.heysavemoney.bean.AccountListBean;
import com.tz.heysavemoney.bean.BannerListBean;
import com.tz.heysavemoney.bean.BaseBean;
import com.tz.heysavemoney.bean.CategoryBean;
import com.tz.heysavemoney.bean.CategoryTypeBean;
import com.tz.heysavemoney.bean.CouponBean;
import com.tz.heysavemoney.bean.CreateAppOrder;
import com.tz.heysavemoney.bean.CreateAppOrderBean;
import com.tz.heysavemoney.bean.ProductJoinListBean;
import com.tz.heysavemoney.bean.ProductPeriodBean;
import com.tz.heysavemoney.bean.ProductPeriodInfo;
import com.tz.heysavemoney.bean.RechargeListBean;
import com.tz.heysavemoney.bean.ToastProductBean;
import com.tz.heysavemoney.bean.UserCenterInfoBean;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.bean.WithdrawalLimitBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后端接口
 */
public interface Service {

    // 自动登录，msg 为 token
    @POST("api/autoLogin")
    Observable<BaseBean> autoLogin();

    /**
     * A GET with no parameters. The user is identified only by the token header.
     */
    @GET("api/getUserInfo")
    Observable<UserInfoBean> getUserInfo();

    // 新人红包
    @POST("api/openFirstRedEnvelopes")
    Observable<BaseBean> openFirstRedEnvelopes();

    // 放弃新人福利
    @POST("api/giveUpNewUserWelfare")
    Observable<BaseBean> giveUpNewUserWelfare();

    // 提升提现额度
    @POST("api/getWithdrawalLimit")
    Observable<WithdrawalLimitBean> getWithdrawalLimit(@Query("type") int type);

    // 参与抢购，ids 以逗号分隔
    @POST("api/joinProductPeriod")
    Observable<BaseBean> joinProductPeriod(@Query("ids") String ids);

    // 弹窗推荐商品
    @GET("api/getToastProduct")
    Observable<ToastProductBean> getToastProduct(@Query("type") int type);

    // 充值面额，0 话费 1 电费
    @GET("api/rechargeList")
    Observable<RechargeListBean> rechargeList(@Query("type") int type);

    /**
     * The CreateAppOrder object is serialised by Gson into the JSON request body, unlike the
     * endpoints above, which send only query parameters.
     */
    @POST("api/createAppOrder")
    Observable<CreateAppOrderBean> createAppOrder(@Body CreateAppOrder order);

    // 查询订单支付结果
    @GET("api/checkOrderPay")
    Observable<BaseBean> checkOrderPay(@Query("orderId") String orderId, @Query("payType") int payType, @Query("type") int type);

    // 话费券
    @GET("api/coupon")
    Observable<CouponBean> coupon();

    /**
     * Takes no arguments, so the server decides which periods to return.
     */
    @GET("api/productPeriod")
    Observable<ProductPeriodBean> productPeriod();

    /**
     * A plain GET whose response Gson maps into BannerListBean.
     */
    @GET("api/bannerList")
    Observable<BannerListBean> bannerList();

    /**
     * Returns CategoryTypeBean, whose entries can then be passed one at a time to getCategory.
     */
    @GET("api/categoryList")
    Observable<CategoryTypeBean> categoryList();

    /**
     * pid is sent as the pid query parameter, for example api/getCategory?pid=3.
     */
    @GET("api/getCategory")
    Observable<CategoryBean> getCategory(@Query("pid") int pid);

    // 参与记录，-1 全部 0 待开奖 1 已开奖
    @GET("api/getProductJoinList")
    Observable<ProductJoinListBean> getProductJoinList(@Query("type") int type);

    // 抢购成功名单
    @GET("api/snatchSuccessRoster")
    Observable<ProductPeriodInfo> snatchSuccessRoster(@Query("productLotteryId") int productLotteryId);

    /**
     * Lists the accounts whose entries accountAdd and accountUpdate create and change.
     */
    @GET("api/accountList")
    Observable<AccountListBean> accountList();

    /**
     * Sends an AccountAdd as the JSON body, the same body type that accountUpdate uses.
     */
    @POST("api/accountAdd")
    Observable<BaseBean> accountAdd(@Body AccountAdd body);

    /**
     * Reuses AccountAdd as its body, so a field added to that class is sent by both add and
     * update.
     */
    @POST("api/accountUpdate")
    Observable<BaseBean> accountUpdate(@Body AccountAdd body);

    /**
     * A GET with no parameters, relying on the token header to pick the user.
     */
    @GET("api/userCenterInfo")
    Observable<UserCenterInfoBean> userCenterInfo();
}

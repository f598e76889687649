/*
 * Keeps one in-memory copy of the current user, parsed with Gson from the JSON string cached under
 * "sp_me", and answers simple questions about it. The copy is loaded when the class is first used
 * and again on each updateMe call. Every getter reads that snapshot and returns a default when the
 * snapshot or its data part is absent.
 */
package com.tz.heysavemoney.app;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.utils.SPUtils;

import java.math.BigDecimal;

/**
 * 当前用户信息，来自 "sp_me" 缓存的 UserInfoBean
 */
public class MeHelper {
    /**
     * Created eagerly, so the first use of MeHelper already reads the cache.
     */
    private static final MeHelper instance = new MeHelper();
    private UserInfoBean meBean;

    private MeHelper() {
        load();
    }

    public static MeHelper getInstance() {
        return instance;
    }

    /**
     * 重新读取缓存的用户信息
     */
    public static void updateMe() {
        // Call this after the cached JSON changes; until then the getters keep answering from the
        // old snapshot.
        instance.load();
    }

    /**
     * An empty string or JSON that Gson cannot parse leaves meBean null instead of throwing, so
     * the getters fall back to their defaults.
     */
    private void load() {
        String json = SPUtils.getInstance().getString("sp_me");
        UserInfoBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = new Gson().fromJson(json, UserInfoBean.class);
            } catch (Exception e) {
                bean = null;
            }
        }
        meBean = bean;
    }

    public UserInfoBean getMeBean() {
        return meBean;
    }

    private UserInfoBean.DataBean data() {
        return meBean == null ? null : meBean.getData();
    }

    // 是否新用户
    public boolean isFirstIn() {
        // Only the exact value 1 counts as true; 0, 2 or no data all give false.
        return data() != null && data().getIsNewUser() == 1;
    }

    public int getShowType() {
        // Returns 0 when no user data is loaded, the same value an absent JSON field gives.
        return data() == null ? 0 : data().getShowType();
    }

    public boolean isQuota() {
        return data() != null && data().getIsQuota() == 1;
    }

    public boolean isVip() {
        return data() != null && data().getIsVip() == 1;
    }

    // 提现额度
    public BigDecimal getExtractMoney() {
        // Returns zero instead of null so callers can compare or add without a null check.
        if (data() == null || data().getExtractMoney() == null) {
            return BigDecimal.ZERO;
        }
        return data().getExtractMoney();
    }

    public String phone() {
        if (data() == null || data().getPhone() == null) {
            return "";
        }
        return data().getPhone();
    }
}

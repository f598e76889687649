/*
 * Opens a web page in a WebView, with the page title taken from the launching Intent. start packs
 * "url", "title" and an int under "bundle.extra" into the Intent, and initData reads the title and
 * url back before loading the page.
 */
package com.tz.heysavemoney.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityCommonWebViewBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 通用网页页面：在 WebView 里打开 url，标题为 title
 */
public class CommonWebViewActivity extends BaseActivity<ActivityCommonWebViewBinding, BaseDemoViewModel> {

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    public static void start(Context context, String url, String title, int requestCode) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("bundle.extra", requestCode);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();
        initTitle(this, getIntent().getStringExtra("title"));
        // Lets scripts on the loaded page run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，不跳浏览器
        binding.webView.setWebViewClient(new WebViewClient());
        // Loads the url only after the title, the script setting and the client are in place, so
        // the first page uses all three.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_web_view;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}

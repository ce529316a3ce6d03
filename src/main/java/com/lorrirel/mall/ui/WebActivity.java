/*
 * Shows web content in a WebView screen that either loads a URL passed in the launch intent or,
 * when a positive type is passed, requests an HTML body through the view model and renders it
 * inline. The static starters put the url or type, plus an optional title, into the intent.
 * onCreate copies those extras into fields that the view, view model and web client callbacks all
 * read. The title bar back button walks WebView history before closing the screen.
 */
package com.lorrirel.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorrirel.mall.bean.ServicesOrdinanceBean;
import com.lorrirel.mall.databinding.ActivityWebBinding;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.MvvmActivityBase;
import com.lorrirel.mall.ui.model.ServicesOrdinanceViewModel;
import com.lorrirel.mall.util.ToastUtils;
import com.lorrirel.mall.view.TitleBarView;

public class WebActivity extends MvvmActivityBase<ActivityWebBinding, ServicesOrdinanceViewModel> implements TitleBarView.OnButtonClickEventListener {

    private int type;
    private String url;
    private String title;

    /**
     * URL mode: no type extra is set, so type reads as 0 and no content request is made.
     */
    public static final void startActivity(Activity context, String title, String url) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("constant_url", url);
        if (title != null) {
            intent.putExtra("constant_title", title);
        }
        context.startActivity(intent);
    }

    /**
     * Content mode: no url extra is set, so initWeb loads nothing and the page comes only from the
     * view model response.
     */
    public static final void startActivity(Activity context, String title, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("constant_type", type);
        if (title != null) {
            intent.putExtra("constant_title", title);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("constant_url");
        type = getIntent().getIntExtra("constant_type", 0);
        title = getIntent().getStringExtra("constant_title");
        // The extras are read before super.onCreate so the fields are already set if the base
        // class builds the view model or views during that call.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(ActivityWebBinding viewBinding) {
        super.onInitView(viewBinding);

        // With no title passed, onPageFinished later fills the bar from the loaded page's own
        // title.
        if (title != null) {

            viewBinding.titleBar.setTitleText(title);
        }

        viewBinding.titleBar.setBackButtonClickEventListener(this);
        initWeb();
    }

    @Override
    protected ServicesOrdinanceViewModel onCreateViewModel() {
        // The factory gets type, and ViewModelProvider keeps the same view model instance for this
        // activity across configuration changes.
        return new ViewModelProvider(this, new ServicesOrdinanceViewModel.ViewModelFactory(getApplication(), type)).get(ServicesOrdinanceViewModel.class
        );
    }

    @Override
    protected void onInitViewModel(ActivityWebBinding viewBinding, ServicesOrdinanceViewModel viewModel) {

        // Only a positive type triggers the request; URL-mode launches leave type at 0 and skip
        // it.
        if (type > 0) {

            viewModel.getResponseData().observe(this, new Observer<ResponseResult<ServicesOrdinanceBean>>() {
                @Override
                public void onChanged(ResponseResult<ServicesOrdinanceBean> servicesOrdinanceBeanResponseResult) {

                    if (servicesOrdinanceBeanResponseResult.isSuccess()) {
                        // Missing data becomes an empty string, which is still loaded below and
                        // leaves the page blank.
                        String content = servicesOrdinanceBeanResponseResult.getData() != null ? servicesOrdinanceBeanResponseResult.getData().getContent() : "";
                        if (!TextUtils.isEmpty(content)) {

                            // Strips one wrapping quote at each end, so "\"<p>a</p>\"" becomes
                            // <p>a</p>; the length check leaves a single remaining quote
                            // untouched.
                            if (content.startsWith("\"")) {
                                content = content.substring(1);
                            }
                            if (content.endsWith("\"") && content.length() > 1) {

                                content = content.substring(0, content.length() - 1);
                            }

                            // Removes the literal two-character text backslash-n, not real newline
                            // characters.
                            content = content.replace("\\n", "");
                        }
                        // The null base URL means relative links in the HTML have no base to
                        // resolve against.
                        viewBinding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    } else {
                        ToastUtils.showToast(WebActivity.this, servicesOrdinanceBeanResponseResult.getMsg());
                    }
                }
            });

            viewModel.refreshData();
        }
    }

    private void initWeb() {

        ActivityWebBinding viewBinding = getViewBinding();
        WebActivity.generalSetting(viewBinding.webView);

        viewBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        viewBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only http and https navigations stay in this WebView; any other scheme returns
                // true, so the load is dropped without opening anything.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only applies when no title came in the intent.
                if (title == null) {
                    viewBinding.titleBar.setTitleText(view.getTitle());
                }
            }
        });

        viewBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        viewBinding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);

        // In content mode url is null, so nothing loads here and the observer fills the page
        // instead.
        if (!TextUtils.isEmpty(url)) {
            viewBinding.webView.loadUrl(url);
        }
    }

    /**
     * Public and static so any WebView can get the same baseline settings; initWeb applies it
     * before its own client setup.
     */
    public static void generalSetting(WebView webview) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some plain HTTP subresources on API 21
            // and above.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(false);
        webview
                .getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);

        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents is switched on only for builds marked debuggable.
            if ((webview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    @Override
    public void onTitleBarButtonClick(View v, int buttonType) {

        ActivityWebBinding viewBinding = getViewBinding();
        // Goes back one page while history exists, e.g. after following a link, and finishes the
        // activity only from the first page.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            finish();
        }
    }
}

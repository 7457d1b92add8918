/*
 * Shows a web page named by the url argument in a WebView with JavaScript and cookies enabled, and
 * a progress bar visible from each page start until that page finishes. onCreateView inflates the
 * layout and calls setupView, which binds the views, reads the argument and then configures and
 * loads the WebView.
 */
package com.gallarex.ui.webViewPayment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.BaseView;
import com.gallarex.utils.AppLog;

public class WebviewFragment extends BaseFragment implements BaseView {
    String url;
    private View rootView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    private String tag = WebviewFragment.class.getSimpleName();

    /**
     * Binding must run before setupWebView, which uses webView. When the arguments are absent, url
     * stays null.
     */
    private void setupView(View view) {
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        url = args != null ? args.getString("url") : null;
        setupWebView();
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageClient());
        // The cookie manager is set to accept cookies before loadUrl, so the first request already
        // accepts them.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webView.loadUrl(url);

    }

    /**
     * Runs on the WebView's callbacks and touches the fragment's pb and tag fields, which is why
     * it is an inner class and not a static one.
     */
    private class WebPageClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling is kept, which cancels the load; the error is
            // only logged here.
            super.onReceivedSslError(view, handler, error);
            AppLog.e(tag, "Error: " + error);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            AppLog.e(tag, "onPageStarted: " + url);
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            AppLog.e(tag, "onPageFinished: " + url);
            pb.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_web_payment, container, false);
        setupView(rootView);
        return rootView;
    }

}

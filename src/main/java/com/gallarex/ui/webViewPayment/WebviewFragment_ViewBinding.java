/*
 * Binds the web view and progress bar of the web-page layout onto a WebviewFragment's fields by
 * ID; ButterKnife throws IllegalStateException if either is missing or has another type.
 */
package com.gallarex.ui.webViewPayment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class WebviewFragment_ViewBinding implements Unbinder {

    public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }

}

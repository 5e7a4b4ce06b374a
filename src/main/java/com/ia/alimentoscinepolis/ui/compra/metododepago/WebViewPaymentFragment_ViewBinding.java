/*
 * Binds WebViewPaymentFragment's web view field to the view with id webview_purchase_pay in the
 * given layout, and clears that field on unbind.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

/**
 * Butter Knife binder that puts the payment page's web view into WebViewPaymentFragment's field.
 */
public class WebViewPaymentFragment_ViewBinding implements Unbinder {
  private WebViewPaymentFragment target;

  @UiThread
  public WebViewPaymentFragment_ViewBinding(WebViewPaymentFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_purchase_pay, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewPaymentFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

/*
 * Shows a payment page in a WebView and passes its outcome to a WebViewListeners callback.
 * newInstance stores the URL in the fragment arguments and onCreateView reads it back.
 * onActivityCreated then fires onInitWebView, turns on JavaScript and popup windows, registers the
 * JavaScript bridge and loads the page. The page reports back by calling resultPayTpv or
 * errorPayTpv, which parse JSON into WebViewResponse and forward it to onWebViewSuccess or
 * onWebViewError. Load errors and the end of loading the initial URL arrive through the
 * WebViewClient. setWebViewListener must be called before onActivityCreated, because every path
 * uses webViewListener without a null check.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.responses.WebViewResponse;

public class WebViewPaymentFragment extends BaseFragmentNoVMP {

    @BindView(R.id.webview_purchase_pay)
    WebView mWebView;
    /**
     * Argument key that newInstance writes and onCreateView reads, so both sides must use this
     * same constant.
     */
    private static String ARG_URL = "url_webview";
    /**
     * Page to load; it stays "" when no arguments were set, and onPageFinished compares finished
     * URLs against it.
     */
    public String url = "";
    public WebViewListeners webViewListener;

    /**
     * Passes the URL through the arguments Bundle rather than a constructor, so it can be read
     * back from getArguments in onCreateView.
     */
    public static WebViewPaymentFragment newInstance(String url) {
        WebViewPaymentFragment fragment = new WebViewPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public interface WebViewListeners {

        void onInitWebView();

        void onWebViewError(WebViewResponse paypal);

        void onWebViewSuccess(WebViewResponse paypal);

        void onFinishWebView();

    }

    public void setWebViewListener(WebViewListeners webViewListener) {
        this.webViewListener = webViewListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchase_webview, container, false);
        ButterKnife.bind(this, rootView);

        // The "" default keeps url non-null, so url.equals in onPageFinished cannot throw even
        // when the argument key is missing.
        if (getArguments() != null)
            url = getArguments().getString(ARG_URL, "");

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        webViewListener.onInitWebView();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Lets scripts on the loaded page call the @JavascriptInterface methods below as
        // MobileFunctions.resultPayTpv(...) and MobileFunctions.errorPayTpv(...).
        mWebView.addJavascriptInterface(new webViewJavaScriptInterface(), "MobileFunctions");
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(webViewClient);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // Any load error is reported with the localized network_error string as its status; the
        // WebView's own errorCode and description are not passed on.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            WebViewResponse payPalError = new WebViewResponse();
            payPalError.setStatus(getString(R.string.network_error));
            webViewListener.onWebViewError(payPalError);

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String urlResponse) {
            super.onPageFinished(view, urlResponse);
            // Fires only on an exact match with the initial URL, so pages reached later by
            // redirect or navigation never trigger onFinishWebView.
            if (url.equals(urlResponse))
                webViewListener.onFinishWebView();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private void webViewSucceeded(WebViewResponse payPalResponse) {
        webViewListener.onWebViewSuccess(payPalResponse);
    }

    private void showError(WebViewResponse payPalResponse) {
        webViewListener.onWebViewError(payPalResponse);
    }

    /**
     * Bridge object for page scripts; its methods run on a WebView background thread, which is why
     * results are posted through context.runOnUiThread before reaching the listener.
     */
    public class webViewJavaScriptInterface {

        @JavascriptInterface
        public void resultPayTpv(String data) {
            // The raw string is kept as the status so the error path still carries what the page
            // sent, even when it is not valid JSON.
            WebViewResponse errorResponse = new WebViewResponse();
            errorResponse.setStatus(data);
            try {
                // Null or empty data skips parsing and is reported as an error.
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    final WebViewResponse paypal = gson.fromJson(data, WebViewResponse.class);
                    context.runOnUiThread(() -> webViewSucceeded(paypal));
                } else
                    showError(errorResponse);
            } catch (Exception e) {
                // Malformed JSON makes Gson throw, and that case falls back to the raw-string
                // error response.
                showError(errorResponse);
            }
        }

        @JavascriptInterface
        public void errorPayTpv(String data) {
            WebViewResponse errorResponse = new WebViewResponse();
            errorResponse.setStatus(data);
            try {
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    final WebViewResponse callbackResponse = gson.fromJson(data, WebViewResponse.class);

                    // Gson can return null for input such as the JSON literal null, so the parsed
                    // object is checked before it is forwarded.
                    if (callbackResponse != null)
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError(callbackResponse);
                            }
                        });
                } else
                    showError(errorResponse);
            } catch (Exception e) {
                showError(errorResponse);
            }
        }
    }
}

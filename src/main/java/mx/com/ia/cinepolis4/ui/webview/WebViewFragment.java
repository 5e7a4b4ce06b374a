/*
 * Loads a URL passed as a fragment argument into a WebView with JavaScript and DOM storage turned
 * on. Both that first address and every link the user follows go through
 * ServerInterceptor.redirect before they load. The installed client keeps navigation inside the
 * view and shows the progress bar from the start to the end of each page. When the fragment is
 * recreated, the WebView's saved state is restored instead of loading the argument again;
 * onSaveInstanceState writes that state into the same bundle.
 */
package mx.com.ia.cinepolis4.ui.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ia.alimentoscinepolis.connection.data.utils.ServerInterceptor;

import mx.com.ia.cinepolis4.R;

/**
 * Shows the page at the "URL" argument inside the app; links open in the same view. A spinner
 * shows while a page loads.
 */
public class WebViewFragment extends Fragment {

    private static final String ARG_URL = "URL";

    private WebView webView;
    private ProgressBar progress;

    /**
     * Creating the fragment here puts the URL in the arguments, which the system keeps when it
     * recreates the fragment.
     */
    public static Fragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) v.findViewById(R.id.webview);
        progress = (ProgressBar) v.findViewById(R.id.webview_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(ServerInterceptor.redirect(url));
                // Returning true stops the WebView from also loading the unredirected URL itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        // Saved state takes priority over the argument, so after rotation the user stays on the
        // page they navigated to rather than going back to the first URL. With no state and no URL
        // argument, the view stays blank.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else if (getArguments() != null && getArguments().getString(ARG_URL) != null) {
            webView.loadUrl(ServerInterceptor.redirect(getArguments().getString(ARG_URL)));
        }
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}

/*
 * Rewrites each outgoing OkHttp request before it is sent. It adds an api_key header and a
 * culture_code header taken from the saved language, then an Authorization header for some member
 * paths, and a JSON Content-Type for some paths or when a one-shot preference flag is set.
 * Connection: close is always added. When offline, it asks OkHttp to answer from cache unless the
 * request demands no-cache. Each step rebuilds the immutable Request through newBuilder, so later
 * checks see the headers that earlier steps added.
 */
package mx.com.ia.cinepolis4.data.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ia.alimentoscinepolis.App;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CinepolisInterceptor implements Interceptor {

    private Context context;

    public CinepolisInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // culture_code falls back to an empty string when no language has been saved. addHeader
        // appends, so any same-named header already on the incoming request stays alongside the
        // new one.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("api_key", "YOUR_API_KEY")
                .addHeader("culture_code",App.getInstance().getPrefs().getString("current.language",""));
        Request request = requestBuilder.build();

        Log.e("URL","request " + request.toString());

        // The match is a substring test on the full URL string, so longer paths or query text that
        // contain these fragments also match. Only these requests get the Authorization header.
        if (request.url().toString().contains("/v2/members/profile")
                || request.url().toString().contains("/v2/members/loyalty/")
                || request.url().toString().contains("/v2/members/profile/card")
                || request.url().toString().contains("/v2/members/wishlist")
                || request.url().toString().contains("/v2/members/cards")
                || request.url().toString().contains("/v2/members/purchases")
                || request.url().toString().contains("/v2/members/profile/card")) {

            request = addAuthorizationRequest(request);
        }

        // One-shot flag: forces a JSON content type for the next request only
        boolean isApplicationJson = App.getInstance().getPrefs().getBoolean("content.type", false);
        // The flag is cleared right after it is read, so the next intercepted request sees false
        // unless something saves the flag again.
        if(isApplicationJson){ App.getInstance().getPrefs().saveBoolean("content.type",false); }

        if (request.url().toString().contains("/v3/purchases/lorlavan")
                || request.url().toString().contains("/v2/members/profile/card")
                || isApplicationJson
                || request.url().toString().contains("/v2/members/profile/card")
                || request.url().toString().contains("/v3/devices/topic")
                || request.url().toString().contains("/v3/tickets/voucher")
                || request.url().toString().contains("/v2/members/ratings/cinemas")
                || request.url().toString().contains("/v2/members/ratings/movies")
                || request.url().toString().contains("/v2/members/ratings/cinemas/{id}")
                || request.url().toString().contains("/v2/members/ratings/movies/{id}")) {
            // This uses addHeader, so any Content-Type header the request already carries is kept
            // as well.
            requestBuilder = request.newBuilder().addHeader("Content-Type", "application/json");
            request = requestBuilder.build();
        }

        requestBuilder = request.newBuilder().addHeader("Connection", "close");
        request = requestBuilder.build();
        CacheControl cacheControl = request.cacheControl();

        cacheControl.noCache();
        // Offline only: header() replaces any existing Cache-Control. only-if-cached with
        // max-stale=3600 makes OkHttp serve a cached copy up to one hour stale, or fail with a 504
        // when it has none.
        if (!ConectivityUtil.isOnline()) {
            if (!request.cacheControl().noCache()) {
                requestBuilder = request.newBuilder()
                        .header("Cache-Control",
                                "only-if-cached, max-stale=3600");

                request = requestBuilder.build();
            }
        }

        return chain.proceed(request);
    }

    /**
     * Returns the request unchanged when the token key is absent or holds an empty string.
     * Otherwise it adds the stored value verbatim as Authorization, with no scheme prefix added
     * here.
     */
    private Request addAuthorizationRequest(Request request) {

        CinepolisApplication application = CinepolisApplication.getInstance();

        if (application.getPreferences().contains("clubcinepolisid.token")) {
            String value = application.getPreferences().getString("clubcinepolisid.token", "");
            if(!TextUtils.isEmpty(value)){
                Request.Builder requestBuilder = request.newBuilder().addHeader("Authorization", value);
                request = requestBuilder.build();
            }
        }
        return request;
    }
}

package com.ia.alimentoscinepolis.connection.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The food module's counterpart of the app's CinepolisInterceptor: adds the api key and culture
 * code to every request, a JSON content type when the one-shot "content.type" flag is set, and
 * serves from the cache (up to an hour stale) while offline.
 */
public class FoodInterceptor implements Interceptor {

    private Context context;

    public FoodInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        PreferencesHelper prefs = App.getInstance().getPrefs();
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("api_key", App.getApiKey())
                .addHeader("culture_code", prefs.getString("current.language", ""))
                .addHeader("Connection", "close");

        // The flag is cleared before the request proceeds, so it applies to this request only.
        if (prefs.getBoolean("content.type", false)) {
            prefs.saveBoolean("content.type", false);
            requestBuilder.addHeader("Content-Type", "application/json");
        }

        Request request = requestBuilder.build();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if ((network == null || !network.isConnected()) && !request.cacheControl().noCache()) {
            request = request.newBuilder().header("Cache-Control", "only-if-cached, max-stale=3600").build();
        }
        return chain.proceed(request);
    }
}

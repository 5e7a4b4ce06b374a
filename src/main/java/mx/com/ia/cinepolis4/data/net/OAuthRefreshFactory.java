/*
 * Gives subclasses a separate Retrofit client for the OAuth refresh endpoint and an error handler
 * that renews an expired session. The handler is meant for onErrorResumeNext. On a 401 it
 * exchanges the refresh request held by CinepolisApplication for new tokens, writes them to the
 * application preferences, then resubscribes to the caller's observable once. If the refresh reply
 * lacks any token part, both stored tokens are cleared and the original error is raised. Every
 * other failure is passed on as an error.
 */
package mx.com.ia.cinepolis4.data.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.utils.ServerInterceptor;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.OAuthRefresService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class OAuthRefreshFactory {

    /**
     * Assigned once per instance in the constructor; refreshToken reads it when a 401 needs a new
     * token.
     */
    public OAuthRefresService oAuthRefresService;

    public OAuthRefreshFactory() {

        // Each instance builds its own client with 60 second connect and read timeouts, and
        // ServerInterceptor is applied to every refresh request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();

        // The call adapter subscribes requests on Schedulers.io(), so refresh calls leave the
        // caller's thread; Gson maps the reply into OAuthTokenResponse.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl("https://eu-global-api.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        oAuthRefresService = restAdapter.create(OAuthRefresService.class);

    }

    // On a 401 the stored token is refreshed and the given observable is retried
    public <T> Func1<Throwable,Observable<T>> refreshToken(Observable<T> observable) {
        // The returned function holds the exact observable to retry; getProfile passes in a second
        // request that has not been subscribed yet.
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable throwable) {
                // A network error, with no HTTP status, is passed on as it is. Any other error is an
                // HttpException, so the observable given to onErrorResumeNext must emit bodies
                // rather than Response wrappers.
                if (!(throwable instanceof HttpException)) return Observable.error(throwable);
                Response response = ((HttpException) throwable).response();
                // The raw response becomes a CinepolisException first, so non-401 statuses are
                // also reported in the app's own exception type rather than as HttpException.
                CinepolisException cinepolisException = ResponseUtils.processErrorAuthorizationResponse(response);
                if (cinepolisException instanceof CinepolisHttpException) {
                    CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) cinepolisException;
                    // Only 401 triggers a refresh; a 403 or a 500, for example, falls through to
                    // the error at the end.
                    if (cinepolisHttpException.getResponseCode() == 401) {
                        CinepolisApplication application = CinepolisApplication.getInstance();
                        // The refresh token and client credentials come from the request stored on
                        // the application singleton, not from the failed call.
                        OAuthRefreshTokenRequest authTokenRequest = application.getOAuthRequest();

                        // If the refresh call itself fails, its error passes through flatMap
                        // unchanged and replaces the original 401 exception.
                        return oAuthRefresService.oAuthRefreshToken(authTokenRequest.getRefreshToken(),
                                authTokenRequest.getGrantType(), authTokenRequest.getClientId(),
                                authTokenRequest.getClientSecret(), authTokenRequest.getCountryCode())
                                .flatMap(new Func1<OAuthTokenResponse, Observable<T>>() {
                                    @Override
                                    public Observable<T> call(OAuthTokenResponse res) {
                                        // All three token parts must be non-empty; a null reply or
                                        // any blank field goes to the else branch.
                                        if (res != null && !TextUtils.isEmpty(res.getAccessToken()) && !TextUtils.isEmpty(res.getRefreshToken()) &&
                                                !TextUtils.isEmpty(res.getTokenType())) {
                                            // The token is stored as the type, a space, then the
                                            // access token: type Bearer and token abc123 give
                                            // Bearer abc123.
                                            application.getPreferences().saveString("clubcinepolisid.token", String.format("%s %s", res.getTokenType(), res.getAccessToken()) );
                                            application.getPreferences().saveString("clubcinepolisid.refreshtoken", res.getRefreshToken());
                                            // The original observable is subscribed once more;
                                            // unless it carries its own handler, a second failure
                                            // reaches the subscriber with no further refresh.
                                            return observable;
                                        } else {
                                            // Clearing both keys leaves no stored token pair after
                                            // a failed refresh, and the caller gets the original
                                            // 401 exception.
                                            application.getPreferences().clear("clubcinepolisid.token");
                                            application.getPreferences().clear("clubcinepolisid.refreshtoken");
                                            return Observable.error(cinepolisException);
                                        }
                                    }
                                });
                    }
                }
                // Reached for any status other than 401, or when the converted exception is not a
                // CinepolisHttpException.
                return Observable.error(cinepolisException);
            }
        };
    }


}

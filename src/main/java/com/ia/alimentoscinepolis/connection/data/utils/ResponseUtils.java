package com.ia.alimentoscinepolis.connection.data.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.exceptions.CinepolisUnknownHttpException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * The food module's copy of the app's default error mapping, with this module's exceptions: it
 * turns an unsuccessful Retrofit response into a CinepolisException and returns it.
 */
public class ResponseUtils {

    private ResponseUtils() {
    }

    /**
     * An empty body gives a network exception for 504 and 500 and the HTTP reason otherwise. A
     * body is read as {code, message}: its message goes with the HTTP status, or with code 4002
     * when the body carries that code.
     */
    public static CinepolisException processErrorResponse(Response response) {
        CinepolisException exception;
        try {
            String jsonResponse = response.errorBody().string();
            if (TextUtils.isEmpty(jsonResponse)) {
                if (response.code() == 504) {
                    exception = new CinepolisNetworkException("Network error");
                } else if (response.code() == 500) {
                    exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                } else {
                    exception = new CinepolisUnknownHttpException(response.message(), response.code());
                }
            } else {
                Error error = new Gson().fromJson(jsonResponse, Error.class);
                int code = response.code();
                if (error.code == 4002) {
                    code = error.code;
                }
                exception = new CinepolisHttpException(error.message, code);
            }
        } catch (IOException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", response.code());
        }
        return exception;
    }

    /**
     * Joins with commas and no spaces: [3, 7, 12] gives "3,7,12".
     */
    public static String implode(List<Integer> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Error body sent by the server.
     */
    private static class Error {
        int code;
        String message;
    }
}

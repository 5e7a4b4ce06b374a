/*
 * Turns a failed Retrofit response into a CinepolisException subtype that callers can throw or
 * report. Each converter reads the error body once as a string. Most of them build a plain
 * exception from the HTTP status when the body is empty, and otherwise decode the body with Gson
 * into an error model and wrap its message. A JSON decoding failure falls back to the HTTP status
 * message, and a failed body read yields an unknown-HTTP exception that carries the IOException.
 * The converters differ in which status codes they single out and in whether the exception code
 * comes from the HTTP status or from the decoded body.
 */
package mx.com.ia.cinepolis4.data.net.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ia.alimentoscinepolis.App;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.Error;
import mx.com.ia.cinepolis4.models.ErrorCinepolisID;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;

import retrofit2.Response;

public class ResponseUtils {

    /**
     * A private constructor keeps this static-only helper from being instantiated.
     */
    private ResponseUtils() {
    }

    /**
     * General error mapping: the exception code is the HTTP status, except when the body reports
     * code 4002.
     */
    public static CinepolisException processErrorResponse(Response response){
        Error error;
        CinepolisException exception;
        try {
            // The body stream can be consumed only once, so it is captured here and the same
            // string is reused for logging and parsing.
            String jsonResponse = response.errorBody().string();
            Log.e("ResponseUtils", "processErrorResponse: " + jsonResponse);
            Log.e("ResponseUtils", "processErrorResponse: " + response.code());
            // TextUtils.isEmpty is true for both null and "", so a missing body text takes the
            // status-only branch.
            if (TextUtils.isEmpty(jsonResponse)) {
                if(response.code() == 504){
                    exception = new CinepolisNetworkException("Network error");
                }else if(response.code() == 500){
                    // A 500 with no body becomes a network-type exception with the localized
                    // unknown-error text.
                    exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                } else {
                    // Any other status with an empty body, for example 404, keeps the server's
                    // status message and that code.
                    exception = new CinepolisUnknownHttpException(response.message(), response.code());
                }
            } else {
                Gson gson = new Gson();
                error = gson.fromJson(jsonResponse, Error.class);
                // Error code 4002 replaces the HTTP status as the exception code
                int code = response.code();
                // Example: status 400 with body code 4002 gives an exception code of 4002, while
                // status 400 with body code 4001 keeps 400.
                if (error.getCode() == 4002) {
                    code = error.getCode();
                }
                exception = new CinepolisHttpException(error.getMessage(), code);
            }
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        } catch (IOException exeption) {
            // Reached when reading the body stream itself fails, before any JSON is seen.
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        }
        return exception;
    }

    /**
     * Mapping for the ID service: the status is checked before the body, and the exception code is
     * always the HTTP status.
     */
    public static CinepolisException processErrorResponseCinepolisID(Response response) {
        ErrorCinepolisID error;
        CinepolisException exception;
        try {
            String jsonResponse = response.errorBody().string();
            Log.e("ResponseCinepolisId", "processErrorResponseCinepolisID: " + jsonResponse);
            Log.e("ResponseCinepolisId", "processErrorResponseCinepolisID: " + response.code());
            // Any 500 maps to the localized unknown-error message whatever the body holds, so a
            // 500 body is never parsed.
            if (response.code() == 500) {
                Log.e("ResponseCinepolisId", "processErrorResponseCinepolisID: " + App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
            } else {
                if (TextUtils.isEmpty(jsonResponse)) {
                    if (response.code() == 504) {
                        exception = new CinepolisNetworkException("Sin conexión a Internet");
                    } else {
                        exception = new CinepolisUnknownHttpException(response.message(), response.code());
                    }
                } else {
                    Gson gson = new Gson();
                    error = gson.fromJson(jsonResponse, ErrorCinepolisID.class);
                    // Only the decoded message is used, and the code stays the HTTP status, unlike
                    // the OAuth converter below.
                    exception = new CinepolisHttpException(error.getMessage(), response.code());
                }
            }
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        } catch (IOException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        }
        return exception;
    }

    /**
     * OAuth mapping: it does not log, and for a non-empty body the exception code comes from the
     * body rather than the HTTP status.
     */
    public static CinepolisException processErrorOAuthFacebook(Response response) {
        Error error;
        CinepolisException exception;
        try {
            String jsonResponse = response.errorBody().string();
            if (TextUtils.isEmpty(jsonResponse)) {
                if (response.code() == 504) {
                    exception = new CinepolisNetworkException("Sin conexión a Internet");
                } else {
                    exception = new CinepolisUnknownHttpException(response.message(), response.code());
                }
            } else {
                Gson gson = new Gson();
                error = gson.fromJson(jsonResponse, Error.class);
                // Example: status 400 with body code 190 yields a CinepolisHttpException with code
                // 190, not 400.
                exception = new CinepolisHttpException(error.getMessage(), error.getCode());
            }
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        } catch (IOException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        }
        return exception;
    }

    /**
     * Sign-up mapping: the choice of exception depends on the statusCode inside the body, not on
     * the HTTP status.
     */
    public static CinepolisException processErrorResponseYelmoIDSignUp(Response response) {
        MainResponse error;
        CinepolisException exception;
        try {
            String jsonResponse = response.errorBody().string();
            Log.e("ResponseUtils", "processErrorResponseYelmoIDSignUp: " + jsonResponse);
            if (TextUtils.isEmpty(jsonResponse)) {
                if (response.code() == 504) {
                    exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.sin_conexion));
                } else if (response.code() == 500) {
                    // Unlike the general converter, a 500 with an empty body becomes a plain
                    // CinepolisException, not a network exception.
                    exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                } else {
                    exception = new CinepolisUnknownHttpException(response.message(), response.code());
                }
            } else {
                Gson gson = new Gson();
                error = gson.fromJson(jsonResponse, MainResponse.class);
                Log.e("ResponseUtils", "processErrorResponseYelmoIDSignUp: " + error);
                // This body field decides the user-facing message in the switch below.
                int validationCode = error.getStatusCode();
                Log.e("ResponseUtils", "processErrorResponseYelmoIDSignUp: " + validationCode);
                // Codes 5454, 5456, 5459 and 5461 show the server's own message. Code 504 gives a
                // no-connection network exception. Every other value, including 5455 and unlisted
                // ones, shows the localized unknown-error text.
                switch (validationCode) {
                    case 5451:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                        break;
                    case 5452:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                        break;
                    case 5453:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                        break;
                    case 5454:
                        exception = new CinepolisException(error.getMessage());
                        break;
                    case 5456:
                        exception = new CinepolisException(error.getMessage());
                        break;
                    case 5458:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                        break;
                    case 5459:
                        exception = new CinepolisException(error.getMessage());
                        break;
                    case 5461:
                        exception = new CinepolisException(error.getMessage());
                        break;
                    case 500:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                        break;
                    case 504:
                        exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.sin_conexion));
                        break;
                    default:
                        exception = new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                }
            }
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        } catch (IOException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        }
        return exception;
    }
    /**
     * Authorization mapping that singles out 401 so callers can tell a sign-in problem from other
     * failures.
     */
    public static CinepolisException processErrorAuthorizationResponse(Response response) {
        Error error;
        CinepolisException exception;
        try {
            String jsonResponse = response.errorBody().string();
            if (TextUtils.isEmpty(jsonResponse)) {
                if (response.code() == 401) {
                    // An empty 401 body gets a fixed sign-in prompt while keeping code 401.
                    exception = new CinepolisUnknownHttpException("Inicia sesión con Cinépolis® ID", response.code());
                } else if (response.code() == 500) {
                    exception = new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.unknown_error));
                } else if (response.code() == 504) {
                    exception = new CinepolisNetworkException("Network error");
                } else {
                    exception = new CinepolisUnknownHttpException(response.message(), response.code());
                }
            } else {
                Gson gson = new Gson();
                error = gson.fromJson(jsonResponse, Error.class);
                // Only status 401 with body code 100 becomes a CinepolisHttpException. Other
                // cases, such as 401 with code 101 or 403 with code 100, become unknown-HTTP
                // exceptions but keep the body's message.
                if (response.code() == 401 && error.getCode() == 100) {
                    exception = new CinepolisHttpException(error.getMessage(), response.code());
                } else {
                    exception = new CinepolisUnknownHttpException(error.getMessage(), response.code());
                }
            }
        } catch (JsonParseException exeption) {
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        } catch (IOException exeption) {
            exception = new CinepolisUnknownHttpException("Error parsing message", exeption, response.code());
        }
        return exception;
    }

    /**
     * Joins the integers with commas and no spaces. For example, [3, 7, 12] gives "3,7,12", and an
     * empty list gives "".
     */
    public static String implode(List<Integer> list) {
        return TextUtils.join(",", list);
    }
}

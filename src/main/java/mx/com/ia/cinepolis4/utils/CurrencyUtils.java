/*
 * Reads the app's stored preferences to pick locale-dependent strings: a money format, web-view
 * URLs keyed by "current.country", total and tax labels keyed by "current.tax", and a Firebase
 * token check that also saves the token. Every method fetches the preferences from the application
 * instance on each call, so results follow the latest saved values.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class CurrencyUtils {

    /**
     * The currency_es resource is used as a String.format pattern, with the amount as its only
     * argument.
     */
    public static String foatToMoney(Context context, float amount) {

        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();

        String format = context.getString(R.string.currency_es);
        return String.format(format, amount);
    }

    /**
     * Only the country "ES" yields a URL, and "ES" is also the value used when none is saved; any
     * other country returns null, so callers must expect null.
     */
    public static String getUrlRegister(Context context){
        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();

        String url = null;

        switch (prefs.getString("current.country", "ES")){
            case "ES":
                url = context.getString(R.string.url_webview_register_mx);
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Same country switch as getUrlRegister, and likewise null for anything other than "ES".
     */
    public static String getUrlForgotPassword(Context context) {
        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();

        String url = null;
        switch (prefs.getString("current.country", "ES")) {
            case "ES":
                url = context.getString(R.string.url_webview_forgotpassword_mx);
                break;
            default:
                break;
        }


        return url;
    }

    /**
     * Only the exact value "IGIC" picks the variation label; any other value, including the empty
     * default, gets the standard one.
     */
    public static String typeTaxWithTotal(Context context) {
        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();
        String tax = prefs.getString("current.tax", "");
        String result = "";
        if(tax.equals("IGIC")) {
            result = context.getString(R.string.tickets_total_label_variation);
        } else {
            result = context.getString(R.string.tickets_total_label);
        }
        return result;
    }


    /**
     * Same "IGIC" test as typeTaxWithTotal, choosing between the two tax label resources.
     */
    public static String typeTax(Context context) {
        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();
        String tax = prefs.getString("current.tax", "");

        String result = "";
        if(tax.equals("IGIC")) {
            result = context.getString(R.string.total_label_tax_variation);
        } else {
            result = context.getString(R.string.total_label_tax);
        }

        return result;
    }

    /**
     * True only when Firebase has a non-null token that differs from the one saved under
     * "current.token" (default "NOT_FOUND"). The new token is then saved, so a second call returns
     * false until the token changes again.
     */
    public static boolean isNewTokenFirebase() {
        boolean newToken = false;
        PreferencesHelper prefs = CinepolisApplication.getInstance().getPreferences();
        if(!prefs.getString("current.token",
                "NOT_FOUND").equals(FirebaseInstanceId.getInstance().getToken())
                && FirebaseInstanceId.getInstance().getToken() != null) {
            prefs.saveString("current.token", FirebaseInstanceId.getInstance().getToken());
            newToken = true;
        }
        return newToken;
    }
}

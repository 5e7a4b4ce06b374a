/*
 * Stores app state as key/value pairs in one private SharedPreferences file opened at
 * construction. Plain values are read and written directly, while Serializable objects go through
 * ParseUtil as hex text. Sensitive strings are encrypted with CryptoUtils before storage and
 * decrypted on load. The public constants are the keys callers pass to these methods.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;

import java.io.Serializable;

public class PreferencesHelper {

    /**
     * These are the keys under which values live in the preferences file. Changing one of these
     * strings leaves data already stored under the old key unreachable.
     */
    public static final String ADD_CONTENT_TYPE = "content.type";
    public static final String CINEMA_SELECTED = "CINEMA_SELECTED";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE",
            PAYMENT_METHOD = "PAYMENT_METHOD";
    public static final String CURRENT_CINEMA_ID = "current.cinema.id";
    public static final String CURRENT_CINEMA = "current.cinema";
    public static final String CURRENT_CITY = "current.city";
    public static final String CURRENT_COUNTRY = "current.country";
    public static final String CURRENT_LANGUAGE = "current.language";
    public static final String CURRENT_MOVIE = "current.movie";
    public static final String KEY_INTRO_ALIMENTOS = "KEY_INTRO_ALIMENTOS"; //Variable to intro alimentos

    // Constants
    private static final String PREFERENCES_NAME = "cinepolis.alimentos.preferences";

    public static final String CURRENT_MOVIE_ID = "current.movie.id";
    public static final String CURRENT_MOVIE_POSTER = "current.movie.poster";
    public static final String CURRENT_MOVIE_LENGTH = "current.movie.length";
    public static final String CURRENT_MOVIE_DATETIME = "current.movie.datetime";
    public static final String REVIEW_ADDED = "review.added";
    public static final String RATING_ADDED = "rating.added";
    public static final String REVIEW_DATE_TO_DATE = "review_date.to.rate";
    public static final String RATE_DATE_TO_DATE = "rate.date.to.rate";
    //VERSION DATABASE
    public static final String DATABASE_VERSION = "DATABASE_VERSION";

    public static final String REGRESAR_PELICULAS = "regresar";
    public static final String GO_TO_ALIMENTOS = "alimentos";
    public static final String YELMOID_TOKEN = "clubcinepolisid.token";
    public static final String MOVIE_YELMO_TARJETA = "clubcinepolis.tarjeta";
    public static final String KEY_IS_MESSAGE_FROM_BACK_PRESSED_PURCHASE = "is.purchase.backpressed";
    public static final String TOKEN_FB = "token.firebse";

    public static final String SAVE_DATA = "save.data";
    public static final String USER_DATA = "USER_DATA";

    public static final String IS_LOGGED_IN = "logged.in";

    public static final String KEY_ALERGENOS = "KEY_ALERGENOS";

    public static final String KEY_SYNC_PURCHASES = "KEY_SYNC_PURCHASES";

    public static final String KEY_SYNC_CARDS = "KEY_SYNC_CARDS";

    public static final String KEY_BANK_CARD = "KEY_BANK_CARD";
    public static final String KEY_SETTINGS = "KEY_SETTINGS";

    public static final String KEY_PERMISSION_NOTIFICATIONS = "KEY_PERMISSION_NOTIFICATIONS";

    // Fields
    private final SharedPreferences preferences;

    // Constructor
    public PreferencesHelper(final Context context) {
        // Init preferences
        preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background. A read right
     * after sees the new value, but no success or failure is reported. The other plain savers
     * below work the same way.
     */
    public void saveBoolean(final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(final String key, final int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveInt(final String key, final int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(final String key, final String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(final String key, final String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Reads the stored hex text, using an empty string when the key is absent, and ParseUtil turns
     * it back into an object. The caller has to cast the result to the type that was saved.
     */
    public Serializable getSerializable(final String key) {
        String str = preferences.getString(key, "");

        return ParseUtil.hexStringToObject(str);
    }

    /**
     * The object is turned into a hex string so it can be kept as an ordinary string preference.
     */
    public void saveSerializable(final String key, final Serializable object) {

        String objectStr = ParseUtil.objectToHexString(object);
        preferences.edit().putString(key, objectStr).apply();
    }

    /**
     * Performs exactly the same check as contains.
     */
    public boolean isSet(String key) {
        return preferences.contains(key);
    }

    /**
     * Encrypts with RSA when the App reports an RSA key and with AES otherwise. It uses commit,
     * which blocks until the write finishes, unlike the apply-based savers.
     */
    public void saveSensitiveData(String key, String data) {
        SharedPreferences.Editor editor = preferences.edit();

        //Encrypt
        String dataSource;
        if (App.getInstance().containsRSAKey()) {
            dataSource = CryptoUtils.encryptRSA(data);
        } else {
            dataSource = CryptoUtils.encryptAES(data);
        }
        editor.putString(key, dataSource);
        editor.commit();
    }

    /**
     * Returns the default only when the key is absent; otherwise the stored text is decrypted. The
     * algorithm is chosen from the RSA key state at load time, so it has to match the state at
     * save time for decryption to work.
     */
    public String loadSensitiveData(String key, String defaultValue) {
        String data = defaultValue;
        if (preferences.contains(key)) {
            String dat = preferences.getString(key, null);
            if (App.getInstance().containsRSAKey()) {
                data = CryptoUtils.decryptRSA(dat);
            } else {
                data = CryptoUtils.decryptAES(dat);
            }
        }

        return data;
    }

    /**
     * Removes the key synchronously and returns whether the write succeeded.
     */
    public boolean clear(String key) {
        return preferences.edit().remove(key).commit();
    }

}

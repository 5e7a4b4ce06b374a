/*
 * Stores and reads app settings in one private SharedPreferences file, using the key constants
 * declared here. Plain values go through the typed get and save pairs. Serializable objects are
 * stored as hex text through ParseUtil, and sensitive strings are encrypted before storage. Most
 * saves use apply(), which writes in the background; clear and saveSensitiveData use commit(),
 * which writes before returning. A value saved with saveSensitiveData must be read back with
 * loadSensitiveData, and containsRSAKey() must give the same answer at both times, because the
 * cipher is chosen from it on each call.
 */
package mx.com.ia.cinepolis4.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.CryptoUtils;

import java.io.Serializable;

import mx.com.ia.cinepolis4.utils.ParseUtil;

public class PreferencesHelper {
    /**
     * Every value lives in this one named file, so changing the name leaves all stored settings
     * behind in the old file.
     */
    private static final String PREFERENCES_NAME = "cinepolis.preferences";

    public static final String PREFERENCE_FIRST_TIME = "first.time";
    public static final String USER_DATA = "USER_DATA";
    public static final String USER_DATA_CINECASH = "USER_DATA_CINECASH";
    public static final String KEY_TIME_SESION = "TIME_SESSION";
    public static final String KEY_USE_ANNUAL_PASS = "KEY_USE_ANNUAL_PASS";
    public static final String KEY_HOME_VIEW_ID = "KEY_HOME_VIEW_ID";

    //MovieYelmo Config
    public static final String MOVIE_YELMOID_TOKEN = "clubcinepolisid.token";
    public static final String MOVIE_YELMOID_REFRESH_TOKEN = "clubcinepolisid.refreshtoken";
    public static final String MOVIE_YELMOID_PHOTO = "clubcinepolisid.photo";
    @Deprecated
    public static final String MOVIE_YELMO_TARJETA = "clubcinepolis.tarjeta";
    public static final String KEY_ID_PASE_ANUAL ="KEY_ID_PASE_ANUAL" ;
    public static final String KEY_ID_TARJETA_YELMO ="KEY_ID_TARJETA_YELMO";




    public static final String IS_LOGGED_IN = "logged.in";

    public static final String CITY_CHANGED = "city.changed";

    public static final String LOCATION_ALLOWED = "location.granted";
    public static final String LOCATION_LAT = "location.lat";
    public static final String LOCATION_LONG = "location.long";
    public static final String LOCATION_FIRST_RUN = "first.run.location";

    public static final String CURRENT_CITY = "current.city";

    public static final String CURRENT_CITY_NAME = "current.city.name";

    public static final String CURRENT_CITY_SETTINGS = "current.city.settings";

    /**
     * Key strings are matched exactly against stored data, so changing any spelling here hides
     * values already saved under the old key.
     */
    public static final String  CURRENT_TITLE_FILTER = "curren.title.filter";

    public static final String ITEM_POSITION_FILTER = "item.filter";

    public static final String WAS_LOADED_BY_FILTER = "was.loaded.by.filter";

    public static final String IS_FROM_MAP = "is.from.map";

    public static final String CURRENT_CINEMA= "current.cinema";

    public static final String CURRENT_CINEMA_ID= "current.cinema.id";

    public static final String CURRENT_CINEMA_POSITION= "current.cinema.position";


    public static final String CURRENT_MOVIE= "current.movie";

    public static final String CURRENT_MOVIE_LENGTH = "current.movie.length";

    public static final String CURRENT_MOVIE_ID = "current.movie.id";

    public static final String CURRENT_MOVIE_DATETIME = "current.movie.datetime";

    public static final String CURRENT_MOVIE_POSTER = "current.movie.poster";

    public static final String CURRENT_LANGUAGE= "current.language";

    public static final String CURRENT_CATEGORY = "curren.category";

    public static final String CURRENT_COUNTRY = "current.country";

    public static final String CURRENT_TAX = "current.tax";

    public static final String CURRENT_TOKEN = "current.token";

    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";

    public static final String BACK_FROM_MOVIE = "back.from.movie";

    public static final String MOVIE_NOTIFICATION_ID = "movie.notification.id";

    public static final String COMPLEX_NOTIFICATION_ID = "complex.notification.id";

    public static final String ADD_CONTENT_TYPE = "content.type";

    public static final String IS_CARD_SYNCHRONIZED = "is.card.synchronized";

    public static final String IS_FIRST_TIME_ANUAL_PASS = "first.time.anual.pass";
    public static final String IS_FIRST_TIME_SEAT= "first.time.seat";
    public static final String KEY_IS_MESSAGE_FROM_BACK_PRESSED_PURCHASE = "is.purchase.backpressed";
    public static final String IS_PELICULAS_TUTORIAL_ACTIVE = "is.peliculas.tutorial.active";

    public static final String RATE_DATE_TO_DATE= "rate.date.to.rate";

    public static final String SET_RATING_SCHEDULE= "set.cinema.schedule";

    public static final String REVIEW_DATE_TO_DATE = "review_date.to.rate";

    public static final String SET_REVIEW_SCHEDULE = "set_movie_schedule";

    public static final String KEY_SETTINGS = "Settings";

    public static final String KEY_INTRO_PERFIL = "KEY_INTRO_PERFIL";
    public static final String KEY_INTRO_CINEMAS = "KEY_INTRO_CINEMAS";
    public static final String KEY_INTRO_PELICULAS = "KEY_INTRO_PELICULAS";
    public static final String KEY_INTRO_AYUDA = "KEY_INTRO_AYUDA";
    public static final String KEY_REFRESH_FRIENDS = "KEY_REFRESH_FRIENDS";

    public static final String RADIO_BUSQUEDA = "radio.busqueda";
    public static final String REGRESAR_PELICULAS = "regresar";

    //Anual Pass

    public static final String KEY_ANNUAL_PASS = "KEY_ANNUAL_PASS";

    public static final String RECENT_SEARCHS = "RECENT_SEARCHS";


    /**
     * Single SharedPreferences handle that every accessor below reads and edits.
     */
    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same check as isSet.
     */
    public boolean contains(String key) { return preferences.contains(key); }

    /**
     * commit() writes synchronously and returns whether the removal reached storage; the save
     * methods below return nothing.
     */
    public boolean clear(String key) { return preferences.edit().remove(key).commit(); }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, and
     * the same holds for getBoolean and getInt.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Serializable getSerializable(String key) {
        // A missing key is read as an empty string, not null, so ParseUtil.hexStringToObject's
        // handling of empty input decides the result.
        String result = preferences.getString(key, "");
        return ParseUtil.hexStringToObject(result);
    }

    public void saveSerializable(String key, Serializable object) {
        // SharedPreferences stores only primitives and strings, so the object is turned into hex
        // text here and back into an object in getSerializable.
        String data = ParseUtil.objectToHexString(object);
        preferences.edit().putString(key, data).apply();
    }

    public boolean isSet(String key){
        return preferences.contains(key);
    }

    /**
     * Encrypts the data (RSA if a key is available, AES otherwise) and saves it.
     * @param key a name for the pair key-value to be saved.
     * @param data the data to be stored.
     */
    public void saveSensitiveData(String key, String data) {
        SharedPreferences.Editor editor = preferences.edit();
        String cipherData;

        // The cipher is chosen again on every call, so loadSensitiveData must see the same
        // containsRSAKey() answer to pick the matching decryption.
        if (App.getInstance().containsRSAKey()) {
            cipherData = CryptoUtils.encryptRSA(data);
        } else {
            cipherData = CryptoUtils.encryptAES(data);
        }

        editor.putString(key, cipherData);
        // Writes synchronously, so the encrypted value is on disk before the method returns.
        editor.commit();
    }

    /**
     * Get an encrypted cipher and decrypts it in order to get the data
     * @param key name for the value pair to get
     * @param defaultValue the value to be returned if the key does not exist.
     * @return the decrypted data.
     */
    public String loadSensitiveData(String key, String defaultValue) {
        String result;

        // A missing key returns defaultValue as given, without decrypting it, so defaults are
        // plain text.
        if (preferences.contains(key)) {
            String cipherData = preferences.getString(key, null);

            // Same RSA-or-AES choice as saveSensitiveData; a value written under one choice is
            // handed to the other cipher's decryption if the key's availability has changed.
            if (App.getInstance().containsRSAKey()) {
                result = CryptoUtils.decryptRSA(cipherData);
            } else {
                result = CryptoUtils.decryptAES(cipherData);
            }
        } else {
            result = defaultValue;
        }

        return result;
    }

}

// Stand-in for Firebase Instance ID (no registry serves a support-library copy): a random token made once per install and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The token is made on first use and kept under "token" in the "firebase.iid" preferences;
     * outside an application it lasts for the process.
     */
    public synchronized String getToken() {
        if (token == null) {
            Context context = application();
            SharedPreferences prefs = context == null ? null
                    : context.getSharedPreferences("firebase.iid", Context.MODE_PRIVATE);
            token = prefs == null ? null : prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                if (prefs != null) {
                    prefs.edit().putString("token", token).apply();
                }
            }
        }
        return token;
    }

    /**
     * The library is called without a Context, so the running application is looked up.
     */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

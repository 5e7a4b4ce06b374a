/*
 * Recolors a drawable by wrapping it for DrawableCompat and tinting it with a color resource
 * resolved through the application context. SRC_IN mode keeps the drawable's shape while replacing
 * its color.
 */
package mx.com.ia.cinepolis4.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.ia.alimentoscinepolis.App;

public class DrawableUtils {
    /**
     * Takes a color resource id, not a color value; it is resolved through the application
     * context, not a caller's context.
     */
    public static Drawable tintDrawable(Drawable unwrappedDrawable, @ColorRes int tintColor) {
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(App.getInstance().getApplicationContext(), tintColor));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }
}

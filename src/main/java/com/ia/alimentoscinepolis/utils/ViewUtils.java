/*
 * Static helpers for Android views: hiding the soft keyboard, swapping decimal points for commas,
 * loading drawables by resource name with a fallback, choosing a tax label, testing a bitmap's
 * average colour for grey, checking for digit-only strings, looking up URLs in the app's route
 * list by key, and fading a bitmap's alpha. The helpers hold no state of their own; the route
 * lookups read the list held by the App instance.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Route;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ViewUtils {

    public static final String URL_AUX_PDF = "http://drive.google.com/viewerng/viewer?embedded=true&url=";

    /**
     * Does nothing when the activity is null or no view has focus, because the window token comes
     * from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {

        if(activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            if(activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * Replaces every dot, so "12.50" becomes "12,50"; if the replace throws, for example on null
     * input, the input is returned unchanged.
     */
    public static String pointToComma(String number) {
        String resultado;
        try {
            resultado = number.replace(".", ",");
        } catch (Exception e) {
            resultado = number;
        }

        return resultado;
    }

    /**
     * Picks recurso unless it is empty, in which case genericoEsto is used, then strips ".png" and
     * ".jpg" and looks up the lowercased name among the app's drawables.
     */
    public static Drawable getImage(Context c, String recurso, String genericoEsto) {
        String filtrado;
        Drawable result;

        if (TextUtils.isEmpty(recurso)) {
            filtrado = genericoEsto;
        } else {
            filtrado = recurso;
        }

        if (filtrado != null && filtrado.contains(".png") || filtrado.contains(".jpg")) {
            filtrado = filtrado.replace(".png", "").replace(".jpg", "");
        }

        // The generic drawable is loaded first so that result still holds it when the lookup below
        // throws NotFoundException.
        result = ContextCompat.getDrawable(c, (c.getResources().getIdentifier(genericoEsto.toLowerCase(), "drawable", c.getPackageName())));

        try {
            result = ContextCompat.getDrawable(c, (c.getResources().getIdentifier(filtrado.toLowerCase(),
                    "drawable",
                    c.getPackageName())));
        }catch (Resources.NotFoundException e) {
            // keep the default drawable when the requested one does not exist
        }

        return result;
    }

    /**
     * Returns the variation label when the name contains any of the four listed substrings,
     * otherwise the standard tax label.
     */
    public static String checkForTaxLabel(Context context, String name) {
        String label;

        if (name.contains("Vecindario") || name.contains("Fuerteventura") || name.contains("Orotava") || name.contains("Meridiano")) {
            label = context.getString(R.string.total_label_tax_variation);
        } else {
            label = context.getString(R.string.total_label_tax);
        }

        return label;
    }

    /**
     * Casts to BitmapDrawable and averages each colour channel over all pixels; it returns true
     * when the three integer averages match, e.g. averages of 120, 120 and 120 give true.
     */
    public static boolean isRGBSolid(Drawable d) {

        Bitmap bmp = ((BitmapDrawable) d).getBitmap();

        int r = 0, g = 0, b = 0;
        int count = 0;
        // x walks rows and y walks columns, so getPixel receives the column first and then the
        // row.
        for (int x = 0; x < bmp.getHeight(); x++) {
            for (int y = 0; y < bmp.getWidth(); y++) {
                int c = bmp.getPixel(y, x);
                count++;
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
            }
        }

        r = r / count;
        g = g / count;
        b = b / count;

        return (r == g && g == b);
    }

    /**
     * Accepts digits only: "0123" is true, while "12.5", "" and null are false, since the empty
     * check runs before matching.
     */
    public static boolean isNumber(String pRow) {

        String regex = "[0-9]*";

        return !TextUtils.isEmpty(pRow) && pRow.matches(regex);

    }

    public static String getPathThump(Context c) {

        List<Route> routes = App.getInstance().getRoutes();

        String path;

        if (routes != null) {

            List<Route> filterRoutes = new ArrayList<>();

            // Observable.from with no scheduler emits synchronously on subscribe, so filterRoutes
            // is filled before its size is checked.
            Observable.from(routes)
                    .filter(r -> r.getKey().equals(c.getString(R.string.producto_thumb)))
                    .subscribe(filterRoutes::add);

            // A URL is returned only when exactly one route has the thumbnail key; no match or
            // duplicate keys give "".
            path = (filterRoutes.size() == 1) ? filterRoutes.get(0).getUrl(): "";
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Same lookup as getPathThump, using the product detail key.
     */
    public static String getPathDetail(Context c) {

        List<Route> routes = App.getInstance().getRoutes();

        String path;

        if (routes != null) {

            List<Route> filterRoutes = new ArrayList<>();

            Observable.from(routes)
                    .filter(r -> r.getKey().equals(c.getString(R.string.producto_detalle)))
                    .subscribe(filterRoutes::add);

            path = (filterRoutes.size() == 1) ? filterRoutes.get(0).getUrl(): "";
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Same lookup as getPathThump, using the icon key.
     */
    public static String getIconPath(Context c) {

        List<Route> routes = App.getInstance().getRoutes();

        String path;

        if (routes != null) {

            List<Route> filterRoutes = new ArrayList<>();

            Observable.from(routes)
                    .filter(r -> r.getKey().equals(c.getString(R.string.icon)))
                    .subscribe(filterRoutes::add);

            path = (filterRoutes.size() == 1) ? filterRoutes.get(0).getUrl(): "";
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Draws src onto a new ARGB_8888 bitmap of the same size that starts fully transparent, with
     * paint alpha set to value (0 to 255), so 128 gives roughly half opacity; src is left
     * untouched.
     */
    public static Bitmap makeTransparent(Bitmap src, int value) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap transBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        // config paint
        final Paint paint = new Paint();
        paint.setAlpha(value);

        canvas.drawBitmap(src, 0, 0, paint);
        return transBitmap;
    }

    /**
     * Calls getImage with "clasicos" as the fallback drawable name.
     */
    public static Drawable getImagenGenerica(String recurso, Context context) {
        Drawable resourceImagen;

        resourceImagen = getImage(context, recurso, "clasicos");

        return resourceImagen;
    }
}

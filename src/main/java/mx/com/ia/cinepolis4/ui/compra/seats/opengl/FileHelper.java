package mx.com.ia.cinepolis4.ui.compra.seats.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Images and textures of the seat map.
 */
public class FileHelper {

    private static final int ICON_SIZE = 64;
    private static final Pattern SIZE = Pattern.compile("<svg[^>]*?\\bwidth=\"([0-9.]+)[^\"]*\"[^>]*?\\bheight=\"([0-9.]+)");
    private static final Pattern FILL = Pattern.compile("fill=\"(#[0-9a-fA-F]{6})\"");

    /**
     * The smallest power of two that holds the size, the side of a texture sheet: 40 gives 64.
     */
    public static int getSheetSize(float size) {
        int sheet = 1;
        while (sheet < size) {
            sheet <<= 1;
        }
        return sheet;
    }

    /**
     * The seat icon of the asset, scaled. A bitmap asset is decoded; an SVG one is drawn as a
     * rounded square of its size in its first fill colour. A missing asset gives a grey square.
     */
    public static Bitmap getBitmapFromSVG(AssetManager assets, String name, float scale) {
        byte[] data;
        try {
            InputStream in = assets.open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            data = out.toByteArray();
        } catch (IOException e) {
            data = new byte[0];
        }
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (decoded != null) {
            return Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                    Math.max(1, Math.round(decoded.getHeight() * scale)), true);
        }
        String svg = new String(data);
        Matcher size = SIZE.matcher(svg);
        Matcher fill = FILL.matcher(svg);
        int width = Math.max(1, Math.round((size.find() ? Float.parseFloat(size.group(1)) : ICON_SIZE) * scale));
        int height = Math.max(1, Math.round((size.find(0) ? Float.parseFloat(size.group(2)) : ICON_SIZE) * scale));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fill.find() ? Color.parseColor(fill.group(1)) : Color.GRAY);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float radius = Math.min(width, height) / 5f;
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws the text centred on a transparent square sheet of textSize pixels (bold if asked) in
     * the given colour and loads it as a GL texture; returns the texture id. Needs the GL thread.
     */
    public static int loadText(String text, int textSize, boolean bold, int color) {
        int sheet = getSheetSize(textSize);
        Bitmap bitmap = Bitmap.createBitmap(sheet, sheet, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize / 2f);
        paint.setColor(color == 0 ? Color.BLACK : color);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = sheet / 2f - (paint.descent() + paint.ascent()) / 2f;
        new Canvas(bitmap).drawText(text, sheet / 2f, y, paint);
        return loadTexture(bitmap);
    }

    static int loadTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return ids[0];
    }
}

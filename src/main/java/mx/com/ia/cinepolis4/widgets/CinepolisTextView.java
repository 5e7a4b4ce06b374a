package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mx.com.ia.cinepolis4.R;

/**
 * A TextView drawn in the font that its layout names with app:fontName (a file in assets/fonts/).
 * Without that attribute it keeps the theme's font.
 */
public class CinepolisTextView extends AppCompatTextView {

    private static final Map<String, Typeface> FONTS = new HashMap<>();

    public CinepolisTextView(Context context) {
        super(context);
    }

    public CinepolisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(this, attrs);
    }

    public CinepolisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(this, attrs);
    }

    /**
     * Each font file is loaded once and shared. A name with no file behind it leaves the font as
     * it was.
     */
    static void applyFont(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CinepolisFont);
        String name = a.getString(R.styleable.CinepolisFont_fontName);
        a.recycle();
        if (name == null || view.isInEditMode()) {
            return;
        }
        Typeface typeface;
        synchronized (FONTS) {
            typeface = FONTS.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + name);
                } catch (RuntimeException e) {
                    return;
                }
                FONTS.put(name, typeface);
            }
        }
        view.setTypeface(typeface, view.getTypeface() != null ? view.getTypeface().getStyle() : Typeface.NORMAL);
    }
}

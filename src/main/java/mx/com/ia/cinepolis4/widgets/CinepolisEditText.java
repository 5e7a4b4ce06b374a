package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in the font its layout names with app:fontName, as CinepolisTextView.
 */
public class CinepolisEditText extends AppCompatEditText {

    public CinepolisEditText(Context context) {
        super(context);
    }

    public CinepolisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CinepolisTextView.applyFont(this, attrs);
    }

    public CinepolisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CinepolisTextView.applyFont(this, attrs);
    }
}

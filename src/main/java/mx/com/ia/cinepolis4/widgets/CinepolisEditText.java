package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's EditText, as its layouts name it.
 */
public class CinepolisEditText extends AppCompatEditText {

    public CinepolisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's TextView, as its layouts name it.
 */
public class CinepolisTextView extends AppCompatTextView {

    public CinepolisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A banner image of the home slider: it takes the width it is given and a height of 9/16 of it,
 * so every banner keeps the same 16:9 shape.
 */
public class ImageViewSlider extends AppCompatImageView {

    public ImageViewSlider(Context context) {
        super(context);
    }

    public ImageViewSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 9 / 16);
    }
}

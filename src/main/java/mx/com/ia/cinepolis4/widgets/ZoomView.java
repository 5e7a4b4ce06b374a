package mx.com.ia.cinepolis4.widgets;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A view whose content can be zoomed with two fingers (from 1x to 4x) and dragged. Subclasses draw
 * in onDrawPz with mPosX/mPosY (the drag offset), mScaleFactor and its focus mFocusX/mFocusY, and
 * store the visible area in currentRect. A tap arrives in onTouchUp in content coordinates.
 */
public abstract class ZoomView extends View {

    static final float MIN_SCALE = 1f;
    static final float MAX_SCALE = 4f;

    protected float mPosX;
    protected float mPosY;
    protected float mFocusX;
    protected float mFocusY;
    protected float mScaleFactor = 1f;
    protected Rect currentRect;

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean moved;

    public ZoomView(Activity context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The focus is kept in content coordinates, so the zoom centres on the fingers.
                float newFocusX = toContentX(detector.getFocusX());
                float newFocusY = toContentY(detector.getFocusY());
                mPosX += (newFocusX - mFocusX) * (mScaleFactor - 1);
                mPosY += (newFocusY - mFocusY) * (mScaleFactor - 1);
                mFocusX = newFocusX;
                mFocusY = newFocusY;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScaleFactor = Math.max(MIN_SCALE, Math.min(mScaleFactor * detector.getScaleFactor(), MAX_SCALE));
                moved = true;
                invalidate();
                return true;
            }
        });
    }

    protected abstract void onDrawPz(Canvas canvas);

    public abstract void onTouchUp(float upX, float upY);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawPz(canvas);
    }

    /**
     * Inverts translate(mPosX, mPosY) followed by scale(mScaleFactor) around the focus.
     */
    float toContentX(float x) {
        return (x - mPosX - mFocusX) / mScaleFactor + mFocusX;
    }

    float toContentY(float y) {
        return (y - mPosY - mFocusY) / mScaleFactor + mFocusY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (moved || Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                        moved = true;
                        mPosX += dx;
                        mPosY += dy;
                        invalidate();
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTouchUp(toContentX(event.getX()), toContentY(event.getY()));
                }
                break;
            default:
                break;
        }
        return true;
    }
}

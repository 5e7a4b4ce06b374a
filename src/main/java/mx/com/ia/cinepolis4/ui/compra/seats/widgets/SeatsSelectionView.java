/*
 * Shows a seat map on an OpenGL ES 2 surface and turns touches into pan, pinch-zoom and tap
 * actions sent to a SeatsRender. The constructor sizes the view, fills the shared selection list
 * from the layout's preselected seats when it is empty, and then builds the renderer with that
 * list and this view as its listener. onSelected keeps the list within each area category's
 * seats-to-allocate limit. When a seat is added past that limit, the first-listed seat of the same
 * area is dropped and the renderer is told to unselect it.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelectedListener;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

import rx.Observable;

public class SeatsSelectionView extends GLSurfaceView implements SeatSelectedListener, ScaleGestureDetector.OnScaleGestureListener {

    private final SeatsRender render;
    /**
     * Last pointer position; each move pans by the distance from it.
     */
    private float mPreviousY;
    private float mPreviousX;
    private ScaleGestureDetector gestureDetector;
    /**
     * Event time of the last ACTION_DOWN, used on release to tell a tap from a drag.
     */
    private long downTime;
    private SeatsResponse seatsResponse;
    private List<SeatSelected> seatsSelected;

    public SeatsSelectionView(Context context, final SeatsResponse seatsResponse, List<SeatSelected> seatsSelected, int heightScreen) {
        super(context);
            this.seatsResponse = seatsResponse;

            gestureDetector = new ScaleGestureDetector(getContext(), this);

            // Must run before the renderer is built, because it sets the width and height fields
            // passed to SeatsRender.
            setResolution(context,heightScreen);
            // GLSurfaceView requires the client version and config chooser to be set before
            // setRenderer.
            setEGLContextClientVersion(2);
            setEGLConfigChooser(8,8,8,8, 0, 0);
            getHolder().setFormat(PixelFormat.RGBA_8888);

            this.seatsSelected = seatsSelected;
            // Done before the renderer is created, so the renderer receives the already-populated
            // list.
            selectDefaultSeats();

            render = new SeatsRender(context, this.height, this.width, seatsResponse.getSeatsLayout(), this, seatsSelected);
            setRenderer(render);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        float x = event.getX();
        float y = event.getY();

        // The scale detector sees every event first, so a pinch updates the scale while the switch
        // below still runs.
        gestureDetector.onTouchEvent(event);


        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                mPreviousX = x;
                mPreviousY = y;

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue panning from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mPreviousX = event.getX(remaining);
                mPreviousY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // A release under 100 ms after the down counts as a tap. For example, down at 1000
                // and up at 1080 gives 80, a tap; up at 1150 falls through to the drag code. A tap
                // passes its position to the renderer's hit test, then calls setOffsets with zero
                // and setScale with factor 1 around the centre fractions 0.5, 0.5.
                if (event.getEventTime() - downTime < 100) {
                    render.onTouchEvent(x, y);
                    render.setOffsets(0f,0f);
                    render.setScale(1f,0.5f,0.5f);
                    break;
                }
                // a release that is not a short tap is handled like a drag
            case MotionEvent.ACTION_MOVE:
                // Deltas are in pixels since the previous event. For example, moving from x 300 to
                // 320 gives dx 20.
                float dx = x - mPreviousX;
                float dy = y - mPreviousY;

                mPreviousX = x;
                mPreviousY = y;

                // While several fingers are down the gesture is a pinch, not a pan.
                if (event.getPointerCount() > 1) {
                    break;
                }

                render.setOffsets(dx,dy);
                requestRender();
                break;
        }


        return true;
    }

    private int width;
    private int height;


    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float fx = detector.getFocusX();
        float fy = detector.getFocusY();

        // The focus is given as a fraction of the view size. For example, a focus at x 540 on a
        // 1080-pixel-wide view becomes 0.5.
        render.setScale(detector.getScaleFactor(), fx / width, fy / height);

        requestRender();

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * The width comes from the default display and the height from the caller. Both are stored for
     * the renderer and for normalising the pinch focus, and both are forced onto the layout
     * params.
     */
    private void setResolution(Context context, int heightScreen) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = heightScreen;
        width = metrics.widthPixels;
        height = heightScreen;

        setLayoutParams(layoutParams);
    }

    @Override
    public void onSelected(int areaNumber, String areaCategoryCode, final int rowIndex, final int columnIndex, boolean selected) {

        // Called back with the seat's area, category and grid position, and whether it was turned
        // on or off.
        final SeatSelected seatSelected = new SeatSelected(areaCategoryCode,areaNumber, rowIndex, columnIndex);
        if(selected){
            final List<SeatSelected> selectedOfArea = new ArrayList<>();
            // Collects the already-selected seats that share this seat's area number.
            final Observable<SeatSelected> filtered = Observable.from(seatsSelected)
                    .filter(seat -> seat.getAreaNumber() == seatSelected.getAreaNumber());
            filtered.subscribe(selectedOfArea::add);

            // If no category matches the code, the new seat is not recorded at all.
            final AreaCategory areaSelected  = getAreaSelected(seatSelected.getAreaCategoryCode());

            if(areaSelected!=null) {
                // For example, with a limit of 2 and the area already holding A and B, A is
                // removed and unselected, then C is added, leaving B and C.
                if (selectedOfArea.size() >= areaSelected.getSeatsToAllocate()) {
                    SeatSelected seatToRemove = selectedOfArea.get(0);
                    seatsSelected.remove(seatToRemove);
                    render.unselecSeat(seatToRemove.getAreaCategoryCode(), seatToRemove.getRowIndex(), seatToRemove.getColumnIndex());
                }


                seatsSelected.add(seatSelected);
            }
        }
        else{
            // Deselection rebuilds the list without every entry that compare reports as matching
            // this seat.
            List<SeatSelected> seatsSelectedAux = new ArrayList<>();
            Observable<SeatSelected> filtered = Observable.from(seatsSelected)
                    .filter(seat -> !seat.compare(seatSelected));
            filtered.subscribe(seatsSelectedAux::add);
            // The same list is updated in place, so the list passed to the constructor and any
            // list returned earlier keep tracking later changes.
            seatsSelected.clear();
            seatsSelected.addAll(seatsSelectedAux);
        }

    }

    /**
     * Returns the first category whose code equals the given one, or null when there is none.
     */
    private AreaCategory getAreaSelected(String areaCategoryCode) {
        List<AreaCategory> areasSelected = new ArrayList<>();
        final Observable<AreaCategory> filtered = Observable.from(seatsResponse.getSeatsLayout().getAreasCategories())
                .filter(area -> area.getAreaCategoryCode().equals(areaCategoryCode));
        filtered.subscribe(areasSelected::add);
        return areasSelected.size()>0?areasSelected.get(0):null;
    }

    /**
     * Defaults apply only when the caller passed an empty list, so a list that already has entries
     * is left as given.
     */
    private void selectDefaultSeats() {

        if(seatsSelected.isEmpty()) {

            for (AreaCategory area : seatsResponse.getSeatsLayout().getAreasCategories()) {
                final List<SeatPosition> areaSelectedSeats = area.getSelectedSeats();
                if (areaSelectedSeats.size() > 0) {
                    for (SeatPosition seat : areaSelectedSeats) {
                        SeatSelected seatSelected = new SeatSelected(area.getAreaCategoryCode(), seat.getAreaNumber(), seat.getRowIndex(), seat.getColumnIndex());
                        seatsSelected.add(seatSelected);
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, so a caller that edits it also changes what this view tracks and
     * enforces.
     */
    public List<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }
}

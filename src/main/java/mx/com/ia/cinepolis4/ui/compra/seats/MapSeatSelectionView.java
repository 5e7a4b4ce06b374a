/*
 * Draws a cinema seat map inside a zoomable view and lets the user pick seats by tapping them. The
 * constructor loads the status bitmaps and copies every seat into two nested maps keyed by area
 * number string, then row index, then column index. One map is edited as seats change and the
 * other keeps each seat's first status so it can be put back. It then works out a scale and a
 * pixel rectangle for each area, and marks the seats that start out selected. Drawing places each
 * seat by counting from the right and bottom edges of its area. A tap is turned into a row and
 * column the same way, and then either toggles the seat, updating seatsSelected, or shows a toast.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.ZoomView;

import rx.Observable;

public class MapSeatSelectionView extends ZoomView {

    /**
     * Pixel width and height of the whole scaled map, that is, the layout extent times scale,
     * truncated to int.
     */
    private int width;
    private int height;
    private Rect mDestRect;
    private RectF mDestRectF;
    /**
     * Margins that centre the scaled map inside the screen width and the parent height.
     */
    private float offsetHorizontal;
    private float offsetVertical;
    /**
     * Working seat map: area number as a string, then row index, then column index. Drawing and
     * taps change the status of these Seat objects.
     */
    private HashMap<String, HashMap<Integer, HashMap<Integer, Seat>>> seatsMap;
    /**
     * Same shape as seatsMap but holds separate Seat objects that are never edited, so a seat's
     * first status can be looked up when it is deselected.
     */
    private HashMap<String, HashMap<Integer, HashMap<Integer, Seat>>> originalSeatsMap;
    /**
     * Pixels per layout unit, shared by the horizontal and vertical axes so the map keeps its
     * proportions.
     */
    private double scale;
    /**
     * Pixel rectangle of each area, keyed by the Integer area number, unlike the string keys of
     * seatsMap.
     */
    private HashMap<Integer, Rect> areasLimits = new HashMap<>();
    /**
     * One drawn seat size for all areas: the smallest cell side found over every area.
     */
    private float seatSize;
    private List<SeatSelected> seatsSelected;
    /**
     * Seat bitmaps keyed by the names chosen in initSeatStatus and looked up in getBitmapSeat.
     */
    private HashMap<String, Bitmap> mapSeatStatus;
    private SeatsResponse seats;
    private boolean isAnnualPass;

    /**
     * Call order matters: the seat maps must exist before selectDefaultSeats marks seats, and
     * setupSizes must set scale and offsets before getAreasLimits uses them.
     */
    public MapSeatSelectionView(Activity context, SeatsResponse seatsResponse, int heightParent,
                                List<SeatSelected> seatsSelected, boolean isAnnualPass) {
        super(context);
        this.seatsSelected = seatsSelected;
        seats = seatsResponse;
        this.isAnnualPass = isAnnualPass;
        initSeatStatus(context);
        setupSeatsMap();
        setupSizes(context, seats.getSeatsLayout(), heightParent);
        selectDefaultSeats();
    }

    public List<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }

    /**
     * Builds each bitmap at factor 1.0 from an SVG asset whose name comes from a string resource.
     * Drawing later scales each one into the seat rectangle.
     */
    private void initSeatStatus(Activity context) {
        mapSeatStatus = new HashMap<>();
        mapSeatStatus.put("ocupado",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_ocupado),
                        1.0f));
        mapSeatStatus.put("seleccionado",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_seleccion),
                        1.0f));
        mapSeatStatus.put("especial",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_silla_ruedas),
                        1.0f));
        mapSeatStatus.put("zona_a",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_zona_a),
                        1.0f));
        mapSeatStatus.put("zona_b",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_zona_b),
                        1.0f));
        mapSeatStatus.put("zona_c",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_zona_c),
                        1.0f));
        mapSeatStatus.put("zona_d",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_zona_d),
                        1.0f));
        mapSeatStatus.put("zona_e",
                FileHelper.getBitmapFromSVG(context.getAssets(),
                        context.getString(R.string.seat_zona_e),
                        1.0f));
    }

    /**
     * A row's key comes from the rowIndex of its last seat, so all seats in one row must share a
     * rowIndex, and a row with no seats is stored under key 0. Each seat is copied twice so the
     * working map and the original map never share an object.
     */
    private void setupSeatsMap() {
        seatsMap = new HashMap<>();
        originalSeatsMap = new HashMap<>();
        for (Area area : seats.getSeatsLayout().getAreas()) {
            HashMap<Integer, HashMap<Integer, Seat>> rowsSeatsMap = new HashMap<>();
            HashMap<Integer, HashMap<Integer, Seat>> originalRowsSeatsMap = new HashMap<>();
            for (SeatsRow row : area.getRows()) {
                HashMap<Integer, Seat> rowMap = new HashMap<>();
                HashMap<Integer, Seat> originalRowMap = new HashMap<>();
                int rowNumber = 0;
                for (Seat seat : row.getSeats()) {
                    rowNumber = seat.getPosition().getRowIndex();
                    rowMap.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                    originalRowMap.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                }
                rowsSeatsMap.put(rowNumber, rowMap);
                originalRowsSeatsMap.put(rowNumber, originalRowMap);
            }
            seatsMap.put(Integer.toString(area.getAreaNumber()), rowsSeatsMap);
            originalSeatsMap.put(Integer.toString(area.getAreaNumber()), originalRowsSeatsMap);
        }
    }

    /**
     * Example: a screen 1080 px wide with density 2 reserves 80 px for row letters. A layout 50
     * units wide gives a horizontal scale of 20. With boundaryTop 60 the height is 40 units, and a
     * parent 1000 px high gives a vertical scale of 25. The smaller value, 20, makes the map 1000
     * by 800 px, with offsets of 40 and 100.
     */
    private void setupSizes(Activity context, SeatsLayout seatsLayout,
                            int heightParent) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float letterSize = 40 * Resources.getSystem().getDisplayMetrics().density;
        double widthMap = seatsLayout.getBoundaryRight() - seatsLayout.getBoundaryLeft();
        double heightMap = (100.0 - seatsLayout.getBoundaryTop());
        double horizontalScale = (metrics.widthPixels - letterSize) / widthMap;
        double verticalScale = heightParent / heightMap;
        scale = Math.min(horizontalScale, verticalScale);
        width = (int) (scale * widthMap);
        height = (int) (scale * heightMap);
        // The subtraction and division are done in int before the result becomes a float, so an
        // odd leftover such as 81 gives a margin of 40.
        offsetHorizontal = (metrics.widthPixels - width) / 2;
        offsetVertical = (heightParent - height) / 2;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = heightParent;

        setLayoutParams(layoutParams);

        // Must run after scale, width and the offsets are set, because the area rectangles are
        // computed from them.
        areasLimits = getAreasLimits(seatsLayout);

        // seatSize starts at 0, so the first area sets it and later areas can only shrink it.
        // Example: an area of 400 by 300 px with 10 rows and 20 columns has cells 20 wide and 30
        // high, so it offers 20.
        for (Area area : seatsLayout.getAreas()) {
            Rect limits = areasLimits.get(area.getAreaNumber());
            int areaHeight = limits.bottom - limits.top;
            int areaWidth = limits.right - limits.left;
            float verticalSize = areaHeight * 1.0f / (area.getRowCount() * 1.0f);
            float horizontalSize = areaWidth * 1.0f / (area.getColumnCount() * 1.0f);
            float areaSeatSize = Math.min(verticalSize, horizontalSize);
            if (seatSize > 0) {
                seatSize = Math.min(seatSize, areaSeatSize);
            } else {
                seatSize = areaSeatSize;
            }
        }

    }

    /**
     * The vertical axis is flipped: an area's top value is measured from 100 and its pixel top is
     * found by subtracting its height. The horizontal axis is mirrored: an area whose left value
     * is larger, relative to boundaryLeft, is placed further left on screen. Edges are rounded to
     * whole pixels.
     */
    private HashMap<Integer, Rect> getAreasLimits(SeatsLayout seatsLayout) {
        HashMap<Integer, Rect> areasLimits = new HashMap<>();
        for (Area area : seatsLayout.getAreas()) {
            Rect limite = new Rect();
            float widthArea = (float) (area.getWidth() * scale);
            float heightArea = (float) (area.getHeight() * scale);
            float top = (float) ((100.0 - area.getTop().floatValue()) * scale)
                    - heightArea + offsetVertical;
            float bottom = top + heightArea;
            float left = (float) (width - ((area.getLeft() - seatsLayout.getBoundaryLeft())
                    * scale + widthArea) + offsetHorizontal);
            float right = left + widthArea;
            limite.top = Math.round(top);
            limite.right = Math.round(right);
            limite.bottom = Math.round(bottom);
            limite.left = Math.round(left);
            areasLimits.put(area.getAreaNumber(), limite);
        }

        return areasLimits;
    }

    /**
     * Metodo en el area donde se seleccionan los lugares de la sala.
     * Colorea los lugares seleccionados para tener una mejor vista y una interacción
     * con el usuario.
     **/
    private void selectDefaultSeats() {
        // Selections held by the server are used only when the caller passes an empty list.
        // Otherwise the caller's list is kept as it is.
        if (seatsSelected.isEmpty()) {
            for (AreaCategory area : seats.getSeatsLayout().getAreasCategories()) {
                List<SeatPosition> areaSelectedSeats = area.getSelectedSeats();
                if (areaSelectedSeats.size() > 0) {
                    for (SeatPosition seat : areaSelectedSeats) {
                        SeatSelected seatSelected = new SeatSelected(area.getAreaCategoryCode(),
                                seat.getAreaNumber(), seat.getRowIndex(), seat.getColumnIndex());
                        seatsSelected.add(seatSelected);
                    }
                }
            }
        }
        // Only the status in seatsMap is changed and no invalidate is called, since this runs in
        // the constructor before the first draw.
        for (SeatSelected seatSelected : seatsSelected) {
            drawSelectedSeat(Integer.toString(seatSelected.getAreaNumber()),
                    seatSelected.getRowIndex(), seatSelected.getColumnIndex());
        }
    }

    /**
     * Obtenemos la renderización de la imagen.
     **/
    @Override
    protected void onDrawPz(Canvas canvas) {

        // The pan and zoom fields come from ZoomView. Translation is applied before scaling about
        // the focus point, and restore at the end undoes both.
        canvas.save();

        canvas.translate(mPosX, mPosY);

        canvas.scale(mScaleFactor, mScaleFactor, mFocusX, mFocusY);

        currentRect = canvas.getClipBounds();

        // seatSize never changes after construction, so both destination rectangles are built once
        // and reused for every seat and frame.
        if (mDestRect == null) {
            int destHeight = (int) Math.floor(this.seatSize);
            int destWidth = (int) Math.floor(this.seatSize);
            Rect destRect = new Rect(0, 0, destWidth, destHeight);
            this.mDestRect = destRect;
        }

        if (mDestRectF == null) {
            RectF destRectF = new RectF();
            destRectF.left = this.mDestRect.left;
            destRectF.top = this.mDestRect.top;

            // The float rectangle keeps the exact seatSize, while mDestRect uses the floored
            // value. drawOnCanvas only moves it with offsetTo, so its size stays fixed.
            destRectF.right = seatSize;
            destRectF.bottom = seatSize;
            this.mDestRectF = destRectF;
        }

        drawOnCanvas(canvas);
        canvas.restore();
    }

    /**
     * Método que pinta todos los asientos en la vista a partir de un mapa de asientos,
     * que contiene las posiciones en x,y y también la información si se encuentra seleccionado
     * o disponible  el lugar.
     **/
    public void drawOnCanvas(Canvas canvas) {
        Paint paint = new Paint();
        // Each area's cell size is worked out again here with the same formulas as the tap
        // handlers, so taps and drawing stay aligned.
        for (Area area : seats.getSeatsLayout().getAreas()) {
            Rect limits = areasLimits.get(area.getAreaNumber());
            int areaHeight = limits.bottom - limits.top;
            int areaWidth = limits.right - limits.left;
            float verticalSize = areaHeight * 1.0f / (area.getRowCount() * 1.0f);
            float horizontalSize = areaWidth * 1.0f / (area.getColumnCount() * 1.0f);
            // Centres the seat in its cell when the cell is larger than seatSize on that axis.
            float offsetVertival = (verticalSize - this.seatSize) / 2.0f;
            float offsetHorizontal = (horizontalSize - this.seatSize) / 2.0f;
            for (SeatsRow seatRow : area.getRows()) {
                float yPosition = 0;
                // The row's key is read from the first seat's rowIndex, which matches the key
                // setupSeatsMap chose, so each row needs at least one seat.
                int columna = seatRow.getSeats().get(0).getPosition().getRowIndex();
                HashMap<Integer, Seat> map = seatsMap.get(Integer.toString(area.getAreaNumber())).get(columna);
                for (Map.Entry<Integer, Seat> entry : map.entrySet()) {
                    Seat seat = entry.getValue();
                    // Columns count from the right edge and rows from the bottom. Example: column
                    // 17, with cells 20 px wide in an area whose right edge is at 400, starts at
                    // 400 - 18*20 = 40.
                    float xPosition = limits.right -
                            (seat.getPosition().getColumnIndex() + 1) * horizontalSize
                            + offsetHorizontal;
                    yPosition = limits.bottom -
                            ((seat.getPosition().getRowIndex() + 1) * verticalSize)
                            + offsetVertival;
                    this.mDestRectF.offsetTo(xPosition, yPosition);
                    // The bitmap depends on the seat's current status and on the 1-based position
                    // of the area's category in the category list.
                    canvas.drawBitmap(getBitmapSeat(seat.getStatus(), getAreaCategoryNumber(area))
                            , null, this.mDestRectF, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(this.seatSize / 3);
                    // The seat label is drawn at a third of the seat size. A one-character id is
                    // pushed further right than a longer one so it looks roughly centred.
                    if (seat.getId() != null) {
                        float textOffsetX;
                        if ((seat.getId().length()) == 1) {
                            textOffsetX = this.seatSize / 3;
                        } else {
                            textOffsetX = this.seatSize / 4;
                        }
                        canvas.drawText(seat.getId(), xPosition + textOffsetX,
                                (this.seatSize / 2) + yPosition, paint);
                    }
                }
                // The row name goes in the reserved left margin at the y of the last seat drawn in
                // that row. If the row map is empty, it is drawn at y 0.
                paint.setColor(Color.BLACK);
                paint.setTextSize(this.seatSize / 2);
                canvas.drawText(seatRow.getPhysicalName(), this.seatSize / 4,
                        (this.seatSize / 2) + yPosition, paint);
            }
        }
    }

    /**
     * Método que procesa el toque sobre el mapa: selecciona el asiento tocado si el área
     * permite asignar asientos, o avisa al usuario en caso contrario.
     **/
    @Override
    public void onTouchUp(float upX, float upY) {
        // Areas are not exclusive: every area whose rectangle holds the point gets the tap. The
        // point is made relative to the area's top-left corner before the row and column are
        // worked out.
        for (Area area : seats.getSeatsLayout().getAreas()) {
            if (clickInArea(upX, upY, area)) {
                Rect limits = areasLimits.get(area.getAreaNumber());
                float xClick = upX - limits.left;
                float yClick = upY - limits.top;
                // getAreaCategory must find a category for the area. Areas whose category allows
                // no seats only get a message.
                if (getAreaCategory(area).getSeatsToAllocate() > 0) {
                    drawSelectedSeat(xClick, yClick, area);
                } else {
                    clickUnselectedSeatArea(xClick, yClick, area);
                }
            }
        }
    }

    private boolean clickInArea(float upX, float upY, Area area) {
        if (areasLimits.containsKey(area.getAreaNumber())) {
            Rect limit = areasLimits.get(area.getAreaNumber());
            // Strict comparisons mean a tap exactly on an area's edge does not count as inside it.
            if (upX > limit.left && upX < limit.right && upY > limit.top && upY < limit.bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row and column come from the same formulas as in drawSelectedSeat. A toast appears only when
     * the tapped seat is empty, and its text depends on whether the purchase uses an annual pass.
     */
    public void clickUnselectedSeatArea(float x, float y, Area area) {
        Rect limits = areasLimits.get(area.getAreaNumber());
        int areaHeight = limits.bottom - limits.top;
        int areaWidth = limits.right - limits.left;
        float verticalSize = areaHeight * 1.0f / (area.getRowCount() * 1.0f);
        float horizontalSize = areaWidth * 1.0f / (area.getColumnCount() * 1.0f);
        int diferenciaFilas = (int) (y / verticalSize) + 1;
        int rowNumber = area.getRowCount() - diferenciaFilas;
        int columnNumber = (int) (area.getColumnCount() - (x / horizontalSize));
        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber()))) {
            if (seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(rowNumber)) {
                Seat seat = seatsMap.get(Integer.toString(area.getAreaNumber()))
                        .get(rowNumber).get(columnNumber);
                if (seat != null) {
                    if (seat.getStatus().equals(getContext().getString(R.string.seat_status_empty))) {
                        if (isAnnualPass) {
                            Toast toast =
                                    Toast.makeText(getContext(),
                                            getContext().getString(R.string.seat_selection_annual_pass),
                                            Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            Toast toast =
                                    Toast.makeText(getContext(),
                                            getContext().getString(R.string.seat_selection_unselected_seat),
                                            Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * A new selection first collects the existing selections with the same category code. If they
     * already fill the category's seatsToAllocate, the first of them, which is the oldest added,
     * is removed and its seat's status restored, so the newest tap always wins. The new seat is
     * added only if its category exists. A deselection filters out matching entries with compare
     * and points the field at a new list, so callers must read getSeatsSelected again after one.
     */
    public void onSelected(int areaNumber, String areaCategoryCode,
                           int rowNumber, int columnNumber, boolean isSelected) {
        SeatSelected seatSelected = new SeatSelected(areaCategoryCode,
                areaNumber, rowNumber, columnNumber);
        if (isSelected) {
            List<SeatSelected> seatsInArea = new ArrayList<>();

            // RxJava's from over a list emits synchronously on subscribe, so seatsInArea is
            // complete by the next statement.
            Observable<SeatSelected> observable = Observable.from(seatsSelected)
                    .filter(seat -> seat.getAreaCategoryCode().equals(seatSelected.getAreaCategoryCode()));
            observable.subscribe(seatsInArea::add);
            AreaCategory area = getAreaSelected(seatSelected.getAreaCategoryCode());
            if (area != null) {
                if (seatsInArea.size() >= area.getSeatsToAllocate()) {
                    SeatSelected seatToRemove = seatsInArea.get(0);
                    seatsSelected.remove(seatToRemove);
                    drawUnSelectedSeat(Integer.toString(seatToRemove.getAreaNumber()),
                            seatToRemove.getRowIndex(),
                            seatToRemove.getColumnIndex());
                }
                seatsSelected.add(seatSelected);
            }
        } else {
            List<SeatSelected> seatsSelectedAux = new ArrayList<>();

            Observable<SeatSelected> observable = Observable.from(seatsSelected)
                    .filter(seat -> !seat.compare(seatSelected));
            observable.subscribe(seatsSelectedAux::add);
            seatsSelected = seatsSelectedAux;
        }
    }

    /**
     * x and y are relative to the area's top-left corner. Example: 10 rows of 30 px and a tap at y
     * 45 give (int)(1.5)+1 = 2, so row 8, because row indices start at the bottom. 20 columns of
     * 20 px and x 45 give (int)(20 - 2.25) = 17.
     */
    public void drawSelectedSeat(float x, float y, Area area) {
        Rect limits = areasLimits.get(area.getAreaNumber());
        int areaHeight = limits.bottom - limits.top;
        int areaWidth = limits.right - limits.left;
        float verticalSize = areaHeight * 1.0f / (area.getRowCount() * 1.0f);
        float horizontalSize = areaWidth * 1.0f / (area.getColumnCount() * 1.0f);
        int diferenciaFilas = (int) (y / verticalSize) + 1;
        int rowNumber = area.getRowCount() - diferenciaFilas;
        int columnNumber = (int) (area.getColumnCount() - (x / horizontalSize));
        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber()))) {
            if (seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(rowNumber)) {
                Seat seat = seatsMap.get(Integer.toString(area.getAreaNumber()))
                        .get(rowNumber).get(columnNumber);
                if (seat != null) {
                    // Empty and reserved seats become selected. A selected seat goes back to its
                    // first status. A special seat is selected and an alert is shown. Any other
                    // status, such as sold, is left alone, but the view is still redrawn.
                    if (seat.getStatus().equals(getContext().getString(R.string.seat_status_empty))
                            || seat.getStatus().equals(getContext().getString(R.string.seat_status_reserved))) {
                        // The status is set before onSelected runs, because onSelected may then
                        // put back the status of an older seat that it removes from the same
                        // category.
                        seat.setStatus(getContext().getString(R.string.seat_status_selected));
                        onSelected(area.getAreaNumber(), area.getAreaCategoryCode(),
                                rowNumber, columnNumber, true);
                    } else if (seat.getStatus().equals(getContext().getString(R.string.seat_status_selected))) {
                        seat.setStatus(getOriginalStatus(Integer.toString(area.getAreaNumber()),
                                rowNumber, columnNumber));
                        onSelected(area.getAreaNumber(), area.getAreaCategoryCode(),
                                rowNumber, columnNumber, false);
                    } else if (seat.getStatus().equals(getContext().getString(R.string.seat_status_special))) {
                        seat.setStatus(getContext().getString(R.string.seat_status_selected));
                        onSelected(area.getAreaNumber(), area.getAreaCategoryCode(),
                                rowNumber, columnNumber, true);
                        DialogBuilder.showAlertDialog(getContext()
                                        .getString(R.string.seat_selection_special_seat_alert),
                                getContext().getString(R.string.ok), getContext(), true);
                    }
                    invalidate();
                }
            }
        }
    }

    /**
     * Marks a seat as selected by its area key, row and column, without changing the selection
     * list or redrawing. Positions that are not in the map are ignored.
     */
    public void drawSelectedSeat(String areaNumber, int rowNumber, int columnNumber) {
        if (seatsMap.containsKey(areaNumber)) {
            if (seatsMap.get(areaNumber).containsKey(rowNumber)) {
                Seat seat = seatsMap.get(areaNumber)
                        .get(rowNumber).get(columnNumber);
                if (seat != null) {
                    seat.setStatus(getContext().getString(R.string.seat_status_selected));
                }
            }
        }
    }

    /**
     * Puts back the seat's status from originalSeatsMap. Like the selecting overload, it neither
     * redraws nor changes seatsSelected.
     */
    public void drawUnSelectedSeat(String areaNumber, int rowNumber, int columnNumber) {
        if (seatsMap.containsKey(areaNumber)) {
            if (seatsMap.get(areaNumber).containsKey(rowNumber)) {
                Seat seat = seatsMap.get(areaNumber)
                        .get(rowNumber).get(columnNumber);
                if (seat != null) {
                    seat.setStatus(getOriginalStatus(areaNumber, rowNumber, columnNumber));
                }
            }
        }
    }

    /**
     * Returns the first category whose code equals the area's code, or null when none does.
     */
    private AreaCategory getAreaCategory(Area area) {
        AreaCategory category = null;
        for (AreaCategory areaCategory : seats.getSeatsLayout().getAreasCategories()) {
            if (areaCategory.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                category = areaCategory;
                break;
            }
        }
        return category;
    }

    /**
     * Gives the same first-match-or-null result as getAreaCategory, but takes the category code
     * directly, so onSelected can use it with a stored selection.
     */
    private AreaCategory getAreaSelected(String areaCategoryCode) {
        List<AreaCategory> areas = new ArrayList<>();

        Observable<AreaCategory> observable = Observable.from(seats.getSeatsLayout().getAreasCategories())
                .filter(areaCategory -> areaCategory.getAreaCategoryCode().equals(areaCategoryCode));
        observable.subscribe(areas::add);


        return areas.size() > 0 ? areas.get(0) : null;
    }

    /**
     * Falls back to the empty status when the position is not in the original map.
     */
    private String getOriginalStatus(String areaNumber, int rowNumber, int columnNumber) {
        String status = getContext().getString(R.string.seat_status_empty);
        if (originalSeatsMap.containsKey(areaNumber)) {
            if (originalSeatsMap.get(areaNumber).containsKey(rowNumber)) {
                Seat seat = originalSeatsMap.get(areaNumber)
                        .get(rowNumber).get(columnNumber);
                if (seat != null) {
                    status = seat.getStatus();
                }
            }
        }
        return status;
    }

    /**
     * Gives the 1-based position of the area's category in the category list. If none matches, the
     * result is the list size plus one.
     */
    private int getAreaCategoryNumber(Area area) {
        List<AreaCategory> areaCategories = seats.getSeatsLayout().getAreasCategories();
        int areaCategoryNumber = 1;
        for (AreaCategory areaCategory : areaCategories) {
            if (areaCategory.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                break;
            }
            areaCategoryNumber++;
        }
        return areaCategoryNumber;
    }

    /**
     * Status strings are compared with fixed English literals here, not with string resources as
     * elsewhere. Any status that no case covers, including the selected status, gets the selected
     * bitmap.
     */
    private Bitmap getBitmapSeat(String seatStatus, int areaNumber) {
        Bitmap seatBitmap;
        switch (seatStatus) {
            case "Sold":
            case "House":
            case "Broken":
            case "Placeholder":
                seatBitmap = mapSeatStatus.get("ocupado");
                break;
            case "Empty":
            case "Reserved":

                // Zone bitmaps repeat every five categories: 1 gives zona_a and 4 gives zona_d.
                // Multiples of 5 go to zona_e, and 6 wraps back to zona_a.
                if (areaNumber %5 == 1) {
                    seatBitmap = mapSeatStatus.get("zona_a");
                }
                else if (areaNumber %5 == 2) {
                    seatBitmap = mapSeatStatus.get("zona_b");
                }
                else if (areaNumber %5 == 3) {
                    seatBitmap = mapSeatStatus.get("zona_c");
                }
                else if (areaNumber %5 == 4) {
                    seatBitmap = mapSeatStatus.get("zona_d");
                }
                else {
                    seatBitmap = mapSeatStatus.get("zona_e");
                }
                break;
            case "Special":
                seatBitmap = mapSeatStatus.get("especial");
                break;
            default:
                seatBitmap = mapSeatStatus.get("seleccionado");
                break;
        }
        return seatBitmap;
    }
}

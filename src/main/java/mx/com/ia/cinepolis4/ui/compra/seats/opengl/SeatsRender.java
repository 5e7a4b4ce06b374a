/*
 * Sets up GL state once per surface and then redraws on every frame. onSurfaceCreated compiles and
 * links the two shaders, fills the static handles, uploads every texture and builds one AreaRender
 * per area of the layout. onDrawFrame rebuilds the matrix from the pan and zoom fields, runs
 * queued actions and asks each AreaRender to draw. setOffsets, setScale, onTouchEvent and
 * unselecSeat only change the pan and zoom fields or add to the pending list, and that list's lock
 * is what they share with the drawing thread.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaRender;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.widgets.SeatsSelectionView;

/**
 * Draws the seat map with OpenGL ES 2: one textured quad per seat and row label, in pixels with
 * the origin at the bottom left, panned by setOffsets and zoomed by setScale. The shader handles,
 * the projection and the texture ids are static, as the seat renderers read them while drawing.
 * Touches and unselections are queued and applied on the GL thread.
 */
public class SeatsRender implements GLSurfaceView.Renderer {

    /**
     * Written in onSurfaceCreated and valid only for the program linked there; a new surface links
     * a new program and overwrites them.
     */
    public static int mPositionHandle;
    public static int mTextCordHandle;
    public static int mTextureHandle;
    public static int mMVPMatrixHandle;
    /**
     * Refilled on every frame as projection times view before any area draws, so it holds the
     * current pan and zoom during drawing.
     */
    public static final float[] projectionMatrix = new float[16];

    /**
     * Set by loadTextures on each surface creation; GL texture names belong to one context, so ids
     * from an earlier surface are replaced here.
     */
    public static int idTextureSeleccion;
    public static int idTextureOcupado;
    public static int idTextureSillaRuedas;
    public static int idTextureAreaA;
    public static int idTextureAreaB;
    public static int idTextureAreaC;
    public static int idTextureAreaD;
    public static int idTextureAreaE;
    /**
     * Cleared and refilled on each surface creation, so no id from an earlier context remains.
     */
    public static final Map<Integer, Integer> seatsColumnTextureTextIds = new HashMap<>();
    public static final Map<String, Integer> seatsRowTextureTextIds = new HashMap<>();

    /**
     * Positions are multiplied by uMVPMatrix, which is fed from projectionMatrix; texture
     * coordinates pass through unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix; attribute vec4 vPosition; attribute vec2 a_texCoord; varying vec2 v_texCoord;"
                    + "void main() { gl_Position = uMVPMatrix * vPosition; v_texCoord = a_texCoord; }";
    /**
     * The colour is the texture sample alone; the transparent parts of icons and labels depend on
     * the blending enabled in onSurfaceCreated.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float; varying vec2 v_texCoord; uniform sampler2D s_texture;"
                    + "void main() { gl_FragColor = texture2D(s_texture, v_texCoord); }";

    private final Context context;
    /**
     * Map size in pixels, used for the orthographic projection, the fit of the areas and the touch
     * mapping; fixed at construction.
     */
    private final int height;
    private final int width;
    private final SeatsLayout seatsLayout;
    private final SeatsSelectionView seatsView;
    /**
     * Seats chosen before this renderer was built; buildAreas marks them again each time the
     * surface is created.
     */
    private final List<SeatSelected> seatsSelected;
    private final List<AreaRender> areas = new ArrayList<>();
    /**
     * Work handed over to run on the drawing thread; the list is also its own lock.
     */
    private final List<Runnable> pending = new ArrayList<>();

    private float offsetX;
    private float offsetY;
    /**
     * scale is 1 at rest; focusX and focusY are the zoom centre in map pixels with y pointing up.
     */
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public SeatsRender(Context context, int height, int width, SeatsLayout seatsLayout,
                       SeatsSelectionView seatsView, List<SeatSelected> seatsSelected) {
        this.context = context;
        this.height = height;
        this.width = width;
        this.seatsLayout = seatsLayout;
        this.seatsView = seatsView;
        this.seatsSelected = seatsSelected;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // White background plus source-alpha blending, so the transparent parts of the text sheets
        // and icons show the white behind them.
        GLES20.glClearColor(1f, 1f, 1f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);
        mPositionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        mTextCordHandle = GLES20.glGetAttribLocation(program, "a_texCoord");
        mTextureHandle = GLES20.glGetUniformLocation(program, "s_texture");
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        // Textures load first so their ids exist before any area is built or drawn.
        loadTextures();
        buildAreas();
    }

    /**
     * Compiles one shader stage from source and returns its handle for attaching to the program.
     */
    private static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * The string resource gives the asset file name; the icon is loaded at scale 1 and becomes a
     * texture.
     */
    private int icon(AssetManager assets, int name) {
        return FileHelper.loadTexture(FileHelper.getBitmapFromSVG(assets, context.getString(name), 1f));
    }

    /**
     * Seat icons, then the labels: seat numbers 1 to 99 and the rows' letters.
     */
    private void loadTextures() {
        AssetManager assets = context.getAssets();
        idTextureSeleccion = icon(assets, R.string.seat_seleccion);
        idTextureOcupado = icon(assets, R.string.seat_ocupado);
        idTextureSillaRuedas = icon(assets, R.string.seat_silla_ruedas);
        idTextureAreaA = icon(assets, R.string.seat_zona_a);
        idTextureAreaB = icon(assets, R.string.seat_zona_b);
        idTextureAreaC = icon(assets, R.string.seat_zona_c);
        idTextureAreaD = icon(assets, R.string.seat_zona_d);
        idTextureAreaE = icon(assets, R.string.seat_zona_e);
        seatsColumnTextureTextIds.clear();
        // Seat numbers are pre-rendered for 1 to 99 only; each sheet is 64 pixels wide, with text
        // at 32 since loadText halves the size, and colour 0 draws black.
        for (int i = 1; i < 100; i++) {
            seatsColumnTextureTextIds.put(i, FileHelper.loadText(String.valueOf(i), 64, true, 0));
        }
        seatsRowTextureTextIds.clear();
        for (Area area : seatsLayout.getAreas()) {
            for (mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow row : area.getRows()) {
                // Rows with the same name in different areas share one texture.
                if (!seatsRowTextureTextIds.containsKey(row.getPhysicalName())) {
                    seatsRowTextureTextIds.put(row.getPhysicalName(), FileHelper.loadText(row.getPhysicalName(), 64, true, 0));
                }
            }
        }
    }

    /**
     * Places each area as the layout gives it (in percent of the map, mirrored left to right, as
     * the screen is at the top), scaled to fit the view, and marks the seats already chosen.
     */
    private void buildAreas() {
        areas.clear();
        // The map spans from the left to the right bound and from the top bound down to 100
        // percent; fit is the pixels per percent that keeps both inside the view, e.g. a 1000x500
        // view with a 50x50 map gives min(20, 10) = 10.
        double widthMap = seatsLayout.getBoundaryRight() - seatsLayout.getBoundaryLeft();
        double heightMap = 100.0 - seatsLayout.getBoundaryTop();
        double fit = Math.min(width / widthMap, height / heightMap);
        for (Area area : seatsLayout.getAreas()) {
            float areaWidth = (float) (area.getWidth() * fit);
            float areaHeight = (float) (area.getHeight() * fit);
            // With height 500, fit 10 and an area top of 80, yOffset = 500 - 20 * 10 = 300.
            float yOffset = (float) (height - (100.0 - area.getTop()) * fit);
            // The area's distance from the left bound is measured from the right edge: width 1000,
            // fit 10, left bound 0, area left 10 and area width 200 px give 1000 - (100 + 200) =
            // 700.
            float xOffset = (float) (width - ((area.getLeft() - seatsLayout.getBoundaryLeft()) * fit + areaWidth));
            AreaRender render = new AreaRender(context, area, findCategory(area.getAreaCategoryCode()),
                    areaHeight, areaWidth, yOffset, xOffset, seatsView);
            // Seats are matched by category code, so a seat whose category is in several areas is
            // marked in each of them.
            for (SeatSelected seat : seatsSelected) {
                if (seat.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                    render.drawSelectedSeat(seat.getRowIndex(), seat.getColumnIndex());
                }
            }
            areas.add(render);
        }
    }

    /**
     * Returns null when no category has the code, and that null is what the AreaRender receives.
     */
    private AreaCategory findCategory(String code) {
        for (AreaCategory category : seatsLayout.getAreasCategories()) {
            if (category.getAreaCategoryCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int surfaceWidth, int surfaceHeight) {
        // Only the viewport follows the surface; the projection keeps the size passed to the
        // constructor, so the map stretches when the two differ.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float[] view = new float[16];
        float[] projection = new float[16];
        // The view scales about the focus, so a map point p appears at (p - focus) * scale + focus
        // + offset; with focus 100, scale 2 and offset 0, map x 150 appears at 200.
        Matrix.orthoM(projection, 0, 0, width, 0, height, -1, 1);
        Matrix.setIdentityM(view, 0);
        Matrix.translateM(view, 0, offsetX + focusX, offsetY + focusY, 0);
        Matrix.scaleM(view, 0, scale, scale, 1);
        Matrix.translateM(view, 0, -focusX, -focusY, 0);
        Matrix.multiplyMM(projectionMatrix, 0, projection, 0, view, 0);
        // Queued work runs after the matrix is ready and before drawing, so a tap's selection
        // appears in the same frame; an action must not queue another, as that would change the
        // list while it is being iterated.
        synchronized (pending) {
            for (Runnable action : pending) {
                action.run();
            }
            pending.clear();
        }
        for (AreaRender area : areas) {
            area.drawSeats();
        }
    }

    private void queue(Runnable action) {
        synchronized (pending) {
            pending.add(action);
        }
    }

    /**
     * A tap at view pixels (y down): the seat under it, in map coordinates, is selected.
     */
    public void onTouchEvent(float x, float y) {
        // Inverts the draw transform after flipping y, since touches count from the top: with
        // height 500, a tap at y 100 and no pan or zoom gives mapY 400.
        final float mapX = (x - offsetX - focusX) / scale + focusX;
        final float mapY = (height - y - offsetY - focusY) / scale + focusY;
        // The point is converted now with the current pan and zoom, and the selection is applied
        // later on the drawing thread, where the areas are used.
        queue(new Runnable() {
            @Override
            public void run() {
                for (AreaRender area : areas) {
                    // The loop does not stop at the first hit, so every area that reports the
                    // point is asked to select it.
                    if (area.touchInArea(mapX, mapY)) {
                        area.drawSelectedSeat(mapX, mapY);
                    }
                }
            }
        });
    }

    /**
     * Moves the map by a drag in view pixels (y down); (0, 0) puts it back in place.
     */
    public void setOffsets(float dx, float dy) {
        // (0, 0) resets the pan instead of adding nothing; dy is subtracted because the drag is in
        // y-down pixels while the map's y points up.
        if (dx == 0f && dy == 0f) {
            offsetX = 0f;
            offsetY = 0f;
        } else {
            offsetX += dx;
            offsetY -= dy;
        }
    }

    /**
     * Multiplies the zoom (kept between 1 and 4) around a focus given as fractions of the view
     * from its top left; a factor of 1 resets the zoom.
     */
    public void setScale(float factor, float fx, float fy) {
        // The focus turns into map pixels with y up: fy 0.25 in a 500 px view gives focusY 375.
        // Clamp examples: 3 times 2 gives 4, and 1.2 times 0.5 gives 1.
        focusX = fx * width;
        focusY = (1f - fy) * height;
        scale = factor == 1f ? 1f : Math.max(1f, Math.min(scale * factor, 4f));
    }

    /**
     * Queued like taps, so the change reaches the areas on the drawing thread; every area with the
     * category code clears the seat at that row and column.
     */
    public void unselecSeat(final String areaCategoryCode, final int rowIndex, final int columnIndex) {
        queue(new Runnable() {
            @Override
            public void run() {
                for (AreaRender area : areas) {
                    if (area.getAreaCategoryCode().equals(areaCategoryCode)) {
                        area.drawUnSelectedSeat(rowIndex, columnIndex);
                    }
                }
            }
        });
    }
}

/*
 * Holds one seat-map area as Gson fills it from JSON, with each field bound to the snake_case key
 * in its annotation; this class has no setters, so callers read the parsed values through its
 * getters.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * An area of a screen's seat map: its category, number, size in rows and columns, its place in the
 * room (percentages) and its rows.
 */
public class Area extends BaseBean {

    @SerializedName("area_category_code")
    private String areaCategoryCode;

    /**
     * Primitive int, so JSON without this key leaves it at 0 rather than null; the same holds for
     * the row and column counts.
     */
    @SerializedName("area_number")
    private int areaNumber;

    @SerializedName("description")
    private String description;

    @SerializedName("row_count")
    private int rowCount;

    @SerializedName("column_count")
    private int columnCount;

    /**
     * Boxed Double, so a missing key leaves null here and in the other placement fields, and
     * unboxing it to double would throw NullPointerException.
     */
    @SerializedName("top")
    private Double top;

    @SerializedName("left")
    private Double left;

    @SerializedName("width")
    private Double width;

    @SerializedName("height")
    private Double height;

    /**
     * Null when the JSON has no "rows" key.
     */
    @SerializedName("rows")
    private List<SeatsRow> rows;

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    public String getDescription() {
        return description;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public Double getTop() {
        return top;
    }

    public Double getLeft() {
        return left;
    }

    public Double getWidth() {
        return width;
    }

    public Double getHeight() {
        return height;
    }

    /**
     * Returns the held list itself, so a caller's changes to it are seen by this Area.
     */
    public List<SeatsRow> getRows() {
        return rows;
    }
}

package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Where a seat is in the seat map: the area number and the row and column inside that area.
 */
public class SeatPosition extends BaseBean {

    @Expose
    @SerializedName("area_number")
    protected int areaNumber;

    @Expose
    @SerializedName("row_index")
    protected int rowIndex;

    @Expose
    @SerializedName("column_index")
    protected int columnIndex;

    public int getAreaNumber() {
        return areaNumber;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}

/*
 * Identifies one chosen seat by area category code, area number, row and column, and serializes
 * the code under "area_category_code".
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelected extends SeatPosition {

    @Expose
    @SerializedName("area_category_code")
    private String areaCategoryCode;

    /**
     * Writes the position fields it inherits from SeatPosition directly instead of passing them to
     * a super constructor.
     */
    public SeatSelected(String areaCategoryCode, int areaNumber, int rowIndex, int columnIndex) {
        this.areaCategoryCode = areaCategoryCode;
        this.areaNumber = areaNumber;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }


    /**
     * Compares all four fields one by one; it is not equals(), so collections will not use it, and
     * a null code on this object throws NullPointerException.
     */
    public boolean compare(SeatSelected seatSelected) {
        return getAreaCategoryCode().equals(seatSelected.getAreaCategoryCode()) &&
                getAreaNumber() == seatSelected.getAreaNumber() &&
                getRowIndex() == seatSelected.getRowIndex() &&
                getColumnIndex() == seatSelected.getColumnIndex();
    }

}

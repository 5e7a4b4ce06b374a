/*
 * Callback for a seat being toggled; note that the column comes before the row in its parameters.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

public interface SeatSelectedListener {
    void onSelected(int areaNumber, String category, int columnIndex, int rowIndex, boolean isSelected);
}

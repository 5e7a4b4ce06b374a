/*
 * Gson model for one area category. It holds the category code, the number of seats to allocate,
 * the allocated and unallocated counts, and the selected seat positions. Each field reads from and
 * writes to the snake_case JSON key named in its SerializedName.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Modelo de AreaCategory
 * Contiene el area_category_code para identificar las area categoy
 * Y el listado de asientos seleccionados por este area category
 */

public class AreaCategory extends BaseBean {

  @SerializedName("area_category_code")
  @Expose
  private String areaCategoryCode;

  /**
   * The int counts stay 0 when their keys are missing from the JSON.
   */
  @SerializedName("seats_to_allocate")
  @Expose
  private int seatsToAllocate;

  @SerializedName("seats_allocated_count")
  @Expose
  private int seatsAllocatedCount;

  @SerializedName("seats_not_allocated_count")
  @Expose
  private int seatsNotAllocatedCount;

  @SerializedName("selected_seats")
  @Expose
  private List<SeatPosition> selectedSeats;

  public List<SeatPosition> getSelectedSeats() {
    // When nothing was deserialized, a fresh empty list is returned so callers need no null check.
    // Items added to that list are lost, because it is never stored.
    return selectedSeats == null ? (new ArrayList<SeatPosition>()) : selectedSeats;
  }

  public String getAreaCategoryCode() {
    return areaCategoryCode;
  }

  public void setAreaCategoryCode(String areaCategoryCode) {
    this.areaCategoryCode = areaCategoryCode;
  }

  public int getSeatsToAllocate() {
    return seatsToAllocate;
  }

  public void setSeatsToAllocate(int seatsToAllocate) {
    this.seatsToAllocate = seatsToAllocate;
  }

  public int getSeatsAllocatedCount() {
    return seatsAllocatedCount;
  }

  public void setSeatsAllocatedCount(int seatsAllocatedCount) {
    this.seatsAllocatedCount = seatsAllocatedCount;
  }

  public int getSeatsNotAllocatedCount() {
    return seatsNotAllocatedCount;
  }

  public void setSeatsNotAllocatedCount(int seatsNotAllocatedCount) {
    this.seatsNotAllocatedCount = seatsNotAllocatedCount;
  }
}

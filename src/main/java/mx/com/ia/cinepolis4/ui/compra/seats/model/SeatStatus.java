/*
 * Holds a status string and a seat bitmap in public mutable fields.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.graphics.Bitmap;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatStatus extends BaseBean {

    public String status;
    public Bitmap imageSeat;

}

/*
 * Gson-mapped city settings holding one flag, read from the JSON key "has_food_sales", that says
 * whether the city offers food sales.
 */
package mx.com.ia.cinepolis4.ui.base.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class CitySettings extends BaseBean {

    @SerializedName("has_food_sales")
    private boolean hasFoodSales;

    public boolean isHasFoodSales() {
        return hasFoodSales;
    }

    public void setHasFoodSales(boolean hasFoodSales) {
        this.hasFoodSales = hasFoodSales;
    }

}

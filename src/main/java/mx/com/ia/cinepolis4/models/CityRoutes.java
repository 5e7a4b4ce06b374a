/*
 * Gson-bound route entry: the code that the Cities getRoute methods match exactly, and the
 * CitySizes they read a size string from.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityRoutes implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("sizes")
    private CitySizes sizes;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CitySizes getSizes() {
        return sizes;
    }

    public void setSizes(CitySizes sizes) {
        this.sizes = sizes;
    }

}

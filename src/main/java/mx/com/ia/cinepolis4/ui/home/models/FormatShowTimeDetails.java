package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A projection format (2D, 3D, VIP...) of the schedules: its id, name and icon.
 */
public class FormatShowTimeDetails extends BaseBean {

    @SerializedName("id")
    private int id;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("icon")
    private String icon;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }
}

package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One credit line of a movie's synopsis: a label (director, actors...) and its names.
 */
public class Cast extends BaseBean {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private List<String> value;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}

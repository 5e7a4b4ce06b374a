/*
 * Response model that splits integers into those the server inserted and those it did not, each
 * read from the @SerializedName key.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class AddCinemaResponse extends BaseBean {

    @Expose
    @SerializedName("inserted")
    private List<Integer> inserted;

    @Expose
    @SerializedName("not_inserted")
    private List<Integer> notInserted;

    public List<Integer> getInserted() {
        return inserted;
    }

    public void setInserted(List<Integer> inserted) {
        this.inserted = inserted;
    }

    public List<Integer> getNotInserted() {
        return notInserted;
    }

    public void setNotInserted(List<Integer> notInserted) {
        this.notInserted = notInserted;
    }
}

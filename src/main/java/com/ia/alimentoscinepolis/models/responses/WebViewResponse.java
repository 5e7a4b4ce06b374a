package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Result that the payment web page reports back to the app.
 */
public class WebViewResponse extends BaseBean {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

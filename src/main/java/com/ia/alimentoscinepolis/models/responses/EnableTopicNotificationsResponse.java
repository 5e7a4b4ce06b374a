package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Answer of the call that turns the push notifications on or off.
 */
public class EnableTopicNotificationsResponse extends BaseBean {

    @SerializedName("done")
    private boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}

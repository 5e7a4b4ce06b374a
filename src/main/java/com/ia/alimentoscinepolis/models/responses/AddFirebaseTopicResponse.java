/*
 * Response carrying two separate flags, subscribed and unsubscribed, read from JSON keys of the
 * same names. Either flag stays false when its key is absent.
 */
package com.ia.alimentoscinepolis.models.responses;

import com.ia.alimentoscinepolis.base.BaseBean;

public class AddFirebaseTopicResponse extends BaseBean {

    private boolean subscribed;
    private boolean unsubscribed;

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    public void setUnsubscribed(boolean unsubscribed) {
        this.unsubscribed = unsubscribed;
    }
}

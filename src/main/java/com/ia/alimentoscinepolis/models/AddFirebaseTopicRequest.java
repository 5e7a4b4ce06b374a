package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Body of the topic calls: subscribes or unsubscribes a push token to a city, cinema, purchase or
 * wishlist topic.
 */
public class AddFirebaseTopicRequest extends BaseBean {

    @SerializedName("token")
    private String token;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("topic_type")
    private String topicType;

    @SerializedName("id")
    private int id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setId(int id) {
        this.id = id;
    }
}

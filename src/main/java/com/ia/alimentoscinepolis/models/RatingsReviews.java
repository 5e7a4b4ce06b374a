/*
 * Gson-deserialized rating and review settings: each public field is filled from the snake_case
 * JSON key named in its SerializedName annotation, with periods and notifications as ints and
 * images as strings.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class RatingsReviews extends BaseBean {
    @SerializedName("rating_period")
    public int ratingPeriod;

    @SerializedName("review_period")
    public int reviewPeriod;

    @SerializedName("rating_notification")
    public int ratingNotification;

    @SerializedName("review_notification")
    public int reviewNotificationl;

    @SerializedName("rating_image")
    public String ratingImage;

    @SerializedName("review_image")
    public String reviewImage;
}

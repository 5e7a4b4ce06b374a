package com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * A favourite product as the server sends it; FavoriteProductsRealm stores it.
 */
public class FavoriteProduct extends BaseBean {

    @SerializedName("hopk")
    private String hopk;

    @SerializedName("is_sync")
    private int isSync;

    @SerializedName("name")
    private String name;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("image")
    private String image;

    @SerializedName("cinema_type")
    private String cinemaType;

    public String getHopk() {
        return hopk;
    }

    public int getIsSync() {
        return isSync;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }

    public String getCinemaType() {
        return cinemaType;
    }
}

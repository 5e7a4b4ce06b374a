/*
 * Holds a cinema as Gson reads it from JSON, each field under its annotated key, with a nested
 * Settings describing its food sales. Gson fills the fields directly, so fields without setters,
 * such as id, phone and address, are still set from the response. In code they come only from the
 * three-argument constructor.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * A cinema as the locations service sends it. The app's Cinema extends it with the distance to
 * the user.
 */
public class Cinema extends BaseBean {

    @SerializedName("id")
    private int id;

    @SerializedName("vista_id")
    private String vistaId;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("city_id")
    private int cityId;

    /**
     * Coordinates arrive as strings, so callers must parse them before doing arithmetic; a missing
     * key leaves them null.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("position")
    private int position;

    @SerializedName("settings")
    private Settings settings;

    public Cinema() {
    }

    /**
     * Leaves vistaId, name, coordinates, cityId, position and settings at null or 0.
     */
    public Cinema(String phone, String address, int id) {
        this.phone = phone;
        this.address = address;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getVistaId() {
        return vistaId;
    }

    public void setVistaId(String vistaId) {
        this.vistaId = vistaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * What the cinema sells and how: typeFoodSales is "none", "vip" (to the seat) or another type
     * (at the counter, with the check-in question).
     */
    public static class Settings extends BaseBean {

        /**
         * Field and getter keep the JSON name; a missing key reads as false.
         */
        @SerializedName("is_special_prices")
        private boolean is_special_prices;

        /**
         * Null when the JSON lacks the key, so compare with the constant first, as in
         * "vip".equals(...).
         */
        @SerializedName("type_food_sales")
        private String typeFoodSales;

        /**
         * tax_type and payment_type have getters only; Gson is what sets them.
         */
        @SerializedName("tax_type")
        private String tax_type;

        @SerializedName("payment_type")
        private String payment_type;

        public boolean is_special_prices() {
            return is_special_prices;
        }

        public void setIs_special_prices(boolean is_special_prices) {
            this.is_special_prices = is_special_prices;
        }

        public String getTypeFoodSales() {
            return typeFoodSales;
        }

        public void setTypeFoodSales(String typeFoodSales) {
            this.typeFoodSales = typeFoodSales;
        }

        public String getTax_type() {
            return tax_type;
        }

        public String getPayment_type() {
            return payment_type;
        }
    }
}

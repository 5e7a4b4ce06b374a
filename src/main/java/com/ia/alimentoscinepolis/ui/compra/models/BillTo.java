/*
 * Holds the buyer's full name, email and phone, which Gson writes under full_name, email and
 * phone, filled either by setters or copied from a DatosUsuario.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The buyer as the payment requests send it (bill_to).
 */
public class BillTo extends BaseBean {

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Leaves every field null.
     */
    public BillTo() {
    }

    /**
     * Copies the three values once, so later changes to datosUsuario do not show here, and a null
     * datosUsuario throws.
     */
    public BillTo(DatosUsuario datosUsuario) {
        this.fullName = datosUsuario.getName();
        this.email = datosUsuario.getEmail();
        this.phone = datosUsuario.getPhone();
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Contact data of the buyer, kept in the preferences, and the club card number if any.
 */
public class DatosUsuario extends BaseBean {

    private String name;

    private String email;

    private String phone;

    private String tarjetaCC;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTarjetaCC() {
        return tarjetaCC;
    }

    public void setTarjetaCC(String tarjetaCC) {
        this.tarjetaCC = tarjetaCC;
    }
}

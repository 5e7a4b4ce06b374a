/*
 * Holds the type, code and resource strings; the fields are public, so they can be set directly
 * alongside the getters.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class Media extends BaseBean {

    public String type;
    public String code;
    public String resource;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getResource() {
        return resource;
    }
}

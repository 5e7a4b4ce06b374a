/*
 * Read-only key and url pair; nothing in this class sets the private fields, only getters read
 * them.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class Route extends BaseBean {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}

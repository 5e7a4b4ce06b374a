package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class Media extends BaseBean {

    public String type;
    public String code;
    public String resource;
}

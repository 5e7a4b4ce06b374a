package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

/**
 * The buyer's data being entered and the loyalty card (TCC) number that goes with it.
 */
public class DatosUsuarioModel extends BaseBean {

    private DatosUsuario datosUsuario;
    private String tcc;

    public DatosUsuario getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(DatosUsuario datosUsuario) {
        this.datosUsuario = datosUsuario;
    }

    public void setTCC(String tcc) {
        this.tcc = tcc;
    }
}

package com.ia.alimentoscinepolis.models.realmobjects.compras.responses;

import com.ia.alimentoscinepolis.base.BaseBean;
import java.util.Date;
import java.util.List;

/**
 * The stored purchases of one day, as the purchases list groups them.
 */
public class ComprasPorDia extends BaseBean {

    private String diaString;

    private Date fecha;

    private List<Compra> compras;

    public String getDiaString() {
        return diaString;
    }

    public void setDiaString(String diaString) {
        this.diaString = diaString;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public List<Compra> getCompras() {
        return compras;
    }

    public void setCompras(List<Compra> compras) {
        this.compras = compras;
    }
}

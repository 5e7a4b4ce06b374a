package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The showtime of the tickets that a food order goes with.
 */
public class Funcion extends BaseBean {

    private String idFuncion;

    private String fechaHora;

    private int sala;

    public String getIdFuncion() {
        return idFuncion;
    }

    public void setIdFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public void setFechaHora(String fechaHora) {
        this.fechaHora = fechaHora;
    }

    public int getSala() {
        return sala;
    }

    public void setSala(int sala) {
        this.sala = sala;
    }
}

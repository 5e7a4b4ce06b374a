/*
 * Holds a horario string and its list of SalasFunciones, with plain accessors and no checks or
 * derived values.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class HorariosPelicula extends BaseBean {

	private String horario;
	private List<SalasFunciones> salasFunciones;

	public String getHorario() {
		return horario;
	}

	public void setHorario(String horario) {
		this.horario = horario;
	}

	public List<SalasFunciones> getSalasFunciones() {
		return salasFunciones;
	}

	public void setSalasFunciones(List<SalasFunciones> salasFunciones) {
		this.salasFunciones = salasFunciones;
	}
}

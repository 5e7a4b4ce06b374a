/*
 * Purchase kinds: BOLETOS, ALIMENTOS, or both together as BOLETOS_ALIMENTOS.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

public enum TipoCompra {

        BOLETOS , ALIMENTOS, BOLETOS_ALIMENTOS
}

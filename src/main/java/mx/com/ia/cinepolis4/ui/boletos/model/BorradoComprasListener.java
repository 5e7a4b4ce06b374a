/*
 * Callback pair receiving a deleted Compra and its list position, split into remote and local
 * deletion.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

public interface BorradoComprasListener {

    void borradoRemoto(Compra compraBorrada, int position);

    void borradoLocal(Compra compraBorrada, int position);
}

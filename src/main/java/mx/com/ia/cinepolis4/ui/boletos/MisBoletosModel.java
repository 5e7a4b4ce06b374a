/*
 * Holds presentation state for the tickets presenter: old transactions, a selected one, a queue of
 * local purchases waiting for upload, and the purchase whose remote deletion is pending. Some
 * setter names differ from the fields they set.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class MisBoletosModel extends BaseBean {

  /**
   * Transient, so default Java serialization skips this list.
   */
  private transient ArrayList<Transaction> transactions;
  private Transaction transactionSelected;
  private List<Compra> comprasToPush;
  /**
   * Set before a delete request so that the success callback knows which local record to remove.
   */
  private Compra comprasForDelete;

  public ArrayList<Transaction> getTransactions() {
    return transactions;
  }

  public void setMisBoletos(ArrayList<Transaction> boletos) {
    this.transactions = boletos;
  }

  public Transaction getTransactionSelected() {
    return transactionSelected;
  }

  public void setCinemaSelected(Transaction boletoSelected) {
    this.transactionSelected = boletoSelected;
  }

  public List<Compra> getComprasToPush() {
    return comprasToPush;
  }

  public void setComprasToPush(List<Compra> comprasToPush) {
    this.comprasToPush = comprasToPush;
  }

  public Compra getComprasForDelete() {
    return comprasForDelete;
  }

  public void setComprasForDelete(Compra comprasForDelete) {
    this.comprasForDelete = comprasForDelete;
  }
}

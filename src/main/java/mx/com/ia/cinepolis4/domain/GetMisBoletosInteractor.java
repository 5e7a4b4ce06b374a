/*
 * Declares the OnGetMisBoletos listener contract for a list of purchases or an exception, and
 * builds a RealmHelper in the injectable no-argument constructor, so each instance has its own
 * helper.
 */
package mx.com.ia.cinepolis4.domain;

import android.content.Context;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.realm.RealmHelper;

public class GetMisBoletosInteractor {

  private OnGetMisBoletos listener;
  private RealmHelper realmHelper;

  @Inject
  public GetMisBoletosInteractor(){
    realmHelper = new RealmHelper();
  }

  public void setListener(OnGetMisBoletos listener) {
    this.listener = listener;
  }

  public void call(Context context) {

    if( listener != null) {
    }

  }

  public interface OnGetMisBoletos {
    void onGetMisBoletos(ArrayList<Compra> compras);
    void onGetMisBoletosException(Exception exception);
  }

}

/*
 * Connects CompraFinalizadaFragment's fields to views in its inflated layout and routes the
 * details button to goToPurchaseDetails. The constructor resolves each view by id, throwing if a
 * required view is missing or has the wrong type, and keeps the button so that unbind can detach
 * its listener. unbind clears every field and the listener, and a second call throws.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CompraFinalizadaFragment_ViewBinding implements Unbinder {
    private CompraFinalizadaFragment target;

    /**
     * Holds the details button so that unbind can remove its click listener.
     */
    private View view2131755560;

    @UiThread
    public CompraFinalizadaFragment_ViewBinding(final CompraFinalizadaFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing or wrongly typed view fails with a
        // readable error.
        target.tvPelicula = Utils.findRequiredViewAsType(source, R.id.tv_name_pelicula, "field 'tvPelicula'", TextView.class);
        target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinema'", TextView.class);
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'imgPoster'", ImageView.class);
        target.parati = Utils.findRequiredViewAsType(source, R.id.textv, "field 'parati'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvFechaFuncion'", TextView.class);
        target.tvSesion = Utils.findRequiredViewAsType(source, R.id.tv_date_sesion, "field 'tvSesion'", TextView.class);
        target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tvBoletos'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvAsientos'", TextView.class);
        target.gafas3D = Utils.findRequiredViewAsType(source, R.id.ll_gafas, "field 'gafas3D'", LinearLayout.class);
        // vGafas is bound as a plain View, so no type check is made for it.
        target.vGafas = Utils.findRequiredView(source, R.id.v_gafas, "field 'vGafas'");
        target.cantidad = Utils.findRequiredViewAsType(source, R.id.tv_gafas, "field 'cantidad'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.code_qr_tv, "field 'tvCode'", TextView.class);
        target.imgQR = Utils.findRequiredViewAsType(source, R.id.qr_code_imageview, "field 'imgQR'", ImageView.class);
        target.invitar = Utils.findRequiredViewAsType(source, R.id.invitar, "field 'invitar'", Button.class);
        view = Utils.findRequiredView(source, R.id.compra_finalizada_ver_detalle_btn, "method 'goToPurchaseDetails'");
        view2131755560 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one it has just
        // handled, so a quick double tap does not call goToPurchaseDetails twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPurchaseDetails();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompraFinalizadaFragment target = this.target;
        // Clearing this.target first makes a repeated unbind fail fast instead of nulling the
        // fragment's fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPelicula = null;
        target.tvCinema = null;
        target.imgPoster = null;
        target.parati = null;
        target.banner = null;
        target.tvFechaFuncion = null;
        target.tvSesion = null;
        target.tvBoletos = null;
        target.tvAsientos = null;
        target.gafas3D = null;
        target.vGafas = null;
        target.cantidad = null;
        target.tvCode = null;
        target.imgQR = null;
        target.invitar = null;

        // Detaching the listener means the button no longer references this binding or, through
        // it, the fragment.
        view2131755560.setOnClickListener(null);
        view2131755560 = null;
    }
}

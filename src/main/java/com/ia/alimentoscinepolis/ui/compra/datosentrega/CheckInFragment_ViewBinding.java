/*
 * Binds CheckInFragment's ten view fields to views found under an inflated root and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field.
 * unbind nulls the same ten fields, and it may run only once per binding instance.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CheckInFragment_ViewBinding implements Unbinder {
    private CheckInFragment target;

    @UiThread
    public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // requested class, and the quoted field name appears in that error.
        target.tvTitulo = Utils.findRequiredViewAsType(source, R.id.tv_titulo, "field 'tvTitulo'", TextView.class);
        target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", TextView.class);
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
        target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFechaFuncion'", TextView.class);
        target.tvHoraFuncion = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvHoraFuncion'", TextView.class);
        target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
        target.tvCheckInQuestion = Utils.findRequiredViewAsType(source, R.id.tv_checkin_question, "field 'tvCheckInQuestion'", TextView.class);
        target.btnSi = Utils.findRequiredViewAsType(source, R.id.btn_en_cine, "field 'btnSi'", Button.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_aun_no, "field 'btnNo'", Button.class);
    }

    @Override
    @CallSuper public void unbind() {
        CheckInFragment target = this.target;
        // target is the only-once flag: the first unbind sets it to null, so a second call throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops references to the old view tree; a view added to the
        // constructor must also be cleared here.
        target.tvTitulo = null;
        target.tvCinema = null;
        target.imgPoster = null;
        target.tvFechaFuncion = null;
        target.tvHoraFuncion = null;
        target.tvSala = null;
        target.tvAsientos = null;
        target.tvCheckInQuestion = null;
        target.btnSi = null;
        target.btnNo = null;
    }
}

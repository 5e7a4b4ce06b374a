/*
 * Binds DatosEntregaFragment's thirteen view fields to views under an inflated root and clears
 * them on unbind. Four fields are MaterialSpinners. The others are a button, a ViewPager with a
 * LinearLayout indicator, a LinearLayout container, a loading LinearLayout with its TextView and
 * ProgressBar, a NestedScrollView and a footer LinearLayout. The constructor needs the inflated
 * layout that declares all thirteen ids, since each lookup is required. unbind may run only once
 * for each binding.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class DatosEntregaFragment_ViewBinding implements Unbinder {
    private DatosEntregaFragment target;

    @UiThread
    public DatosEntregaFragment_ViewBinding(DatosEntregaFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the found view is not the
        // requested class; the quoted name in the error identifies the failing field.
        target.spPelicula = Utils.findRequiredViewAsType(source, R.id.spinner_pelicula, "field 'spPelicula'", MaterialSpinner.class);
        target.spHorario = Utils.findRequiredViewAsType(source, R.id.spinner_horario, "field 'spHorario'", MaterialSpinner.class);
        target.spFila = Utils.findRequiredViewAsType(source, R.id.spinner_fila, "field 'spFila'", MaterialSpinner.class);
        target.spAsiento = Utils.findRequiredViewAsType(source, R.id.spinner_numero, "field 'spAsiento'", MaterialSpinner.class);
        target.btnContinuar = Utils.findRequiredViewAsType(source, R.id.btn_continuar, "field 'btnContinuar'", Button.class);
        // The ViewPager and the LinearLayout bound next are separate views; the fragment gets no
        // link between them from this binding.
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider_boletos, "field 'mSlider'", ViewPager.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator_boletos, "field 'mPagerIndicator'", LinearLayout.class);
        target.llBoletosComprados = Utils.findRequiredViewAsType(source, R.id.ll_boletos_comprados, "field 'llBoletosComprados'", LinearLayout.class);
        // The id constant must match the layout exactly, including its leading underscore, or the
        // required lookup throws.
        target.llLoadingContainer = Utils.findRequiredViewAsType(source, R.id._datos_entrega_loading, "field 'llLoadingContainer'", LinearLayout.class);
        target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.datos_entrega_horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.datos_entrega_progress, "field 'pbLoading'", ProgressBar.class);
        target.svGeneralContainer = Utils.findRequiredViewAsType(source, R.id.datos_entrega_nested, "field 'svGeneralContainer'", NestedScrollView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.datos_entrega_ll_footer, "field 'llFooter'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        DatosEntregaFragment target = this.target;

        // target is the only-once flag: after the first unbind it is null, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, which releases the old view
        // tree; a new bound view needs a matching line in both places.
        target.spPelicula = null;
        target.spHorario = null;
        target.spFila = null;
        target.spAsiento = null;
        target.btnContinuar = null;
        target.mSlider = null;
        target.mPagerIndicator = null;
        target.llBoletosComprados = null;
        target.llLoadingContainer = null;
        target.tvLoadingMessage = null;
        target.pbLoading = null;
        target.svGeneralContainer = null;
        target.llFooter = null;
    }
}

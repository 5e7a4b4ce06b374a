/*
 * Connects the fragment's details button to onDetallesClick through a debouncing click listener.
 * unbind removes that listener and drops both references, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CompraFinalizadaFragment_ViewBinding implements Unbinder {

    private  CompraFinalizadaFragment target;

    private View verDetalleBtn;

    @UiThread
    public CompraFinalizadaFragment_ViewBinding(final CompraFinalizadaFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks this id, so the fragment's layout must
        // contain the button.
        view = Utils.findRequiredView(source, R.id.compra_finalizada_alimentos_ver_detalle_btn, "method 'onDetallesClick'");
        verDetalleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDetallesClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        verDetalleBtn.setOnClickListener(null);
        verDetalleBtn = null;
    }
}

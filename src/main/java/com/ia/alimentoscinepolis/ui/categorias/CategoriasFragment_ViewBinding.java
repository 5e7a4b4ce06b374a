/*
 * Binds the fragment's llCategoriasEmpty field to the ll_categorias_empty view in the source
 * layout, failing if that view is missing or is not a LinearLayout. unbind clears the field and
 * drops the fragment reference, so a second unbind throws IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CategoriasFragment_ViewBinding implements Unbinder {
    private CategoriasFragment target;

    @UiThread
    public CategoriasFragment_ViewBinding(CategoriasFragment target, View source) {
        this.target = target;

        target.llCategoriasEmpty = Utils.findRequiredViewAsType(source, R.id.ll_categorias_empty, "field 'llCategoriasEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriasFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCategoriasEmpty = null;
    }
}

/*
 * Shows one product chosen as part of a combo by reusing the product detail screen, while hiding
 * the size picker and the quantity panel and relabeling the add button. The combo category id is
 * read from the arguments in onCreate. On add, the product is checked with this class's own
 * validation. It is then marked as coming from a combo and handed, with that id, to the
 * presenter's agregarProductoACombo instead of the cart flow.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

public class ProductoComboFragmen extends ProductoFragment{

    /**
     * Combo category that the product is added under; it is set once from the arguments and used
     * by the add click.
     */
    private int idCategoriaCombo;

    @BindView(R.id.rl_cantidad)
    RelativeLayout rlCantidad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate runs; a missing key makes Bundle.getInt return 0.
        idCategoriaCombo = getArguments().getInt("IdCategoriaCombo");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The base initView has already attached the cart listener to this button, and setting a
        // new listener replaces it, so these lines must run after super.initView.
        btnAgregar.setText(getString(R.string.add));
        btnAgregar.setOnClickListener(clickListenerAgregarProducto);
        llTamanios.setVisibility(View.GONE);
        rlCantidad.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProductosComboActivity) getActivity()).setCurrentTitle(producto.getNombreCompleto());
        ((ProductosComboActivity) getActivity()).setTextColor(ContextCompat.getColor(getContext(), R.color.player_black));
    }

    @Override
    public void showProducto(Producto producto) {
        super.showProducto(producto);
    }

    private View.OnClickListener clickListenerAgregarProducto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validaProducto()) {
                // The flag is set on the shared product object before the presenter receives it.
                producto.setFromCombo(true);
                getPresenter().agregarProductoACombo(getActivity(), producto, idCategoriaCombo);
            }
        }
    };

    /**
     * Sizes are hidden here, so, unlike the base check, a missing size is not tested. Quantity
     * must be above zero and every ingredient category needs at least one selected ingredient. The
     * first empty category stops the check with an alert that names it, and a zero quantity
     * returns false with no alert.
     */
    @Override
    protected boolean validaProducto() {
        if (producto.getCantidad() > 0) {
            if (!producto.getCategoriasIngredientes().isEmpty()) {
                for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
                    if (categoriaIngrediente.getIngredientesSeleccionados().size() < 1) {
                        DialogBuilder.showAlertDialog(String.format(getString(R.string.ingrediente_empty), categoriaIngrediente.getNombre()),
                                getString(R.string.accept),
                                getContext(), true);
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }
}

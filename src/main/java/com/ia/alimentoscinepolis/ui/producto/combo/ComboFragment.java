/*
 * Shows a combo product, lets the user pick one product for each of its categories and a quantity,
 * and adds the result to the cart. On the first resume the presenter loads the product and its
 * categories and calls back showCombo, which fills the header and the category list. Tapping a
 * category row asks the presenter for that category's products, which either go straight to the
 * host activity's selection screen or through a chooser dialog first. Chosen products return
 * through onActivityResult, matched to the remembered row position, and each quantity or selection
 * change pushes a formatted price to the Utils listener. Adding checks that every row has a
 * product, saves through the presenter and finishes the activity with a result.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;
import com.ia.alimentoscinepolis.ui.producto.adapters.CategoriaComboAdapter;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ComboFragment extends BaseFragment<ComboModel, ComboView, ComboPresenter>
        implements ComboView, CategoriaComboAdapter.CategoriaComboSelectListener {

    /**
     * Request code that onActivityResult matches to treat a result as the products chosen for one
     * combo row; any other code goes to the superclass.
     */
    public static final int SELECT_PRODUCTO_INTENT = 1;

    @BindView(R.id.tv_description)
    TextView tvDescripcion;

    @BindView(R.id.rl_description_combo)
    RelativeLayout mDescriptionCombo;

    @BindView(R.id.cantidad)
    TextView tvCantidad;

    @BindView(R.id.mas)
    Button btnMas;

    @BindView(R.id.menos)
    Button btnMenos;

    @BindView(R.id.btn_agregar)
    Button btnAgregar;

    @BindView(R.id.rv_productos)
    RecyclerView rvCategoriasCombo;

    private int idProducto;
    private CategoriaComboAdapter categoriaComboAdapter;
    private String categoria, subcategoria;
    private boolean isSugerencia;
    /**
     * Loaded combo; stays null until showCombo runs, which is what onResume checks so the combo
     * loads only once.
     */
    private Producto producto;
    /**
     * Adapter row of the last tapped category, set in onCategoriaComboSelected and read in
     * onActivityResult to know which row the returned products belong to.
     */
    private int position;
    /**
     * Receives formatted prices; set from outside through setListener.
     */
    private Utils mListener;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be present: the id picks the combo to load, category and subcategory
        // replace the loaded product's own values in showCombo, and the suggestion flag decides
        // the preference written after adding.
        idProducto = getArguments().getInt("IdProducto");
        categoria = getArguments().getString("Categoria");
        subcategoria = getArguments().getString("Subcategoria");
        isSugerencia = getArguments().getBoolean("sugerencia");
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        btnMas.setOnClickListener(clickListenerIncrementarCantidad);
        btnMenos.setOnClickListener(clickListenerDisminuirCantidad);
        btnAgregar.setOnClickListener(clickListenerAgregarProducto);

        // The adapter starts empty and gets its rows in showCombo; this fragment is its selection
        // listener.
        categoriaComboAdapter = new CategoriaComboAdapter(getActivity(), new ArrayList<>());
        categoriaComboAdapter.setListener(this);

        rvCategoriasCombo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoriasCombo.setAdapter(categoriaComboAdapter);
        rvCategoriasCombo.setHasFixedSize(true);
        rvCategoriasCombo.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume loads; later resumes keep the current quantity and selections, and
        // the division of the price in showCombo is not repeated.
        if (producto == null) {
            getPresenter().getCombo(idProducto);
        }
    }

    @Override
    public void showCombo(Producto producto, List<CategoriaCombo> categoriaCombos) {
        this.producto = producto;
        // The analytics event uses the product's own category and subcategory, so it has to run
        // before they are overwritten with the argument values below.
        App.getInstance().getGaController().addFoodProduct(producto.getNombre(), "",
                producto.getCategoria(), producto.getSubcategoria());

        this.producto.setCategoria(categoria);
        this.producto.setSubcategoria(subcategoria);

        // The description box shows only when the text is non-empty and differs, ignoring case,
        // from the full name; e.g. description "Combo 2" with full name "COMBO 2" hides it.
        if (producto.getDescripcion() != null && !producto.getDescripcion().isEmpty()) {
            mDescriptionCombo.setVisibility(View.VISIBLE);
            if (!producto.getDescripcion().equalsIgnoreCase(producto.getNombreCompleto())) {
                this.tvDescripcion.setText(producto.getDescripcion().trim());
            } else {
                mDescriptionCombo.setVisibility(View.GONE);
            }
        } else {
            mDescriptionCombo.setVisibility(View.GONE);
        }

        // The stored price is divided by 100 once here; e.g. 13000 becomes 130, the value later
        // formatted by actualizaPrecio.
        this.producto.setPrecio(this.producto.getPrecio() / 100);

        tvCantidad.setText(Integer.toString(this.producto.getCantidad()));
        categoriaComboAdapter.setCategoriasCombo(categoriaCombos);
    }

    @Override
    public void onCategoriaComboSelected(int position, CategoriaCombo categoriaCombo, List<CategoriaCombo> categoriasComboRestantes) {
        // Remembers the row so the result delivered to onActivityResult can be applied to it.
        this.position = position;
        getPresenter().getProductosCategoriasCombo(categoriaCombo, categoriasComboRestantes);
    }

    @Override
    public void showProductosCategoriasCombo(CategoriaCombo categoriaCombo, List<Producto> productos, List<CategoriaCombo> categoriasComboRestantes) {
        // More than one product opens a chooser titled with the category's copy text and
        // preselecting the index stored for that text; exactly one product skips the chooser; an
        // empty list does nothing.
        if (productos.size() > 1) {

            List<String> productosCategoria = new ArrayList<>();
            for (Producto producto : productos) {
                productosCategoria.add(producto.getNombre());
            }

            DialogBuilder.showSelectorDialog(categoriaCombo.getCopy(), productosCategoria, getActivity(), true, ProductosComboActivity.getKeyIndex(categoriaCombo.getCopy()),
                (di, itemSelected) -> {
                    // Ignores an index outside the list; otherwise launches the selection and
                    // stores the chosen index under the category's copy text for the next time the
                    // chooser opens.
                    if (productos.size() > itemSelected) {
                        Producto producto = productos.get(itemSelected);

                        getPresenter().startSelection(getActivity(), categoriaCombo, producto, categoriasComboRestantes);

                        ProductosComboActivity.saveMapEntry(categoriaCombo.getCopy(), String.valueOf(itemSelected));
                    }
                });
        } else if (!productos.isEmpty()) {
            getPresenter().startSelection(getActivity(), categoriaCombo, productos.get(0), categoriasComboRestantes);
        }
    }

    @Override
    public void onProductoAgregado() {
        DialogBuilder.showToast(getString(R.string.producto_agregado_a_carrito));

        // Tells the calling activity that a product was added before finishing.
        Intent data = new Intent();
        data.putExtra("ProductoAdded", true);
        getActivity().setResult(Activity.RESULT_OK, data);

        // A suggestion flow sets the alimentos flag, any other flow clears it.
        if (isSugerencia) {
            preferencesHelper.saveBoolean("alimentos", true);
        } else {
            preferencesHelper.clear("alimentos");
        }

        getActivity().finish();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_combo;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected ComboModel createPresentationModel() {
        return new ComboModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_PRODUCTO_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Products come back as a serializable list under ProductosSeleccionados; a null
                // list leaves the screen unchanged.
                List<Producto> productosCombo = (List<Producto>) data.getExtras().getSerializable("ProductosSeleccionados");

                if (productosCombo != null) {
                    // Order matters: the adapter row is updated first, then the combo's product
                    // list is replaced with every product the adapter now holds, then the price is
                    // pushed.
                    categoriaComboAdapter.refreshProductsSelected(position, productosCombo);
                    this.producto.setProductos(categoriaComboAdapter.getProductos());

                    actualizaPrecio();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Quantity stays between 1 and 10: at 10 this listener does nothing, and the minus listener
     * below likewise does nothing at 1.
     */
    private View.OnClickListener clickListenerIncrementarCantidad = v -> {
        if (producto.getCantidad() < 10) {
            producto.incrementaCantidad();
            tvCantidad.setText(Integer.toString(producto.getCantidad()));

            actualizaPrecio();
        }
    };

    private View.OnClickListener clickListenerDisminuirCantidad = v -> {
        if (producto.getCantidad() > 1) {
            producto.disminuyeCantidad();
            tvCantidad.setText(Integer.toString(producto.getCantidad()));

            actualizaPrecio();
        }
    };

    /**
     * Saving happens only when every category row has a product; otherwise validaProducto shows
     * the alert and nothing is saved.
     */
    private View.OnClickListener clickListenerAgregarProducto = v -> {
        if (validaProducto()) {
            getPresenter().agregarProductoACarrito(producto);
        }
    };

    /**
     * Formats the combo's current price as money, replaces the decimal point with a comma and
     * hands the text to the listener.
     */
    private void actualizaPrecio() {
        String price = CurrencyUtils.foatToMoney(getActivity(), producto.getPrecio().floatValue());
        mListener.updatePrice(ViewUtils.pointToComma(price));
    }

    private boolean validaProducto() {
        boolean isValid = true;

        // Compares selected products with category rows; e.g. three rows with two products chosen
        // shows the incomplete alert and returns false.
        if (producto.getProductos().size() < categoriaComboAdapter.getItemCount()) {
            DialogBuilder.showAlertDialog(getString(R.string.productos_incompletos), getString(R.string.accept), getActivity(), true);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Callback through which the fragment reports the formatted price to whoever registered it.
     */
    public interface Utils {
        void updatePrice(String price);
    }

    public void setListener(Utils listener) {
        this.mListener = listener;
    }
}

/*
 * Shows one product and lets the user choose its size, ingredients, features, complements, extras,
 * comments and quantity before adding it to the cart. The product id, category, subcategory and
 * suggestion flag come from the arguments in onCreate. onResume asks the presenter for the product
 * only while none is held, and the answer arrives in showProducto, which fills the adapters and
 * hides empty sections. Adapter callbacks and the extras and comments screens write into the
 * shared producto object, and each change reports a formatted price to the optional Utils
 * listener. The add button validates that object and passes it to the presenter;
 * onProductoAgregado then sets the activity result and closes the screen.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.adapters.CategoriasIngredientesAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.ExtraAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.TamaniosAdapter;
import com.ia.alimentoscinepolis.ui.producto.comentarios.ComentariosActivity;
import com.ia.alimentoscinepolis.ui.producto.extras.ExtrasActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductoFragment extends BaseFragment<ProductoModel, ProductoView, ProductoPresenter> implements
        ProductoView, TamaniosAdapter.TamanioSelectedListener, CategoriasIngredientesAdapter.CategoriaIngredienteUpdateListener {

    /**
     * Request codes for the extras, comments and suggestions screens. onActivityResult matches
     * results against these, and any other code goes to the superclass.
     */
    public static final int AGREGAR_EXTRA_INTENT = 1;
    public static final int AGREGAR_COMENTARIOS_INTENT = 2;
    public static final int SUGERENCIAS_INTENT = 3;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;

    @BindView(R.id.tv_descripcion)
    TextView tvDescripcion;

    @BindView(R.id.btn_mas)
    Button btnMas;

    @BindView(R.id.tv_cantidad)
    TextView tvCantidad;

    @BindView(R.id.btn_menos)
    Button btnMenos;

    @BindView(R.id.btn_agregar_a_carrito)
    Button btnAgregar;

    @BindView(R.id.ll_tamanios)
    LinearLayout llTamanios;

    @BindView(R.id.rv_tamanios)
    RecyclerView rvTamanios;

    @BindView(R.id.rv_categorias_ingredientes)
    RecyclerView rvCategoriasIngredientes;

    @BindView(R.id.rv_categorias_features)
    RecyclerView rvFeatures;

    @BindView(R.id.rv_combo_complementos)
    RecyclerView rvComplementos;

    @BindView(R.id.ll_extras)
    LinearLayout llExtras;

    @BindView(R.id.rv_extras)
    RecyclerView rvExtras;

    @BindView(R.id.img_agregar_extras)
    ImageView imgAgregarExtras;

    @BindView(R.id.tv_agregar_extras)
    TextView tvAgregarExtras;

    @BindView(R.id.img_agregar_comentarios)
    ImageView imgAgregarComentarios;

    @BindView(R.id.tv_agregar_comentarios)
    TextView tvAgregarComentarios;

    @BindView(R.id.tv_comentarios)
    TextView tvComentarios;

    private int idProducto;
    private String categoria;
    private String subcategoria;
    private boolean isSugerencia;
    /**
     * Product being edited. It stays null until showProducto runs, and every click handler and
     * validation reads it.
     */
    protected Producto producto;
    private TamaniosAdapter tamaniosAdapter;
    private CategoriasIngredientesAdapter categoriasIngredientesAdapter;
    private CategoriasIngredientesAdapter featuresAdapter;
    private CategoriasIngredientesAdapter complementosAdapter;
    private ExtraAdapter extrasAdapter;

    /**
     * Optional receiver of the formatted price; while it is unset, price updates are skipped.
     */
    private Utils mListener;
    /**
     * Counts how many of the five optional sections (sizes, ingredients, features, complements,
     * extras) are non-empty. The count is passed to ProductoActivity as toolbar flags.
     */
    private int categories = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; missing keys yield 0, null or false from Bundle.
        idProducto = getArguments().getInt("IdProducto");
        categoria = getArguments().getString("Categoria");
        subcategoria = getArguments().getString("Subcategoria");
        isSugerencia = getArguments().getBoolean("sugerencia");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnMas.setOnClickListener(clickListenerIncrementarCantidad);
        btnMenos.setOnClickListener(clickListenerDisminuirCantidad);
        btnAgregar.setOnClickListener(clickListenerAgregarProducto);
        imgAgregarExtras.setOnClickListener(clickListenerAgregarExtras);
        tvAgregarExtras.setOnClickListener(clickListenerAgregarExtras);
        imgAgregarComentarios.setOnClickListener(clickListenerAgregarComentarios);
        tvAgregarComentarios.setOnClickListener(clickListenerAgregarComentarios);
        // Each adapter starts with an empty list and is filled later by showProducto.
        tamaniosAdapter = new TamaniosAdapter(getActivity(), new ArrayList<>());
        tamaniosAdapter.setListener(this);
        // Sizes are laid out three per row; the extras list below uses two per row.
        rvTamanios.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvTamanios.setAdapter(tamaniosAdapter);
        rvTamanios.setHasFixedSize(true);
        // Nested scrolling is turned off so the lists move with the enclosing scroll view instead
        // of scrolling on their own.
        rvTamanios.setNestedScrollingEnabled(false);

        categoriasIngredientesAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>());
        categoriasIngredientesAdapter.setListener(this);
        rvCategoriasIngredientes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoriasIngredientes.setAdapter(categoriasIngredientesAdapter);
        rvCategoriasIngredientes.setHasFixedSize(true);
        rvCategoriasIngredientes.setNestedScrollingEnabled(false);


        featuresAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>());
        featuresAdapter.setListener(this);
        rvFeatures.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFeatures.setAdapter(featuresAdapter);
        rvFeatures.setHasFixedSize(true);
        rvFeatures.setNestedScrollingEnabled(false);


        complementosAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>());
        complementosAdapter.setListener(this);
        rvComplementos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComplementos.setAdapter(complementosAdapter);
        rvComplementos.setHasFixedSize(true);
        rvComplementos.setNestedScrollingEnabled(false);

        extrasAdapter = new ExtraAdapter(getActivity(), new ArrayList<>());
        rvExtras.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvExtras.setAdapter(extrasAdapter);
        rvExtras.setHasFixedSize(true);
        rvExtras.setNestedScrollingEnabled(false);

        App.getInstance().getGaController().sendPage(getString(R.string.productos_detalle));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads the product. Later resumes, such as after returning from the
        // extras or comments screen, keep the current selections.
        if (producto == null) {
            getPresenter().getProducto(idProducto);
        }
    }

    @Override
    public void showProducto(Producto producto) {
        this.producto = producto;
        Log.e("ProductoFragment", "showProducto: " + producto.getSku());
        App.getInstance().getGaController().addFoodProduct(producto.getNombre(),
                "",
                producto.getCategoria(), producto.getSubcategoria());

        // The category and subcategory from the arguments overwrite the loaded ones, after the
        // loaded values were already reported above.
        producto.setCategoria(categoria);
        producto.setSubcategoria(subcategoria);
        // The description panel shows only when there is text and that text differs, ignoring
        // case, from the full name.
        if(!TextUtils.isEmpty(producto.getDescripcion())) {
            if(!producto.getDescripcion().equalsIgnoreCase(producto.getNombreCompleto())) {
                rlDescription.setVisibility(View.VISIBLE);
                tvDescripcion.setText(producto.getDescripcion());
            } else {
                rlDescription.setVisibility(View.GONE);
            }
        } else {
            rlDescription.setVisibility(View.GONE);
        }

        // Compares the lower-cased name with a string resource. A match switches the sizes adapter
        // to its palomitas mix mode, which onCategoriaUpdate later feeds with ingredient counts.
        if (this.producto.getNombre().toLowerCase().equals(getString(R.string.palomitas))) {
            tamaniosAdapter.setPalomitasMix();
        }

        // Each non-empty section raises categories by one, and each empty section is hidden. For
        // extras, only the entry point is shown here, because chosen extras arrive later from
        // ExtrasActivity.
        if (producto.getTamanios().isEmpty()) {
            llTamanios.setVisibility(View.GONE);
        } else {
            categories++;
            tamaniosAdapter.setTamanios(producto.getTamanios());
        }

        if (producto.getCategoriasIngredientes().isEmpty()) {
            rvCategoriasIngredientes.setVisibility(View.GONE);
        } else {
            categories++;
            categoriasIngredientesAdapter.setCategorias(producto.getCategoriasIngredientes());
        }

        if (producto.getCategoriasFeatures().isEmpty()) {
            rvFeatures.setVisibility(View.GONE);
        } else {
            categories++;
            featuresAdapter.setCategorias(producto.getCategoriasFeatures());
        }

        if (producto.getCategoriasComplementos().isEmpty()) {
            rvComplementos.setVisibility(View.GONE);
        } else {
            categories++;
            complementosAdapter.setCategorias(producto.getCategoriasComplementos());
        }

        if (producto.getExtras().isEmpty()) {
            llExtras.setVisibility(View.GONE);
        } else {
            categories++;
            llExtras.setVisibility(View.VISIBLE);
        }

        tvCantidad.setText(Integer.toString(producto.getCantidad()));

        // The price is divided by 100 in place, so a stored 4500 becomes 45.0; actualizaPrecio
        // formats this divided value.
        producto.setPrecio((double)producto.getPrecio()/100);
        // The toolbar receives the section count only when ProductoActivity hosts this fragment.
        if(getActivity() instanceof ProductoActivity) {
            ((ProductoActivity) getActivity()).setToolbarFlags(categories);
        }
    }

    @Override
    public void onProductoAgregado() {
        DialogBuilder.showToast(getString(R.string.producto_agregado_a_carrito));
        Intent data = new Intent();
        data.putExtra("ProductoAdded", true);
        // Tells the calling activity that the product was added, with ProductoAdded set to true,
        // before this screen finishes.
        getActivity().setResult(Activity.RESULT_OK, data);

        // An add made from a suggestion stores true under the alimentos key; any other add removes
        // that key.
        if(isSugerencia) {
            preferencesHelper.saveBoolean("alimentos", true);
        } else {
            preferencesHelper.clear("alimentos");
        }

        getActivity().finish();
    }

    @Override
    public void onProductoAgregadoACompra() {
        DialogBuilder.showToast(getString(R.string.producto_agregado_a_compra));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_producto;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected ProductoModel createPresentationModel() {
        return new ProductoModel();
    }

    private View.OnClickListener clickListenerIncrementarCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Quantity stays between 1 and 10: plus does nothing at 10 and minus does nothing at
            // 1. Each change updates the label and reports the price.
            if (producto.getCantidad() < 10) {
                producto.incrementaCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();
            }
        }
    };

    private View.OnClickListener clickListenerDisminuirCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirror of the plus handler; at quantity 1 nothing changes.
            if (producto.getCantidad() > 1) {
                producto.disminuyeCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();
            }
        }
    };

    private View.OnClickListener clickListenerAgregarProducto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing is sent when validation fails, since validaProducto has already shown its
            // own alert.
            if (validaProducto()) {
                getPresenter().agregarProductoACarrito(getActivity(), producto, isSugerencia);
            }
        }
    };

    private View.OnClickListener clickListenerAgregarExtras = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.getInstance().getGaController().sendPage(getString(R.string.productos_ingredientes));
            Intent intent = new Intent(getActivity(), ExtrasActivity.class);
            intent.putExtra("IdProducto", idProducto);
            // The current selection is passed so the extras screen can start from it; the answer
            // is handled under AGREGAR_EXTRA_INTENT.
            intent.putExtra("Extras", (Serializable) producto.getExtrasSelected());
            getActivity().startActivityForResult(intent, AGREGAR_EXTRA_INTENT);

        }
    };

    private View.OnClickListener clickListenerAgregarComentarios = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.getInstance().getGaController().sendPage(getString(R.string.productos_comentarios));
            // The comment text shown now is passed under editCommentKey so the comments screen can
            // edit it.
            String editComment = tvComentarios.getText().toString();
            Bundle bundleComment = new Bundle();
            bundleComment.putString("editCommentKey", editComment);
            Intent intentComment = new Intent(getActivity(), ComentariosActivity.class);
            intentComment.putExtras(bundleComment);
            getActivity().startActivityForResult(intentComment, AGREGAR_COMENTARIOS_INTENT);
        }
    };

    /**
     * Called back by the sizes adapter. When the product has sizes, validaProducto later requires
     * this stored selection.
     */
    @Override
    public void onTamanioSelected(Tamanio tamanio) {
        producto.setTamanioSeleccionado(tamanio);
        categoriasIngredientesAdapter.setIdTamanioSeleccionado(tamanio.getId());
        actualizaPrecio();
    }

    @Override
    public void onCategoriaUpdate(int numeroIngredientesSeleccionados) {
        // Only for the palomitas product is the selected-ingredient count passed back to the sizes
        // adapter; the price is reported for every product.
        if(producto.getNombre().toLowerCase().equals(getString(R.string.palomitas))) {
            tamaniosAdapter.setNumIngredientesSeleccionados(numeroIngredientesSeleccionados);
        }
        actualizaPrecio();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK, so a cancelled screen leaves the current selections
        // unchanged.
        if (requestCode == AGREGAR_EXTRA_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                int[] ids = data.getExtras().getIntArray("Extras");
                List<Integer> idExtras = new ArrayList<>();

                // The returned int array is boxed into a list so that contains can test the ids.
                for (int id : ids) {
                    idExtras.add(id);
                }

                List<ExtraAlimentos> extrasSelected = new ArrayList<>();

                // Keeps the product's own extras whose id was returned, in the product's order,
                // and ignores unknown ids. For example, with returned ids 3 and 7 and product
                // extras 1, 3 and 5, only extra 3 is kept. The new list replaces the previous
                // selection in both the adapter and the product.
                for (ExtraAlimentos extra : producto.getExtras()) {
                    if (idExtras.contains(extra.getId())) {
                        extrasSelected.add(extra);
                    }
                }

                extrasAdapter.setExtras(extrasSelected);
                producto.setExtrasSelected(extrasSelected);
                actualizaPrecio();
            }
        } else if (requestCode == AGREGAR_COMENTARIOS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                String comentarios = data.getExtras().getString("Comentarios");
                tvComentarios.setText(comentarios);
                producto.setComentarios(comentarios);
                // Once a comment is saved, the link text switches to the edit hint.
                tvAgregarComentarios.setText(getString(R.string.hint_editar_comentarios));
            }
        } else if (requestCode == SUGERENCIAS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                Boolean applyUpsale = data.getExtras().getBoolean("ApplyUpsale");
                if(applyUpsale) {
                    // When ApplyUpsale is true, the selected size is swapped for the product size
                    // whose id equals its upsale id. If no size matches, the selection stays as it
                    // was.
                    int idUpsale = producto.getTamanioSeleccionado().getIdUpsale();
                    for (Tamanio tamanio : producto.getTamanios()) {
                        if (tamanio.getId() == idUpsale) {
                            producto.setTamanioSeleccionado(tamanio);
                        }
                    }
                }
                // In the suggestion flow the product is saved through the presenter; otherwise it
                // goes straight to the cart. The screen closes in both cases.
                if(isSugerencia) {
                    getPresenter().saveProducto(producto, true);
                } else {
                    getPresenter().agregarProductoACarrito(producto);
                }
                getActivity().finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Formats the product price as money and swaps points for commas before passing it on. With no
     * listener, nothing is formatted.
     */
    private void actualizaPrecio() {
        if (mListener != null) {
            String price = CurrencyUtils.foatToMoney(getActivity(), producto.getPrecio().floatValue());
            mListener.updatePrice(ViewUtils.pointToComma(price));
        }
    }

    /**
     * Quantity must be above zero, a product with sizes must have one selected, and every
     * ingredient category needs at least one selected ingredient. The first failing rule shows an
     * alert and returns false; a zero quantity returns false with no alert.
     */
    protected boolean validaProducto() {
        if (producto.getCantidad() > 0) {
            if (!producto.getTamanios().isEmpty() && producto.getTamanioSeleccionado() == null) {
                DialogBuilder.showAlertDialog(getString(R.string.tamanio_empty), getString(R.string.accept), getContext(), true);
                return false;
            } else {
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
        }

        return false;
    }

    /**
     * The host sets this to receive the price text; it may be left unset.
     */
    public void setListener(Utils listener) {
        mListener = listener;
    }

    /**
     * Callback that receives the formatted price text produced by actualizaPrecio.
     */
    public interface Utils {
        void updatePrice(String price);
    }
}

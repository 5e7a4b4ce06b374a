/*
 * Shows an upsale offer card and a list of suggested products, then reports through
 * SugerenciasActivity whether the upsale should be applied. onCreate reads the arguments. initView
 * uses them to fill the card, or to hide it when no upsale was passed, and wires the buttons and
 * an empty adapter. onResume asks the presenter for suggestions, which come back through
 * showSugerencias. The applyUpsale and hasSugerencias flags link the buttons. When suggestions
 * exist, accepting only hides the card and sets applyUpsale; the choice is sent later by cancel or
 * by adding a suggestion. Without suggestions, accepting sends true at once.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters.SugerenciasAdapter;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.Upsale;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SugerenciasFragment extends BaseFragment<EmptyModel, SugerenciasView, SugerenciasPresenter>
        implements SugerenciasView, SugerenciasAdapter.SugerenciaListener {

    private static final String TAG = SugerenciasFragment.class.getSimpleName();

    @BindView(R.id.tv_name_upsale)
    TextView tvNombre;
    @BindView(R.id.tv_descripcion_upsale)
    TextView tvDescripcionUpsale;
    @BindView(R.id.img_upsale)
    ImageView imgProducto;
    @BindView(R.id.cv_upsale)
    CardView cvUpsale;
    @BindView(R.id.btn_aceptar)
    TextView btn_aceptar;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rv_list_sugerencias)
    RecyclerView rvSugerencias;
    @BindView(R.id.tv_label_sugerencias)
    TextView tvLabelSugerencias;
    @BindView(R.id.diff)
    TextView diferencia;

    private int idProducto;
    private Upsale upsale;
    private SugerenciasAdapter adapter;
    private Producto producto;
    /**
     * Becomes true only when the upsale is accepted while suggestions are listed. Cancel and
     * OnAgregarProducto send it as the result.
     */
    private boolean applyUpsale = false;
    /**
     * Set by showSugerencias when a non-empty list arrives. It decides whether accepting the
     * upsale closes the screen or just hides the card.
     */
    private boolean hasSugerencias = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idProducto = getArguments().getInt("IdProducto");
        upsale = (Upsale) getArguments().getSerializable("Upsale");
        producto = (Producto) getArguments().getSerializable("Producto");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_upsale_sugerencias;
    }

    @Override
    public void initView(View view, Bundle savedInstance) {
        super.initView(view, savedInstance);

        if (upsale != null) {
            tvNombre.setText(upsale.getNombreProducto());

            upsale.getIdTamanioUpsale();
            // When an upsale is passed, producto and its selected size must be non-null, since
            // both are dereferenced here.
            Double precioElegido =
                    producto.getTamanioSeleccionado().getPrecio();
            Double precioUpsale = upsale.getPrecioUpsale();
            // The card shows the extra cost over the current size. Example: selected size 45.0 and
            // upsale 60.0 give dif 15.0, shown as "+ " followed by the currency-formatted 15.
            Double dif = precioUpsale - precioElegido;
            String diff = CurrencyUtils.foatToMoney(getActivity(), dif.floatValue());

            diferencia.setText(new StringBuilder().append("+ ").append(diff).toString());
            tvDescripcionUpsale.setText(upsale.getCopyUpsale());

            // The image URL is the thumb route plus "/171x96/" and the image name. The category's
            // generic image serves as both placeholder and error image.
            Glide.with(getActivity())
                    .load(getPathThump().concat("/171x96/" + upsale.getImagenProducto()))
                    .placeholder(getImagenGenerica(upsale.getClaveCategoria()))
                    .error(getImagenGenerica(upsale.getClaveCategoria()))
                    .into(imgProducto);
        } else {
            cvUpsale.setVisibility(View.GONE);
        }

        btn_aceptar.setOnClickListener(clickListenerCambiar);
        btnCancel.setOnClickListener(clickListenerCancelar);

        // The adapter gets the upsale's category key, or an empty key when there is no upsale or
        // no key.
        if (upsale != null && upsale.getClaveCategoria() != null) {
            adapter = new SugerenciasAdapter(getContext(), new ArrayList<>(), upsale.getClaveCategoria());
        } else {
            adapter = new SugerenciasAdapter(getContext(), new ArrayList<>(), "");
        }
        adapter.setListener(this);
        rvSugerencias.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSugerencias.setAdapter(adapter);
        rvSugerencias.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        rvSugerencias.setNestedScrollingEnabled(false);

        App.getInstance().getGaController().sendPage(getString(R.string.productos_pago));
    }

    private View.OnClickListener clickListenerCambiar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With suggestions on screen, accepting keeps the screen open so the user can still
            // add one; the choice is sent later.
            if (hasSugerencias) {
                applyUpsale = true;
                cvUpsale.setVisibility(View.GONE);
            } else {
                ((SugerenciasActivity) getActivity()).sendResult(true);
            }
        }
    };

    private View.OnClickListener clickListenerCancelar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((SugerenciasActivity) getActivity()).sendResult(applyUpsale);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Suggestions are requested again on every resume, and the answer arrives in
        // showSugerencias.
        getPresenter().getSugerencias(idProducto);
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected
    @NonNull
    EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    /**
     * Picks the URL of the app route whose key equals the producto_thumb string. The URL is used
     * only when exactly one route matches. Null routes, no match or several matches all give an
     * empty path. Observable.from over a list emits synchronously, so routeImages is filled before
     * its size is checked.
     */
    private String getPathThump() {
        String path = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> routeImages = new ArrayList<>();
            Observable.from(routes)
                    .filter(route -> route.getKey().equals(getString(R.string.producto_thumb)))
                    .subscribe(routeImages::add);
            if (routeImages.size() == 1) {
                path = routeImages.get(0).getUrl();
            }
        }

        return path;
    }

    private Drawable getImagenGenerica(String claveCategoria) {
        return ViewUtils.getImage(getContext(), claveCategoria, "clasicos");
    }

    @Override
    public void showSugerencias(List<Producto> sugerencias) {
        // An empty list hides the label and the list and leaves hasSugerencias false, so accepting
        // the upsale then closes the screen at once.
        if (sugerencias.isEmpty()) {
            tvLabelSugerencias.setVisibility(View.GONE);
            rvSugerencias.setVisibility(View.GONE);
        } else {
            hasSugerencias = true;
            adapter.update(sugerencias);
        }
    }

    /**
     * Adding a suggested product ends the screen and returns the current applyUpsale choice.
     */
    @Override
    public void OnAgregarProducto() {
        ((SugerenciasActivity) getActivity()).sendResult(applyUpsale);
    }
}

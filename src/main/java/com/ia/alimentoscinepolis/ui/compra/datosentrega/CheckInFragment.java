/*
 * Shows a check-in screen for a food order and sends the user's answer back to the host activity.
 * Movie, cinema, show date and time, room and seats come from a serializable Delivery in the
 * fragment arguments under "DatosEntrega". The question, the button labels and the title come from
 * a ConfigurationResponse read from preferences under "KEY_SETTINGS". Both are loaded in onCreate,
 * and onViewCreated and onResume read them without null checks. Either button calls generarOrden
 * on CompraAlimentosActivity: false for the in-cinema button and true for the not-yet button.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.utils.DateUtil;

public class CheckInFragment extends BaseFragmentNoVMP {

    @BindView(R.id.tv_titulo)
    TextView tvTitulo;
    @BindView(R.id.tv_cinema)
    TextView tvCinema;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.tv_fecha)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_hora)
    TextView tvHoraFuncion;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.tv_checkin_question)
    TextView tvCheckInQuestion;
    @BindView(R.id.btn_en_cine)
    Button btnSi;
    @BindView(R.id.btn_aun_no)
    Button btnNo;
    private Delivery datosEntrega;
    private ConfigurationResponse configuration;

    public CheckInFragment() {
        // Required empty public constructor.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Delivery under this key; a fragment created without arguments
        // fails here with a NullPointerException.
        datosEntrega = (Delivery) getArguments().getSerializable("DatosEntrega");
        // preferences is inherited from the base fragment; configuration.others is dereferenced
        // later without checks, so the settings must already be stored.
        configuration = (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkin, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The annotated fields stay null until this bind, so it must come before any of the
        // setText calls below.
        ButterKnife.bind(this, view);

        tvCheckInQuestion.setText(configuration.others.checkInQuestion);
        btnSi.setText(configuration.others.checkInYes);
        btnNo.setText(configuration.others.checkInNo);

        btnSi.setOnClickListener(enCineClickListener);
        btnNo.setOnClickListener(aunNoClickListener);

        tvTitulo.setText(datosEntrega.getNombrePelicula());
        tvCinema.setText(datosEntrega.getNombreCinema());
        // Date and time are both derived from the same original-format show-time string, one
        // through each DateUtil formatter.
        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(datosEntrega.getHoraFuncionOriginalFormat()));
        tvHoraFuncion.setText(DateUtil.getShowTime(datosEntrega.getHoraFuncionOriginalFormat()));
        tvAsientos.setText(datosEntrega.getAsiento());
        tvSala.setText(datosEntrega.getNumeroSala());
        // The same small vertical drawable is shown while the poster loads and replaces it if
        // loading fails.
        Glide
                .with(this)
                .load(datosEntrega.getPoster())
                .asBitmap()
                .placeholder(R.drawable.vertical_small)
                .error(R.drawable.vertical_small)
                .into(imgPoster);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again when the user returns; a null or empty
        // configured title falls back to the string resource.
        if (!TextUtils.isEmpty(configuration.others.checkInTitle)) {
            getActivity().setTitle(configuration.others.checkInTitle);
        } else {
            getActivity().setTitle(getString(R.string.label_checkin_title));
        }
    }

    /**
     * The cast assumes the host is a CompraAlimentosActivity; any other host throws
     * ClassCastException on click.
     */
    private View.OnClickListener enCineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity) getActivity()).generarOrden(false);
        }
    };

    /**
     * Identical to the in-cinema listener except that it passes true to generarOrden.
     */
    private View.OnClickListener aunNoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity) getActivity()).generarOrden(true);
        }
    };

}

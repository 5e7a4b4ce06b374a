/*
 * Collects where a food order is delivered: a movie, a showtime and, for cinemas whose food sales
 * type is VIP, a row and a seat, each chosen through a spinner. The presentation model is built
 * from preferences and fragment arguments. The first onResume fills the spinners and asks the
 * presenter for data, and the presenter answers through the view callbacks (setMovies,
 * setHorarios, the Boletos variants, setFila, setAsiento, showBoletosComprados). Spinner listeners
 * forward choices back to the presenter. The continue button validates, may ask for confirmation
 * and save the current movie to preferences, then has the presenter generate the order.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.BoletosCompradosViewPagerAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerAsientoAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerFilaAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerHorarioAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerMoviesAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.models.BoletoSelectedListener;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also acts as the click target for bought-ticket pages, the pager's page listener and the
 * activity's loading callback.
 */
public class DatosEntregaFragment extends BaseFragment<DatosEntregaModel, DatosEntregaView, DatosEntregaPresenter> implements DatosEntregaView, BoletoSelectedListener, ViewPager.OnPageChangeListener, CompraAlimentosActivity.onDatosUsuarioFragmentLoading {

    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.ll_loading_container)
    LinearLayout llLoadingContainer;
    @BindView(R.id.tv_loading_message)
    TextView tvLoadingMessage;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.sv_general_container)
    NestedScrollView svGeneralContainer;
    @BindView(R.id.ll_boletos_comprados)
    LinearLayout llBoletosComprados;
    @BindView(R.id.mSlider)
    ViewPager mSlider;
    @BindView(R.id.pager_indicator)
    LinearLayout mPagerIndicator;
    @BindView(R.id.sp_pelicula)
    MaterialSpinner spPelicula;
    @BindView(R.id.sp_horario)
    MaterialSpinner spHorario;
    @BindView(R.id.sp_fila)
    MaterialSpinner spFila;
    @BindView(R.id.sp_asiento)
    MaterialSpinner spAsiento;
    @BindView(R.id.btn_continuar)
    Button btnContinuar;

    /**
     * Across the four spinners, position 0 is treated as "nothing chosen", so adapter item i sits
     * at spinner position i + 1; every getItem below subtracts 1 and every index-based
     * setSelection adds 1.
     */
    private SpinnerMoviesAdapter adapterPelicula;
    private SpinnerHorarioAdapter adapterHorario;
    private SpinnerFilaAdapter adapterFila;
    private SpinnerAsientoAdapter adapterAsiento;
    /**
     * Pager adapter for tickets already bought; it starts empty and is filled by
     * showBoletosComprados.
     */
    private BoletosCompradosViewPagerAdapter adapter;

    private ProgressDialog progressDialog;

    /**
     * Page indicator dots, one per bought ticket, created in setUiPageViewController.
     */
    private ImageView[] dots;
    /**
     * Number of bought tickets shown; it bounds the dot loops in onPageSelected and
     * setUiPageViewController.
     */
    private int boletosCount;
    /**
     * Guards the one-time setup in onResume; it is reset to false whenever the view is created
     * again.
     */
    private boolean init;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Cleared here so that a newly created view gets its spinners and data again on the next
        // onResume.
        init = false;
        btnContinuar.setOnClickListener(continuarClickListener);
        adapter = new BoletosCompradosViewPagerAdapter(getActivity(), new ArrayList<Delivery>(), this);
        mSlider.setAdapter(adapter);
        mSlider.setCurrentItem(0);
        mSlider.setOnPageChangeListener(this);
        tvLoadingMessage.setText(getString(R.string.carrito_loading_message));
        // Tints the indeterminate progress drawable with the primary dark color.
        pbLoading.getIndeterminateDrawable().setColorFilter(pbLoading.getContext().getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        ((CompraAlimentosActivity) getActivity()).setOnDatosUsuarioFragmentLoading(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Spinners must exist before consultarDatosEntrega, because the presenter's callbacks
        // update their adapters.
        if (!init) {
            setupSpinners();
            getPresenter().consultarDatosEntrega();
            getActivity().setTitle(getString(R.string.title_datos_entrega));
            init = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_datos_entrega;
    }


    @Override
    protected void performFieldInjection() {
        // Fills injected fields such as preferencesHelper, which is read in
        // createPresentationModel and saveCinemaPreferences.
        App.getAppComponent().inject(this);
    }


    @Override
    @NonNull
    protected DatosEntregaModel createPresentationModel() {

        //Crear presentation model
        DatosEntregaModel datosEntregaModel = new DatosEntregaModel();

        //Recuperar datos del cinema
        Cinema cinemaSelected = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        datosEntregaModel.setCinema(cinemaSelected);

        //Recuperar boletos
        Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
        // A missing Boletos argument leaves the model's default value in place instead of storing
        // null.
        if (boletos != null) {
            datosEntregaModel.setBoletos(boletos);
        }

        //Recuperar boletos comprados
        List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
        // Only a non-empty list is stored, so an empty list behaves like no bought tickets.
        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            datosEntregaModel.setBoletosComprados(boletosComprados);
        }

        //Recuperar tipo compra
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        datosEntregaModel.setTipoCompra(tipoCompra);

        // The analytics page is sent only for food purchases, not for the other purchase types.
        if (tipoCompra == TipoCompra.ALIMENTOS) {
            App.getInstance().getGaController().sendPage(getString(R.string.alimentos_pantalla_1));
        }

        return datosEntregaModel;
    }

    @Override
    public void hideLoading() {
        hideResources(false);
    }

    @Override
    public void showLoading() {
        hideResources(true);
    }

    @Override
    public void showError(String error) {
        // Accepting the error dialog leaves the screen through the activity's back handling.
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void setMovies(List<Movie> movies, List<HorariosPelicula> horariosIniciales, List<SalasFunciones> salasIniciales) {

        //Guardar informacion del cinema
        getPresenter().setDatosCinema();

        //Listo para actualizar adapter
        adapterPelicula.update(movies);
        adapterHorario.update(horariosIniciales);


        // Listeners are attached only at the end of the delayed block, after the selections have
        // been made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //aqui se pre cargan los datos cuando se regresa la la activity una vez especificada el tipo de compra y vienen datos de entrega
                Delivery datosEntrega = ((CompraAlimentosActivity) getActivity()).getDatosEntrega();

                if (datosEntrega != null) {
                    //cargar el tipo de cine
                    Cinema cinemaSelected = getPresenter().getCinema();
                    //Seleccionar pelicula
                    int position = adapterPelicula.getItemPosition(Integer.parseInt(datosEntrega.getIdPelicula()));
                    spPelicula.setSelection(position);

                    //Filtrar informacion de fila y asiento
                    String letra = datosEntrega.getAsiento().substring(0, 1);
                    String asiento = datosEntrega.getAsiento().substring(1, datosEntrega.getAsiento().length());

                    // Luxury cinemas, detected by "luxury" anywhere in the lowercased name, use
                    // their own row list.
                    List<String> filas;
                    if (cinemaSelected.getName().toLowerCase().contains("luxury")) {
                        filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas_luxury));
                    } else {
                        filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
                    }

                    int filaSeleccionada = filas.indexOf(letra);

                    // A letter that is not in the list gives indexOf -1, so the spinner falls back
                    // to position 0, nothing chosen.
                    spFila.setSelection(filaSeleccionada + 1);
                    // The seat number is used directly as the spinner position; with the hint
                    // offset, seat "12" selects adapter item 11.
                    spAsiento.setSelection(Integer.parseInt(asiento));
                } else {
                    spPelicula.setSelection(1);
                    spHorario.setSelection(1);
                }
                setupSpinnersListeners();
            }
        }, 100);
    }

    @Override
    public void setHorarios(List<HorariosPelicula> horariosPeliculas) {
        adapterHorario.update(horariosPeliculas);
        if (getPresenter().getPresentationModel().getBoletoSeleccionado() != null) {
            int position = adapterHorario.getItemPosition(getPresenter().getPresentationModel().getBoletoSeleccionado().getHoraFuncion());
            spHorario.setSelection(position);
        } else {
            Delivery datosEntrega = ((CompraAlimentosActivity) getActivity()).getDatosEntrega();
            if (datosEntrega != null && datosEntrega.getHoraFuncion() != null && !datosEntrega.getHoraFuncion().isEmpty()) {
                int position = adapterHorario.getItemPosition(datosEntrega.getHoraFuncion());
                // An hour the adapter does not contain falls back to position 0 instead of -1.
                if (position == -1) {
                    position = 0;
                }
                spHorario.setSelection(position);
            } else {
                spHorario.setSelection(0);
            }
        }
    }

    @Override
    public void setMoviesBoletos(List<Movie> movies) {

        setupSpinnersListeners();

        // Setting both flags to true means the first callback from each listener is handled, not
        // swallowed as in the setMovies path.
        initPeliculasListener = true;
        initHorariosListener = true;
        adapterPelicula.update(movies);
        spPelicula.setSelection(1);
        spPelicula.setEnabled(false);
    }

    @Override
    public void setHorariosBoletos(List<HorariosPelicula> horariosPeliculas) {
        adapterHorario.update(horariosPeliculas);
        spHorario.setSelection(1);
        spHorario.setEnabled(false);
    }

    @Override
    public void setFila(String letra) {
        Cinema cinemaSelected = getPresenter().getCinema();
        List<String> filas;
        if (cinemaSelected.getName().toLowerCase().contains("luxury")) {
            filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas_luxury));
        } else {
            filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
        }

        int filaSeleccionada = filas.indexOf(letra);
        spFila.setSelection(filaSeleccionada + 1);
        spFila.setEnabled(false);
    }

    @Override
    public void setAsiento(int asiento) {
        // The seat number is taken as the spinner position, so the hint offset maps seat n to
        // adapter item n - 1.
        spAsiento.setSelection(asiento);
        spAsiento.setEnabled(false);
    }

    @Override
    public void showBoletosComprados(List<Delivery> boletosComprados) {
        // A null or empty list leaves the bought-ticket section in its layout state and does not
        // build any dots.
        if (boletosComprados != null && boletosComprados.size() > 0) {
            llBoletosComprados.setVisibility(View.VISIBLE);
            boletosCount = boletosComprados.size();
            adapter.update(boletosComprados);
            setUiPageViewController();
        }
    }

    /**
     * Each flag makes its listener ignore the first selection callback it receives after being
     * attached and only flip the flag, unless setMoviesBoletos has already set it.
     */
    private boolean initPeliculasListener = false;
    private boolean initHorariosListener = false;

    private AdapterView.OnItemSelectedListener peliculaSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (initPeliculasListener) {
                if (!adapterPelicula.isEmpty()) {
                    // A real movie triggers a showtime query, and position 0 clears the showtimes.
                    if (spPelicula.getSelectedItemPosition() > 0) {
                        Movie movieSelected = adapterPelicula.getItem(spPelicula.getSelectedItemPosition() - 1);

                        if (getPresenter().getPresentationModel().getBoletoSeleccionado() != null) {
                            // A ticket for a different movie is dropped, so setHorarios will not
                            // try to restore that ticket's hour for the new movie.
                            if (movieSelected.getId() != Integer.parseInt(getPresenter().getPresentationModel().getBoletoSeleccionado().getIdPelicula())) {
                                getPresenter().getPresentationModel().setBoletoSeleccionado(null);
                            }
                        }

                        getPresenter().consultarHorarios(movieSelected);
                    } else {
                        resetAllSpinners();
                    }
                }
            } else {
                initPeliculasListener = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Blocks further ticket taps in onBoletoSelected until a real showtime has been chosen and
     * passed to the presenter.
     */
    private boolean clickEnabled = true;
    private AdapterView.OnItemSelectedListener horarioSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (initHorariosListener) {
                if (!adapterHorario.isEmpty()) {
                    // Only a real showtime reaches the presenter; choosing position 0 leaves
                    // clickEnabled unchanged.
                    if (spHorario.getSelectedItemPosition() > 0) {
                        HorariosPelicula horarioSelected = adapterHorario.getItem(spHorario.getSelectedItemPosition() - 1);
                        getPresenter().setHorario(horarioSelected);
                        clickEnabled = true;
                    }
                }
            } else {
                initHorariosListener = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private View.OnClickListener continuarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // validaDatos shows its own alert when a field is missing, so nothing else happens
            // here on failure.
            if (validaDatos()) {

                TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();

                // Food purchases ask for confirmation first and save the movie to preferences only
                // when the user accepts; other purchase types go straight to continuarCompra.
                if (tipoCompra == TipoCompra.ALIMENTOS) {
                    String title = getString(R.string.confirmacion_de_datos);
                    Cinema cinema = getPresenter().getCinema();
                    final Delivery datosEntrega = getPresenter().getDatosEntrega();
                    String message;
                    if (cinema.getSettings().getTypeFoodSales().equals(getString(R.string.vip))) {
                        //Crear string de asiento
                        String asiento = adapterFila.getItem(spFila.getSelectedItemPosition() - 1);
                        asiento = asiento.concat(adapterAsiento.getItem(spAsiento.getSelectedItemPosition() - 1));

                        message = String.format(getString(R.string.format_alerta_datos_entrega_vip), datosEntrega.getNombrePelicula(), datosEntrega.getHoraEntrega(), asiento);
                    } else {
                        message = String.format(getString(R.string.format_alerta_datos_entrega_tradicional), datosEntrega.getNombrePelicula(), datosEntrega.getHoraEntrega());
                    }

                    DialogBuilder.showQuestionDialog(title, message, getString(R.string.continue_string), getString(R.string.cambiar_datos), getActivity(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            // Preferences are written before the order is generated, so they
                            // describe the order being placed.
                            saveCinemaPreferences(datosEntrega);
                            continuarCompra();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    continuarCompra();
                }

            }
        }
    };

    @Override
    public void onBoletoSelected(final Delivery boleto) {

        // Ignored while a previous ticket's showtime is still unresolved.
        if (clickEnabled) {
            clickEnabled = false;
            getPresenter().setBoletoSeleccionado(boleto);

            spPelicula.setSelection(0);
            resetAllSpinners();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = adapterPelicula.getItemPosition(Integer.parseInt(boleto.getIdPelicula()));
                    spPelicula.setSelection(position);

                    String letra;
                    String asiento = "";
                    // For dashed seats the row is the second character of the first part and the
                    // seat is the second part with "B" removed, for example "1F-12B" gives "F" and
                    // "12". If the second part has no "B", the seat stays empty and is not
                    // selected.
                    if (boleto.getAsiento().contains("-")) {
                        String[] seatArrayAux = boleto.getAsiento().split("-");
                        if (seatArrayAux[1].contains("B")) {
                            asiento = seatArrayAux[1].replace("B", "");
                        }
                        letra = String.valueOf(seatArrayAux[0].charAt(1));
                    } else {
                        // Without a dash the first character is the row and every occurrence of it
                        // is removed, for example "F12" gives "F" and "12".
                        letra = String.valueOf(boleto.getAsiento().charAt(0));
                        asiento = boleto.getAsiento().replace(letra, "");
                    }

                    Cinema cinemaSelected = getPresenter().getCinema();
                    List<String> filas;
                    if (cinemaSelected.getName().toLowerCase().contains("luxury")) {
                        filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas_luxury));
                    } else {
                        filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
                    }

                    int filaSeleccionada = filas.indexOf(letra);
                    spFila.setSelection(filaSeleccionada + 1);
                    // An empty seat leaves the seat spinner unchanged, which avoids parsing an
                    // empty string.
                    if (!asiento.isEmpty()) {
                        spAsiento.setSelection(Integer.parseInt(asiento));
                    }
                }
            }, 100);
        }
    }

    private void setupSpinners() {

        Cinema cinemaSelected = getPresenter().getCinema();
        List<String> filas;
        if (cinemaSelected != null && cinemaSelected.getName().toLowerCase().contains("luxury")) {
            filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas_luxury));
        } else {
            filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
        }
        List<String> asientos = Arrays.asList(getActivity().getResources().getStringArray(R.array.asientos));
        //Se inicializan con entradas vacias y se actualizan con los datos del webservice
        adapterPelicula = new SpinnerMoviesAdapter(getActivity(), new ArrayList<Movie>());
        spPelicula.setAdapter(adapterPelicula);

        adapterHorario = new SpinnerHorarioAdapter(getActivity(), new ArrayList<HorariosPelicula>());
        spHorario.setAdapter(adapterHorario);

        adapterFila = new SpinnerFilaAdapter(getActivity(), filas);
        adapterFila.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFila.setAdapter(adapterFila);

        adapterAsiento = new SpinnerAsientoAdapter(getActivity(), asientos);
        adapterAsiento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAsiento.setAdapter(adapterAsiento);

        // Row and seat are hidden only when cinema settings exist and the food sales type is not
        // VIP; with no cinema or no settings they stay visible.
        if ((getPresenter().getCinema() != null && getPresenter().getCinema().getSettings() != null) && !getPresenter().getCinema().getSettings().getTypeFoodSales().equals(getString(R.string.vip))) {
            spFila.setVisibility(View.GONE);
            spAsiento.setVisibility(View.GONE);
        }
    }

    private void setupSpinnersListeners() {
        spPelicula.setOnItemSelectedListener(peliculaSelectedListener);
        spHorario.setOnItemSelectedListener(horarioSelectedListener);
    }

    private void resetAllSpinners() {
        // Only the showtime list is cleared; the row and seat selections keep their positions.
        adapterHorario.clear();
        adapterHorario.notifyDataSetChanged();
        spHorario.setSelection(0);
    }

    /**
     * Checks the fields in this order and stops at the first missing one: movie, showtime, then
     * row and seat only when the sales type equals the literal "vip".
     */
    private boolean validaDatos() {
        if (spPelicula.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.movie_unselected), getString(R.string.accept), getActivity(), true);
            return false;

        } else if (spHorario.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.schedule_unselected), getString(R.string.accept), getActivity(), true);
            return false;

        } else if (getPresenter().getCinema().getSettings().getTypeFoodSales().equals("vip")) { // si es tradicional no valida estos datos
            if (spFila.getSelectedItemPosition() < 1) {
                DialogBuilder.showAlertDialog(getString(R.string.row_unselected), getString(R.string.accept), getActivity(), true);
                return false;

            } else if (spAsiento.getSelectedItemPosition() < 1) {
                DialogBuilder.showAlertDialog(getString(R.string.seat_unselected), getString(R.string.accept), getActivity(), true);
                return false;
            }
        }

        return true;
    }

    private void continuarCompra() {

        // VIP orders send the chosen row and seat joined together; every other type sends the
        // fixed seat "A1".
        if (getPresenter().getCinema().getSettings().getTypeFoodSales().equals(getString(R.string.vip))) {
            //Crear string de asiento
            String asiento = adapterFila.getItem(spFila.getSelectedItemPosition() - 1);
            asiento = asiento.concat(adapterAsiento.getItem(spAsiento.getSelectedItemPosition() - 1));
            getPresenter().setAsiento(asiento);
        } else {
            //Asiento especial
            getPresenter().setAsiento("A1");
        }

        getPresenter().generarOrden(getActivity());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < boletosCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected_alimentos));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected_alimentos));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setUiPageViewController() {
        // Called only from showBoletosComprados with at least one ticket, so dots[0] below exists.
        // Each dot is added to the indicator with 12 px side margins.
        dots = new ImageView[boletosCount];
        for (int i = 0; i < boletosCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected_alimentos));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(12, 0, 12, 0);
            mPagerIndicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected_alimentos));
    }

    private void hideResources(boolean hide) {
        // true shows only the loading container; false shows the content, footer and button and
        // hides the loading container.
        if (hide) {
            btnContinuar.setVisibility(View.GONE);
            svGeneralContainer.setVisibility(View.GONE);
            llFooter.setVisibility(View.GONE);
            llLoadingContainer.setVisibility(View.VISIBLE);
        } else {
            btnContinuar.setVisibility(View.VISIBLE);
            svGeneralContainer.setVisibility(View.VISIBLE);
            llFooter.setVisibility(View.VISIBLE);
            llLoadingContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoadingFromParent() {
        showLoading();
    }

    @Override
    public void hideLoadingFromParent() {
        hideLoading();
    }

    private String getMovieLength(int id) {
        // Returns the length of the movie with this id from the schedules response, or "90" when
        // none matches; if several match, the last one wins.
        String length = "90";
        for (Movie movie : getPresenter().getPresentationModel().getSchedulesResponse().getMovies()) {
            if (movie.getId() == id) {
                length = movie.getLength();
            }
        }
        return length;
    }

    private void saveCinemaPreferences(Delivery datosEntregaModel) {
        // Stores the chosen movie, cinema and showtime in preferences, along with the rating and
        // review dates computed from them.
        ConfigurationResponse configuration = (ConfigurationResponse) preferencesHelper.getSerializable("KEY_SETTINGS");
        String ratingDateToRate;
        String reviewDateToRate;

        // Skips "posters" plus one separator character, then everything through the next "/", for
        // example ".../posters/web/abc.jpg" gives "abc.jpg".
        int index = datosEntregaModel.getPoster().indexOf("posters") + 8;
        String resoruce = datosEntregaModel.getPoster().substring(index);
        index = resoruce.indexOf("/") + 1;
        resoruce = resoruce.substring(index);

        // Without rating settings both dates are null; otherwise each date is computed from the
        // showtime, the movie length and the matching notification value.
        ratingDateToRate = (configuration.ratings_reviews != null) ? DateUtil.getDateFormattedForApi(datosEntregaModel.getHoraFuncion(), Integer.parseInt(getMovieLength(Integer.parseInt(datosEntregaModel.getIdPelicula()))), configuration.ratings_reviews.ratingNotification) : null;
        reviewDateToRate = (configuration.ratings_reviews != null) ? DateUtil.getDateFormattedForApi(datosEntregaModel
                .getHoraFuncion(), Integer.parseInt(getMovieLength(Integer.parseInt(datosEntregaModel.getIdPelicula()))), configuration.ratings_reviews.reviewNotificationl) : null;

        preferencesHelper.saveString("current.movie.poster", resoruce);
        preferencesHelper.saveString("current.cinema", datosEntregaModel.getNombreCinema());
        // Ids are stored as ints, so the cinema and movie ids must be numeric strings or parseInt
        // throws.
        preferencesHelper.saveInt("current.cinema.id", Integer.parseInt(datosEntregaModel.getIdCinema()));
        preferencesHelper.saveString("current.movie", datosEntregaModel.getNombrePelicula());
        preferencesHelper.saveString("current.movie.length", getMovieLength(Integer.parseInt(datosEntregaModel.getIdPelicula())));
        preferencesHelper.saveString("current.movie.datetime", datosEntregaModel.getHoraFuncion());
        preferencesHelper.saveInt("current.movie.id", Integer.parseInt(datosEntregaModel.getIdPelicula()));
        preferencesHelper.saveString("rate.date.to.rate", ratingDateToRate);
        preferencesHelper.saveString("review_date.to.rate", reviewDateToRate);
    }
}

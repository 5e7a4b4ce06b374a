/*
 * Shows a ticket summary above a two-column grid of suggested products, with buttons leading to
 * UserDataFragment or the food flow. onCreate reads the tickets, showtime and product list from
 * the arguments. onViewCreated fills the movie, cinema, date, time, ticket and seat views from the
 * tickets and hands the product list to SugerenciaAdapter. onResume checks the alimentos
 * preference: it either forwards straight to the food flow or sets the title and hides the back
 * arrow. The click handlers, initialize and the forwarding path in onResume all cast the host to
 * CompraActivity, so the fragment must be attached to one.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.UserDataFragment;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class SugerenciaFragment extends BaseFragmentNoVMP {

    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;

    @BindView(R.id.tv_cinema_name)
    TextView tv_cinema_name;

    @BindView(R.id.tv_showseatssn)
    TextView tv_seats;

    @BindView(R.id.tv_datetime)
    TextView tv_datetime;

    @BindView(R.id.tv_showticketsn)
    TextView tv_showticketsn;

    @BindView(R.id.tv_showtime)
    TextView tv_showtime;

    @BindView(R.id.img_poster_movie)
    ImageView img_poster_movie;

    @BindView(R.id.goToMenu)
    Button goToMenu;

    @BindView(R.id.buyTickets)
    Button buyTickets;

    @BindView(R.id.product_images)
    RecyclerView product_images;

    private ShowtimeDetails showTime;
    private Boletos boletos;

    /**
     * Remains an empty list when the fragment has no arguments. Otherwise onCreate replaces it
     * with the Productos argument.
     */
    List<Producto> product_list = new ArrayList<>();

    SugerenciaAdapter adapter;


    private DBHelper dbHelper;

    /**
     * Returns a fragment with no arguments. onCreate reads InfoTicket, ShowTime and Productos only
     * from arguments set later. With none, the summary is skipped and the grid is empty.
     */
    public static SugerenciaFragment newInstance() {
        return new SugerenciaFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boletos = (Boletos) getArguments().getSerializable("InfoTicket");
            showTime = (ShowtimeDetails) getArguments().getSerializable("ShowTime");
            // Unchecked cast: the Productos value is treated as an ArrayList of Producto.
            product_list = (ArrayList<Producto>) getArguments().getSerializable("Productos");
        }


        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sugerenciaalimentos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (boletos != null) {

            tv_cinema_name.setText(boletos.getComplejo());
            String fecha = "";
            String hora = "";

            if (boletos.getDetalleFuncion() != null) {
                String aux = boletos.getDetalleFuncion().getFechaHora();
                if (aux != null) {
                    // Only a value containing T is parsed, and fecha comes from DateUtil applied
                    // to the whole value. The part after the first T must have at least five
                    // characters, and its first five become hora. For example, 19:30:00 after the
                    // T gives 19:30.
                    if (aux.contains("T")) {
                        String[] aux2 = aux.split("T");
                        fecha = DateUtil.getDateComingSoonComplete(aux);

                        if (aux2.length > 1) {
                            hora = aux2[1].substring(0, 5);
                        }
                    }
                }


                // Without a T, fecha stays empty and the date view keeps its layout text.
                if (!fecha.isEmpty()) {
                    tv_datetime.setText(fecha);
                }
            }

            if (boletos.getPelicula() != null) {
                tv_movie_name.setText(boletos.getPelicula().getNombrePelicula());
            }

            if (boletos.getPelicula() != null) {
                Glide.with(this).load(boletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(img_poster_movie));

            }

            String ticketsString = "";

            // Builds one entry per ticket type as "type (count)", joined by a space and a newline.
            // Types X with 2 and Y with 1 give "X (2) \nY (1)", and the check below then appends
            // "...".
            if (boletos.getTiposBoletos() != null && !boletos.getTiposBoletos().isEmpty()) {
                for (TipoBoleto b : boletos.getTiposBoletos()) {
                    if (ticketsString.isEmpty()) {
                        ticketsString = ticketsString.concat(b.getTipo() + " (" + Integer.toString(b.getCantidad()) + ")");
                    } else {
                        ticketsString = ticketsString.concat(" \n" + b.getTipo() + " (" + Integer.toString(b.getCantidad()) + ")");
                    }
                }
            }
            // The ellipsis is added whenever there is more than one ticket type.
            if (boletos.getTiposBoletos() != null && boletos.getTiposBoletos().size() > 1) {
                ticketsString += "...";
            }


            tv_showticketsn.setText(ticketsString);

            if (!hora.isEmpty()) {
                tv_showtime.setText(hora);

            }

            tv_seats.setText(boletos.getAsientos());


        }

        // The listener fields are assigned when the fragment is constructed, so they are ready
        // here. The grid is set up even when boletos is null.
        buyTickets.setOnClickListener(buyTicketsClickListener);
        goToMenu.setOnClickListener(goToMenuClickListener);

        // Two columns. setHasFixedSize tells RecyclerView that item changes do not change the
        // grid's own size.
        product_images.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new SugerenciaAdapter(getActivity(), product_list);
        product_images.setAdapter(adapter);
        product_images.setHasFixedSize(true);
    }

    /**
     * Removes this fragment from the host, then moves on to UserDataFragment.
     */
    private View.OnClickListener buyTicketsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraActivity) getActivity()).removeFragment();
            ((CompraActivity) getActivity()).startNextFragment(new UserDataFragment());
        }
    };

    private View.OnClickListener goToMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without ticket info, the menu button does nothing.
            if (boletos != null) {
                ((CompraActivity) getActivity()).removeFragment();
                ((CompraActivity) getActivity()).startAlimentos();
            }
        }
    };

    /**
     * Runs on every resume. invalidateOptionsMenu makes the host rebuild its menu. Only a stored
     * true under alimentos forwards to startAlimentos; a missing or false value keeps this screen
     * and calls initialize.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity()
                .invalidateOptionsMenu();

        boolean exist = App.getInstance()
                .getPrefs()
                .contains("alimentos");
        if (exist) {
            if (App.getInstance()
                    .getPrefs()
                    .getBoolean("alimentos", false)) {
                ((CompraActivity) getActivity()).startAlimentos();
            } else {
                initialize();
            }
        } else {

            initialize();
        }
    }


    /**
     * Casts context for the title and getActivity for the arrow, both to CompraActivity.
     */
    private void initialize() {
        ((CompraActivity) context).setTitle(getString(R.string.dialog_question_food_selection));
        ((CompraActivity) getActivity()).hideBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Drives the seat-picking step of a purchase. Setup reads the seat layout, showtime and ticket
 * data from the fragment arguments, builds a legend of seat states and area styles, and adds a
 * MapSeatSelectionView once its container is laid out and has a height. Tickets chosen earlier
 * come from saved state or the hosting CompraActivity and are summed up in a collapsible label.
 * Pressing next checks that enough seats are picked for all area categories, then hands a
 * SeatsSelectRequest to the activity. On Android N and later, state is saved and restored through
 * the application's save-state helper.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.adapters.SeatStatusAdapter;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogSeatsZoom;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;
import mx.com.ia.cinepolis4.utils.StringUtils;
import mx.com.ia.cinepolis4.utils.TextViewUtils;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

import rx.Observable;

/**
 * Its SeatSelectionView loading and error callbacks are empty; the loading text is set on the
 * activity in onResume instead.
 */
public class SeatSelectionFragment extends BaseFragment<SeatSelectionModel, SeatSelectionView, SeatSelectionPresenter>
		implements SeatSelectionView {

	@BindView(R.id.btn_next)
	Button btnAdelante;
	@BindView(R.id.btn_previous)
	Button btnAtras;
	@BindView(R.id.label_tipo_boletos)
	CinepolisTextView lblTickets;
	@BindView(R.id.img_expand_collapse)
	ImageView icoArrow;
	private FacebookAnalytics facebookAnalytics;

	private ShowtimeDetails showtimeDetails;
	private SeatsResponse seatsResponse;
	private TicketsResponse ticketsResponse;
	/**
	 * Hosting activity, captured in onCreate; every cast to CompraActivity here assumes it is one.
	 */
	private Activity context;
	private MapSeatSelectionView mapSeatSelectionView;
	private List<SeatSelected> seatsSelected;
	private boolean annualPass;
	private List<TicketSelected> ticketSelecteds;
	private SeatStatusAdapter adapter;
	@BindView(R.id.recycler_view_seat_status)
	RecyclerView seatStatus;
	@BindView(R.id.content_expand)
	RelativeLayout entradasLayout;
	@BindView(R.id.seats_view)
	LinearLayout seatsView;
	private DialogSeatsZoom dialogSeatsZoom;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// On N and later the bundle handed to the superclass comes from the application's store,
		// keyed by this class name, which is the same key onSaveInstanceState writes to; older
		// versions use the framework bundle.
		super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CinepolisApplication.getInstance().getSaveStateUtil().
				restoreState(this.getClass().getName()) : savedInstanceState);

		context = this.getActivity();

		// Arguments may be absent; then showtimeDetails stays null and initView shows the error
		// alert instead of the map.
		Bundle bundle = getArguments();
		if (bundle != null) {
			seatsResponse = (SeatsResponse) bundle.getSerializable("seats_response");
			showtimeDetails = (ShowtimeDetails) bundle.getSerializable("showtime_details");
			ticketsResponse = (TicketsResponse) bundle.getSerializable("tickets_response");
			annualPass = bundle.getBoolean("annual_pass");
		}

		seatsSelected = new ArrayList<>();
		facebookAnalytics = new FacebookAnalytics(getActivity());
		facebookAnalytics.logEVENT_SELECT_SEATSEvent();
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		// The legend reads seatsResponse and context, both set in onCreate, so this must run after
		// it.
		adapter = new SeatStatusAdapter(this.getContext(), getSeatStatus());
		seatStatus.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
		seatStatus.setAdapter(adapter);
		seatStatus.setHasFixedSize(true);
		seatStatus.setNestedScrollingEnabled(true);

		lblTickets.setVisibility(View.GONE);

		if (showtimeDetails != null) {
			App.getInstance().getGaController()
					.sendPage(getString(R.string.butacas));

			// Saved tickets take priority over the activity's current selection, and an empty list
			// covers a missing activity.
			if (savedInstanceState != null && savedInstanceState.containsKey("ticketSelecteds")) {
				this.ticketSelecteds = (List<TicketSelected>) savedInstanceState.getSerializable("ticketSelecteds");
			} else if (context != null) {
				this.ticketSelecteds = ((CompraActivity) context).getTicketsSelected();
			} else {
				this.ticketSelecteds = new ArrayList<>();
			}

			showTicketsInfo();

			// The map is sized from the container height, which is zero until layout, so it is
			// built in the first global layout pass; the listener removes itself so the map is
			// added once.
			seatsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					seatsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					mapSeatSelectionView = new MapSeatSelectionView(SeatSelectionFragment.this.getActivity(),
							seatsResponse, seatsView.getHeight(), seatsSelected, annualPass);
					seatsView.addView(mapSeatSelectionView);
				}
			});

			btnAtras.setVisibility(View.GONE);

			btnAdelante.setOnClickListener(clickListener);
			entradasLayout.setOnClickListener(clickListener);

			// The hint appears only while the stored flag is true; the flag is cleared right after
			// showing it, and startTimer closes the dialog about 2.45 seconds later.
			if (preferencesHelper.getBoolean("first.time.seat", true)) {
				dialogSeatsZoom = new DialogSeatsZoom();
				dialogSeatsZoom.show(getFragmentManager(), DialogSeatsZoom.class.getName());
				startTimer();

				preferencesHelper.saveBoolean("first.time.seat", false);
			}

		} else {
			// Without showtime details nothing else is wired up; accepting the alert finishes the
			// activity.
			DialogBuilder.showAlertDialog(getString(R.string.error_showtime_detail),
					getString(R.string.accept), context, false, new DialogBuilder.SimpleAlertAction() {
						@Override
						public void OnAcept(DialogInterface dialog, int id) {
							context.finish();
						}
					});
		}
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_seats_select;
	}

	@Override
	protected void performFieldInjection() {
		CinepolisApplication.getApplicationComponent().inject(this);
	}

	@Override
	protected
	@NonNull
	SeatSelectionModel createPresentationModel() {
		return new SeatSelectionModel();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_next:
					if (validaSeleccionAsientos()) {
						// Built from the session id, the cinema and showtime Vista ids, the stored
						// country (defaulting to "ES") and the seats currently selected on the
						// map.
						SeatsSelectRequest seatsSelectRequest = new SeatsSelectRequest(seatsResponse.getSessionID(),
								showtimeDetails.getCinema().getVistaId(),
								showtimeDetails.getShowtime().getVistaId(), preferencesHelper.getString("current.country", "ES"),
								mapSeatSelectionView.getSeatsSelected());

						seatsSelected = mapSeatSelectionView.getSeatsSelected();

						((CompraActivity) context).selectSeats(seatsSelectRequest);
						facebookAnalytics.logINITIATED_CHECKOUTEvent();
					}
					break;
				case R.id.btn_previous:
					context.finish();
					break;
				case R.id.content_expand:
					// Toggles the ticket summary label and swaps the arrow icon to match its new
					// visibility.
					if (lblTickets.getVisibility() == View.GONE) {
						lblTickets.setVisibility(View.VISIBLE);
						icoArrow.setImageResource(R.drawable.ic_colapse);
					} else {
						icoArrow.setImageResource(R.drawable.ic_expand);
						lblTickets.setVisibility(View.GONE);
					}
					break;
			}
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written before either branch so initView can restore the ticket list from whichever
		// bundle comes back; the cast assumes the list implementation is Serializable.
		outState.putSerializable("ticketSelecteds", (Serializable) ticketSelecteds);
		// On N and later the bundle goes to the application store instead of the superclass,
		// pairing with the restore in onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), outState);
		}else{
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((CompraActivity) getActivity()).showBackArrow();
		getActivity().invalidateOptionsMenu();

		((CompraActivity) context).setTitle(getString(R.string.seat_selection_title_toolbar));
		((CompraActivity) context).setLoadingMessage(getString(R.string.seat_selection_blocking_seats));
	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}

	/**
	 * Sums seatsToAllocate over every area category; for example, categories needing 2 and 1
	 * require three seats, so two selected seats show the incomplete alert and return false, while
	 * three or more pass.
	 */
	private boolean validaSeleccionAsientos() {
		int seatsToAlocate = 0;
		for (AreaCategory areaCategory : seatsResponse.getSeatsLayout().getAreasCategories()) {
			seatsToAlocate += areaCategory.getSeatsToAllocate();
		}

		seatsSelected = mapSeatSelectionView.getSeatsSelected();
		if (seatsSelected.size() < seatsToAlocate) {
			DialogBuilder.showAlertDialog(getString(R.string.seat_selection_incomplete),
					getString(R.string.accept), getActivity(), true);
			return false;
		}

		return true;
	}

	/**
	 * Builds the legend: three fixed entries (selected, sold, wheelchair), then one per area whose
	 * label is not already listed.
	 */
	private List<SeatStatus> getSeatStatus() {
		List<SeatStatus> seatStatusList = new ArrayList<>();

		SeatStatus seatStatusSelect = new SeatStatus();
		seatStatusSelect.imageSeat = FileHelper.getBitmapFromSVG(context.getAssets(), getString(R.string.seat_seleccion), 1.0f);
		seatStatusSelect.status = getString(R.string.seat_selection_selected_label);
		seatStatusList.add(seatStatusSelect);

		SeatStatus seatStatusOcupado = new SeatStatus();
		seatStatusOcupado.imageSeat = FileHelper.getBitmapFromSVG(context.getAssets(), getString(R.string.seat_ocupado), 1.0f);
		seatStatusOcupado.status = getString(R.string.seat_selection_sold_label);
		seatStatusList.add(seatStatusOcupado);

		SeatStatus seatStatusSpecial = new SeatStatus();
		seatStatusSpecial.imageSeat = FileHelper.getBitmapFromSVG(context.getAssets(), getString(R.string.seat_silla_ruedas), 1.0f);
		seatStatusSpecial.status = getString(R.string.seat_selection_special_label);
		seatStatusList.add(seatStatusSpecial);

		for (Area area : seatsResponse.getSeatsLayout().getAreas()) {
			SeatStatus seatStatus = new SeatStatus();
			// Each area's icon depends on where its category sits in the category list, cycling
			// through five zone styles.
			seatStatus.imageSeat = FileHelper.getBitmapFromSVG(context.getAssets(), getSeatByAreaNumber(getAreaCategoryNumber(area)), 1.0f);

			List<TicketsArea> ticketsAreas = new ArrayList<>();
			if (ticketsResponse != null) {
				// Collects the ticket areas whose areaCode matches this area's category code;
				// Observable.from emits a list synchronously on the subscribing thread, so
				// ticketsAreas is complete before the next line.
				Observable.from(ticketsResponse.getTicketAreas()).filter(t -> t.areaCode.equals(area.getAreaCategoryCode()))
						.subscribe(o -> ticketsAreas.add((TicketsArea) o));
			}

			String nombreArea = "";
			if (area.getDescription() != null) {
				nombreArea = area.getDescription();
			}

			// A matching ticket area's name overrides the layout description; with neither, the
			// label is empty.
			if (!ticketsAreas.isEmpty()) {
				nombreArea = ticketsAreas.get(0).areaName;
			}
			seatStatus.status = stringToCapital(nombreArea);
			// An area whose capitalized label matches one already present, fixed entries included,
			// adds no second entry.
			if (!seatStatusListContainsStatus(seatStatusList, seatStatus.status)) {
				seatStatusList.add(seatStatus);
			}
		}

		return seatStatusList;
	}

	private boolean seatStatusListContainsStatus(List<SeatStatus> seatStatusList, String status) {
		for (SeatStatus seatStatus : seatStatusList) {
			if (seatStatus.status.equals(status)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the 1-based position of the area's category; if no code matches, the loop ends with
	 * i one past the list size, e.g. 4 for three categories.
	 */
	private int getAreaCategoryNumber(Area area) {
		List<AreaCategory> areaCategories = seatsResponse.getSeatsLayout().getAreasCategories();

		int i = 1;
		for (AreaCategory areaCategory : areaCategories) {
			if (areaCategory.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
				break;
			}

			i++;
		}

		return i;
	}

	private String getSeatByAreaNumber(int areaCategoryNumber) {
		// Maps the number modulo 5 to a zone asset: 1 gives a, 2 gives b, 3 gives c, 4 gives d,
		// and multiples of 5 give e; for example, 7 gives b.
		return areaCategoryNumber % 5 == 1 ? getString(R.string.seat_zona_a) : areaCategoryNumber % 5 == 2 ? getString(R.string.seat_zona_b) : areaCategoryNumber % 5 == 3 ? getString(R.string.seat_zona_c) :
				areaCategoryNumber % 5 == 4 ? getString(R.string.seat_zona_d) : getString(R.string.seat_zona_e);
	}

	private String stringToCapital(String text) {
		// Uppercases the first character and lowercases the rest, so "SALA VIP" becomes "Sala
		// vip"; null or empty text yields an empty string.
		return text != null && !text.isEmpty() ? text.substring(0, 1).toUpperCase().concat(text.substring(1, text.length()).toLowerCase()) :
				"";
	}

	public void startTimer() {
		// Sleeps off the UI thread, then posts the dismissal to the UI thread; the finally block
		// runs even if interrupted, and a detached fragment with a null activity skips the
		// dismissal.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(2450);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Activity activity = getActivity();
					if (activity != null) {
						activity.runOnUiThread(() -> {
							if (dialogSeatsZoom != null) {
								dialogSeatsZoom.dismiss();
							}
						});
					}
				}
			}
		};
		timer.start();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Closes the hint early when the screen is left; any exception from dismiss is ignored.
		try {
			if (dialogSeatsZoom != null) {
				dialogSeatsZoom.dismiss();
			}
		} catch (Exception e) {
		}
	}

    /**
     * Muestra la información sobre el tipo y cantidades de tickets
     */
    private void showTicketsInfo(){
        // Builds one block per area: a line for each ticket type with its quantity, then the area
        // name, with blank lines between blocks.
        String line = "";
        //  Filtra datos de ticketSelecteds
        HashMap<String, TicketSelected> areas = new HashMap<>();
        // Keyed by area name, so only one entry per area is kept; the HashMap iteration order
        // decides the order of the blocks.
        for(TicketSelected ticketSelected: ticketSelecteds) {
            if(ticketSelected.getQuantity() > 0) {
                areas.put(ticketSelected.getAreaName(), ticketSelected);
            }
        }

        //  Construye linea para mostrar
        for(TicketSelected ticketArea: areas.values()) {
            // para cada area se muestra en una línea
            for(TicketSelected ticketSelected: ticketSelecteds){
                if (ticketSelected.getQuantity() > 0) {
                    if (ticketArea.getAreaName().equals(ticketSelected.getAreaName())) {
                        line = line.concat("\n" + StringUtils.toDisplayCase(ticketSelected.getTypeTicket())
                                + " ("+ Integer.toString(ticketSelected.getQuantity()) + ")");
                    }
                }
            }
            line = line.concat("\n" + StringUtils.toDisplayCase(ticketArea.getAreaName()) + "\n");
        }
        // Drops the leading newline and the final trailing one, so "\nAdulto (2)\nSala 1\n"
        // becomes "Adulto (2)\nSala 1"; an empty string is left as is.
        if(line.length()>2){
            line = line.substring(1, line.length() - 1);
        }
        TextViewUtils.switchTicketStyles(lblTickets, line, 1, 0);
    }
}

/*
 * Shows the user's two stored cards, a loyalty card (mCard_yelmo) and an annual pass
 * (mCard_anual), and handles opening, expanding and deleting them. The presenter sends the card
 * list to onGetTarjetas, which keeps a named full list and a filtered copy of the types not yet
 * stored; the copy is passed to MisTarjetasActivity to add cards. onResume rereads stored values
 * each time, and it either closes the host activity when nothing is stored or redraws the cards in
 * setupCards. Tapping a stored card toggles an expanded state through animateCards, which shows
 * the delete row. Each delete path clears the card, collapses the state and then calls onResume
 * again.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.movieyelmo.LoyaltyDeleteView;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class CardsFragment extends BaseFragment<TarjetasModel, MisTarjetasView, MisTarjetasPresenter>
        implements MisTarjetasView, LoyaltyDeleteView
{
    /**
     * These views are bound by ButterKnife in onViewCreated and stay null until then.
     */
    @BindView(R.id.card_yelmo)
    CardView mCard_yelmo;
    @BindView(R.id.card_pase)
    CardView mCard_anual;
    @BindView(R.id.add_card)
    Button mAdd_card;
    @BindView(R.id.main_content)
    RelativeLayout mContent;
    @BindView(R.id.loading)
    LinearLayout llLoading;

    @BindView(R.id.tv_my_cardnumber)
    TextView tvMovieYelmo;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.ll_barcode)
    LinearLayout llBarcode;
    @BindView(R.id.tcc_delete_label)
    TextView tvDelete;
    /**
     * This view is looked up by hand in onViewCreated rather than bound; it is the delete row
     * shown while a card is expanded.
     */
    private LinearLayout llDeleteTcc;

    @BindView(R.id.txtv_pase_anual)
    TextView mAnual_pass;
    @BindView(R.id.txtv_moviey)
    TextView mMovie_yelmo;

    /**
     * tarjetas holds every card type received, with display names set; setupCards uses it to
     * decide which card views are visible.
     */
    private List<Tarjeta> tarjetas;
    /**
     * Holds the received cards minus the types that are already stored; it is sent as the
     * "tarjetas" extra when MisTarjetasActivity is opened.
     */
    private List<Tarjeta> tarjetasAux;
    /**
     * These are toggle flags for the expanded state of each card. animateCards flips them, and
     * deleteTccListener reads them to decide which card to delete.
     */
    private boolean showYelmoCard = false, showAnualPass = false;
    /**
     * This is a reused buffer for getLocationOnScreen: index 0 is x and index 1 is y.
     */
    private int[] position = new int[2];
    /**
     * -1 means the position has not been measured yet; each value is measured once, on the first
     * click of its card.
     */
    private int anualYPosition = -1, yelmoYPosition = -1;

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.tarjetas_init;
    }

    @Override
    protected void performFieldInjection()
    {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected TarjetasModel createPresentationModel()
    {
        return new TarjetasModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener setup because the bound fields are null until this
        // call.
        ButterKnife.bind(this, view);
        llDeleteTcc = (LinearLayout) view.findViewById(R.id.tcc_delete);
        mCard_anual.setOnClickListener(clickListener);
        mCard_yelmo.setOnClickListener(clickListener);
        mAdd_card.setOnClickListener(clickListener);
        llDeleteTcc.setOnClickListener(deleteTccListener);
        // This density bucket name chooses the slide offset in animateCards.
        currentResolution = CinepolisApplication.getInstance().getDensity();
        // Registers this fragment to receive the presenter's loyalty delete callbacks.
        getPresenter().setLoyaltyDeleteView(this);
    }

    String currentResolution;

    @Override
    public void onGetTarjetas(List<Tarjeta> tarjetas)
    {
        // Both lists are rebuilt on each call, so earlier data is dropped. A null argument leaves
        // them empty, not null.
        this.tarjetas = new ArrayList<>();
        tarjetasAux = new ArrayList<>();

        if (tarjetas != null)
        {
            for (Tarjeta t : tarjetas)
            {
                // Sets the display name for the two known types; cards of other types keep their
                // names.
                if (t.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO)
                    t.setNombre(getActivity().getResources().getString(R.string.user_data_tcc));
                else if (t.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL)
                    t.setNombre(getActivity().getResources().getString(R.string.payment_method_label_annual_pass));
            }
        }
        // The full list is copied before the filtering below, so later removals affect only the
        // incoming list and tarjetasAux, never this.tarjetas.
        if (tarjetas != null)
            this.tarjetas.addAll(tarjetas);

        if (tarjetas != null)
        {
            Iterator<Tarjeta> iter = tarjetas.iterator();
            while (iter.hasNext())
            {
                Tarjeta t = iter.next();
                if (t.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO)
                {
                  // checkCardIfExist(2) is true when a loyalty number is saved, so that card type
                  // is removed from the incoming list. For example, with a saved pass and no saved
                  // loyalty number, PASE_ANUAL entries are removed and MOVIE_YELMO entries remain.
                  if (checkCardIfExist(2))
                      iter.remove();
                    else
                      t.setNombre(getActivity().getResources().getString(R.string.user_data_tcc));
                }
                else if (t.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL)
                {
                    if (checkCardIfExist(1))
                        iter.remove();
                    else
                        t.setNombre(getActivity().getResources().getString(R.string.payment_method_label_annual_pass));
                }
            }
        }
        // The filtered incoming list becomes tarjetasAux.
        if (tarjetas != null)
            tarjetasAux.addAll(tarjetas);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // With no saved loyalty number and no annual pass key, the host activity closes; this is
        // how the screen exits after the last card is deleted. Otherwise the views are refreshed.
        if (TextUtils.isEmpty(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta")) && !preferencesHelper.contains("KEY_ANNUAL_PASS"))
            getActivity().finish();
        else
            setupCards();
    }

    private void setupCards() {
        // Both cards are hidden first and then shown only for the types found in tarjetas. Before
        // onGetTarjetas has run, tarjetas is null and both stay hidden.
        mCard_yelmo.setVisibility(View.GONE);
        mCard_anual.setVisibility(View.GONE);

       if (tarjetas != null) {
            for (Tarjeta t : tarjetas) {
                if (t.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO) {
                    mCard_yelmo.setVisibility(View.VISIBLE);
                } else if (t.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
                    mCard_anual.setVisibility(View.VISIBLE);
                }

            }
        }

        String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        // A saved number fills both text views and is drawn as a barcode; with no number, the
        // label shows the add prompt instead.
        if (!TextUtils.isEmpty(my_card)) {
            mMovie_yelmo.setText(my_card);
            generarBarcode(my_card, imgBarcode);
            tvMovieYelmo.setText(my_card);
        } else {
            mMovie_yelmo.setText(getString(R.string.agregar_club_cinepolis));
        }

        if (preferencesHelper.contains("KEY_ANNUAL_PASS"))
        {
            String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
            PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
            // ParseUtil returns null when the stored JSON does not parse. The key is then cleared,
            // so later contains checks and onResume treat the pass as absent.
            if (paseAnual != null)
                mAnual_pass.setText(paseAnual.getNumber());
            else
            {
                preferencesHelper.clear("KEY_ANNUAL_PASS");
                mAnual_pass.setText(getString(R.string.agregar_pase_anual));
            }
        }
        else{
            mAnual_pass.setText(getString(R.string.agregar_pase_anual));
        }
    }

    /**
     * Code 1 checks whether the annual pass key exists, code 2 checks for a non-empty loyalty
     * number, and any other code gives false. The starting value true is overwritten on every
     * branch.
     */
    private boolean checkCardIfExist(int card){
       boolean exist=true;
       switch (card){
           case 1:
               exist=preferencesHelper.contains("KEY_ANNUAL_PASS");break;
           case 2:
               String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
               exist=TextUtils.isEmpty(my_card) ? false:true;
               break;
           default:
               exist=false;break;

       }
       return exist;
    }

    private View.OnClickListener clickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The intent is built on every click but is started only for the add paths.
            // tarjetasAux is created as an ArrayList, so the Serializable cast holds; it is null
            // if onGetTarjetas has not run yet.
            Intent intent = new Intent(getActivity(), MisTarjetasActivity.class);
            Bundle extras = new Bundle();
            switch (v.getId()){
                case R.id.card_yelmo:
                    if (yelmoYPosition == -1)
                        yelmoYPosition = getYPosition(mCard_yelmo);
                    // A stored card toggles its expanded view. An empty slot opens
                    // MisTarjetasActivity with cardType set to the type to add.
                    if (!TextUtils.isEmpty(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta")))
                    {
                        animateCards("Yelmo-Card");
                        tvDelete.setText(R.string.tcc_borrar_movie_yelmo);
                    }
                    else{
                        intent.putExtra("cardType", TipoTarjeta.MOVIE_YELMO.toString());
                        extras.putSerializable("tarjetas", (Serializable) tarjetasAux);
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                    break;
                case R.id.card_pase:
                    if (anualYPosition == -1)
                        anualYPosition = getYPosition(mCard_anual);
                    if (preferencesHelper.contains("KEY_ANNUAL_PASS"))
                    {
                        tvDelete.setText(R.string.tcc_borrar_anual_pass);
                        animateCards("Anual-Pass");
                    }
                    else {
                        intent.putExtra("cardType", TipoTarjeta.PASE_ANUAL.toString());
                        extras.putSerializable("tarjetas", (Serializable) tarjetasAux);
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                    break;
                case R.id.add_card:
                    // The generic add button sends only the filtered list, with no cardType extra.
                    extras.putSerializable("tarjetas", (Serializable) tarjetasAux);
                    intent.putExtras(extras);
                    startActivity(intent);
                    break;
            }


        }
    };

    /**
     * Each call flips the card's flag, so two calls in a row expand and then collapse. The delete
     * paths set the flag to true first, which makes this call take the collapse branch.
     */
    private void animateCards(String type) {
        switch (type) {
            case "Yelmo-Card":
                showYelmoCard = showYelmoCard ? false : true;
                if (showYelmoCard) {
                    // slot stays -1 for any density name not listed, such as "tvdpi". In that case
                    // no slide runs, but the visibility changes and the other card's animation
                    // still happen.
                    int slot = -1;
                    switch (currentResolution) {
                        case "ldpi":
                            slot = 0;
                            break;
                        case "mdpi":
                            slot = 1;
                            break;
                        case "hdpi":
                            slot = 2;
                            break;
                        case "xhdpi":
                            slot = 3;
                            break;
                        case "xxhdpi":
                            slot = 4;
                            break;
                        case "xxxhdpi":
                            slot = 5;
                            break;
                    }

                    // These are translationY offsets in pixels; a negative value moves the card
                    // up. For example, "xhdpi" gives slot 3, which slides the card to -200, while
                    // ldpi and mdpi give 0 and the card does not move.
                    switch (slot) {
                        case 0:
                            slideDown(mCard_yelmo, 0);
                            break;
                        case 1:
                            slideDown(mCard_yelmo, 0);
                            break;
                        case 2:
                            slideDown(mCard_yelmo, -150);
                            break;
                        case 3:
                            slideDown(mCard_yelmo, -200);
                            break;
                        case 4:
                            slideDown(mCard_yelmo, -400);
                            break;
                        case 5:
                            slideDown(mCard_yelmo, -400);
                            break;
                    }

                    // Expanding shows the barcode and the delete row and slides the annual pass
                    // card out over the same 700 ms as the slide.
                    llBarcode.setVisibility(View.VISIBLE);
                    llDeleteTcc.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideOutDown).duration(700).playOn(mCard_anual);
                } else {
                    // slide-up animation
                    int slot = -1;
                    switch (currentResolution) {
                        case "ldpi":
                            slot = 0;
                            break;
                        case "mdpi":
                            slot = 1;
                            break;
                        case "hdpi":
                            slot = 2;
                            break;
                        case "xhdpi":
                            slot = 3;
                            break;
                        case "xxhdpi":
                            slot = 4;
                            break;
                        case "xxxhdpi":
                            slot = 5;
                            break;
                    }
                    // slideUp animates from the same offset back to 0, so each offset must match
                    // its slideDown value or the card jumps at the start.
                    switch (slot) {
                        case 0:
                            slideUp(mCard_yelmo, 0);
                            break;
                        case 1:
                            slideUp(mCard_yelmo, 0);
                            break;
                        case 2:
                            slideUp(mCard_yelmo, -150);
                            break;
                        case 3:
                            slideUp(mCard_yelmo, -200);
                            break;
                        case 4:
                            slideUp(mCard_yelmo, -400);
                            break;
                        case 5:
                            slideUp(mCard_yelmo, -400);
                        default:
                            break;

                    }
                    llBarcode.setVisibility(View.GONE);
                    llDeleteTcc.setVisibility(View.GONE);
                    YoYo.with(Techniques.SlideInUp).duration(700).playOn(mCard_anual);
                }
                break;
            case "Anual-Pass":
                showAnualPass = showAnualPass ? false : true;
                // The annual pass has no barcode or slide; expanding only shows the delete row and
                // moves the loyalty card out or back in.
                if (showAnualPass) {
                    llDeleteTcc.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideOutDown).duration(700).playOn(mCard_yelmo);
                } else {
                    llDeleteTcc.setVisibility(View.GONE);
                    YoYo.with(Techniques.SlideInUp).duration(700).playOn(mCard_yelmo);
                }
                break;

        }


    }

    @Override
    public void onPaseAnualValidado() {
        // Sends an analytics event with the user category, add-card action and annual pass label
        // strings.
        App.getInstance().getGaController().sendEvent(
                getString(R.string.categoria_usuario),
                getString(R.string.ev_anadir_tarjeta),
                getString(R.string.lab_pase_anual)
        );

    }

    @Override
    public void onValidaPasesError(String e) {

    }

    @Override
    public void showProgress() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onShowLoyaltyDetails(LoyaltyDetailsResponse response) {

    }

    @Override
    public void onShowLoyaltyDetailsError(String message) {

    }

    /**
     * The flag is forced to true so that animateCards collapses the view. onResume then either
     * closes the screen or redraws it.
     */
    @Override
    public void onAnnualPassDeleted()
    {
        setupCards();
        showAnualPass = true;
        animateCards("Anual-Pass");
        DialogBuilder.showToast(getString(R.string.tarjeta_eliminada));
        this.onResume();
    }

    @Override
    public void onMovieYelmoDeleted() {
        // The loyalty card is also removed through the food module before the local redraw.
        getPresenter().deleteYMCardFromFoodModule(getActivity());
        setupCards();
        showYelmoCard = true;
        animateCards("Yelmo-Card");
        DialogBuilder.showToast(getString(R.string.tarjeta_eliminada));
        this.onResume();
    }

    @Override
    public void onDeleteCardError(String message) {
        DialogBuilder.showSnackbar(mContent, message);
    }

    /**
     * Returns the card's top edge in screen pixels, written into the shared position buffer.
     */
    private int getYPosition(CardView card) {
        card.getLocationOnScreen(position);
        return position[1];
    }

    private View.OnClickListener deleteTccListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The annual pass flag is checked first, so if both flags were true the pass would be
            // the one deleted.
            if (showAnualPass) {
                DialogBuilder.showQuestionDialog(
                        String.format(getString(R.string.eliminar_tarjeta), getString(R.string.payment_method_label_annual_pass)),
                        getString(R.string.accept), getString(R.string.cancel), getActivity(), true,
                        new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                // After the presenter deletes the pass, the same redraw, collapse
                                // and onResume sequence as onAnnualPassDeleted runs here inline.
                                getPresenter().borrarPaseAnual();
                                setupCards();
                                App.getInstance().getGaController().sendEvent(
                                        getString(R.string.categoria_usuario),
                                        getString(R.string.ev_quitar_tarjeta),
                                        getString(R.string.lab_pase_anual)
                                );
                                showAnualPass = true;
                                animateCards("Anual-Pass");
                                DialogBuilder.showToast(getString(R.string.tarjeta_eliminada));
                                CardsFragment.this.onResume();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }else if(showYelmoCard)
            {
                // A logged-in user gets a different question, and confirming it goes through the
                // server delete instead of a local-only delete.
                if (preferencesHelper.getBoolean("logged.in", false)) {
                    deleteLocalMY(getString(R.string.delete_loyalty_question));
                }
                else {
                    deleteLocalMY(String.format(getString(R.string.eliminar_tarjeta), getString(R.string.user_data_tcc)));
                }
            }

        }
    };

    @Override
    public void onDeleteLoyalty(DeleteLoyaltyResponse response)
    {
        // Success requires a non-null response whose complete text contains "true". Only then is
        // the local card deleted and the view collapsed; anything else shows the network error.
        if (response != null && response.getComplete().contains("true"))
        {
            DialogBuilder.showSnackbar(mContent, getString(R.string.delete_loyalty_succesfully));
            getPresenter().borrarTarjetaMovieYelmo();
            setupCards();

            showYelmoCard = true;
            animateCards("Yelmo-Card");
            this.onResume();
        } else
        {
            DialogBuilder.showSnackbar(mContent, getString(R.string.error_network_first_settings));
        }
    }

    @Override
    public void onDeleteLoyaltyError(String error)
    {
        // A null error message falls back to the generic network error text.
        if (null != error)
            DialogBuilder.showSnackbar(mContent, error);
        else
            DialogBuilder.showSnackbar(mContent, getString(R.string.error_network_first_settings));
    }

    private void deleteLocalMY(String message)
    {
        DialogBuilder.showQuestionDialog(message,
                getString(R.string.accept), getString(R.string.cancel), getActivity(), true,
                new DialogBuilder.AlertAction()
                {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id)
                    {
                        App.getInstance().getGaController().sendEvent(
                                getString(R.string.categoria_usuario),
                                getString(R.string.ev_quitar_tarjeta),
                                getString(R.string.lab_movie_yelmo)
                        );

                        if (preferencesHelper.getBoolean("logged.in", false))
                        {
                            String my = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
                            // An empty saved number is sent as null in the request. The collapse
                            // for this path happens later, in onDeleteLoyalty.
                            my = my.equalsIgnoreCase("") ? null : App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
                            getPresenter().getDeleteLoyalty(new DeleteLoyaltyRequest("ES", my));
                        } else
                        {
                            // When not logged in, the card is deleted locally right away, with no
                            // server call.
                            getPresenter().borrarTarjetaMovieYelmo();

                            setupCards();
                            showYelmoCard = true;
                            animateCards("Yelmo-Card");

                            DialogBuilder.showToast(getString(R.string.tarjeta_eliminada));
                            CardsFragment.this.onResume();
                        }
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    private void slideDown(View target, float distance) {

        // Animates translationY from 0 to the given distance over 700 ms, matching the YoYo card
        // animations.
        ObjectAnimator transAnimation = ObjectAnimator.ofFloat(target, "translationY", 0, distance);
        transAnimation.setDuration(700);
        transAnimation.start();
    }

    private void slideUp(View target, float distance) {

        // This is the reverse of slideDown and returns the view to its untranslated position.
        ObjectAnimator transAnimation = ObjectAnimator.ofFloat(target, "translationY", distance, 0);
        transAnimation.setDuration(700);
        transAnimation.start();
    }

    private void generarBarcode(String codigo, ImageView container) {
        try {
            // The old image is cleared first, so a failed encode leaves the view blank instead of
            // showing a stale barcode.
            container.setImageBitmap(null);
            float density = getResources().getDisplayMetrics().density;
            // The size is 400 by 60 in density-independent units. For example, at density 2.0 the
            // bitmap is 800 by 120 pixels.
            int width = (int) (400 * density);
            int height = (int) (60 * density);
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(codigo, BarcodeFormat.CODE_128, width, height);

            container.setImageBitmap(bitmap);
        }catch (WriterException e) {
            // An encoding failure is only logged, so the barcode area stays empty.
            e.printStackTrace();
        }
    }




}

/*
 * Builds the help menu as a two-column grid of entries. A tap is routed by tag to feedback, a call
 * prompt, the guided tour, the about screen or an allergen web page. Each time the fragment
 * resumes, it re-reads the settings from preferences, logs a page view and rebuilds the list and
 * adapter by going through onActivityCreated, which does work only while resumed. The fragment is
 * the adapter's click listener, so onAyudaClick receives the tag of whichever entry was chosen.
 */
package mx.com.ia.cinepolis4.ui.ayuda;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.acercade.AcercaDeActivity;
import mx.com.ia.cinepolis4.ui.ayuda.adapters.AyudaAdapter;
import mx.com.ia.cinepolis4.ui.ayuda.models.AyudaModel;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialAyuda;
import mx.com.ia.cinepolis4.ui.movie.YoutubeActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class AyudaFragment extends BaseFragmentNoVMP implements AyudaAdapter.onAyudaClickListener {
    @BindView(R.id.recycler_general)
    RecyclerView mRecyclerGeneral;
    /**
     * Read from application preferences under "Settings" and null when nothing is stored there. It
     * is used only for the tutorial video id.
     */
    private ConfigurationResponse configuration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayuda, container, false);
        configuration = getSettings();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        configuration = getSettings();
        // With configuration refreshed, this sends the page view and rebuilds the grid on every
        // resume, including after returning from a screen this fragment opened.
        onActivityCreated(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lifecycle's own call comes just before onResume, which makes this call again.
        if (!isResumed()) return;
        App.getInstance().getGaController().sendPage(getString(R.string.ayuda));
        initDataGeneral();
    }

    private void initDataGeneral() {
        // A fresh adapter is made on every call instead of updating the old one. mRecyclerGeneral
        // must already be bound, which holds after onCreateView.
        AyudaAdapter mAdapter = new AyudaAdapter(getActivity(), getListGeneral(), this);
        mRecyclerGeneral.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerGeneral.setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that item changes do not resize the view itself.
        mRecyclerGeneral.setHasFixedSize(true);
        mRecyclerGeneral.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The order here is the order shown in the grid, filled row by row in two columns. For
     * example, the five entries without the tutorial give rows of two, two and one.
     */
    private List<AyudaModel> getListGeneral() {
        List<AyudaModel> list = new ArrayList<>();
        list.add(new AyudaModel(R.drawable.ic_chats, getString(R.string.ayuda_comentarios),
                AyudaModel.TAG.COMENTARIOS));
        list.add(new AyudaModel(R.drawable.ic_phone_ticket, getString(R.string.ayuda_cineticket),
                AyudaModel.TAG.CINETICKET));
        list.add(new AyudaModel(R.drawable.ic_flag, getString(R.string.ayuda_visita_guiada),
                AyudaModel.TAG.VISITAS));
        // The tutorial entry appears only when isTutorialEnabled returns true, and it is placed
        // between the guided tour and the about entry.
        if (isTutorialEnabled()) {
            list.add(new AyudaModel(R.drawable.ic_tuto, getString(R.string.ayuda_tutorial),
                    AyudaModel.TAG.TUTORIAL));
        }
        list.add(new AyudaModel(R.drawable.ic_about, getString(R.string.ayuda_acerca_de),
                AyudaModel.TAG.ACERCA_DE));
        list.add(new AyudaModel(R.drawable.alergen, getString(R.string.ayuda_alergenos),
                AyudaModel.TAG.ALERGENOS));
        return list;
    }

    @Override
    public void onAyudaClick(AyudaModel.TAG tag) {
        if (tag == AyudaModel.TAG.CONSULTAS) {
            // Sin acción para consultas
        } else if (tag == AyudaModel.TAG.COMENTARIOS) {
            App.getInstance().getGaController().sendPage(getString(R.string.ayuda_comentarios_page));
            startActivity(new Intent(getActivity(), BuzonActivity.class));
        } else if (tag == AyudaModel.TAG.CINETICKET) {
            cineticket();
        } else if (tag == AyudaModel.TAG.VISITAS) {
            App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario),
                    getString(R.string.ev_explorar), getString(R.string.lab_visita_guiada));
            // Clearing these flags in both the local preferences and the App preferences resets
            // every intro marker listed here. Only then is the guided tour dialog shown from the
            // child fragment manager.
            preferences.clear("KEY_INTRO_CINEMAS");
            preferences.clear("KEY_INTRO_PELICULAS");
            preferences.clear("KEY_INTRO_PERFIL");
            preferences.clear("KEY_INTRO_AYUDA");
            preferences.clear(("first.time.seat"));
            App.getInstance().getPrefs().clear("KEY_INTRO_ALIMENTOS");
            DialogTutorialAyuda dialogTutorialPerfil = new DialogTutorialAyuda();
            dialogTutorialPerfil.show(getChildFragmentManager(),
                    DialogTutorialAyuda.class.getName());
        } else if (tag == AyudaModel.TAG.TUTORIAL) {
            App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario),
                    getString(R.string.ev_explorar), getString(R.string.lab_tutorial));
            try {
                if (isTutorialEnabled()) {
                    Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                    intent.putExtra("idVideo", configuration.others.youtubeTutorialID);
                    startActivity(intent);
                }
            } catch (NoClassDefFoundError e) {
                DialogBuilder.showAlertDialog(getActivity().getString(R.string.youtube_error_label),
                        getActivity().getString(R.string.accept),
                        getActivity(),
                        false,
                        new DialogBuilder.SimpleAlertAction() {
                            @Override
                            public void OnAcept(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
            }
        } else if (tag == AyudaModel.TAG.ACERCA_DE) {
            App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario),
                    getString(R.string.ev_explorar), getString(R.string.lab_acerca_de));
            startActivity(new Intent(getActivity(), AcercaDeActivity.class));
        } else if (tag == AyudaModel.TAG.ALERGENOS) {
            // Extras are keyed "URL" and "TITLE" here, unlike the about screen, which builds its
            // intent through WebViewActivity.getIntent.
            final Intent i = new Intent(getActivity(), WebViewActivity.class);
            i.putExtra("URL", getString(R.string.url_alergenos));
            i.putExtra("TITLE", getString(R.string.ayuda_alergenos));
            startActivity(i);
        }
    }

    private void cineticket() {
        // Nothing is dialed until the positive button is pressed. ACTION_DIAL then opens the
        // dialer with the resource number filled in after "tel:", and the user still places the
        // call. Cancel and dismissal do nothing.
        DialogBuilder.showQuestionDialogMode(
                getString(R.string.mi_perfil_cineticket_question),
                getString(R.string.call),
                getString(R.string.cancel),
                getActivity(), true,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse(
                                String.format("tel:%s", getString(R.string.setting_phone_cineticket))));
                        startActivity(callIntent);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    private boolean isTutorialEnabled() {
        return false;
    }

    /**
     * Reads through the application-wide preferences instead of the inherited preferences field.
     * The cast requires that whatever is stored under that key is a ConfigurationResponse.
     */
    private ConfigurationResponse getSettings() {
        ConfigurationResponse configuration = (ConfigurationResponse) CinepolisApplication.getInstance()
                .getPreferences().getSerializable("Settings");
        return configuration;
    }
}

/*
 * Declares the application-wide Dagger component that combines ApplicationModule, DataModule and
 * DomainModule and is marked @Singleton, so singleton-scoped bindings from those modules live as
 * long as one component instance. It exposes two provision methods for code that asks for objects
 * directly, and many inject methods that fill the @Inject fields of the listed activities,
 * fragments, a dialog and an adapter. Callers must build the component first and then call inject
 * with each object before its injected fields are used.
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisComprasActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.cities.CitiesFragmen;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.folio.FolioActivity;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninFragment;
import mx.com.ia.cinepolis4.ui.socialconnect.SignupFragment;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.CardsFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/**
 * <p/>
 * Base component for the entire application. Defines which objects
 * are injected and classes which may provide instances around the app</p.
 */

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DataModule.class,
        DomainModule.class
})
public interface ApplicationComponent {
    // Returns the Context bound in one of the component's modules, letting code outside the
    // injected classes reach it without an inject call.
    Context getContext();
    // A new cinemas interactor on each call, as the presenters get theirs.
    GetCinemasInteractor getCinemasInteractor();

    // Each inject overload is picked by the static type of its argument, so passing a subclass of
    // a listed type injects only the fields declared in the listed type and its supertypes.
    void inject(MisBoletosDetailFragment misBoletosDetailFragment);

    void inject(MisBoletosFragment misBoletosFragment);

    void inject(MisComprasActivity misComprasActivity);

    void inject(BuzonActivity buzonActivity);

    void inject(CinemasFragment cinemasFragment);

    void inject(CitiesActivity citiesActivity);

    void inject(CitiesFragmen citiesFragmen);

    void inject(CompraActivity compraActivity);

    void inject(CardDataFragment cardDataFragment);

    void inject(SeatSelectionFragment seatSelectionFragment);

    void inject(FolioActivity folioActivity);

    void inject(DialogSearchMovie dialogSearchMovie);

    void inject(HomeActivityMVP homeActivityMVP);

    // An adapter is injected here as well, so it has to be handed to the component explicitly
    // after construction to receive its fields.
    void inject(SearchMoviesAdapter searchMoviesAdapter);

    void inject(IntroActivity introActivity);

    void inject(MovieActivity movieActivity);

    void inject(MovieYelmoActivity movieYelmoActivity);

    void inject(SaveCardActivity saveCardActivity);

    void inject(PaseAnualFragment paseAnualFragment);

    void inject(MisPedidosFragment misPedidosFragment);

    void inject(PeliculasFragments peliculasFragments);

    void inject(HeaderSesionIniciada headerSesionIniciada);

    void inject(MiPerfilFragment miPerfilFragment);

    void inject(SigninFragment signinFragment);

    void inject(SignupFragment signupFragment);

    void inject(SplashActivity splashActivity);

    void inject(CardsFragment cardsFragment);

    void inject(TarjetasActivity tarjetasActivity);

    // A new injected screen needs a matching overload here; without one, its @Inject fields stay
    // null.
    void inject(TicketsSelectActivity ticketsSelectActivity);
}

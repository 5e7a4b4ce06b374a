package mx.com.ia.cinepolis4.ui.buzon;

import android.content.Context;

import java.util.List;

import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

/**
 * Callbacks the presenter uses to drive the feedback screen: filling the city and cinema lists,
 * showing errors, toggling a loading state and reporting a successful send.
 */
public interface BuzonView extends BaseMvpView {
    void onShowCities(List<City> cities);
    void onShowCinemas(List<Cinema> cinemas);
    void onShowError(String error);
    void hideLoading();
    void showLoading();
    void onSendInfo(String msg);

    @Override
    Context getContext();
}

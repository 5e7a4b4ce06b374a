package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;

/**
 * Loyalty card page for someone without a stored card: join the club on its web page, or type the
 * number of a card already held.
 */
public class MovieYelmoAfiliateFragment extends BaseFragmentNoVMP {

    public static MovieYelmoAfiliateFragment newInstance() {
        return new MovieYelmoAfiliateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_movie_yelmo_afiliate, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Opens the sign-up page of the current country; countries without one have nothing to open.
     */
    @OnClick(R.id.yo_la_quiero)
    public void yoLaQuiero() {
        String url = CurrencyUtils.getUrlRegister(getActivity());
        if (!TextUtils.isEmpty(url)) {
            startActivity(WebViewActivity.getIntent(getActivity(), url, getString(R.string.payment_method_label_loyalty_points)));
        }
    }

    /**
     * SaveCardActivity opened without extras comes back here on back, so this screen closes.
     */
    @OnClick(R.id.ya_tengo_tarjeta)
    public void yaTengoTarjeta() {
        startActivity(new Intent(getActivity(), SaveCardActivity.class));
        getActivity().finish();
    }
}

/*
 * Shows the about screen: the app version, a logo tinted with the primary color, and a set of
 * links. When the view is created, the terms and privacy URLs are read from the settings object
 * stored in preferences under "Settings". One click handler is bound to four views. By view id, it
 * opens a fixed page from resources, the terms or the privacy notice in WebViewActivity, or starts
 * an email to the support address.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.Utils;

public class AcercaDeFragment extends BaseFragmentNoVMP {

    @BindView(R.id.version)
    TextView mVersion;

    @BindView(R.id.imageView) ImageView logo;

    private  ConfigurationResponse configuration;
    private String terminos;
    private String politicas;

    public static AcercaDeFragment newInstance() { return new AcercaDeFragment(); }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acerca_de, container, false);

        // The settings may be absent or may lack a purchases section. In either case terminos and
        // politicas stay null, and the matching links later do nothing when tapped.
        configuration = (ConfigurationResponse) preferences
                .getSerializable("Settings");
        if (null != configuration) {
            if (null != configuration.purchases) {
                terminos = configuration.purchases.terms;
                politicas = configuration.purchases.privacyPolicy;
            }
        }
        // Binding right after the inflate fills mVersion and logo, which onViewCreated then uses.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.yelmo_logo);
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same logo resource. SRC_ATOP colors only its opaque pixels.
        icon.mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        logo.setImageDrawable(icon);
        mVersion.setText(Utils.getVersionNameApp(getActivity()));
    }

    @OnClick({R.id.tv_ia, R.id.tv_tyc, R.id.tv_aviso_privacidad, R.id.ll_soporte})
    public void showWebView(View view) {
        switch (view.getId()) {
            case R.id.tv_ia:
                final Intent intentIa = WebViewActivity.getIntent(getActivity(), getString(R.string.url_ia), getString(R.string.ia_interactive));
                startActivity(intentIa);
                break;
            case R.id.tv_tyc:
                // A null or empty URL leaves the tap without effect, and no message is shown.
                if (!TextUtils.isEmpty(terminos)) {
                    final Intent intentTyc = WebViewActivity.getIntent(getActivity(), terminos, getString(R.string.web_title_tyc));
                    startActivity(intentTyc);
                }
                break;
            case R.id.tv_aviso_privacidad:
                if (!TextUtils.isEmpty(politicas)) {
                    final Intent intentAp = WebViewActivity.getIntent(getActivity(), politicas, getString(R.string.web_title_aviso_privacidad));
                    startActivity(intentAp);
                }
                break;
            case R.id.ll_soporte:
                // ACTION_SENDTO with a bare mailto: data URI limits the choice to mail apps, and
                // the support address is passed as the recipient list.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.acerca_de_email_soporte_ia)});
                startActivity(intent);
                break;
        }
    }

    private Intent showIntent(String pdf) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(pdf), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
}

/*
 * Shows the intro's welcome screen, which has a single continue button. onCreateView inflates the
 * layout and keeps the button. onViewCreated wires the click and reports the page view, and a
 * click reports an event before handing control to the host activity to move on.
 */
package mx.com.ia.cinepolis4.ui.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;

public class BienvenidaFragment extends BaseFragmentNoVMP implements View.OnClickListener {

    private Button btnContinuar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.welcome_fragment, container, false);
        btnContinuar = (Button) v.findViewById(R.id.btn_continuar);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnContinuar.setOnClickListener(this);
        App.getInstance().getGaController().sendPage(getString(R.string.bienvenida));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continuar:
                // Reports the start event, then casts the host to IntroActivity to swap in the
                // slides; any other host would throw ClassCastException.
                App.getInstance().getGaController().sendEvent(getString(R.string.introduccion), getString(R.string.ev_introduccion_comenzar), "");
                ((IntroActivity)context).initSlide();
                break;
            default:
                break;
        }
    }
}

/*
 * Fragment shown in the profile area when no session is active, offering a button that opens the
 * sign-up screen and a text link that opens the sign-in screen. onCreateView inflates the layout
 * and has ButterKnife bind both views and their click handlers to it, so taps reach crearCuenta
 * and showSignin.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninActivity;
import mx.com.ia.cinepolis4.ui.socialconnect.SignupActivity;

public class HeaderSesionCerrada extends BaseFragmentNoVMP {


    @BindView(R.id.crear_perfil)
    Button mCrearPerfil;
    @BindView(R.id.ya_tengo_cuenta)
    TextView mYaTengoCuenta;

    /**
     * The framework needs an empty public constructor to recreate the fragment; newInstance simply
     * calls it.
     */
    public HeaderSesionCerrada() {

    }

    public static HeaderSesionCerrada newInstance() {
        return new HeaderSesionCerrada();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_perfil_sesion_cerrada, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.crear_perfil)
    public void crearCuenta() {
        Intent intent = new Intent(getContext(), SignupActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ya_tengo_cuenta)
    public void showSignin() {
        Intent intent = new Intent(getActivity(), SigninActivity.class);
        startActivity(intent);
    }
}

/*
 * Lets the user edit a comment against a shown 140-character budget and returns it to the hosting
 * activity. newInstance stores the starting text, and onViewCreated binds the views, fills the
 * field and starts the counter of characters left. The add button either shows an alert for empty
 * text, or sets RESULT_OK with the text under "Comentarios" and finishes the activity. onResume
 * asks for the soft keyboard and focus, and onPause hides the keyboard.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

public class ComentariosFragment extends BaseFragmentNoVMP {

    @BindView(R.id.et_comentario)
    EditText etComentarios;
    @BindView(R.id.btn_agregar)
    Button btnAgregar;
    @BindView(R.id.tv_total_caracteres)
    TextView etCaracteres;
    /**
     * Starting text from newInstance, held only in this field, and copied into the EditText once
     * the view exists.
     */
    private String comentario;
    private View.OnClickListener agregarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a completely empty string is refused; text made only of spaces passes and is
            // returned as is.
            if(etComentarios.getText().toString().isEmpty()){
                DialogBuilder.showAlertDialog(getString(R.string.comentarios_vacio), getString(R.string.accept), getActivity(), true);
            }else{

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Comentarios", etComentarios.getText().toString());
                intent.putExtras(bundle);
                // The result goes to the activity that started this one, and the finish call right
                // after delivers it.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    };
    /**
     * Characters left out of 140. It goes negative past that length, so 150 characters shows -10.
     */
    int totalCharacters;

    public static ComentariosFragment newInstance(String comment) {
        ComentariosFragment frag = new ComentariosFragment();
        frag.comentario = comment;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comentarios, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        btnAgregar.setOnClickListener(agregarClickListener);
        etComentarios.setText(comentario);
        charactersSize();
    }

    public void charactersSize() {

        // The first count uses the prefilled text, so a 20-character comment shows 120.
        totalCharacters = 140 - etComentarios.length();

        etCaracteres.setText(String.valueOf(totalCharacters));

        // The watcher is added after onViewCreated has set the text, so from then on it only has
        // to follow the user's edits.
        etComentarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                totalCharacters = 140-etComentarios.length();
                etCaracteres.setText(String.valueOf(totalCharacters));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_comentarios));
        //mostrar teclado //sin necesidad de ripple y tap
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Focus together with the visible soft-input state opens the keyboard on this field
        // without a tap.
        etComentarios.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        //ocultar el teclado
        ViewUtils.hideSoftKeyboard(getActivity());
    }
}

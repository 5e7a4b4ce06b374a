/*
 * Lists the extras available for one product, loaded through DBHelper, and the adapter reports
 * each tick and untick through the ExtrasSelectListener callbacks. Those callbacks keep
 * extrasSelected free of duplicate ids. The add button turns that list into an int array of ids,
 * returned under "Extras" with RESULT_OK, or it sets RESULT_CANCELED when there is nothing to
 * report. Either way it then finishes the activity.
 */
package com.ia.alimentoscinepolis.ui.producto.extras;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.ui.producto.adapters.ExtraSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExtrasFragment extends BaseFragmentNoVMP implements ExtraSelectAdapter.ExtrasSelectListener{

    @BindView(R.id.rv_extras)
    RecyclerView rvExtras;
    @BindView(R.id.btn_agregar)
    Button btnAgregar;
    private ExtraSelectAdapter adapter;
    private DBHelper dbHelper;
    private int idProducto;
    private List<ExtraAlimentos> extrasSelected;
    /**
     * Set only by onExtraUnselected, to true when a removal leaves the selection empty. An emptied
     * list is then returned as RESULT_OK with an empty array rather than as a cancel.
     */
    private boolean isListCleaned;
    private View.OnClickListener agregarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<Integer> idExtras = new ArrayList<>();
            // Example: opening with no extras and pressing add cancels. Opening with one extra,
            // unticking it and pressing add returns an empty array.
            if(!isListCleaned && extrasSelected.isEmpty()){
                getActivity().setResult(Activity.RESULT_CANCELED);
            }else{
                for(ExtraAlimentos extra: extrasSelected){
                    idExtras.add(extra.getId());
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Copies the boxed ids into a primitive int array for putIntArray, keeping the
                // order of selection.
                int[] array = new int[idExtras.size()];
                for(int i=0; i<idExtras.size(); i++){
                    array[i] = idExtras.get(i);
                }
                bundle.putIntArray("Extras", array);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }

            getActivity().finish();

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idProducto = getArguments().getInt("IdProducto");
        dbHelper = new DBHelper(getActivity());
        // This list is passed to the adapter below and is changed in place by the selection
        // callbacks.
        extrasSelected = (List<ExtraAlimentos>) getArguments().getSerializable("Extras");
        // With no selection passed in, start empty so the callbacks and the add button never meet
        // null.
        if(extrasSelected == null) extrasSelected = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extras, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        List<ExtraAlimentos> extras = dbHelper.getExtras(idProducto);
        // The adapter gets both the available extras and the current selection, so it can mark the
        // rows already chosen.
        adapter = new ExtraSelectAdapter(getActivity(), extras, extrasSelected);
        adapter.setListener(this);
        rvExtras.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExtras.setAdapter(adapter);
        rvExtras.setHasFixedSize(true);
        rvExtras.setNestedScrollingEnabled(false);
        btnAgregar.setOnClickListener(agregarClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.label_agregar_extras));
    }

    @Override
    public void onExtraSelected(ExtraAlimentos extra) {
        // Matches by id rather than by equals, so an extra passed in through the intent and the
        // same extra loaded from DBHelper count as one.
        List<Integer> idsExtrasSelected = new ArrayList<>();
        for(ExtraAlimentos extraSelected: extrasSelected){
            idsExtrasSelected.add(extraSelected.getId());
        }
        if(!idsExtrasSelected.contains(extra.getId()))
            extrasSelected.add(extra);
    }

    @Override
    public void onExtraUnselected(ExtraAlimentos extra) {
        List<Integer> idsExtrasSelected = new ArrayList<>();
        for(ExtraAlimentos extraSelected: extrasSelected){
            idsExtrasSelected.add(extraSelected.getId());
        }
        if(idsExtrasSelected.contains(extra.getId())){
            // indexOf returns an int, so this calls remove(int index). The id list is built in the
            // same order as extrasSelected, so the position matches; for example id 7 at index 1
            // removes extrasSelected.get(1).
            extrasSelected.remove(idsExtrasSelected.indexOf(extra.getId()));
            isListCleaned = extrasSelected.isEmpty();
        }
    }
}

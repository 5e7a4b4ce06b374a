/*
 * Base fragment without a presenter that caches its host activity and the app-wide preferences
 * helper once in onCreate, for subclasses to use afterwards.
 */
package com.ia.alimentoscinepolis.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

public class BaseFragmentNoVMP extends Fragment {

    protected Activity context;
    protected PreferencesHelper preferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        preferences = App.getInstance().getPrefs();
    }

}

/*
 * Plain support fragment with no presenter. In onCreate it caches its host activity and the
 * application's PreferencesHelper in public fields for subclasses, and both stay null until
 * onCreate has run.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class BaseFragmentNoVMP extends Fragment{

    public Activity context;
    public PreferencesHelper preferences ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preferences = CinepolisApplication.getInstance().getPreferences();
    }

}

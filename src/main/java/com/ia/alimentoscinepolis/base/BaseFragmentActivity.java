package com.ia.alimentoscinepolis.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ia.alimentoscinepolis.R;

/**
 * Activity with a toolbar (shown as the action bar, with the Up arrow) that hosts the fragment
 * from getInitialFragment() in its container. The fragment is added only on a fresh start; after
 * a recreation the fragment manager restores it.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    protected abstract Fragment getInitialFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_container, getInitialFragment())
                    .commit();
        }
    }
}

/*
 * Hosts the comment-editing screen. It builds its first fragment from the comment text in the
 * launching intent, and it closes when the action bar's Up/Home button is pressed, leaving the
 * result for the fragment to set.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.base.BaseFragmentActivity;

public class ComentariosActivity extends BaseFragmentActivity {

    @Override
    protected Fragment getInitialFragment() {

        // The launching intent must carry extras, or getExtras() is null and this call throws. If
        // the key is missing, null is passed as the starting comment.
        return ComentariosFragment.newInstance(getIntent().getExtras().getString("editCommentKey"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;

        }

        return returnValue;

    }

}

/*
 * Checks three groups of helpers under Robolectric: date strings in the server's format, money
 * formatting with a tax label read from stored preferences, and a question dialog whose buttons
 * route to separate callbacks. Only the tax test writes shared state, which is one stored
 * preference.
 */
package com.ia.alimentoscinepolis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules the screens rest on: showtimes and reminders in the server's format, prices and the
 * actions of a question dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatAndDialogRulesTest {

    @Test
    public void aReminderFallsAfterTheShowtimePlusTheMovieAndTheDelay() {
        // 20:30 plus 120 minutes of movie plus a 15-minute delay gives 22:45 on the same day.
        assertEquals("2017-05-05T22:45:00", DateUtil.getDateFormattedForApi("2017-05-05T20:30:00", 120, 15));
        // The difference is the first time minus the second, so 20:00 against 20:45 gives -45, not
        // 45.
        assertEquals(-45, DateUtil.getDifferenceInMinuts("2017-05-05T20:00:00", "2017-05-05T20:45:00"));
        // The hour loses its leading zero, so 09:30 shows as 9:30.
        assertEquals("9:30", DateUtil.getShowTime("2017-05-05T09:30:00"));
        // A string that isn't a date comes back unchanged.
        assertEquals("sin hora", DateUtil.getShowTime("sin hora"));
    }

    @Test
    public void pricesFollowTheCurrencyPatternAndTheTaxLabelFollowsTheStoredTax() {
        assertEquals("12.50 €", CurrencyUtils.foatToMoney(RuntimeEnvironment.getApplication(), 12.5f));
        // typeTax reads the stored "current.tax" value, so that value must be saved before the
        // label is checked.
        com.ia.alimentoscinepolis.App.getInstance().getPrefs().saveString("current.tax", "IGIC");
        assertEquals("Total (IGIC incluido)", CurrencyUtils.typeTax(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void eachButtonOfAQuestionCallsItsOwnAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogBuilder.AlertAction action = new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                calls.add("si");
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                calls.add("no");
            }

            @Override
            public void onCancel() {
                calls.add("cancelado");
            }
        };
        AlertDialog dialog = DialogBuilder.showQuestionDialog("¿Seguro?", "Sí", "No", activity, true, action);
        // Only the negative button is tapped; idling the main looper next lets the click's queued
        // work run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A single entry shows that neither the positive action nor onCancel fired.
        assertEquals("[no]", calls.toString());
        assertTrue(!dialog.isShowing());
    }
}

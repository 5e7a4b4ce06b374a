/*
 * Checks SaveStateUtil as a keyed store: a second save under "home" replaces the first,
 * restoreState returns it once and then null, and an unknown key also gives null.
 */
package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveStateUtilTest {

    @Test
    public void aSavedStateIsRestoredOnceAndTheLatestSaveWins() {
        SaveStateUtil util = new SaveStateUtil();
        Bundle first = new Bundle();
        Bundle second = new Bundle();
        second.putString("movie", "42");
        util.saveState("home", first);
        util.saveState("home", second);

        assertEquals("42", util.restoreState("home").getString("movie"));
        assertNull(util.restoreState("home"));
        assertNull(util.restoreState("unknown"));
    }
}

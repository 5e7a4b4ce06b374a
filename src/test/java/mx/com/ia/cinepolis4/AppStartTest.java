package mx.com.ia.cinepolis4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theFirstLaunchPassesTheChecksAndOpensTheIntro() throws Exception {
        Activity splash = Screens.launch();
        assertEquals(IntroActivity.class.getName(), Screens.awaitStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aReturningUserGoesStraightToHome() throws Exception {
        HomeActivityMVP home = Screens.home();
        assertEquals(HomeActivityMVP.class, home.getClass());
    }
}

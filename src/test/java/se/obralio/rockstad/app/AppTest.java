package se.obralio.rockstad.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void runningAndSigningAreLauncherEntriesLoadingTheirPages() throws Exception {
        String screens = Launch.screens();
        assertTrue(screens, screens.contains("Running order: http://festival.example/runningorder.html\n"
                + "Signing order: http://festival.example/signings.html\n"));
    }

    @Test
    public void eachScreenHandlesSettingsInItsOptionsMenu() {
        for (Class<? extends Activity> screen : Arrays.asList(Artists.class, ArtistInfo.class, Running.class, Signing.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Menu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            MenuItem settings = menu.findItem(R.id.action_settings);
            assertEquals("Settings", settings.getTitle().toString());
            assertTrue(activity.onOptionsItemSelected(settings));
        }
    }
}

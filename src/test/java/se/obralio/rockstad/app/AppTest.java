/*
 * Robolectric tests that start the app's screens and check what they show. The feed tests start
 * the Site server on a free port and route the app's HTTP through it by setting the http.proxyHost
 * and http.proxyPort system properties. They then wait through Launch.awaitFetch for the loading
 * dialog to close before reading the list with Launch.shows. A port whose socket was just closed
 * makes the feed unreachable.
 */
package se.obralio.rockstad.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import festival.Site;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void runningAndSigningAreLauncherEntriesLoadingTheirPages() throws Exception {
        String screens = Launch.screens();
        // Launch.screens gives one line per launcher entry, title then loaded URL, so both web
        // screens must be listed next to each other, in this order.
        assertTrue(screens, screens.contains("Running order: http://festival.example/runningorder.html\n"
                + "Signing order: http://festival.example/signings.html\n"));
    }

    @Test
    public void eachScreenHandlesSettingsInItsOptionsMenu() {
        // Each screen is built fresh, and it must both add a Settings item and report its
        // selection as handled.
        for (Class<? extends Activity> screen : Arrays.asList(Artists.class, ArtistInfo.class, Running.class, Signing.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Menu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            MenuItem settings = menu.findItem(R.id.action_settings);
            assertEquals("Settings", settings.getTitle().toString());
            assertTrue(activity.onOptionsItemSelected(settings));
        }
    }

    @Test
    public void artistsListsTheFeedAndOpensAnArtistsPage() throws Exception {
        // Port 0 lets the system pick a free port. The server is stopped only after awaitFetch
        // returns, so the feed has been read by then.
        HttpServer site = Site.start(0);
        Activity artists = artistsThroughProxy(site.getAddress().getPort());
        site.stop(0);
        assertEquals("[Band A, Band B]", Launch.shows(artists));
        ((ListView) artists.findViewById(R.id.listviewt)).performItemClick(null, 1, 1);
        Intent intent = shadowOf(artists).getNextStartedActivity();
        assertEquals(ArtistInfo.class.getName(), intent.getComponent().getClassName());
        ActivityController<ArtistInfo> info = Robolectric.buildActivity(ArtistInfo.class, intent).setup();
        assertShowsBandB(info.get());
        // recreate checks that the title and page survive the activity being rebuilt while the
        // site is already stopped.
        assertShowsBandB(info.recreate().get());
    }

    @Test
    public void unreachableFeedOrLeavingWhileLoadingClosesTheDialog() throws Exception {
        // Binding to port 0 and closing at once leaves a port with no listener, so connecting
        // through it is refused and the fetch fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Activity artists = artistsThroughProxy(closed.getLocalPort());
        // The dialog must close on failure too, and the list stays empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[]", Launch.shows(artists));
        // An executor that never runs the task keeps the fetch pending, so destroying the activity
        // while it loads must dismiss the dialog itself.
        ShadowPausedAsyncTask.overrideExecutor(fetch -> {});
        Robolectric.buildActivity(Artists.class).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Activity artistsThroughProxy(int port) throws InterruptedException {
        // These properties are JVM-wide and are read when an HTTP connection is opened, so they
        // apply to the fetch started by the activity built next.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Activity artists = Robolectric.buildActivity(Artists.class).setup().get();
        Launch.awaitFetch();
        return artists;
    }

    private static void assertShowsBandB(Activity info) {
        assertEquals("Band B", info.getTitle().toString());
        // The page is read from the last loadDataWithBaseURL call, so ArtistInfo must render the
        // item's content as HTML data with a black background.
        String page = shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("background-color:#000;") && page.contains("<h2>Band B</h2><p>BBB</p></body>"));
    }
}

/*
 * Helpers that drive the app's screens under Robolectric. screens resolves every launcher activity
 * of the app's package from the manifest, builds each one, waits for the feed load, and reports
 * each screen's title with what it shows. shows reads a web screen's last loaded URL or a list
 * screen's row texts, and awaitFetch polls the latest dialog. AppTest reuses all three helpers,
 * and start only prints the report.
 */
package se.obralio.rockstad.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/* The start, not a test: launches the manifest's launcher entries and prints what each shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static String screens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<Activity> screens = new ArrayList<Activity>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            // Each entry gets its own copy of the MAIN intent, so changes one activity makes to
            // its intent do not reach the next.
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(screen, new Intent(main)).setup().get());
        }
        // Waiting once after building every screen watches only the latest dialog, which is the
        // one shown by the last screen that opened one.
        awaitFetch();
        String shown = "";
        for (Activity screen : screens) shown += screen.getTitle() + ": " + shows(screen) + "\n";
        return shown;
    }

    static void awaitFetch() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        // Polls at most 200 times at 50 ms, about 10 seconds. Each round idles the main looper so
        // that posted results are delivered and the dialog can be dismissed. With no dialog, it
        // returns at once.
        for (int i = 0; i < 200 && loading != null && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String shows(Activity screen) {
        // The first child of the content frame is the view the activity set as its content. It
        // must be a WebView or a ListView, or the cast throws.
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        if (view instanceof WebView) return shadowOf((WebView) view).getLastLoadedUrl();
        ListView list = (ListView) view;
        List<CharSequence> titles = new ArrayList<CharSequence>();
        // Rows come from the adapter's getView with no recycled view, so each row is built fresh
        // and must be a TextView.
        for (int i = 0; i < list.getCount(); i++) titles.add(((TextView) list.getAdapter().getView(i, null, list)).getText());
        return titles.toString();
    }

    @Test
    public void start() throws Exception {
        System.out.print(screens());
    }
}

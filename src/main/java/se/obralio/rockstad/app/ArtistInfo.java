/*
 * Displays a title and an HTML fragment inside a WebView, wrapped in a fixed dark stylesheet. On
 * first creation, onCreate reads both values from the launching intent's extras. On recreation it
 * reads them from the saved state bundle, which onSaveInstanceState fills under the same keys, so
 * the two methods must stay in step. The public key constants are also what the artist list uses
 * when it starts this activity.
 */
package se.obralio.rockstad.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class ArtistInfo extends ActionBarActivity {

    /**
     * These keys are shared by the caller that fills the intent and by the save and restore code;
     * renaming one breaks all three.
     */
    public final static String HTML_MESSAGE = "se.obralio.rockstad.HTML_MESSAGE";
    public final static String TITLE = "se.obralio.rockstad.TITLE";
    private Bundle extras;
    private String title;
    private String htmlMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_info);
        WebView webView = (WebView)findViewById(R.id.webView);
        webView.setBackgroundColor(Color.BLACK);

        // A null bundle means a fresh start, so values come from the intent; otherwise they come
        // from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
            // An intent without extras leaves both values null rather than failing.
            if(extras == null) {
                title= null;
                htmlMessage= null;
            } else {
                title= extras.getString(TITLE);
                htmlMessage = extras.getString(HTML_MESSAGE);
            }
        } else {
            // Read with getSerializable because onSaveInstanceState stores the title with
            // putSerializable.
            title= (String) savedInstanceState.getSerializable(TITLE);
            htmlMessage= savedInstanceState.getString(HTML_MESSAGE);
        }
        // A null htmlMessage is concatenated as the literal text null inside the body.
        String page = "<html><head><meta charset='UTF-8'></head><body><style> body { background-color:#000;} *{   } img { min-width: 100% !important; max-width: 100%; height: auto;} p{ font-family: 'HelveticaNeue'; color: #cecece; font-size: 13px;} h1,h2,h3,h4,h5 { font-family: 'HelveticaNeue'; color: red !important; text-align: center; }</style>" + htmlMessage + "</body></html>";
        setTitle(title);
        // The page is handed over as data with UTF-8 encoding, matching the charset meta tag in
        // the page.
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back when the activity is recreated.
        outState.putSerializable(TITLE, title);
        outState.putString(HTML_MESSAGE, htmlMessage);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.artist_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here but triggers no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the signing order by loading a fixed remote page into a WebView when the activity is
 * created. No state is saved, and the menu only inflates its resource.
 */
package se.obralio.rockstad.app;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Signing extends ActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing);

        // The page is loaded again each time onCreate runs, including after the activity is
        // recreated.
        String url = "http://festival.example/signings.html";
        setTitle("Signing order");
        WebView signingView = (WebView)findViewById(R.id.signingView);
        signingView.loadUrl(url);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.signing, menu);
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
            // The settings item is consumed here but does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

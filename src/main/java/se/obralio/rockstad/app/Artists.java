/*
 * Fetches a remote RSS feed and shows its items in a list, opening the detail screen for a tapped
 * entry. onCreate attaches an empty adapter, starts the background task and registers the click
 * handler. The task shows a progress dialog, reads the feed off the main thread, then replaces the
 * adapter's items and refreshes the list. A tapped item's title and content go to ArtistInfo under
 * that class's public keys. onDestroy dismisses the task's dialog.
 */
package se.obralio.rockstad.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import nl.matshofman.saxrssreader.RssFeed;
import nl.matshofman.saxrssreader.RssItem;
import nl.matshofman.saxrssreader.RssReader;

import se.jaldevio.Utilities.LazyAdapter;

public class Artists extends ActionBarActivity {
    /**
     * Shared by the click listener, which reads items from it, and by the task, which replaces its
     * list.
     */
    private LazyAdapter adpt;
    private RetrieveFeedTask task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artists);
        // The adapter starts empty so the list can be shown before the feed arrives.
        adpt = new LazyAdapter(getApplicationContext(), new ArrayList<RssItem>());
        ListView lView = (ListView)findViewById(R.id.listviewt);
        lView.setAdapter(adpt);
        (task = new RetrieveFeedTask()).execute("http://festival.example/bands-feed/");
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ArtistInfo.class);
                // The position indexes the adapter's current list, which is the one the task last
                // set.
                RssItem item = adpt.getItem(position);
                intent.putExtra(ArtistInfo.TITLE, item.getTitle());
                intent.putExtra(ArtistInfo.HTML_MESSAGE, item.getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog so it does not outlive the activity; task is assigned unconditionally
        // in onCreate.
        task.dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.artists, menu);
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class RetrieveFeedTask extends AsyncTask<String, Void, List<RssItem>> {


        /**
         * Created together with the task and bound to the outer activity's window.
         */
        private final ProgressDialog dialog = new ProgressDialog(Artists.this);
        private Context context;
        private ProgressDialog pDialog;

        public RetrieveFeedTask() {


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Loading...");
            dialog.show();
        }

        /**
         * Runs on a background thread; any exception from URL parsing, the network or feed parsing
         * leaves rv null.
         */
        protected List<RssItem> doInBackground(String... urls) {

            List<RssItem> rv = null;
            try
            {
                URL url = new URL(urls[0]);
                RssFeed feed = RssReader.read(url);
                rv = feed.getRssItems();

            } catch (Exception e) {
                // On failure the result stays null
            }
            return rv;

        }

        /**
         * Runs on the main thread after the fetch, so it may touch the dialog and the adapter.
         */
        protected void onPostExecute(List<RssItem> result) {
            dialog.dismiss();
            // The result is passed on as is, including null after a failed fetch;
            // notifyDataSetChanged then redraws the list.
            adpt.setItemList(result);
            adpt.notifyDataSetChanged();
        }

    }

}

/* Part of the saxrssreader replacement: see RssReader. */
package nl.matshofman.saxrssreader;

import java.util.ArrayList;

public class RssFeed {
    final ArrayList<RssItem> rssItems = new ArrayList<RssItem>();

    public ArrayList<RssItem> getRssItems() {
        return rssItems;
    }
}

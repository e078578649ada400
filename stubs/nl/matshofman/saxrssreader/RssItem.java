/* Part of the saxrssreader replacement: see RssReader. */
package nl.matshofman.saxrssreader;

public class RssItem {
    String title;
    String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

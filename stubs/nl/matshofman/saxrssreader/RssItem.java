/* Replacement for the saxrssreader library: see RssReader. */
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

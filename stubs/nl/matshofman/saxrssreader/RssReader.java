/* Replacement for the saxrssreader library, which no registry serves: reads an RSS 2.0 feed with the
   platform's SAX parser, an item's content from its content:encoded. */
package nl.matshofman.saxrssreader;

import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RssReader {
    public static RssFeed read(URL url) throws Exception {
        final RssFeed feed = new RssFeed();
        SAXParserFactory.newInstance().newSAXParser().parse(url.openStream(), new DefaultHandler() {
            private final StringBuilder text = new StringBuilder();
            private RssItem item;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                text.setLength(0);
                if (qName.equals("item")) item = new RssItem();
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                if (item == null) return;
                if (qName.equals("title")) item.title = text.toString();
                else if (qName.equals("content:encoded")) item.content = text.toString();
                else if (qName.equals("item")) {
                    feed.rssItems.add(item);
                    item = null;
                }
            }
        });
        return feed;
    }
}

/*
 * Backs a list view with RSS items, showing each item's title as a one-line text row built from
 * the platform's simple_list_item_1 layout. The items can be swapped later through setItemList.
 */
package se.jaldevio.Utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import nl.matshofman.saxrssreader.RssItem;

public class LazyAdapter extends BaseAdapter {
    private final Context context;
    private List<RssItem> itemList;

    public LazyAdapter(Context context, List<RssItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemList(List<RssItem> itemList) {
        // Nothing here notifies the adapter's observers, so the list view shows the new items only
        // after notifyDataSetChanged is called.
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem has no such guard, but a list view asks for no
        // item while the count is zero.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public RssItem getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The cast holds because simple_list_item_1 is a single
        // TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).getTitle());
        return row;
    }
}

// Stand-in for an expandable-list helper, under the shrunk build's name: a click toggles the
// item, calls back, and refreshes the adapter, which sizes the row by the item's state.
package com.c.a.a;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public class a_2 {
	private final List<? extends c> items;
	private final BaseAdapter adapter;
	private final b callback;

	public a_2(boolean animate, int duration, List<? extends c> items, ListView list,
			BaseAdapter adapter, b callback) {
		this.items = items;
		this.adapter = adapter;
		this.callback = callback;
	}

	public void a(View view, int position) {
		c item = items.get(position);
		item.setOpen(!item.isOpen());
		callback.a(position);
		adapter.notifyDataSetChanged();
	}
}

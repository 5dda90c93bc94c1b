/*
 * Adapts ListItems to rows of layoutRes, whose TextView with id text shows the item's text with
 * its arrow and takes the item's current height.
 */
package com.dordanor.duspeedbooster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListItemAdapter extends ArrayAdapter<ListItem> {
	int layoutRes;

	public ListItemAdapter(Context context, int layoutRes,
			ArrayList<ListItem> items) {
		super(context, layoutRes, items);

		this.layoutRes = layoutRes;
	}

	/** Shows the item's text with its arrow, at the height of its open state. */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so the text, arrow and
		// height always come fresh from the item. Passing parent gives the row the layout params
		// that the height line below writes to.
		View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
		ListItem item = getItem(position);
		TextView text = view.findViewById(R.id.text);
		text.setText(item.getText());
		// The arguments are left, top, right and bottom, so the arrow sits to the right of the
		// text.
		text.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getDrawable(), 0);
		view.getLayoutParams().height = item.getHeight();

		return view;
	}

}

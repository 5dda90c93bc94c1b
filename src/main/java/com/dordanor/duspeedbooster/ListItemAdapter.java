package com.dordanor.duspeedbooster;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListItemAdapter extends ArrayAdapter<ListItem> {
	int layoutRes;
	Context context;
	ArrayList<ListItem> items;

	public ListItemAdapter(Context context, int layoutRes,
			ArrayList<ListItem> items) {
		super(context, layoutRes, items);

		this.layoutRes = layoutRes;
		this.context = context;
		this.items = items;
	}

	/** Shows the item's text with its arrow, at the height of its open state. */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View view = inflater.inflate(layoutRes, parent, false);
		ListItem item = items.get(position);
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setText(item.getText());
		text.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getDrawable(), 0);
		view.getLayoutParams().height = item.getHeight();

		return view;
	}

}

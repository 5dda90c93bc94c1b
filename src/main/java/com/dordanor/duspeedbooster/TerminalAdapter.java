/*
 * Shows each string of the backing list as a row inflated from layoutRes, with its text view set
 * in a typeface loaded from the assets.
 */
package com.dordanor.duspeedbooster;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TerminalAdapter extends ArrayAdapter<String> {
	int layoutRes;
	Context context;
	/**
	 * This field is static, so every instance shares the list passed to the most recent
	 * constructor.
	 */
	static ArrayList<String> items;

	public TerminalAdapter(Context context, int layoutRes,
			ArrayList<String> items) {
		super(context, layoutRes, items);

		this.layoutRes = layoutRes;
		this.context = context;
		this.items = items;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The context must be an Activity, because the inflater is taken through a cast that fails
		// for any other Context.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View view = inflater.inflate(layoutRes, parent, false);
		TextView text = view.findViewById(R.id.text);
		text.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"windows_command_prompt.ttf"));
		text.setText(items.get(position));

		return view;

	}

}

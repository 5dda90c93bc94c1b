/*
 * Builds the tutorial screen: an expandable list filled from the current mode's string array, plus
 * a banner ad unless "removeads" is set. Lines are added one at a time. Each is rendered into
 * measureText, and a posted runnable reads the measured height to size its ListItem before adding
 * the next. Lines whose text starts with "divider" get a fixed height that is the same open or
 * closed. A touch listener toggles items on click and swaps their arrow drawable.
 */
package com.dordanor.duspeedbooster;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;

import java.util.ArrayList;

public class TutorialFragment extends android.support.v4.a.h {

	private SharedPreferences prefs;
	private TextView measureText;
	private View rootView;
	private SpannableString measureSpan;

	private ArrayList<ListItem> items;
	private ListItemAdapter listAdapter;

	private void showModeTexts(final Context context) {
		TypedArray ta = context.getResources().obtainTypedArray(
				R.array.mode_texts);
		// The string array for the current mode is looked up and its lines are then added one by
		// one. A resource id of 0 means that index has no string array, so no lines are added.
		final int resID = ta.getResourceId(MainActivity.currentMode, 0);
		if (resID > 0) {
			final String[] lines = context.getResources().getStringArray(resID);
			addTextLines(context, lines, 0);
		}
		ta.recycle();
	}

	private void addTextLines(final Context context, final String[] lines,
			final int i) {

		// For "Intro\nText" the first newline is at 5, so [0,5) is enlarged and raised. The second
		// search from 6 finds none, so no 0.8x span is added.
		int index = 0;
		if (lines[i].indexOf("\n") > 0)
			index = lines[i].indexOf("\n", index);
		measureSpan = new SpannableString(lines[i]);
		measureSpan.setSpan(new RelativeSizeSpan(1.1f), 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		measureSpan.setSpan(new SuperscriptSpan(), 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		index = lines[i].indexOf("\n", index + 1);
		if (index>0)measureSpan.setSpan(new RelativeSizeSpan(0.8f), index,
				lines[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		measureText.setText(measureSpan);
		// add the line once the TextView has measured it, then go on with the next one
		measureText.postDelayed(new Runnable() {

			@Override
			public void run() {
				ListItem item = new ListItem(measureSpan);
				int collapsedHeight, expandedHeight;
				// A divider gets its measured height plus 5 px for both heights, so toggling never
				// resizes it. A 30 px divider stays 35 px. Other lines use 40 dp collapsed and 20
				// dp plus the text height expanded.
				if (measureSpan.toString().startsWith("divider")) {
					collapsedHeight = measureText.getHeight() + 5;
					expandedHeight = measureText.getHeight() + 5;
				} else {
					collapsedHeight = MainFragment.dpToPx(40, context);
					expandedHeight = MainFragment.dpToPx(20, context) + measureText.getHeight();
				}
				item.setHeights(collapsedHeight, expandedHeight, false);

				items.add(item);
				listAdapter.notifyDataSetChanged();
				if (i < lines.length - 1)
					addTextLines(context, lines, i + 1);
			}
		}, 0);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_tutorial, container,
				false);
		prefs = b().getSharedPreferences(
				"prefs", b().MODE_PRIVATE);
		measureText = rootView.findViewById(R.id.measureText);

		ListView lst = rootView.findViewById(R.id.list);
		items = new ArrayList();

		// The list is filled before listAdapter exists. The first item is added only in a posted
		// runnable, which runs after this method has returned.
		showModeTexts(b());
		listAdapter = new ListItemAdapter(b(),
				R.layout.fragment_list_item, items);
		lst.setAdapter(listAdapter);
		final com.c.a.a.a_2 touchListener = new com.c.a.a.a_2(true, 200, items, lst,
				listAdapter, new com.c.a.a.b() {

					@Override
					public void a(int i) {
						ListItem item = items.get(i);
						if (item.isOpen()) {
							item.setDrawable(R.drawable.up);
						} else {
							item.setDrawable(
									R.drawable.down);
						}
					}
				});
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				touchListener.a(view, position);
			}
		});
		// No listener is attached here, so the ad view's visibility is left as inflated.
		if (!prefs.getBoolean("removeads", false)) {
			AdView adView = rootView.findViewById(R.id.adView);
			b_2 adRequest = new b_2.a_2().a();

			adView.a(adRequest);
		}
		return rootView;
	}

}

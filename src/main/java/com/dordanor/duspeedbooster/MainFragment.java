/*
 * Builds the main screen for the mode stored in MainActivity.currentMode. It shows a bar graph
 * animated after a 200 ms delay, an activate button, an optional banner ad, and an expandable list
 * of the mode's text lines. The lines come from a per-mode string array and are added one at a
 * time. Each is rendered into a measuring TextView, and a posted runnable reads its height to size
 * the list item before moving on, so measureSpan and measureText stay in use for the whole chain.
 * Modes 6, 7 and 8 stay locked until a matching preference flag is set. While locked, the button
 * shows unlock text and a click calls into MainActivity.billing instead of opening the
 * confirmation dialog.
 */
package com.dordanor.duspeedbooster;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.echo.holographlibrary.BarGraph;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;

import java.util.ArrayList;

public class MainFragment extends android.support.v4.a.h {

	private SharedPreferences prefs;
	private TextView measureText;
	private View rootView;
	private SpannableString measureSpan;

	private ArrayList<ListItem> measureItems;
	private ListItemAdapter listAdapter;
	public static Button activateButton;
	private BarGraph barGraph;
	AdView adView;

	a.a.a.a_2 dialog = null;

	/**
	 * Adds 0.5 before the int cast, which rounds positive results to the nearest pixel. At density
	 * 1.5, 15 dp gives 22.5 + 0.5 = 23.0, so 23 px.
	 */
	public static int dpToPx(int dp, Context context) {
		return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
	}

	/**
	 * mode_texts holds one string-array resource per mode, indexed by currentMode. A missing entry
	 * returns the default 0, and then no lines are added.
	 */
	private void showModeTexts(final Context context) {
		TypedArray ta = context.getResources().obtainTypedArray(
				R.array.mode_texts);
		final int resID = ta.getResourceId(MainActivity.currentMode, 0);
		if (resID > 0) {
			final String[] lines = context.getResources().getStringArray(resID);
			addTextLines(context, lines, 0);
		}
		ta.recycle();
	}

	private void addTextLines(final Context context, final String[] lines,
			final int i) {

		// The first newline bounds the heading. For "Title\nBody\nNote" the heading is [0,5),
		// shown at 1.1x as superscript. A newline at index 0, or no newline at all, leaves index
		// at 0, so both spans are empty.
		int index = 0;
		if (lines[i].indexOf("\n") > 0)
			index = lines[i].indexOf("\n", index);
		measureSpan = new SpannableString(lines[i]);
		measureSpan.setSpan(new RelativeSizeSpan(1.1f), 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		measureSpan.setSpan(new SuperscriptSpan(), 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The search for a second newline starts just past the first one. For "Title\nBody\nNote"
		// it finds index 10, so [10,15) ("\nNote") is drawn at 0.85x.
		index = lines[i].indexOf("\n", index + 1);

		if (index > 0) {
			measureSpan.setSpan(new RelativeSizeSpan(0.85f), index,
					lines[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		index = 0;
		index = lines[i].indexOf("Warning", index);
		measureText.setText(measureSpan);
		// add the line once the TextView has measured it, then go on with the next one
		measureText.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The item keeps the span object itself. It is 40 dp when collapsed and 20 dp plus
				// the measured text height when expanded.
				ListItem item = new ListItem(
						measureSpan);
				item.setHeights(
						dpToPx(40, context),
						dpToPx(20, context) + measureText.getHeight(), false);
				measureItems.add(item);
				listAdapter.notifyDataSetChanged();
				// Recursion stops after the last index, so lines must hold at least one entry,
				// since lines[0] is always read.
				if (i < lines.length - 1) {
					addTextLines(context, lines, i + 1);
				}
			}
		}, 0);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println(" MainFragment ");
		rootView = inflater.inflate(R.layout.fragment_main, container, false);

		b(true);

		prefs = b().getSharedPreferences(
				"prefs", b().MODE_PRIVATE);

		barGraph = rootView.findViewById(R.id.bargraph);
		barGraph.setBars(GraphHelper.getBars(b()));
		activateButton = rootView.findViewById(R.id.activate);
		measureText = rootView.findViewById(R.id.measureText);
		
		
		// The ad is requested only when the "removeads" preference is false. The view is set
		// VISIBLE only inside the listener override.
		if (!prefs.getBoolean("removeads", false)) {
			adView = rootView.findViewById(R.id.adView);
			b_2 adRequest = new b_2.a_2().a();
			adView.a(adRequest);
			adView.setAdListener(new com.google.android.gms.ads.a_2() {

				@Override
				public void b() {
					adView.setVisibility(View.VISIBLE);
					super.b();
				}

			});

		}
		activateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each of the three locked modes returns here, so the dialog is never built for a
				// locked mode. These conditions must match the unlock-text check below.
				if (MainActivity.currentMode == 6
						&& !prefs.getBoolean(
								"com.example.speedbooster.speed", false)) {
					if (MainActivity.billing.d())
						MainActivity.billing.a(b(),
								"com.example.speedbooster.speed");
					else
						Toast.makeText(b(),
								"Try it later or update Google Play Services",
								Toast.LENGTH_SHORT).show();
					return;
				} else if (MainActivity.currentMode == 7
						&& !prefs.getBoolean(
								"com.example.speedbooster.battery", false)) {
					if (MainActivity.billing.d())
						MainActivity.billing.a(b(),
								"com.example.speedbooster.battery");
					else
						Toast.makeText(b(),
								"Try it later or update Google Play Services",
								Toast.LENGTH_SHORT).show();
					return;
				} else if (MainActivity.currentMode == 8
						&& !prefs.getBoolean(
								"com.example.speedbooster.stability", false)) {
					if (MainActivity.billing.d())
						MainActivity.billing.a(b(),
								"com.example.speedbooster.stability");
					else
						Toast.makeText(b(),
								"Try it later or update Google Play Services",
								Toast.LENGTH_SHORT).show();
					return;
				}

				// A new dialog is built on every click and stored in the field, because the Yes
				// and No listeners read the field to dismiss it.
				dialog = new a.a.a.a_2(b())
						.a(b().getResources().getString(R.string.cont))
						.b(b().getResources().getString(R.string.setting))
						.a(b().getResources().getString(R.string.yes),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {

										Intent i = new Intent(b(),
												MovieScreen.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
										// MovieScreen receives "camefromMain" set to true and no
										// animation flag.
										i.putExtra("camefromMain", true);
										b().startActivity(i);
										dialog.b();
									}
								})
						.b(b().getResources().getString(R.string.no),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialog.b();
									}
								});
				dialog.a();
			}
		});

		// Modes 2 and 6 get light blue, 3 and 7 get green, and every other mode, including 8, gets
		// purple.
		if (MainActivity.currentMode == 2
				|| MainActivity.currentMode == 6)
			activateButton.setBackgroundColor(c()
					.getColor(R.color.light_blue));
		else if (MainActivity.currentMode == 3
				|| MainActivity.currentMode == 7)
			activateButton.setBackgroundColor(c().getColor(
					R.color.green_light));
		else
			activateButton.setBackgroundColor(c().getColor(R.color.purple));

		if ((MainActivity.currentMode == 6
				&& !prefs.getBoolean(
						"com.example.speedbooster.speed", false))

				|| (MainActivity.currentMode == 7
						&& !prefs.getBoolean(
								"com.example.speedbooster.battery", false))
				|| (MainActivity.currentMode == 8
						&& !prefs
								.getBoolean(
										"com.example.speedbooster.stability",
										false)))

			activateButton.setText(b().getResources().getString(
					R.string.unlock_mode));
		ListView lst = rootView.findViewById(R.id.list);

		// showModeTexts runs before listAdapter is assigned. This works because the first item is
		// added only in a posted runnable, which runs after this method has returned on the same
		// thread.
		measureItems = new ArrayList<ListItem>();

		showModeTexts(b());

		listAdapter = new ListItemAdapter(b(), R.layout.fragment_list_item,
				measureItems);
		lst.setAdapter(listAdapter);
		// The callback sets the item's arrow to up while it is open and to down otherwise.
		final com.c.a.a.a_2 touchListener = new com.c.a.a.a_2(true, 200, measureItems,
				lst, listAdapter, new com.c.a.a.b() {

					@Override
					public void a(int i) {
						ListItem item = measureItems
								.get(i);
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
		// The graph animation for the current mode starts 200 ms after the view is created.
		rootView.postDelayed(new Runnable() {

			@Override
			public void run() {
				GraphHelper.animateBars(MainActivity.currentMode, 1000, barGraph,
						b(), false);
			}
		}, 200);

		return rootView;
	}

}

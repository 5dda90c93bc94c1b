/*
 * onCreate builds one list: the current mode's title, the shared terminal lines, then the mode's
 * summary. showLine posts each line onto the list after LINE_DELAY ms and appends it to the
 * adapter's backing list. After the last line it finishes, first starting MainActivity unless the
 * intent says it came from there.
 */
package com.dordanor.duspeedbooster;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the current mode's title, its terminal lines and its summary one after another, then
 * closes back to the main screen.
 */
public class MovieScreen extends Activity {
	/**
	 * Milliseconds between steps. With five lines the last appears at 2000 ms and the screen
	 * closes at 2400 ms.
	 */
	static final int LINE_DELAY = 400;

	/**
	 * The adapter's backing list. It starts empty and lines are added one by one.
	 */
	private final ArrayList<String> shown = new ArrayList<String>();
	private TerminalAdapter adapter;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_screen);
		Resources res = getResources();
		// Read from MainActivity's static field. It indexes the summaries and titles, so both
		// arrays need an entry for every mode.
		int mode = MainActivity.currentMode;
		ModeEntry entry = new ModeEntry(res.getStringArray(R.array.terminal_lines),
				res.getStringArray(R.array.mode_summaries)[mode],
				res.getStringArray(R.array.mode_titles)[mode]);
		ArrayList<String> lines = new ArrayList<String>();
		lines.add(entry.title);
		lines.addAll(Arrays.asList(entry.lines));
		lines.add(entry.summary);

		list = findViewById(R.id.list);
		adapter = new TerminalAdapter(this, R.layout.terminal_row, shown);
		list.setAdapter(adapter);
		showLine(lines, 0);
	}

	private void showLine(final ArrayList<String> lines, final int i) {
		list.postDelayed(new Runnable() {

			@Override
			public void run() {
				// i equals the size one step after the last line, so the close comes one delay
				// later.
				if (i == lines.size()) {
					// When started from the main screen, finishing alone returns there; otherwise
					// MainActivity is started first.
					if (!getIntent().getBooleanExtra("camefromMain", false))
						startActivity(new Intent(MovieScreen.this, MainActivity.class));
					finish();
					return;
				}
				shown.add(lines.get(i));
				adapter.notifyDataSetChanged();
				// Each run schedules the next, so the lines are chained one at a time rather than
				// all posted at once.
				showLine(lines, i + 1);
			}
		}, LINE_DELAY);
	}
}

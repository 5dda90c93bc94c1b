/*
 * Runs as a Robolectric test. It sets up MainActivity and lets two seconds of fake time pass on
 * the main looper, so the fragment and its bar animation can finish. It then prints the title,
 * each bar's name and value, the activate button's text and each list line. It asserts nothing, so
 * it passes whenever setup and the casts succeed.
 */
package com.dordanor.duspeedbooster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start here: launches MainActivity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Without this idle the bars would print the values they start from.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("title: " + activity.getTitle());
		for (Bar bar : ((BarGraph) activity.findViewById(R.id.bargraph)).getBars())
			System.out.println("bar: " + bar.getName() + " " + bar.getValue());
		System.out.println("button: " + ((Button) activity.findViewById(R.id.activate)).getText());
		ListView list = activity.findViewById(R.id.list);
		// Each list item is cast to ListItem, so the list must be backed by ListItems.
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("line: " + ((ListItem) list.getItemAtPosition(i)).getText());
	}
}

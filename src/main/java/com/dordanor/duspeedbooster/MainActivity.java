/*
 * Hosts the app's screens as fragments swapped into the content view, and keeps the chosen mode
 * and the billing object in static fields that other screens read. The options menu picks a mode,
 * the tutorial or the about page. A finished purchase is stored as a flag in the prefs file and
 * the main screen is rebuilt.
 */
package com.dordanor.duspeedbooster;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import billing.Billing;

public class MainActivity extends Activity implements Billing.Handler {
	/**
	 * Menu ids just past the mode ids 0-8, so they must stay above the last mode title's index.
	 */
	static final int TUTORIAL = 9, ABOUT = 10;

	/**
	 * Static, so it outlives this activity and MovieScreen can read it; it holds the menu id of
	 * the last mode picked.
	 */
	public static int currentMode = 0;
	public static Billing billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		billing = new Billing(this);
		show(new MainFragment());
	}

	private void show(Fragment fragment) {
		// replace drops whatever fragment was shown, so each choice builds a fresh one.
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, fragment).commit();
	}

	/** One item per mode title, their ids the modes 0-8, then Tutorial and About. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String[] titles = getResources().getStringArray(R.array.mode_titles);
		for (int i = 0; i < titles.length; i++)
			menu.add(0, i, i, titles[i]);
		menu.add(0, TUTORIAL, TUTORIAL, R.string.tutorial);
		menu.add(0, ABOUT, ABOUT, R.string.about);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == TUTORIAL)
			show(new TutorialFragment());
		else if (id == ABOUT)
			show(new AboutFragment());
		else {
			// Any other id is a mode id, from 0 to the number of titles minus one.
			currentMode = id;
			show(new MainFragment());
		}
		return true;
	}

	/** A purchase went through: the mode of productId is unlocked. */
	@Override
	public void a(String productId) {
		// The product id itself is the prefs key, set to true. commit writes it before the main
		// fragment is rebuilt.
		getSharedPreferences("prefs", MODE_PRIVATE).edit()
				.putBoolean(productId, true).commit();
		show(new MainFragment());
	}
}

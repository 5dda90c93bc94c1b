/*
 * Drives the app under Robolectric. Each test starts MainActivity at mode 0 with its options menu
 * built into a RoboMenu, then acts through menu picks, clicks and the main looper's fake clock.
 * Helpers find views, read the activate button's colour and the prefs file, and run the
 * expand-and-collapse check shared by the main and tutorial screens. Purchases are forced by
 * replacing the static MainActivity.billing with an anonymous subclass.
 */
package com.dordanor.duspeedbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.echo.holographlibrary.BarGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;

import billing.Billing;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	MainActivity activity;
	Menu menu;

	@Before
	public void start() {
		// currentMode is static, so a mode picked in an earlier test would otherwise carry into
		// this one.
		MainActivity.currentMode = 0;
		activity = Robolectric.setupActivity(MainActivity.class);
		// The RoboMenu is filled by calling onCreateOptionsMenu directly, so pick can find items
		// by id.
		menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
	}

	static void idle(int ms) {
		// Runs the main-looper tasks due within ms of fake time, such as posted runnables and
		// animator frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void pick(int id) {
		activity.onOptionsItemSelected(menu.findItem(id));
		// 1500 ms of fake time lets the new fragment's posted work run.
		idle(1500);
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	Button activate() {
		return (Button) view(R.id.activate);
	}

	int colour() {
		// Assumes the button's background is a plain ColorDrawable; the cast fails otherwise.
		return ((ColorDrawable) activate().getBackground()).getColor();
	}

	SharedPreferences prefs() {
		return activity.getSharedPreferences("prefs", Activity.MODE_PRIVATE);
	}

	/** Taps line 0 twice: open with the up arrow and its other height, then closed again. */
	void expandAndCollapse() {
		ListView list = (ListView) view(R.id.list);
		ListItem item = (ListItem) list.getItemAtPosition(0);
		// The adapter inflates a new view on each call, so this height reflects the item's state
		// at that moment.
		int collapsed = list.getAdapter().getView(0, null, list).getLayoutParams().height;
		// The click goes through the list's item click listener, which must toggle the item and
		// swap its arrow.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(R.drawable.up, item.getDrawable());
		// Only a change of height is checked, not its value.
		assertNotEquals(collapsed, list.getAdapter().getView(0, null, list).getLayoutParams().height);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertFalse(item.isOpen());
		assertEquals(R.drawable.down, item.getDrawable());
		assertEquals(collapsed, list.getAdapter().getView(0, null, list).getLayoutParams().height);
	}

	@Test
	public void mainScreen() {
		BarGraph graph = (BarGraph) view(R.id.bargraph);
		idle(100);
		// After 100 ms bar 0 must still read exactly 0.
		assertEquals(0, graph.getBars().get(0).getValue(), 0);
		idle(1500);
		// After 1600 ms in all, the bars must sit on mode 0's levels of 50, 50 and 50, within
		// 0.01.
		for (int i = 0; i < 3; i++)
			assertEquals(GraphHelper.LEVELS[0][i], graph.getBars().get(i).getValue(), 0.01);
		assertEquals(3, ((ListView) view(R.id.list)).getCount());
		// Mode 0's activate button is purple; menuChoosesMode expects light blue for mode 2.
		assertEquals(activity.getColor(R.color.purple), colour());
		assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
		expandAndCollapse();

		// With removeads set, picking mode 0 rebuilds the main fragment, which must then hide the
		// ad view.
		prefs().edit().putBoolean("removeads", true).commit();
		pick(0);
		assertEquals(View.GONE, view(R.id.adView).getVisibility());
	}

	@Test
	public void menuChoosesMode() {
		// Eleven items: nine mode titles plus Tutorial (id 9) and About (id 10).
		assertEquals(11, menu.size());
		// Index 2 holds mode 2, since items are added in the order of their ids.
		assertEquals("Speed", menu.getItem(2).getTitle().toString());
		pick(2);
		assertEquals(2, MainActivity.currentMode);
		assertEquals(activity.getColor(R.color.light_blue), colour());
	}

	@Test
	public void activateAsksThenStartsMovieScreen() {
		// The first click answers the dialog with its negative button: the dialog closes and no
		// activity starts.
		activate().performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cont), shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activate().performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertFalse(dialog.isShowing());
		// The positive button must start MovieScreen with camefromMain true and exactly
		// FLAG_ACTIVITY_NO_ANIMATION as its flags, so MovieScreen later finishes without starting
		// MainActivity again.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MovieScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("camefromMain", false));
		assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
	}

	@Test
	public void lockedModeOpensOnlyWhenPaid() {
		// Mode 7 starts locked. Its button reads unlock_mode, and a click with billing that never
		// reports must leave it that way and show no dialog.
		pick(7);
		String unlock = activity.getString(R.string.unlock_mode);
		assertEquals(unlock, activate().getText().toString());
		activate().performClick();
		idle(100);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(unlock, activate().getText().toString());

		// When billing reports itself unusable, a click must give this toast instead of a
		// purchase.
		MainActivity.billing = new Billing(activity) {
			@Override
			public boolean d() {
				return false;
			}
		};
		activate().performClick();
		assertEquals("Try it later or update Google Play Services", ShadowToast.getTextOfLatestToast());

		// Only here, in a test, does a purchase go through.
		MainActivity.billing = new Billing(activity) {
			@Override
			public void a(Activity from, String productId) {
				// Reports at once to the activity, which stores the product id as true in prefs
				// and shows the main fragment again.
				handler.a(productId);
			}
		};
		activate().performClick();
		idle(1500);
		// Mode 7's product id is the key that must now be true. After that the button reads
		// activate and a click opens the confirm dialog.
		assertTrue(prefs().getBoolean("com.example.speedbooster.battery", false));
		assertEquals(activity.getString(R.string.activate), activate().getText().toString());
		activate().performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void tutorialShowsLinesWithDividerHeights() {
		pick(MainActivity.TUTORIAL);
		assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content)
				instanceof TutorialFragment);
		// Position 1 is the divider line, whose height must stay the same when it is opened.
		ListItem divider = (ListItem) ((ListView) view(R.id.list)).getItemAtPosition(1);
		assertEquals("divider", divider.getText().toString());
		int height = divider.getHeight();
		// The divider must not be 40 dp high, as converted by MainFragment.dpToPx.
		assertNotEquals(MainFragment.dpToPx(40, activity), height);
		divider.setOpen(true);
		assertEquals(height, divider.getHeight());
		expandAndCollapse();
	}

	@Test
	public void aboutMailsRatesAndReadsMemory() throws Exception {
		pick(MainActivity.ABOUT);
		// button2 starts a chooser whose wrapped EXTRA_INTENT holds the mail address, as the
		// data's scheme-specific part, and the subject.
		view(R.id.button2).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
		assertEquals("Du Speed Booster PROBLEM", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// button3 first tries the market: link.
		view(R.id.button3).performClick();
		assertEquals("market://details?id=com.dordanor.duspeedbooster",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// no app takes market: links, a browser takes the web page
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.dordanor.duspeedbooster"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// checkActivities makes startActivity throw for an intent nothing resolves. The market:
		// link then has no taker, so the click must fall back to the web page that the browser
		// entry resolves.
		shadowOf(activity.getApplication()).checkActivities(true);
		view(R.id.button3).performClick();
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

		// readMemTotal must return the digits of the first line of /proc/meminfo, its MemTotal
		// line. The test reads the host's own file, so it needs a system that has one.
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			assertEquals(reader.readLine().replaceAll("[^0-9]", ""), AboutFragment.readMemTotal());
		}
	}

	@Test
	public void movieScreenShowsModeLinesThenCloses() {
		// Mode 1 is picked so that its title and summary feed the movie.
		pick(1);
		activate().performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		// MovieScreen is built from the intent the activity started, so camefromMain is true.
		MovieScreen movie = Robolectric.buildActivity(MovieScreen.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView list = movie.findViewById(R.id.list);
		// Just past one delay, only the title row is shown.
		idle(MovieScreen.LINE_DELAY + 50);
		TextView row = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals("Balanced", row.getText().toString());
		// Rows must use the windows_command_prompt.ttf font, checked by the family name of the
		// shadowed typeface.
		assertTrue(shadowOf(row.getTypeface()).getFontDescription().getFamilyName()
				.endsWith("windows_command_prompt.ttf"));
		// Four more delays bring the summary in as row 4, after the title and three terminal
		// lines.
		idle(MovieScreen.LINE_DELAY * 4);
		assertEquals(5, list.getCount());
		assertEquals("Balanced mode is on.", list.getItemAtPosition(4));
		assertFalse(movie.isFinishing());
		// One delay more is the close step: the screen finishes and, having come from main, starts
		// nothing.
		idle(MovieScreen.LINE_DELAY);
		assertTrue(movie.isFinishing());
		assertNull(shadowOf(movie).getNextStartedActivity());
	}
}

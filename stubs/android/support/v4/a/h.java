// Stand-in for the support library's Fragment, under the shrunk build's name. Hands on to
// android.app.Fragment.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	/** onCreateView */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/**
	 * Returns the platform Fragment's plain Activity; the support library's getActivity returns a
	 * FragmentActivity.
	 */
	public final Activity b() {
		return getActivity();
	}

	public final Resources c() {
		return getResources();
	}

	public final void b(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	public final void a(Intent intent) {
		startActivity(intent);
	}
}

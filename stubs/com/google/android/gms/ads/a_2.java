// Stand-in for the ads library's listener, under the shrunk build's name.
package com.google.android.gms.ads;

public class a_2 {
	/** The ad has loaded. */
	public void b() {
	}
}

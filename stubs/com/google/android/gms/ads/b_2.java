// Stand-in for the ads library's request and its builder, under the shrunk build's names.
package com.google.android.gms.ads;

public class b_2 {

	public static class a_2 {
		/** build */
		public b_2 a() {
			return new b_2();
		}
	}
}

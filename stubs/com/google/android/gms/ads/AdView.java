// Stand-in for the ads library's banner view: no ad service and no network. It shows the text
// its layout gives, and a request reports "loaded" to the listener once the view runs its queue.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	private a_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** load */
	public void a(b_2 request) {
		// The request is ignored and a load is always reported; the library can report failure
		// instead.
		post(new Runnable() {

			@Override
			public void run() {
				if (listener != null)
					listener.b();
			}
		});
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}
}

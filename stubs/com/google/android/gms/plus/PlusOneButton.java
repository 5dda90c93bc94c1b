// Stand-in for the +1 button: a plain button with a "+1" word. No sign-in service.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
	String url;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/** initialize */
	public void a(String url, int requestCode) {
		// requestCode goes unused here, unlike in the library's button.
		this.url = url;
	}
}

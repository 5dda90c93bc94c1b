// Stand-in for a dialog library's builder, under the shrunk build's name. Hands on to
// android.app.AlertDialog.
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class a_2 {
	private final AlertDialog.Builder builder;
	private AlertDialog dialog;

	public a_2(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** title */
	public a_2 a(String title) {
		builder.setTitle(title);
		return this;
	}

	/** message */
	public a_2 b(String message) {
		builder.setMessage(message);
		return this;
	}

	/** positive button */
	public a_2 a(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, handOn(listener));
		return this;
	}

	/** negative button */
	public a_2 b(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, handOn(listener));
		return this;
	}

	/** show */
	public void a() {
		dialog = builder.show();
	}

	/** dismiss */
	public void b() {
		dialog.dismiss();
	}

	private DialogInterface.OnClickListener handOn(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface d, int which) {
				listener.onClick(dialog.getButton(which));
			}
		};
	}
}

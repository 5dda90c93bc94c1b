// Stand-in for the in-app billing service: no store here, so billing is reachable but every
// purchase goes unpaid and nothing is reported to the handler.
package billing;

import android.app.Activity;

public class Billing {

	/** Told of a purchase that went through. */
	public interface Handler {
		void a(String productId);
	}

	protected final Handler handler;

	public Billing(Handler handler) {
		this.handler = handler;
	}

	/** Whether billing can be used. */
	public boolean d() {
		return true;
	}

	/** Purchase productId: unpaid. */
	public void a(Activity activity, String productId) {
	}
}

package i.runlibrary.app.v;

import android.widget.LinearLayout;

/** Stand-in for the runtime library's linear layout wrapper. */
public class xxbj extends kp<LinearLayout> {
	public xxbj(LinearLayout st) {
		super(st);
	}
}

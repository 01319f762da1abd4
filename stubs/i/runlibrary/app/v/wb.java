package i.runlibrary.app.v;

import android.widget.TextView;

/** Stand-in for the runtime library's text view wrapper. */
public class wb extends kp<TextView> {
	public wb(TextView st) {
		super(st);
	}

	public void zf(String text) {
		st.setText(text);
	}
}

package i.runlibrary.app.v;

import android.widget.SeekBar;

/** Stand-in for the runtime library's slider wrapper. */
public class tdt extends kp<SeekBar> {
	public tdt(SeekBar st) {
		super(st);
	}

	public void jdz(int progress) {
		st.setProgress(progress);
	}
}

package i.runlibrary.app.v;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the runtime library's view wrapper: the view (st) and its events (sj). */
public class kp<V extends View> {
	public final V st;
	public final sj sj = new sj();

	public kp(V st) {
		this.st = st;
	}

	/** "gone" hides the view, "visible" shows it. */
	public void kjd(String visibility) {
		st.setVisibility("gone".equals(visibility) ? View.GONE : View.VISIBLE);
	}

	public void k(int width) {
		ViewGroup.LayoutParams params = st.getLayoutParams();
		params.width = width;
		st.setLayoutParams(params);
	}

	public class sj {
		public void cp(View.OnTouchListener listener) {
			st.setOnTouchListener(listener);
		}

		public void dj(View.OnClickListener listener) {
			st.setOnClickListener(listener);
		}
	}
}

package i.runlibrary.app;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

/** Stand-in for the runtime library's views: wrappers found by id, and the floating window. */
public class st {
	public static kp kp(View layout, int id) {
		return new kp<>(layout.findViewById(id));
	}

	public static wb wb(View layout, int id) {
		return new wb(layout.findViewById(id));
	}

	public static tdt tdt(View layout, int id) {
		return new tdt(layout.findViewById(id));
	}

	public static xxbj xxbj(View layout, int id) {
		return new xxbj(layout.findViewById(id));
	}

	public static xfc xfc(View layout, int width, int height, int x, int y) {
		return new xfc(layout, width, height, x, y);
	}

	/** A view in an overlay window of its own, added at once; it takes touches after xysj(true). */
	public static class xfc {
		public final View view;
		public final WindowManager.LayoutParams gz;
		final WindowManager windowManager;

		xfc(View view, int width, int height, int x, int y) {
			this.view = view;
			windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
			gz = new WindowManager.LayoutParams(width, height, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
			gz.gravity = Gravity.TOP | Gravity.LEFT;
			xy(x, y);
			windowManager.addView(view, gz);
		}

		public void xysj(boolean touchable) {
			gz.flags = touchable ? gz.flags & ~FLAG_NOT_TOUCHABLE : gz.flags | FLAG_NOT_TOUCHABLE;
			gx();
		}

		public void xs() {
			view.setVisibility(View.VISIBLE);
		}

		public void yc() {
			view.setVisibility(View.GONE);
		}

		public void xy(int x, int y) {
			gz.x = x;
			gz.y = y;
		}

		public void gx() {
			windowManager.updateViewLayout(view, gz);
		}
	}
}

package i.runlibrary.app;

import android.graphics.Color;
import android.os.Build;

/** Stand-in for the runtime library's system helper: the screen and the device. */
public class xt {
	final AppInfo appinfo;

	public xt(AppInfo appinfo) {
		this.appinfo = appinfo;
	}

	public pm pm() {
		return new pm();
	}

	public sbxx sbxx() {
		return new sbxx();
	}

	public class pm {
		/** Screen width in pixels. */
		public final int k = appinfo.activity.getResources().getDisplayMetrics().widthPixels;

		/** Status bar colour. */
		public void ztl(String color, int mode) {
			appinfo.activity.getWindow().setStatusBarColor(Color.parseColor(color));
		}
	}

	public static class sbxx {
		public final int sdk = Build.VERSION.SDK_INT;
	}
}

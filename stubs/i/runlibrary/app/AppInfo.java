package i.runlibrary.app;

import android.app.Activity;

/** Stand-in for the runtime library's AppInfo: the activity that the helpers work for. */
public class AppInfo {
	public final Activity activity;

	public AppInfo(Activity activity) {
		this.activity = activity;
	}
}

package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.wj;
import i.runlibrary.app.xt;

/** Stand-in for the runtime library's activity base: its helpers, bound to the activity. */
public class iActivity extends Activity {
	public final AppInfo appInfo = new AppInfo(this);
	public final gj gj = new gj(appInfo);
	public final xt xt = new xt(appInfo);
	public final wj wj = new wj(appInfo);

	public void _$_viewAutomaticSettingEvent(Activity activity, View R_layout_view) {
	}

	public View findViewById(Activity activity, View R_layout_view, int id) {
		return R_layout_view == null ? activity.findViewById(id) : R_layout_view.findViewById(id);
	}

	public void __layoutIsLoaded(Activity activity, View R_layout_view) {
	}
}

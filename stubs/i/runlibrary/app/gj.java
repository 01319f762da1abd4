package i.runlibrary.app;

import android.content.Intent;

/** Stand-in for the runtime library's tools: threads, sleeping, opening and closing screens. */
public class gj {
	final AppInfo appinfo;

	public gj(AppInfo appinfo) {
		this.appinfo = appinfo;
	}

	public void xc(Thread thread) {
		thread.start();
	}

	public void zt(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void tz(Class<?> activity) {
		appinfo.activity.startActivity(new Intent(appinfo.activity, activity));
	}

	public void gb() {
		appinfo.activity.finish();
	}
}

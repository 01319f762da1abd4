/*
 * Walks the app from its launcher, or from the activity named by the screen system property,
 * printing each screen's visible texts. The loop idles the main looper every 100 ms and follows
 * each started activity. It answers an overlay settings request by granting it, and it stops after
 * 5 seconds with no new screen.
 */
package com.evrinia.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import moe.shizuku.server.ShizukuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The README's start: the app from its launcher, the host's part only, each screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		new ShizukuServer(app);
		String screen = System.getProperty("screen");
		// -Dscreen=home, for example, opens com.evrinia.apps.home directly.
		Intent intent = screen == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, app.getPackageName() + "." + screen);
		for (long idle = 0; idle < 5000; idle += 100, Thread.sleep(100)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (intent == null) {
				intent = shadowOf(app).getNextStartedActivity();
			} else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
				ShadowSettings.setCanDrawOverlays(true);
				intent = null;
			} else {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				System.out.println("== " + type.getSimpleName() + texts(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView()));
				intent = null;
				// Resetting the count gives each new screen a fresh 5 seconds to start another.
				idle = 0;
			}
		}
	}

	static String texts(View view) {
		// Depth first: each shown TextView adds a line indented by three spaces, in layout order.
		String text = view instanceof TextView && view.isShown() ? "\n   " + ((TextView) view).getText() : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}

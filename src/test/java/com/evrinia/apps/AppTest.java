/*
 * Robolectric tests of the splash, the plain screens and home's floating size window. Each test
 * starts without Shizuku and with the static window state cleared. showWindow makes a
 * ShizukuServer, which hands the app its binder as it is built, then opens home and taps an1,
 * keeping server and home for the assertions.
 */
package com.evrinia.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import moe.shizuku.server.ShizukuServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	Application app = RuntimeEnvironment.getApplication();
	ShizukuServer server;
	home home;

	@Before
	public void noShizukuNoWindow() {
		// Clears any binder an earlier test's server handed over, so Shizuku is absent unless a
		// test builds a server; the static window fields below are cleared for the same reason.
		Shizuku.onBinderReceived(null, app.getPackageName());
		ratiowindowmanage.window = null;
		ratiowindowmanage.isShow = false;
	}

	@Test
	public void splashTurnsStatusBarWhiteThenOpensHomeAndCloses() throws Exception {
		main splash = open(main.class);
		assertEquals(Color.WHITE, splash.getWindow().getStatusBarColor());
		// Waits in real time, then runs what the splash posted to the main looper, before checking
		// which screen it started.
		Thread.sleep(3500);
		idle();
		assertEquals(home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void plainScreensShowTheirViews() {
		Activity screen = open(authorizewindow.class);
		for (int id : new int[] {R.id.wb4, R.id.wb5, R.id.wb7, R.id.wb8}) {
			assertTrue(((TextView) screen.findViewById(id)).getText().length() > 0);
		}
		for (Class<? extends Activity> type : new Class[] {tc.class, tcc.class}) {
			screen = open(type);
			assertTrue(screen.findViewById(R.id.xxbj2) instanceof LinearLayout);
		}
	}

	<T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
	}

	void showWindow(boolean granted) {
		server = new ShizukuServer(app);
		server.granted = granted;
		home = open(home.class);
		tap(home.findViewById(R.id.an1));
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(View view) {
		view.performClick();
		idle();
	}

	@Test
	public void controlShowsTheWindowAtTheDisplaySizeAndHidesIt() {
		showWindow(true);
		String[] size = server.physicalSize.split("x");
		SeekBar bar = ratiowindowmanage.seekBar1.st;
		assertEquals(size[0], home.wj.dqwb("$width"));
		// Min, max and progress are joined without separators: a "1080x1920" display expects
		// "108019201920".
		assertEquals(size[0] + size[1] + size[1], "" + bar.getMin() + bar.getMax() + bar.getProgress());
		assertTrue(home.windowManage.windowLayout.isShown());
		tap(home.findViewById(R.id.an1));
		assertFalse(home.windowManage.windowLayout.isShown());
	}

	@Test
	public void overlayThenShizukuPermissionIsAskedFor() {
		// With the overlay op refused, the first tap asks for the overlay permission, with request
		// code 1, before Shizuku is tried.
		shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
		showWindow(false);
		assertEquals(1, shadowOf(home).peekNextStartedActivityForResult().requestCode);
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
		ShadowSettings.setCanDrawOverlays(true);
		// Now only Shizuku is missing: this call asks the server, which records request code 0 and
		// grants at once, so the next call succeeds.
		assertFalse(home.windowManage.getPermission());
		assertEquals(0, server.requestCode);
		assertTrue(home.windowManage.getPermission());
	}

	@Test
	public void withoutShizukuHomeOpensTheAuthorizeScreen() {
		home = open(home.class);
		tap(home.findViewById(R.id.an1));
		assertEquals(authorizewindow.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1080x1080", home.windowManage.getSize());
	}

	@Test
	public void windowSwitchesPanelsMovesAndSetsTheDisplaySize() {
		showWindow(true);
		View layout = home.windowManage.windowLayout, small = layout.findViewById(R.id.kp1), panel = layout.findViewById(R.id.kp2);
		// The panel is two thirds of the screen width, divided first: a width of 1080 gives 360 *
		// 2 = 720.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels / 3 * 2, panel.getLayoutParams().width);
		for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_UP, 40}}) {
			// The drag goes from 10 to 40 in both axes while setLocation keeps the view-local
			// position at 10; the window is expected at 30,30.
			MotionEvent touch = MotionEvent.obtain(0, 0, event[0], event[1], event[1], 0);
			touch.setLocation(10, 10);
			small.dispatchTouchEvent(touch);
		}
		idle();
		assertEquals("30,30", home.windowManage.wmParams.x + "," + home.windowManage.wmParams.y);
		assertTrue(small.isShown());
		tap(small);
		assertTrue(panel.isShown() && !small.isShown());
		tap(layout.findViewById(R.id.xxbj2));
		assertTrue(small.isShown() && !panel.isShown());

		SeekBar bar = ratiowindowmanage.seekBar1.st;
		SeekBar.OnSeekBarChangeListener slider = shadowOf(bar).getOnSeekBarChangeListener();
		int width = bar.getMin();
		// Moving the slider only updates the wb1 label, e.g. 1080x1090; the override is set once
		// tracking stops.
		bar.setProgress(width + 10);
		assertEquals(width + "x" + (width + 10), ((TextView) layout.findViewById(R.id.wb1)).getText().toString());
		slider.onStopTrackingTouch(bar);
		assertEquals(width + "x" + (width + 10), server.overrideSize);
		// Progress 1 lies below the width, yet the expected override is width by width, so heights
		// below the width are raised to it.
		bar.setMin(0);
		bar.setProgress(1);
		slider.onStopTrackingTouch(bar);
		assertEquals(width + "x" + width, server.overrideSize);
		assertEquals(2, home.windowManage.getSize().split("\n").length);
		// wb2 resets: the slider returns to its maximum and the server's override is cleared.
		tap(layout.findViewById(R.id.wb2));
		assertEquals(bar.getMax(), bar.getProgress());
		assertNull(server.overrideSize);
	}
}

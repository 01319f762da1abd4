package com.evrinia.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashTurnsStatusBarWhiteThenOpensHomeAndCloses() throws Exception {
		main splash = Robolectric.buildActivity(main.class).setup().get();
		assertEquals(Color.WHITE, splash.getWindow().getStatusBarColor());
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void authorizeScreenShowsItsFourTexts() {
		authorizewindow screen = Robolectric.buildActivity(authorizewindow.class).setup().get();
		for (int id : new int[] {R.id.wb4, R.id.wb5, R.id.wb7, R.id.wb8}) {
			assertTrue(((TextView) screen.findViewById(id)).getText().length() > 0);
		}
	}

	@Test
	public void tcAndTccOpenFromAnIntent() {
		for (Class<?> screen : new Class<?>[] {tc.class, tcc.class}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
			android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get();
			assertTrue(activity.findViewById(R.id.xxbj2) instanceof LinearLayout);
		}
	}
}

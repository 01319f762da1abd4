/*
 * Sets up the home screen, whose an1 button toggles a floating window kept in ratiowindowmanage's
 * static fields. A tap hides a shown window; otherwise showWindow checks permission, reads the
 * display size, creates the window once and resets its slider before showing it.
 */
package com.evrinia.apps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

import rikka.shizuku.Shizuku;

public class home extends iActivity{

	public final home lei = this;
	public final home 类 = this;

	public ratiowindowmanage windowManage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		ratiowindowmanage.activity = 类;
		windowManage = new ratiowindowmanage(appInfo);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(类,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View R_layout_view) {
		Button an1 = (Button) findViewById(activity,R_layout_view,R.id.an1);
		an1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// isShow and window are static, so they outlive this activity; the tests
						// reset both before each run.
						if (ratiowindowmanage.isShow) {
							ratiowindowmanage.window.yc();
							ratiowindowmanage.isShow = false;
						} else {
							showWindow();
						}
					}
				}
		);
		__layoutIsLoaded(activity,R_layout_view);
	}

	private void showWindow() {
		if (!windowManage.getPermission()) {
			// Shizuku isn't running: tell the user how to start it.
			if (windowManage.isFloat() && !Shizuku.pingBinder()) {
				gj.tz(authorizewindow.class);
			}
			return;
		}
		// The first two numbers are the physical size; an override size may follow.
		String[] size = windowManage.getSize().split("\\D+");
		// For "1080x1920" this gives width 1080 and height 1920: the slider then spans 1080 to
		// 1920 and starts at 1920.
		int height = Integer.parseInt(size[1]);
		wj.xrwb("$width", size[0]);
		// Only the first show builds the window; later shows reuse it and just reset the slider.
		if (ratiowindowmanage.window == null) {
			windowManage.init();
		}
		ratiowindowmanage.seekBar1.st.setMax(height);
		ratiowindowmanage.seekBar1.st.setMin(Integer.parseInt(size[0]));
		ratiowindowmanage.seekBar1.jdz(height);
		ratiowindowmanage.window.xs();
		ratiowindowmanage.isShow = true;
	}
}

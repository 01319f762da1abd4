/*
 * Splash activity that shows the main layout and sets a colour through xt.pm(). It then hands a
 * new thread to gj.xc, so onCreate returns without waiting for that work.
 */
package com.evrinia.apps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class main extends iActivity{

	public final main lei = this;
	public final main 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff", 0);
		gj.xc(new Thread() {
					@Override
					public void run() {
						// On the background thread, gj.zt gets 3000, then gj.tz gets home.class,
						// then gj.gb runs, in that fixed order.
						gj.zt(3000);
						gj.tz(home.class);
						gj.gb();
					}
				}
		);
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(类,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View R_layout_view) {
		__layoutIsLoaded(activity,R_layout_view);
	}
}

/*
 * Activity that shows the tc layout. After setContentView it looks up one LinearLayout by the id
 * xxbj2 through the iActivity helper, then calls __layoutIsLoaded.
 */
package com.evrinia.apps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class tc extends iActivity{

	public final tc lei = this;
	public final tc 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view to the override that does the lookup.
		_$_viewAutomaticSettingEvent(类,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View R_layout_view) {
		LinearLayout LinearLayout = (LinearLayout) findViewById(activity,R_layout_view,R.id.xxbj2);
		__layoutIsLoaded(activity,R_layout_view);
	}
}

/*
 * Activity that shows the authorizewindow layout. After setContentView it looks up four text views
 * by id through the iActivity helper, then calls __layoutIsLoaded. Both lei and 类 refer to this
 * same instance.
 */
package com.evrinia.apps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class authorizewindow extends iActivity{

	public final authorizewindow lei = this;
	public final authorizewindow 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authorizewindow);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view to the override, so the lookups there get no
		// separate inflated view to search.
		_$_viewAutomaticSettingEvent(类,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View R_layout_view) {
		TextView wb4t = (TextView) findViewById(activity,R_layout_view,R.id.wb4);
		TextView wb7t = (TextView) findViewById(activity,R_layout_view,R.id.wb7);
		TextView wb5t = (TextView) findViewById(activity,R_layout_view,R.id.wb5);
		TextView wb8t = (TextView) findViewById(activity,R_layout_view,R.id.wb8);
		// Runs only after all four lookups have finished.
		__layoutIsLoaded(activity,R_layout_view);
	}
}

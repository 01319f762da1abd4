/*
 * Shows a draggable floating panel for changing the display size and sends Android wm size
 * commands to an sh process started through Shizuku. The static activity must be set before init.
 * init inflates the layout, builds the window, wires the touch, click and seek bar listeners, and
 * puts the window, label and seek bar in static fields that resetSize reads later. getPermission
 * checks overlay access through isFloat first and Shizuku access second. setSize, resetSize and
 * getSize each start a fresh shell.
 */
package com.evrinia.apps;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.st;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

import rikka.shizuku.Shizuku;

public class ratiowindowmanage extends iClass{

	public final ratiowindowmanage lei = this;
	public final ratiowindowmanage 类 = this;

	public static Activity activity;
	/**
	 * The drag flag and coordinates are shared by both touch listeners, so a gesture on one view
	 * overwrites values left by the other.
	 */
	public boolean moved;
	public int mStartX;
	public int mStartY;
	public int mStopX;
	public int mStopY;
	public View windowLayout;
	public WindowManager mWindowManager;
	public WindowManager.LayoutParams wmParams;
	public int mTouchStartX;
	public int mTouchStartY;
	public int mTouchCurrentY;
	public int mTouchCurrentX;
	public static st.xfc window;
	public kp minView;
	public kp functionView;
	public static wb showView;
	public static tdt seekBar1;

	public static boolean isShow = false;

	public void init(){
		windowLayout = View.inflate(activity, R.layout.resolution_ratio, null);
		window = st.xfc(windowLayout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0);
		window.xysj(true);
		window.yc();
		// wmParams refers to the same LayoutParams object that window holds, so the drag handlers
		// change its x and y directly.
		wmParams = window.gz;

		xxbj Resolution_Ratio = st.xxbj(windowLayout,R.id.Resolution_Ratio_v);
		minView = st.kp(windowLayout,R.id.kp1);
		functionView = st.kp(windowLayout,R.id.kp2);
		showView = st.wb(windowLayout,R.id.wb1);
		seekBar1 = st.tdt(windowLayout,R.id.tdt1);
		xxbj minimizeView = st.xxbj(windowLayout,R.id.xxbj2);
		wb resetView = st.wb(windowLayout,R.id.wb2);

		// Divides before multiplying, so a value of 1000 gives 333*2 = 666, not 667.
		functionView.k(xt.pm().k/3*2);

		Resolution_Ratio.sj.cp(new View.OnTouchListener() {
									@Override
									public boolean onTouch(View p1, MotionEvent p2) {
										int action = p2.getAction();
										// Records a running anchor (mTouchStart) and a fixed
										// origin (mStart). moved is reset here, so a down event
										// returns false.
										if (action == MotionEvent.ACTION_DOWN) {
											moved = false;
											mTouchStartX = (int) p2.getRawX();
											mTouchStartY = (int) p2.getRawY();
											mStartX = (int) p2.getRawX();
											mStartY = (int) p2.getRawY();
										} else if (action == MotionEvent.ACTION_MOVE) {
											mTouchCurrentX = (int) p2.getRawX();
											mTouchCurrentY = (int) p2.getRawY();
											// Each move adds only the step since the last event.
											// Raw x going 100, 130, 135 adds 30 and then 5.
											wmParams.x += mTouchCurrentX - mTouchStartX;
											wmParams.y += mTouchCurrentY - mTouchStartY;
											window.xy(wmParams.x, wmParams.y);
											window.gx();
											// Moving the anchor forward stops the next move from
											// adding the same distance twice.
											mTouchStartX = mTouchCurrentX;
											mTouchStartY = mTouchCurrentY;
											
										} else if (action == MotionEvent.ACTION_UP) {
											mStopX = (int) p2.getRawX();
											mStopY = (int) p2.getRawY();
											// A shift of one pixel or more in screen
											// coordinates counts as a drag. Returning true then
											// marks the event as consumed.
											if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
												moved = true;
											}
										}
										// moved is set only on up, so down and move events return
										// false, and up returns true only after a shift.
										return moved;
									}
								});

		// Same drag logic as above, sharing the moved and coordinate fields.
		minView.sj.cp(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View p1, MotionEvent p2) {
								int action = p2.getAction();
								if (action == MotionEvent.ACTION_DOWN) {
									moved = false;
									mTouchStartX = (int) p2.getRawX();
									mTouchStartY = (int) p2.getRawY();
									mStartX = (int) p2.getRawX();
									mStartY = (int) p2.getRawY();
								} else if (action == MotionEvent.ACTION_MOVE) {
									mTouchCurrentX = (int) p2.getRawX();
									mTouchCurrentY = (int) p2.getRawY();
									wmParams.x += mTouchCurrentX - mTouchStartX;
									wmParams.y += mTouchCurrentY - mTouchStartY;
									window.xy(wmParams.x, wmParams.y);
									window.gx();
									mTouchStartX = mTouchCurrentX;
									mTouchStartY = mTouchCurrentY;
									
								} else if (action == MotionEvent.ACTION_UP) {
									mStopX = (int) p2.getRawX();
									mStopY = (int) p2.getRawY();
									if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
										moved = true;
									}
								}
								return moved;
							}
						}
		);

		// This listener and the one on minimizeView pass opposite visibility words to the two
		// panels, so each undoes what the other did.
		minView.sj.dj(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								minView.kjd("gone");
								functionView.kjd("visible");
							}
						}
		);
		minimizeView.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										minView.kjd("visible");
										functionView.kjd("gone");
									}
								}
		);
		resetView.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							resetSize();
						}
					}
		);
		// The label updates on every progress step, but setSize runs once, when the finger lifts.
		seekBar1.st.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar p1, int p2, boolean p3) {
					// With a minimum of 1080 and progress 2000, the label reads 1080x2000.
					showView.zf(p1.getMin()+"x"+p2);
				}

				@Override
				public void onStartTrackingTouch(SeekBar p1) {
				}
					
				@Override
				public void onStopTrackingTouch(SeekBar p1) {
					setSize(p1.getProgress());
				}
			});
	}

	/**
	 * Clamps height so it is never below width. Height 900 with width 1080 sends wm size
	 * 1080x1080.
	 */
	private void setSize(int height) {
		int width = sj.zh(wj.dqwb("$width")).zint(1080);
		if (height < width) {
			height = width;
		}
		shellCommand("wm size "+width+"x"+height);
	}
	
	public void resetSize() {
		// Moves the bar to its maximum before the shell command restores the default size.
		seekBar1.jdz(seekBar1.st.getMax());
		shellCommand("wm size reset");
	}

	/**
	 * Writes the command followed by exit, then closes the input. Output is never read, and every
	 * Throwable, including a missing Shizuku binder, is swallowed, so a failure gives no sign.
	 */
	private void shellCommand(String string) {
		try {
			Process p = Shizuku.newProcess(new String[]{"sh"}, null, null);
			OutputStream os = p.getOutputStream();
			// Each line needs its own newline so sh runs the command and then exits.
			String s = string + "\n" + "exit\n";
			os.write(s.getBytes());
			os.flush();
			os.close();
		}catch(Throwable e) {
		}
	}

	public boolean getPermission() {
		// Overlay access is checked first. Without it, the settings screen opens with request code
		// 1, and Shizuku is not checked at all.
		if (!isFloat()) {
			Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			activity.startActivityForResult(i, 1);
			return false;
		}
		// If the Shizuku binder does not answer, the method returns false without asking for
		// anything.
		if (Shizuku.pingBinder()) {
			if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
				return true;
			} else {
				// The request uses code 0 and returns false for now, so the caller must call this
				// again once the user has answered.
				Shizuku.requestPermission(0);
			}
		}
		return false;
	}

	/**
	 * Runs wm size in a fresh shell and collects all of its output.
	 */
	public String getSize() {
		try {
		Process p = Shizuku.newProcess(new String[]{"sh"}, null, null);
		OutputStream os = p.getOutputStream();
		String s = "wm size\n" + "exit\n";
		os.write(s.getBytes());
		os.flush();
		os.close();
		
		InputStreamReader ir=new InputStreamReader(p.getInputStream());
        BufferedReader input = new BufferedReader (ir);
        String line;
        StringBuilder _result = new StringBuilder();
        // Reads to the end of the stream, a line break after each line.
        while (!zf.dy(line=input.readLine(), null)){
            _result.append(line).append("\n");
        }
        // The full output and the marker "Physical size: " are passed to zf.qc, whose result is
        // returned.
        return zf.qc(_result.toString(), "Physical size: ");
		} catch (Throwable e) {
			
		}
		// This fixed size is returned whenever any step above throws.
		return "1080x1080";
	}

	/*判断是否有悬浮权限，true代表有*/
	public boolean isFloat() {
		boolean result = true;
		int sdk = xt.sbxx().sdk;
		// On platform versions before M, result stays true without any check.
		if (sdk >= Build.VERSION_CODES.M) {
			result = Settings.canDrawOverlays(activity);
		}
		// On O and later, a negative canDrawOverlays answer is checked again against the
		// system_alert_window app op for this uid and package.
		if (result == false && sdk >= Build.VERSION_CODES.O) {
			Context context = activity;
			AppOpsManager manager = (AppOpsManager) context.getSystemService(context.APP_OPS_SERVICE);
			int uid = android.os.Process.myUid();
			if (!zf.dy(manager, null)) {
				int op = manager.checkOpNoThrow("android:system_alert_window", uid, context.getPackageName());
				if (op == AppOpsManager.MODE_ALLOWED) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * The only constructor. It passes the AppInfo up to iClass.
	 */
	public ratiowindowmanage(AppInfo appinfo){super(appinfo);}
}

package moe.shizuku.server;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import moe.shizuku.api.BinderContainer;
import rikka.shizuku.ShizukuApiConstants;

/**
 * Stand-in for the Shizuku server, the privileged service on the device (a host, not rebuilt).
 * The real Shizuku client gets its binder through the app's ShizukuProvider, as from the server.
 * Its shell carries out "wm size" lines as the device's wm would, on the physical size of the
 * display and an override that it holds. Its permission starts unheld and is granted when asked,
 * as a user tapping allow.
 */
public class ShizukuServer extends IShizukuService.Stub {
	public final String physicalSize;
	public String overrideSize;
	public boolean granted;
	IShizukuApplication application;

	public ShizukuServer(Context context) {
		DisplayMetrics display = context.getResources().getDisplayMetrics();
		physicalSize = display.widthPixels + "x" + display.heightPixels;
	}

	/** Hands this server's binder to the app, as the server does once it runs. */
	public void start(Context context) {
		Bundle extras = new Bundle();
		extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(this));
		context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".shizuku"), "sendBinder", null, extras);
	}

	@Override
	public void attachApplication(IShizukuApplication app, Bundle args) throws RemoteException {
		application = app;
		Bundle reply = new Bundle();
		reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, granted);
		app.bindApplication(reply);
	}

	@Override
	public boolean checkSelfPermission() {
		return granted;
	}

	@Override
	public void requestPermission(int requestCode) throws RemoteException {
		granted = true;
		Bundle reply = new Bundle();
		reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, true);
		application.dispatchRequestPermissionResult(requestCode, reply);
	}

	@Override
	public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
		try {
			return new Shell();
		} catch (IOException e) {
			throw new RemoteException(e.toString());
		}
	}

	/** A shell that runs what was written to it once its input is closed. */
	class Shell extends IRemoteProcess.Default {
		final File in = File.createTempFile("shell", ".in");
		final File out = File.createTempFile("shell", ".out");
		final ParcelFileDescriptor input = new ParcelFileDescriptor(ParcelFileDescriptor.open(in, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
			@Override
			public void close() throws IOException {
				super.close();
				run();
			}
		};
		final IBinder binder = new Binder();

		Shell() throws IOException {
		}

		void run() throws IOException {
			StringBuilder output = new StringBuilder();
			for (String line : Files.readAllLines(in.toPath())) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("exit")) {
					break;
				}
				if (words.length == 2 && line.trim().equals("wm size")) {
					output.append("Physical size: ").append(physicalSize).append('\n');
					if (overrideSize != null) {
						output.append("Override size: ").append(overrideSize).append('\n');
					}
				} else if (words.length == 3 && words[0].equals("wm") && words[1].equals("size")) {
					overrideSize = words[2].equals("reset") ? null : words[2];
				}
			}
			Files.write(out.toPath(), output.toString().getBytes());
		}

		@Override
		public ParcelFileDescriptor getOutputStream() {
			return input;
		}

		@Override
		public ParcelFileDescriptor getInputStream() throws RemoteException {
			try {
				return ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_ONLY);
			} catch (IOException e) {
				throw new RemoteException(e.toString());
			}
		}

		@Override
		public IBinder asBinder() {
			return binder;
		}
	}

	public int getVersion() { return 13; }
	public int getUid() { return 2000; }
	public int checkPermission(String permission) { return -1; }
	public String getSELinuxContext() { return null; }
	public String getSystemProperty(String name, String def) { return def; }
	public void setSystemProperty(String name, String value) { }
	public int addUserService(IShizukuServiceConnection conn, Bundle options) { return -1; }
	public int removeUserService(IShizukuServiceConnection conn, Bundle options) { return -1; }
	public boolean shouldShowRequestPermissionRationale() { return false; }
	public void exit() { }
	public void attachUserService(IBinder binder, Bundle options) { }
	public void dispatchPackageChanged(android.content.Intent intent) { }
	public boolean isHidden(int uid) { return false; }
	public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { }
	public int getFlagsForUid(int uid, int mask) { return 0; }
	public void updateFlagsForUid(int uid, int mask, int value) { }
}

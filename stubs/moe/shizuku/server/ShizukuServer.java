package moe.shizuku.server;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import moe.shizuku.api.BinderContainer;
import rikka.shizuku.ShizukuApiConstants;

/**
 * Stand-in for the Shizuku server, a privileged service on the device. Once made, it hands its
 * binder to the app's ShizukuProvider, as the server does. Its shell runs "wm size" lines as wm
 * would, on the display's size and an override. Its permission is granted when asked.
 */
public class ShizukuServer extends IShizukuService.Default {
	public final String physicalSize;
	public String overrideSize;
	public boolean granted;
	public int requestCode = -1;
	final Binder binder = new Binder() {
		/** attachApplication (18): tells the client whether it holds the permission. */
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != 18) {
				return false;
			}
			data.enforceInterface(ShizukuApiConstants.BINDER_DESCRIPTOR);
			Bundle state = new Bundle();
			state.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, granted);
			IShizukuApplication.Stub.asInterface(data.readStrongBinder()).bindApplication(state);
			reply.writeNoException();
			return true;
		}
	};

	public ShizukuServer(Context context) {
		DisplayMetrics display = context.getResources().getDisplayMetrics();
		physicalSize = display.widthPixels + "x" + display.heightPixels;
		binder.attachInterface(this, ShizukuApiConstants.BINDER_DESCRIPTOR);
		Bundle extras = new Bundle();
		extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(binder));
		context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".shizuku"), "sendBinder", null, extras);
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	/**
	 * Returns the flag without checking the caller, unlike Shizuku, which checks the calling app's
	 * permission.
	 */
	@Override
	public boolean checkSelfPermission() {
		return granted;
	}

	/**
	 * Records the code and grants at once, unlike Shizuku, which asks the user and reports the
	 * answer to the app later.
	 */
	@Override
	public void requestPermission(int requestCode) {
		this.requestCode = requestCode;
		granted = true;
	}

	/** A shell that runs what was written to it when its input is closed. */
	@Override
	public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
		// cmd, env and dir go unused, unlike Shizuku, which starts the given command as a process.
		try {
			File in = File.createTempFile("shell", null), out = File.createTempFile("shell", null);
			ParcelFileDescriptor input = new ParcelFileDescriptor(ParcelFileDescriptor.open(in, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
				@Override
				public void close() throws IOException {
					super.close();
					String output = "";
					for (String line : Files.readAllLines(in.toPath())) {
						if (line.equals("exit")) {
							break;
						} else if (line.equals("wm size")) {
							output += "Physical size: " + physicalSize + "\n" + (overrideSize == null ? "" : "Override size: " + overrideSize + "\n");
						} else if (line.startsWith("wm size ")) {
							overrideSize = line.equals("wm size reset") ? null : line.substring(8);
						}
					}
					Files.write(out.toPath(), output.getBytes());
				}
			};
			ParcelFileDescriptor output = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_ONLY);
			return new IRemoteProcess.Default() {
				public ParcelFileDescriptor getOutputStream() { return input; }
				public ParcelFileDescriptor getInputStream() { return output; }
				public IBinder asBinder() { return new Binder(); }
			};
		} catch (IOException e) {
			throw new RemoteException(e.toString());
		}
	}
}

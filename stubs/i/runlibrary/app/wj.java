package i.runlibrary.app;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Stand-in for the runtime library's files: a leading "$" is the app's own files folder. */
public class wj {
	final AppInfo appinfo;

	public wj(AppInfo appinfo) {
		this.appinfo = appinfo;
	}

	File file(String path) {
		return path.startsWith("$") ? new File(appinfo.activity.getFilesDir(), path.substring(1)) : new File(path);
	}

	/** The file's text, or null when it can't be read. */
	public String dqwb(String path) {
		try {
			return new String(Files.readAllBytes(file(path).toPath()));
		} catch (IOException e) {
			return null;
		}
	}

	public void xrwb(String path, String text) {
		try {
			Files.write(file(path).toPath(), text.getBytes());
		} catch (IOException e) {
		}
	}
}

package i.runlibrary.app;

/** Stand-in for the runtime library's data conversion. */
public class sj {
	Object value;

	public sj zh(Object value) {
		sj s = new sj();
		s.value = value;
		return s;
	}

	/** The value as an int, or the default when it isn't one. */
	public int zint(int def) {
		try {
			return Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}

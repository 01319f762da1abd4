package i.runlibrary.app;

import java.util.Objects;

/** Stand-in for the runtime library's string helper. */
public class zf {
	public boolean dy(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** The text with every occurrence of the part removed. */
	public String qc(String text, String part) {
		return text.replace(part, "");
	}
}

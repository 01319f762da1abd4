package i.app;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.sj;
import i.runlibrary.app.wj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

/** Stand-in for the runtime library's plain class base: the helpers its code calls unqualified. */
public class iClass {
	public final xt xt;
	public final wj wj;
	public final sj sj = new sj();
	public final zf zf = new zf();

	public iClass(AppInfo appinfo) {
		xt = new xt(appinfo);
		wj = new wj(appinfo);
	}
}

/*
 * Stand-in for the browser's JavaScript bridge, which can't be had here: the page stand-in
 * (browser.AppletPage) runs no JavaScript, so eval prints the script that the page is asked
 * to run and returns it.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object eval(String script) {
		System.out.println(script);
		return script;
	}
}

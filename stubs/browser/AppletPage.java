/*
 * Stand-in for the browser page that hosts the applet, which can't be had here: the host's part
 * and no more. Its arguments are the page's <param> values as name=value; it shows the applet
 * at 450x400 in a Frame that exits when closed, and calls init() and start().
 */
package browser;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Properties;

import uk.org.telleza.applet.LogbookReaderApplet;

public class AppletPage implements AppletStub {
	private Properties _params = new Properties();

	public static void main(String[] args) throws Exception {
		AppletPage page = new AppletPage();
		for (int i = 0; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			page._params.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
		}

		LogbookReaderApplet applet = new LogbookReaderApplet();
		applet.setStub(page);

		Frame frame = new Frame("Logbook Reader");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.add(applet);
		applet.init();
		applet.start();
		frame.pack();
		frame.setSize(450 + frame.getInsets().left + frame.getInsets().right,
				400 + frame.getInsets().top + frame.getInsets().bottom);
		frame.setVisible(true);
	}

	public String getParameter(String name) {
		return _params.getProperty(name);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}

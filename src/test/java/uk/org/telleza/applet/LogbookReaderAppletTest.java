package uk.org.telleza.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import browser.AppletPage;

/* the applet as the page stand-in starts it, reading a logger stand-in file of its own */
public class LogbookReaderAppletTest {
	private static Container _startPanel;
	private static Container _measurePanel;
	private static boolean _stopEnabledWhileReading;

	/* one measurement that the tests share */
	@BeforeClass
	public static void measure() throws Exception {
		File csv = File.createTempFile("logbook", ".csv");
		csv.deleteOnExit();
		Files.writeString(csv.toPath(), "Temperature,Light\n20.5,300\n21.0,310\n");
		System.setProperty("logger.file", csv.getPath());

		AppletPage.main(new String[] { "javaScript=saveData", "dataFields=Temperature,Light",
				"dataField0=temp", "dataField1=light" });
		Frame[] frames = Frame.getFrames();
		Container applet = (Container) frames[frames.length - 1].getComponent(0);
		_startPanel = (Container) applet.getComponent(0);
		_measurePanel = (Container) applet.getComponent(1);

		List log = (List) find(_startPanel, List.class, 0);
		press(_startPanel, "Start Measure");
		_stopEnabledWhileReading = button(_startPanel, "Stop Measure").isEnabled() && log.getItemCount() < 2;
		waitFor(() -> log.getItemCount() == 2);
		press(_startPanel, "Stop Measure");
		/* the reading ends once the pause in progress (10 s) is over; finished() adds the mapping lines last */
		waitFor(() -> find(_measurePanel, Checkbox.class, 1) != null);
	}

	/* the page's JVM keeps its security manager when the applet is made */
	@Test
	@SuppressWarnings("removal")
	public void theAppletLeavesThePagesSecurityManager() {
		SecurityManager page = new SecurityManager() {
			public void checkPermission(java.security.Permission p) {
			}
		};
		System.setSecurityManager(page);
		try {
			new LogbookReaderApplet();
			assertTrue(System.getSecurityManager() == page);
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void measureReadsEverySensorOfTheLogger() {
		List log = (List) find(_startPanel, List.class, 0);
		assertTrue(log.getItem(0).startsWith("Data recieved ("));
		assertEquals(2, ((List) find(_measurePanel, List.class, 0)).getItemCount());

		assertEquals("Time Temperature Light", items((Choice) find(_startPanel, Choice.class, 2)));
		assertTrue(button(_startPanel, "Show Sensor Data").isEnabled());
		/* one mapping line per data field: its label, the sensor choice and "save data" */
		assertNull(find(_measurePanel, Checkbox.class, 2));
		for (int j = 0; j < 2; j++) {
			assertEquals(j == 0 ? "Temperature" : "Light", ((Label) find(_measurePanel, Label.class, j)).getText());
			assertEquals("Time Temperature Light", items((Choice) find(_measurePanel, Choice.class, j + 1)));
		}
	}

	@Test
	public void stopEndsTheReadingEarly() {
		/* "Start Measure" returned while the reader was reading on its own thread */
		assertTrue(_stopEnabledWhileReading);
		/* the reading ended, after 2 of the 10 readings, with no reading after Stop */
		assertEquals(2, ((List) find(_startPanel, List.class, 0)).getItemCount());
	}

	@Test
	public void showTheRowsThenOneSensorsReadings() throws Exception {
		press(_startPanel, "Show Sensor Data");
		assertTrue(_measurePanel.isVisible() && !_startPanel.isVisible());
		List points = (List) find(_measurePanel, List.class, 0);
		assertTrue(points.getItem(1).endsWith(",\t 21.0,\t 310"));

		((Choice) find(_measurePanel, Choice.class, 0)).select("Light");
		press(_measurePanel, "Show selected Sensor");
		assertEquals(2, points.getItemCount());
		assertTrue(points.getItem(0).startsWith("300/"));
		assertTrue(points.getItem(1).startsWith("310/"));
	}

	@Test
	public void selectAndDeselectAllPoints() throws Exception {
		List points = (List) find(_measurePanel, List.class, 0);
		press(_measurePanel, "Select ALL");
		assertEquals(2, points.getSelectedIndexes().length);
		press(_measurePanel, "Deselect ALL");
		assertEquals(0, points.getSelectedIndexes().length);
	}

	@Test
	public void saveSendsEachSelectedPointsCheckedFieldsToThePage() throws Exception {
		List points = (List) find(_measurePanel, List.class, 0);
		press(_measurePanel, "Deselect ALL");
		/* line "Temperature" (field temp) saves the Temperature sensor, line "Light" saves nothing */
		((Choice) find(_measurePanel, Choice.class, 1)).select("Temperature");
		((Choice) find(_measurePanel, Choice.class, 2)).select("Light");
		Checkbox temperature = (Checkbox) find(_measurePanel, Checkbox.class, 0);
		temperature.setState(true);
		((Checkbox) find(_measurePanel, Checkbox.class, 1)).setState(false);

		assertEquals("", save());
		points.select(0);
		points.select(1);
		assertEquals("saveData( '{\"0\" : [ { \"datafield\" : \"temp\" },  {\"value\" : \"20.5\"}]}' )\n"
				+ "saveData( '{\"0\" : [ { \"datafield\" : \"temp\" },  {\"value\" : \"21.0\"}]}' )\n", save());

		temperature.setState(false);
		assertEquals("", save());
	}

	/* press "Save selected Points": the scripts that the page is asked to run */
	static String save() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			press(_measurePanel, "Save selected Points");
		} finally {
			System.setOut(out);
		}
		String scripts = "";
		for (String line : printed.toString().split("\n")) {
			if (line.startsWith("saveData(")) {
				scripts += line + "\n";
			}
		}
		return scripts;
	}

	static String items(Choice c) {
		String s = "";
		for (int i = 0; i < c.getItemCount(); i++) {
			s += (i > 0 ? " " : "") + c.getItem(i);
		}
		return s;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/* the n-th component of a type in a panel, or null */
	static Component find(Container panel, Class type, int n) {
		for (Component c : panel.getComponents()) {
			if (type.isInstance(c) && n-- == 0) {
				return c;
			}
		}
		return null;
	}

	static Button button(Container panel, String label) {
		for (Component c : panel.getComponents()) {
			if (c instanceof Button && label.equals(((Button) c).getLabel())) {
				return (Button) c;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/* press a button on the event thread, as a click does */
	static void press(Container panel, String label) throws Exception {
		Button b = button(panel, label);
		EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
	}
}

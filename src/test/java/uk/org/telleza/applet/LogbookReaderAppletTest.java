package uk.org.telleza.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import browser.AppletPage;

/* the applet as the page stand-in starts it, reading a logger stand-in file of its own */
public class LogbookReaderAppletTest {
	private static Container _startPanel;
	private static Container _measurePanel;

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

		press(_startPanel, "Start Measure");
	}

	@Test
	public void measureReadsEverySensorOfTheLogger() {
		List log = (List) find(_startPanel, List.class, 0);
		assertEquals(5, log.getItemCount());
		assertTrue(log.getItem(0).startsWith("Data recieved ("));
		assertEquals(5, ((List) find(_measurePanel, List.class, 0)).getItemCount());

		assertTrue(button(_startPanel, "Show Sensor Data").isEnabled());
		/* one mapping line per data field: its label, the sensor choice and "save data" */
		for (int j = 0; j < 2; j++) {
			assertEquals(j == 0 ? "Temperature" : "Light", ((Label) find(_measurePanel, Label.class, j)).getText());
			Choice sensors = (Choice) find(_measurePanel, Choice.class, j);
			assertEquals(3, sensors.getItemCount());
			assertEquals("Time", sensors.getItem(0));
			assertEquals("Temperature", sensors.getItem(1));
			assertEquals("Light", sensors.getItem(2));
		}
	}

	/* the n-th component of a type in a panel */
	static Component find(Container panel, Class type, int n) {
		for (Component c : panel.getComponents()) {
			if (type.isInstance(c) && n-- == 0) {
				return c;
			}
		}
		throw new AssertionError("no such " + type.getSimpleName());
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

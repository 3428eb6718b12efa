package uk.org.telleza.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

public class LoggerReadersTest {

	/* an observer that keeps what it gets */
	static class Recorder implements Observer {
		Vector _updates = new Vector();
		int _finished = 0;

		public synchronized void update(String[] sensorData) {
			_updates.add(sensorData.clone());
		}

		public synchronized void finished() {
			_finished++;
		}
	}

	@Test
	public void readerReadsTheLoggerLoopTimesThenFinishes() throws Exception {
		File csv = File.createTempFile("logbook", ".csv");
		csv.deleteOnExit();
		Files.writeString(csv.toPath(), "Temperature,Light\n20.5,300\n21.0,310\n21.5,320\n22.0,330\n");
		System.setProperty("logger.file", csv.getPath());
		Recorder rec = new Recorder();
		IntervalLoggerReader reader = new IntervalLoggerReader(LoggerUtil.findLogger(), rec, 3);
		reader.setReadInterval(10);

		reader.run();

		assertEquals(3, rec._updates.size());
		assertArrayEquals(new String[] { "20.5", "300" }, (String[]) rec._updates.elementAt(0));
		assertArrayEquals(new String[] { "21.5", "320" }, (String[]) rec._updates.elementAt(2));
		assertEquals(1, rec._finished);
		assertArrayEquals(new String[] { "Temperature", "Light" }, reader.getSensorNames());
	}

	@Test
	public void findLoggerGivesNullWhenNoLoggerAnswers() {
		System.setProperty("logger.file", "no-such-logbook.csv");
		assertNull(LoggerUtil.findLogger());
	}
}

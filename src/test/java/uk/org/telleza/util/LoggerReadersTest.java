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
			// The array is cloned so that later changes to it can't alter what was recorded.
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
		// Rows are read in file order, so the third of four rows, 21.5,320, is the third update.
		assertArrayEquals(new String[] { "21.5", "320" }, (String[]) rec._updates.elementAt(2));
		assertEquals(1, rec._finished);
		assertArrayEquals(new String[] { "Temperature", "Light" }, reader.getSensorNames());
	}

	@Test
	public void dummyGivesFixedReadingsLoopTimesThenFinishes() throws Exception {
		Recorder rec = new Recorder();
		DummyIntervalLoggerReader dummy = new DummyIntervalLoggerReader(null, rec, 3);
		dummy.setReadInterval(10);

		dummy.run();

		assertEquals(3, rec._updates.size());
		for (int i = 0; i < 3; i++) {
			// The two nulls show the dummy's array has five slots with only three filled.
			assertArrayEquals(new String[] { "10", "20", "30", null, null }, (String[]) rec._updates.elementAt(i));
		}
		assertEquals(1, rec._finished);

		/* with no loop count it pauses the read interval between readings until stop() */
		rec = new Recorder();
		dummy = new DummyIntervalLoggerReader(null, rec);
		dummy.setReadInterval(1500);
		Thread thread = new Thread(dummy);
		thread.start();
		while (rec._updates.isEmpty()) {
			Thread.sleep(10);
		}
		// With a 1500 ms interval, the thread is asleep after the first update, so stop() ends the
		// loop before a second read.
		dummy.stop();
		thread.join();
		assertEquals(1, rec._updates.size());
		assertEquals(1, rec._finished);
	}

	@Test
	public void findLoggerGivesNullWhenNoLoggerAnswers() {
		System.setProperty("logger.file", "no-such-logbook.csv");
		// The file is absent, so reading it throws an IOException and findLogger returns null.
		assertNull(LoggerUtil.findLogger());
	}
}

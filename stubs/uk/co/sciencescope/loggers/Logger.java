/*
 * Stand-in for the data-logger device, which can't be had here: not the device's driver.
 * It reads a CSV text file named by the system property "logger.file": the first line names
 * the sensors, each further line is one reading of all of them, taken in turn and starting
 * over after the last.
 */
package uk.co.sciencescope.loggers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class Logger {
	private String[] _sensorNames;
	private List<String> _readings;
	private int _next = 0;

	/* throws IOException when no device (file) is there */
	public Logger() throws IOException {
		String file = System.getProperty("logger.file");
		if (file == null) {
			throw new IOException("no data logger attached (system property logger.file is not set)");
		}
		List<String> lines = Files.readAllLines(Paths.get(file));
		_sensorNames = split(lines.get(0));
		_readings = lines.subList(1, lines.size());
	}

	public String[] getSensorNames() {
		return _sensorNames;
	}

	/* one value per sensor */
	public synchronized String[] readSensors() {
		String[] values = split(_readings.get(_next));
		_next = (_next + 1) % _readings.size();
		return values;
	}

	private static String[] split(String line) {
		String[] values = line.split(",");
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].trim();
		}
		return values;
	}
}

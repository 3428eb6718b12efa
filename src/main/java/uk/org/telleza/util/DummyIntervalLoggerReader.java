/*
 * Pushes the same three fixed readings to an observer on each pass of run(), sleeping for the
 * synchronized read interval between passes, until stop() clears the running flag or the loop
 * count is reached, then calls finished().
 */
package uk.org.telleza.util;

import uk.co.sciencescope.loggers.Logger;

public class DummyIntervalLoggerReader extends IntervalLoggerReader implements
		Runnable {

	public DummyIntervalLoggerReader(Logger logger, Observer obs) {
		_logger = logger;
		_observer = obs;
	}

	public DummyIntervalLoggerReader(Logger logger, Observer obs, int loop) {
		this(logger, obs);
		_loop = loop;
	}

	public synchronized void setReadInterval(int interval) {
		_interval = interval;
	}

	public synchronized int getReadInterval() {
		return _interval;
	}

	public synchronized void stop() {
		_running = false;
	}

	public synchronized boolean isRunning() {
		return _running;
	}

	public synchronized String[] getSensorNames() {
		// Five slots match the readings array, but slots 3 and 4 stay null, so callers must allow
		// null names.
		_sensorNames = new String[5];
		_sensorNames[0] = "Temperature";
		_sensorNames[1] = "Light";
		_sensorNames[2] = "Sound";

		return _sensorNames;
	}

	public void run() {
		int count = 0;
		// One array is reused and passed on every update, so an observer that keeps it sees later
		// writes.
		String[] readings = new String[5];

		while (isRunning()) {
			readings[0] = "10";
			readings[1] = "20";
			readings[2] = "30";
			readings[3] = null;
			readings[4] = null;

			if (_observer != null) {
				_observer.update(readings);
			}

			try {
				// With _loop above zero, the observer gets exactly _loop updates: 3 gives three
				// updates and two sleeps. Otherwise it repeats until stop(), sleeping between updates.
				if (_loop > 0) {
					count++;
					if (count >= _loop) {
						stop();
						// continue rechecks isRunning(), now false, so the last update is not
						// followed by a sleep.
						continue;
					}
				}
				Thread.sleep(getReadInterval());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (_observer != null) {
			_observer.finished();
		}
	}
}

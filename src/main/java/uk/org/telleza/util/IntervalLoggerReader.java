/*
 * Polls a logger on the thread that runs run(). Each pass hands one readSensors() array to the
 * observer and then sleeps the read interval. This repeats until stop() clears the running flag or
 * the loop count is reached, and then finished() is called once. The accessors are synchronized so
 * another thread can change the interval or stop the reader mid-loop.
 */
package uk.org.telleza.util;

import uk.co.sciencescope.loggers.Logger;

/* reads all sensors of a logger at an interval and hands the readings to an observer */
public class IntervalLoggerReader implements Runnable {
	protected Logger _logger;
	protected Observer _observer;
	protected int _loop = 0;				/* count of readings, 0 until stop() */
	protected int _interval = 0;			/* 1/1000 seconds between two readings */
	protected boolean _running = true;
	protected String[] _sensorNames = null;

	protected IntervalLoggerReader() {
	}

	public IntervalLoggerReader(Logger logger, Observer obs, int loop) {
		_logger = logger;
		_observer = obs;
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
		_sensorNames = _logger.getSensorNames();
		return _sensorNames;
	}

	public void run() {
		int count = 0;

		while (isRunning()) {
			_observer.update(_logger.readSensors());

			count++;
			// With a loop of 3, the reader stops right after the third reading and skips its
			// sleep.
			if (_loop > 0 && count >= _loop) {
				stop();
				continue;
			}
			try {
				Thread.sleep(getReadInterval());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		_observer.finished();
	}
}

/*
 * Holds one sensor value with its time as two strings, fixed at construction.
 */
package uk.org.telleza.util;

/* one reading of one sensor */
public class SensorDataItem {
	private String _data;
	private String _time;

	public SensorDataItem(String data, String time) {
		_data = data;
		_time = time;
	}

	public String getData() {
		return _data;
	}

	public String getTime() {
		return _time;
	}
}

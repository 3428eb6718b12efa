package uk.org.telleza.util;

import java.util.Vector;

/* the readings of one sensor, in order */
public class SensorData {
	private int _index;
	private Vector _data = new Vector();

	public SensorData(int index) {
		_index = index;
	}

	public void addData(String data, String time) {
		_data.add(new SensorDataItem(data, time));
	}

	public Vector getData() {
		return _data;
	}
}

package uk.org.telleza.util;

/* gets the readings of a logger reader */
public interface Observer {

	/* one value per sensor, once per reading */
	public void update(String[] sensorData);

	/* once, when the reading ends */
	public void finished();
}

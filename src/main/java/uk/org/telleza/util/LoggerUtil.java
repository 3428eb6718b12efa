package uk.org.telleza.util;

import java.io.IOException;

import uk.co.sciencescope.loggers.Logger;

public class LoggerUtil {

	/* open the attached logger, null when none answers */
	public static Logger findLogger() {
		try {
			return new Logger();
		} catch (IOException e) {
			System.out.println("No logger found: " + e.getMessage());
			return null;
		}
	}
}

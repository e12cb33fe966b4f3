package com.privezo;

import org.junit.Test;

/** `mvn -B test -Dtest=Start`: the app as its host starts it. */
public class Start extends BridgeCase {

	@Test
	public void start() {
		// Prints the loaded URL and bridge class; asserts nothing.
		System.out.println("MainActivity loaded " + web.getLastLoadedUrl() + ", bridge android: " + bridge.getClass().getName());
	}
}

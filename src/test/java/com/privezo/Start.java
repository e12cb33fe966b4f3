package com.privezo;

import org.junit.Test;

/** The app in its host: `mvn -B test -Dtest=Start` builds MainActivity from the manifest and shows what it loaded. */
public class Start extends BridgeCase {

    @Test
    public void start() {
        System.out.println("MainActivity loaded " + web.getLastLoadedUrl());
        System.out.println("bridge \"android\" -> " + bridge.getClass().getName());
    }
}

package com.syrovio.genies;

import backend.BackendServer;

/**
 * The replacement server for tests: started once per class loader (each Robolectric sandbox has its
 * own App and so its own REST client), with the app's base-URL setting `genies.api.url` pointed at
 * it before the app builds that client. Call {@link #reset()} from each test's @Before.
 */
public final class TestBackend {
    /**
     * Static per class loader, so each Robolectric sandbox starts its own server.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the server if needed, points `genies.api.url` at it and reloads its seed data. */
    public static synchronized BackendServer reset() {
        if (server == null) {
            server = BackendServer.start();
        }
        // System properties are JVM-wide, so each sandbox sets its own server's URL again on every
        // reset.
        System.setProperty("genies.api.url", server.url());
        // The seed data is reloaded for each test so one test's changes do not reach the next.
        server.reset();
        return server;
    }
}

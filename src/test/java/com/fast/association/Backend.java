package com.fast.association;

import backend.BackendServer;

/** One backend stand-in per test JVM, on a free port of 127.0.0.1. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 0));
        }
        return server;
    }

    public static String url() {
        return "http://127.0.0.1:" + get().port();
    }
}

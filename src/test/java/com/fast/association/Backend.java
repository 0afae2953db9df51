package com.fast.association;

import backend.BackendServer;

import com.google.gson.JsonObject;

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

    /** The first row of the stand-in's table whose field has the value, or null. */
    public static JsonObject row(String table, String key, String value) {
        for (JsonObject r : get().rows(table)) {
            if (r.has(key) && value.equals(r.get(key).getAsString())) {
                return r;
            }
        }
        return null;
    }

    public static String url() {
        return "http://127.0.0.1:" + get().port();
    }
}

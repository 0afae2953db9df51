package com.fast.association;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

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

    /** Runs the action while every request under /api/ fails with HTTP 500, as a failing server or network would. */
    public static void failing(Runnable action) {
        HttpServer http;
        try {
            Field f = BackendServer.class.getDeclaredField("server");
            f.setAccessible(true);
            http = (HttpServer) f.get(get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/api/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            action.run();
        } finally {
            http.removeContext("/api/");
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + get().port();
    }
}

package com.fast.association;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The host's part for tests and the start command: stores the backend stand-in's address in the
 * app's own setting (SharedPreferences "config", key "IP", as SetIPActivity does) before App
 * starts, so App reads it like on a phone.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
        if (!config.contains("IP")) {
            config.edit().putString("IP", Backend.url()).commit();
        }
        super.onCreate();
    }
}

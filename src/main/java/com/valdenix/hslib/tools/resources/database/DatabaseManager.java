/*
 * Keeps the application context for the effect-resource records of the beauty module.
 */
package com.valdenix.hslib.tools.resources.database;

import android.app.Application;

public class DatabaseManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}

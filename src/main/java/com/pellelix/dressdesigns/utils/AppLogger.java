/*
 * Static wrappers that forward each debug, info, warning and error call, with or without a
 * throwable, straight to Timber with the same message and format arguments. What gets printed
 * depends on which trees Timber has planted.
 */
package com.pellelix.dressdesigns.utils;

import timber.log.Timber;

public final class AppLogger {

    private AppLogger() {
        // This utility class is not publicly instantiable
    }

    /**
     * Empty, so calling it plants no Timber tree.
     */
    public static void init() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable throwable, String message, Object... args) {
        Timber.d(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(Throwable throwable, String message, Object... args) {
        Timber.i(throwable, message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        Timber.w(throwable, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }
}

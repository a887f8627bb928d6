package com.valdenix.performance.net;

/** Network tracking hook handed to PerformanceManager.setConfigListener. */
public interface NetWorkListener {
}

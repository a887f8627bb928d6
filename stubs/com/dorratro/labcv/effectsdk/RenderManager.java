/*
 * Stand-in for the closed effects SDK's renderer (com.dorratro.labcv). The renderer is not part of
 * this build: the licence check always refuses and every call reports that the effect engine is
 * not available. The effects a screen asks for (composer nodes and their intensities, filter,
 * sticker) are kept as the renderer's current state, so the screen's choices reach it.
 */
package com.dorratro.labcv.effectsdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderManager {
    /** Result code of every call: the effect engine is not available. */
    private static final int NOT_AVAILABLE = -1;

    private final Map<String, Map<String, Float>> composerNodes = new LinkedHashMap<>();
    private String filterPath = "";
    private float filterIntensity;
    private String stickerPath = "";

    public int checkLicenseBase(String licensePath, boolean onlineLicense) {
        Log.w("RenderManager", "effect renderer not available");
        return NOT_AVAILABLE;
    }

    public int useBuiltinSensor(boolean use) {
        return NOT_AVAILABLE;
    }

    /** Replaces the set of composer nodes (effect resource paths); nodes not named lose their values. */
    public synchronized int setComposerNodes(String[] nodes) {
        Map<String, Map<String, Float>> kept = new LinkedHashMap<>();
        for (String node : nodes) {
            Map<String, Float> values = composerNodes.get(node);
            kept.put(node, values == null ? new LinkedHashMap<>() : values);
        }
        composerNodes.clear();
        composerNodes.putAll(kept);
        return NOT_AVAILABLE;
    }

    public synchronized int updateComposerNodes(String node, String key, float value) {
        Map<String, Float> values = composerNodes.get(node);
        if (values != null) values.put(key, value);
        return NOT_AVAILABLE;
    }

    public synchronized int setFilter(String path) {
        filterPath = path == null ? "" : path;
        return NOT_AVAILABLE;
    }

    /** The filter's intensity (type 12 in the SDK's constants). */
    public synchronized int updateIntensity(int type, float intensity) {
        filterIntensity = intensity;
        return NOT_AVAILABLE;
    }

    public synchronized int setSticker(String path) {
        stickerPath = path == null ? "" : path;
        return NOT_AVAILABLE;
    }

    public synchronized Map<String, Map<String, Float>> getComposerNodes() {
        return new LinkedHashMap<>(composerNodes);
    }

    public synchronized String getFilterPath() {
        return filterPath;
    }

    public synchronized float getFilterIntensity() {
        return filterIntensity;
    }

    public synchronized String getStickerPath() {
        return stickerPath;
    }
}

/*
 * Answers material download lookups from a private SharedPreferences file named material_index.
 * The base URLs and the model bundle entry are read once in the constructor, so later changes to
 * those keys are not seen by this instance. Per-path url and md5 keys are read on every call. Each
 * per-path lookup prefers an explicit url key, otherwise builds one from the base URL, and returns
 * null when neither exists.
 */
package com.valdenix.hslib.tools.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefMaterialIndexProvider implements MaterialIndexProvider {
    public final SharedPreferences prefs;
    public final String composeBaseUrl;
    public final String filterBaseUrl;
    public final String stickerBaseUrl;
    public final String modelBundleUrl;
    public final String modelBundleMd5;

    public PrefMaterialIndexProvider(Context context) {
        prefs = context.getSharedPreferences("material_index", Context.MODE_PRIVATE);
        composeBaseUrl = prefs.getString("compose_base_url", "");
        filterBaseUrl = prefs.getString("filter_base_url", "");
        stickerBaseUrl = prefs.getString("sticker_base_url", "");
        modelBundleUrl = prefs.getString("model_bundle_url", "");
        modelBundleMd5 = prefs.getString("model_bundle_md5", "");
    }

    /**
     * Turns both slash and backslash into underscores so a relative path can form part of a
     * preference key, e.g. fx/warm\a becomes fx_warm_a.
     */
    public static String sanitizeKey(String relPath) {
        return relPath.replace("/", "_").replace("\\", "_");
    }

    @Override
    public RemoteItem getCompose(String relPath) {
        String urlKey = "compose_url_" + sanitizeKey(relPath);
        String url = prefs.getString(urlKey, "");
        String md5 = prefs.getString("compose_md5_" + sanitizeKey(relPath), "");
        // Fallback URL: backslashes become slashes and .zip is appended, so base B with path
        // fx\warm gives B/fx/warm.zip.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(composeBaseUrl)) {
            url = composeBaseUrl + "/" + relPath.replace("\\", "/") + ".zip";
        }
        // Null only when both the explicit key and the base URL are empty. The md5 may still be an
        // empty string.
        if (TextUtils.isEmpty(url)) return null;
        return new RemoteItem(url, md5, true);
    }

    @Override
    public RemoteItem getFilter(String relPath) {
        String urlKey = "filter_url_" + sanitizeKey(relPath);
        String url = prefs.getString(urlKey, "");
        String md5 = prefs.getString("filter_md5_" + sanitizeKey(relPath), "");
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(filterBaseUrl)) {
            url = filterBaseUrl + "/" + relPath.replace("\\", "/") + ".zip";
        }
        if (TextUtils.isEmpty(url)) return null;
        return new RemoteItem(url, md5, true);
    }

    @Override
    public RemoteItem getModelBundle() {
        if (TextUtils.isEmpty(modelBundleUrl)) return null;
        return new RemoteItem(modelBundleUrl, modelBundleMd5, true);
    }

    @Override
    public RemoteItem getSticker(String relPath) {
        String urlKey = "sticker_url_" + sanitizeKey(relPath);
        String url = prefs.getString(urlKey, "");
        String md5 = prefs.getString("sticker_md5_" + sanitizeKey(relPath), "");
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(stickerBaseUrl)) {
            url = stickerBaseUrl + "/" + relPath.replace("\\", "/") + ".zip";
        }
        if (TextUtils.isEmpty(url)) return null;
        return new RemoteItem(url, md5, true);
    }
}

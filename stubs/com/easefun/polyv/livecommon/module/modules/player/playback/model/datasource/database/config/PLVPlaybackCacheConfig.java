/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config;

import android.content.Context;

import java.io.File;

/** Where playback downloads and their database live. */
public class PLVPlaybackCacheConfig {
    private Context applicationContext;
    private String databaseName;
    private File downloadRootDirectory;

    public static String defaultPlaybackCacheDownloadDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "plv_playback_cache").getAbsolutePath();
    }

    public PLVPlaybackCacheConfig setApplicationContext(Context context) {
        applicationContext = context;
        return this;
    }

    public PLVPlaybackCacheConfig setDatabaseNameByViewerId(String viewerId) {
        databaseName = "plv_playback_cache_" + viewerId + ".db";
        return this;
    }

    public PLVPlaybackCacheConfig setDownloadRootDirectory(File directory) {
        downloadRootDirectory = directory;
        return this;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public File getDownloadRootDirectory() {
        return downloadRootDirectory;
    }
}

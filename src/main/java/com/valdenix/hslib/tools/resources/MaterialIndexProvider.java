/*
 * Contract for finding where a material can be downloaded. Each getter maps a relative material
 * path (or nothing, for the model bundle) to a RemoteItem holding url, md5 and a zip flag. It
 * returns null when no entry is known.
 */
package com.valdenix.hslib.tools.resources;

/**
 * Provide remote material url and md5 for resource downloading.
 */
public interface MaterialIndexProvider {

    class RemoteItem {
        public String url;
        public String md5;
        /** true if the url points to a zip file */
        public boolean zip = true;

        /**
         * Leaves url and md5 null and zip true.
         */
        public RemoteItem() {
        }

        public RemoteItem(String url, String md5, boolean zip) {
            this.url = url;
            this.md5 = md5;
            this.zip = zip;
        }
    }

    /** Return remote zip item for compose material, or null if not found */
    RemoteItem getCompose(String relPath);

    /** Return remote zip item for filter material, or null if not found */
    RemoteItem getFilter(String relPath);

    /** Return remote zip item for model bundle, or null if not provided */
    RemoteItem getModelBundle();

    /** Return remote zip item for standalone sticker, or null if not found */
    RemoteItem getSticker(String relPath);
}

/*
 * A resource the effect module needs (local file or remote download): start() obtains it and tells
 * the listener, getResult() gives its local path, cancel() stops it.
 */
package com.valdenix.hslib.tools.resources;

public abstract class BaseResource {

    public interface ResourceListener {
        void onResourceStart(BaseResource resource);

        void onResourceProgressChanged(BaseResource resource, float progress);

        void onResourceSuccess(BaseResource resource, ResourceResult result);

        void onResourceFail(BaseResource resource, int errorCode, String errorMsg);
    }

    /** Where the resource lies locally: a file, or a folder for an unzipped one. */
    public static class ResourceResult {
        public final String path;

        public ResourceResult(String path) {
            this.path = path;
        }
    }

    public final String id;
    protected ResourceListener resourceListener;

    public BaseResource(String id) {
        this.id = id;
    }

    public void setResourceListener(ResourceListener resourceListener) {
        this.resourceListener = resourceListener;
    }

    public abstract void start();

    public abstract ResourceResult getResult();

    public abstract void cancel();
}

/*
 * Resource already on disk. start reports success at once with the stored path through the
 * inherited resourceListener, and cancel always throws.
 */
package com.valdenix.hslib.tools.resources;

public class LocalResource extends BaseResource {
    public final String path;

    public LocalResource(String id, String path) {
        super(id);
        this.path = path;
    }

    @Override
    public void start() {
        resourceListener.onResourceSuccess(this, new ResourceResult(path));
    }

    @Override
    public ResourceResult getResult() {
        return new ResourceResult(path);
    }

    @Override
    public void cancel() {
        throw new IllegalStateException("no cancel for local resource");
    }
}

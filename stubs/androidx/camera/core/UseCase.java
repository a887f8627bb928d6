/*
 * Stand-in for androidx.camera.core.UseCase of the early CameraX 1.0.0-alpha API (PreviewConfig,
 * static CameraX.bindToLifecycle), which Maven Central no longer serves in a version with that API:
 * base of the camera use cases.
 */
package androidx.camera.core;

public abstract class UseCase {
}

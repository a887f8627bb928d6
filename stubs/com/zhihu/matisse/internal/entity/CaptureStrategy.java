/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): where photos taken from the picker go (public or private, FileProvider authority, folder). */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

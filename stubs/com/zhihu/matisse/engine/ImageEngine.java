/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): loader of the picker's thumbnails. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

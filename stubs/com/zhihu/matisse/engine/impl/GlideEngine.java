/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): thumbnails through Glide (the system picker draws its own). */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}

/*
 * Texture helpers shared by the frame sources; call on the GL thread.
 */
package com.valdenix.hslib.tools.common.imgsrc;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public final class GlTextures {
    private GlTextures() {
    }

    /** Creates a texture of the given target (2D or external OES) with linear filtering. */
    public static int create(int target) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(target, tex[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return tex[0];
    }

    public static int createOes() {
        return create(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public static void delete(int texture) {
        if (texture > 0) GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }
}

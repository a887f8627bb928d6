/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils.span;

import android.content.Context;

/**
 * Turns chat text with emoji codes into display text. The emoji images are resources of the live
 * module, which this build does not have, so the codes stay as text.
 */
public class PLVTextFaceLoader {
    public static CharSequence messageToSpan(CharSequence message, int size, Context context) {
        return message == null ? "" : message;
    }

    /** One display text per requested size. */
    public static CharSequence[] messageToSpan(CharSequence message, int[] sizes, Context context) {
        CharSequence[] result = new CharSequence[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            result[i] = messageToSpan(message, sizes[i], context);
        }
        return result;
    }
}

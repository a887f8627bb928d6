/*
 * Callback contract reporting the Uri of a saved file, or its failure.
 */
package com.valdenix.baselibrary.utils.part;

import android.net.Uri;

public interface IFileSaveListener {
    void onComplete(Uri uri);

    void onError(Throwable throwable);
}

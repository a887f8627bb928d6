/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): a rule a chosen file must pass. */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /** null when the file passes, else the reason shown to the user. */
    public abstract String check(Context context, Uri uri);
}

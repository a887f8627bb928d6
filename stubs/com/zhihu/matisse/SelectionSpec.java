/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): the options of the current selection, read by the picker screen. */
package com.zhihu.matisse;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec current = new SelectionSpec();
    public Set<MimeType> mimeTypes;
    public int maxSelectable = 1;
    public final List<Filter> filters = new ArrayList<>();
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;

    static SelectionSpec reset() {
        current = new SelectionSpec();
        return current;
    }

    public static SelectionSpec getInstance() {
        return current;
    }

    /** "image/*", "video/*" or "*\/*" for the chosen types. */
    public String mimeFilter() {
        boolean images = false;
        boolean videos = false;
        if (mimeTypes != null) {
            for (MimeType type : mimeTypes) {
                images |= type.getMimeTypeName().startsWith("image/");
                videos |= type.getMimeTypeName().startsWith("video/");
            }
        }
        return images && !videos ? "image/*" : videos && !images ? "video/*" : "*/*";
    }
}

/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): told the chosen items. */
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}

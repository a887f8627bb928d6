/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): told when the original-size switch changes (the system picker has none). */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}

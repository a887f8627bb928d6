/*
 * Bottom selector bar of the preview (select/unselect the shown item, confirm), with an optional
 * top mask. Declared in Java: implementations override getVisible/setVisible while PreviewView
 * reads them as the properties visible and maskVisible.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

public interface IPreviewSelectorView<DATA> {
    boolean getVisible();

    void setVisible(boolean value);

    boolean getMaskVisible();

    void setMaskVisible(boolean value);

    void init();
}

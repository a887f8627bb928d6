/*
 * Bottom selector bar of the preview (select/unselect the shown item, confirm), with an optional
 * top mask. Declared in Java: implementations override getVisible/setVisible while PreviewView
 * reads them as the properties visible and maskVisible.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import com.bytedance.creativex.mediaimport.view.internal.SelectorEvent;

import io.reactivex.Observable;

public interface IPreviewSelectorView<DATA> {
    boolean getVisible();

    void setVisible(boolean value);

    boolean getMaskVisible();

    void setMaskVisible(boolean value);

    void init();

    Observable<SelectorEvent> observeSelectorEvent();
}

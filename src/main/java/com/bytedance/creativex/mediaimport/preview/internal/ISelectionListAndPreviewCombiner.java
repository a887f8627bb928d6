/*
 * Switches between the selection list (the strip of picked items) and the preview of one of them.
 * Declared in Java: implementations override getPreviewView/getSelectionListView while Kotlin
 * code reads them as previewView/selectionListView.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import android.view.View;

import com.bytedance.creativex.mediaimport.preview.api.IPreviewView;
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType;
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView;
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ISelectionListAndPreviewCombiner<DATA> {
    IPreviewView<DATA> getPreviewView();

    IMaterialSelectionListView<DATA> getSelectionListView();

    void enterPreview(DATA data, int position, MaterialSelectedState state, MaterialCategoryType categoryType);

    void enterPreview(DATA data, List<DATA> list, int position, MaterialSelectedState state,
                      Function1<DATA, View> transViewProvider);

    void showSelectionListView();

    void exitPreview();
}

/*
 * Holder of a selectable effect cell (view_holder_select_status): like a button cell, but the
 * selected one shows a selected background instead of being dimmed.
 */
package com.valdenix.hslib.tools.common.view;

import android.view.View;

import androidx.annotation.NonNull;

public class SelectViewHolder extends ButtonViewHolder {
    public SelectViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void change(boolean selected) {
        icon.setSelected(selected);
        title.setSelected(selected);
    }
}

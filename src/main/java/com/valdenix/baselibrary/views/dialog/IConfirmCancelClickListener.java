package com.valdenix.baselibrary.views.dialog;

/** The two buttons of the confirm dialogs: left (usually cancel) and right (usually confirm). */
public interface IConfirmCancelClickListener {
    void btnLeftClick();

    void btnRightClick();
}

/*
 * Shows and hides the fragments an AIIBaseActivity opens with jump inside its fragment container, with
 * optional enter/exit animations set by anim() for the next change.
 */
package com.velrovio.screen.base;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentChangeUtil {
    private final FragmentManager fragmentManager;
    private int enterAnim;
    private int exitAnim;
    /** The fragment shown last, which hideNow hides. */
    private Fragment current;

    FragmentChangeUtil(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Animations for the next show or hide; 0 means none. */
    public FragmentChangeUtil anim(@AnimRes int enter, @AnimRes int exit) {
        this.enterAnim = enter;
        this.exitAnim = exit;
        return this;
    }

    /** Puts the fragment into the container, replacing what the container showed before. */
    void show(int containerId, Fragment fragment) {
        FragmentTransaction transaction = begin();
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    public void hide(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = begin();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    /** Hides the fragment shown last, at once. */
    public void hideNow() {
        if (current == null || !current.isAdded()) {
            return;
        }
        FragmentTransaction transaction = begin();
        transaction.hide(current);
        transaction.commitNowAllowingStateLoss();
    }

    private FragmentTransaction begin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        enterAnim = 0;
        exitAnim = 0;
        return transaction;
    }
}

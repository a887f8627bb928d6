/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.window;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/** Base of the live rooms: an AppCompat activity with Rx lifecycle binding. */
public class PLVBaseActivity extends RxAppCompatActivity {

    /**
     * Whether onCreate should stop right after super.onCreate: true when the activity is already
     * finishing (for example recreated after its task was removed).
     */
    protected boolean plvShouldAbortOnCreate() {
        return isFinishing();
    }

    /** Whether the screen follows the device's rotation; rooms that fix their orientation answer false. */
    public boolean enableRotationObserver() {
        return true;
    }
}

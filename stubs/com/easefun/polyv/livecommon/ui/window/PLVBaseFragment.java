/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.window;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Base of the live-room tab fragments. */
public class PLVBaseFragment extends Fragment {

    /** The fragment's root view; subclasses assign it in onCreateView. */
    protected View view;

    /** Looks inside {@link #view}; null before the subclass has set it. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return view == null ? null : (T) view.findViewById(id);
    }
}

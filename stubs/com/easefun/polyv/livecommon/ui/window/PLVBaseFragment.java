/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.window;

import androidx.fragment.app.Fragment;

/** Base of the live-room tab fragments. */
public class PLVBaseFragment extends Fragment {
}

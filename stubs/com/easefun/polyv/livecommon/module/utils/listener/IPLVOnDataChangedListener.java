/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils.listener;

import androidx.lifecycle.Observer;

/** Observer of a room value. */
public interface IPLVOnDataChangedListener<T> extends Observer<T> {
}

/*
 * Fans each TRTC and IM event out to every registered TICEventListener. The class implements the
 * listener interface itself, and each callback walks listObservers, inherited from TICObservable,
 * where listeners are held as WeakReferences. Every method copies that collection into a new
 * LinkedList and iterates the copy. Observers registered or removed during a callback therefore do
 * not disturb the current pass and take effect from the next event. Listeners whose reference has
 * been cleared are skipped but stay in the collection, and the two local-record callbacks only log
 * and reach no listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.os.Bundle;
import android.util.Log;

import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * tic共享事件类
 * 主要是接收TRTC和IM 的事件，回调给所有的监听者
 */
@Deprecated
public class TICEventObservable extends TICObservable<TICManager.TICEventListener> implements TICManager.TICEventListener {

    /**
     * Arguments are passed through untouched, so every listener receives the same Bundle instance,
     * and a change one listener makes to it is visible to the listeners called after it.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // The copy allows removal during the loop: iterating a standard list directly while a
        // listener unregisters itself could throw ConcurrentModificationException.
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            // These are raw casts, so every entry in listObservers must be a WeakReference to a
            // TICEventListener, or this line throws ClassCastException.
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            // A null referent means the listener was garbage-collected without unregistering; it
            // is skipped here and stays in the collection.
            if (listener != null) {
                listener.onError(errCode,errMsg,extraInfo);
            }
        }
    }

    /**
     * Uses the same snapshot-and-skip pattern as onError; listeners are called in the iteration
     * order listObservers had when the copy was made.
     */
    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                // An exception thrown by a listener propagates out of this loop, so listeners
                // later in the snapshot do not receive the event.
                listener.onWarning(warningCode,warningMsg,extraInfo);
            }
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                // The user ID and the int are forwarded unchanged; this relay does not read or
                // check either value.
                listener.onRemoteUserLeaveRoom(userId,reason);
            }
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onRemoteUserEnterRoom(userId);
            }
        }
    }

    /**
     * All listeners share one ArrayList of volume entries, so removing or editing entries in one
     * listener changes what the next listener sees.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onUserVoiceVolume(userVolumes,totalVolume);
            }
        }
    }

    /**
     * Both the local quality object and the list of remote ones are shared by reference across
     * listeners, as with the volume callback.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onNetworkQuality(localQuality,remoteQuality);
            }
        }
    }

    /**
     * This class keeps no screen-capture status, so a listener added after capture has started is
     * never told it is running; it only sees the later pause, resume or stop events.
     */
    @Override
    public void onScreenCaptureStarted() {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onScreenCaptureStarted();
            }
        }
    }

    @Override
    public void onScreenCapturePaused() {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onScreenCapturePaused();
            }
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onScreenCaptureResumed();
            }
        }
    }

    /**
     * The int passed to stop is forwarded as is; no listener is told anything beyond what this
     * single call carries.
     */
    @Override
    public void onScreenCaptureStopped(int reason) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onScreenCaptureStopped(reason);
            }
        }
    }

    /**
     * The code and string pair are forwarded unchanged to each listener still reachable at the
     * time of the call.
     */
    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICSendOfflineRecordInfo(code,desc);
            }
        }
    }

    /**
     * The same List of user IDs is handed to every listener without a per-listener copy, as is the
     * list in onTICMemberQuit below.
     */
    @Override
    public void onTICMemberJoin(List<String> userList) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICMemberJoin(userList);
            }
        }
    }

    @Override
    public void onTICMemberQuit(List<String> userList) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICMemberQuit(userList);
            }
        }
    }

    /**
     * The three availability callbacks forward a user ID and a flag. Nothing is cached here, so
     * the latest state lives only in the listeners.
     */
    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICUserVideoAvailable(userId,available);
            }
        }
    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICUserAudioAvailable(userId,available);
            }
        }
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICUserSubStreamAvailable(userId,available);
            }
        }
    }

    /**
     * The disconnect code and message reach only the listeners still referenced at this moment;
     * this relay does not store them for listeners added later.
     */
    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICVideoDisconnect(errCode,errMsg);
            }
        }
    }

    /**
     * Broadcast like any other event; the observers are not cleared afterwards, so listeners stay
     * registered after the room is destroyed.
     */
    @Override
    public void onTICClassroomDestroy() {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.onTICClassroomDestroy();
            }
        }
    }

    /**
     * As with classroom destruction, this only notifies listeners and leaves listObservers
     * untouched.
     */
    @Override
    public void exitGroupNotify() {
        Iterator iterator = new LinkedList<>(this.listObservers).iterator();
        while(iterator.hasNext()) {
            WeakReference<TICManager.TICEventListener> wr = (WeakReference)iterator.next();
            TICManager.TICEventListener listener = wr.get();
            if (listener != null) {
                listener.exitGroupNotify();
            }
        }
    }

    /**
     * Not forwarded: listeners never receive this event through this relay, and errorCode and
     * storagePath are not logged.
     */
    @Override
    public void onLocalRecordBegin(int errorCode, String storagePath) {
        Log.e("TAG","onLocalRecordBegin");
    }

    /**
     * Likewise only logs a fixed tag; the result code and the storage path are discarded here.
     */
    @Override
    public void onLocalRecordComplete(int errorCode, String storagePath) {
        Log.e("TAG","onLocalRecordComplete");
    }
}

/*
 * Keeps a list of observers held through weak references, with add and remove that ignore null and
 * match entries by equals.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

@Deprecated
public class TICObservable<T> {
    protected LinkedList<WeakReference<T>> listObservers = new LinkedList<>();

    /**
     * Skips an observer equal to a live entry, so each one is stored at most once.
     */
    public void addObserver(T observer) {
        if (observer == null) {
            return;
        }

        Iterator<WeakReference<T>> it = listObservers.iterator();
        while (it.hasNext()) {
            WeakReference<T> weakReference = it.next();
            T temp = weakReference.get();
            if (temp != null) {
                if (temp.equals(observer)) {
                    return;
                }
            }
        }

        WeakReference<T> weakReference = new WeakReference<>(observer);
        listObservers.add(weakReference);
    }

    /**
     * Removes the first live equal entry and stops; entries whose referent was collected are never
     * pruned.
     */
    public void removeObserver(T observer) {
        if (observer == null) {
            return;
        }

        Iterator<WeakReference<T>> it = listObservers.iterator();
        while (it.hasNext()) {
            WeakReference<T> weakReference = it.next();
            T temp = weakReference.get();
            if (temp != null) {
                if (temp.equals(observer)) {
                    it.remove();
                    return;
                }
            }
        }
    }
}

/*
 * Keeps an in-process list of IListener observers. Every listener in the list receives each
 * WebBackBean passed to sendBroadCast, in registration order, until it unregisters.
 * CopyOnWriteArrayList iterates over a snapshot, so listeners may unregister during a broadcast
 * without a ConcurrentModificationException.
 */
package com.ValdeNix.InsuranceForAndroid.receiver.manager;

import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    //定义一个接口集合
    public List<IListener> listeners = new CopyOnWriteArrayList<>();
    //实例
    public static ListenerManager listenerManager;

    //实例的唯一性
    public static ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    //注册的方法
    public void registerListtener(IListener iListener) {
        // Duplicates are not filtered: a listener added twice is notified twice, and each
        // unRegisterListener call removes one occurrence.
        listeners.add(iListener);
    }

    public void sendBroadCast(WebBackBean bankBean) {
        //遍历接口  设计回调出去
        for (IListener iListener : listeners) {
            iListener.notifyAllActivity(bankBean);
        }
    }

    public void unRegisterListener(IListener iListener) {
        listeners.remove(iListener);
    }
}

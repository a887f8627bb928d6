/*
 * Wraps RxJava thread switching behind one lazily created shared instance. Work handed to
 * asyncTask runs on the IO scheduler, and its outcome is reported on the Android main thread. The
 * run methods pass a string key through ConsumerListener callbacks. Clicks and timers are
 * subscribed without keeping their subscriptions. Only asyncTask keeps state: the latest
 * subscription in d, which is shared by every call.
 */
package com.velrovio.screen.ui.activities.utils;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @Description : RxJava 辅助工具类
 */
public class RxUtils {

  /**
   * Holds the subscription of the most recent asyncTask call; a later call overwrites it, and
   * that call's onComplete disposes and clears it.
   */
  private Disposable lastDisposable;
  private volatile static RxUtils rxUtils;

  private RxUtils() {
  }

  /**
   * Double-checked locking; the volatile field keeps other threads from seeing a half-built
   * instance when they skip the lock.
   */
  public static RxUtils getInstance() {
    if (rxUtils == null) {
      synchronized (RxUtils.class) {
        if (rxUtils == null) {
          rxUtils = new RxUtils();
        }
      }
    }
    return rxUtils;
  }

  /**
   * 简单的异步线程
   */
  public void asyncTask(AIAsyncTask asyncTask) {
    final Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
        asyncTask.thread();
        // Only completion is signalled, so onNext never runs; an exception thrown by thread() is
        // routed to onError instead.
        emitter.onComplete();
      }
    });
    Observer observer = new Observer<Integer>() {
      private Disposable own;

      @Override
      public void onSubscribe(@NonNull Disposable d) {
        own = d;
        RxUtils.this.lastDisposable = d;
      }

      @Override
      public void onNext(@NonNull Integer integer) {
      }

      @Override
      public void onError(@NonNull Throwable e) {
        // The Throwable is not forwarded; error always receives null.
        asyncTask.error(null);
      }

      @Override
      public void onComplete() {
        asyncTask.complete();
        if (RxUtils.this.lastDisposable != null && RxUtils.this.lastDisposable == own && !RxUtils.this.lastDisposable.isDisposed()) {
          RxUtils.this.lastDisposable.dispose();
          RxUtils.this.lastDisposable = null;
        }
      }
    };
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  /**
   * 切换线程工具类 - 在IO线程中运行
   */
  public void runIO(String key, ConsumerListener consumerListener) {
    // With no subscribeOn, just emits on the calling thread and observeOn moves delivery, so
    // onMain runs on an IO thread here and onIo is never called.
    Observable.just(key).observeOn(Schedulers.io()).subscribe(s -> {
      if (consumerListener != null) {
        consumerListener.onMain(s);
      }
    }, throwable -> {
      if (consumerListener != null) {
        consumerListener.onError(throwable.getMessage());
      }
    });
  }


  /**
   * 切换线程工具类 - 主线程中运行
   */
  public void runMain(String key, ConsumerListener consumerListener) {
    // map follows observeOn(mainThread), so onIo also runs on the main thread; if onIo returns
    // null, RxJava raises an error that reaches onError.
    Observable.just(key)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Function<String, Object>() {
          @Override
          public Object apply(String s) throws Throwable {
            return consumerListener.onIo(s);
          }
        }).subscribe(s -> {
          if (consumerListener != null) {
            consumerListener.onMain(s);
          }
        }, throwable -> {
          if (consumerListener != null) {
            consumerListener.onError(throwable.getMessage());
          }
        });
  }

  /**
   * 防止重复点击事件  指定时间内阻止重复点击
   */
  public void rxViewClick(View view, long duration, Consumer<Unit> listener) {
    // throttleFirst passes the first click and drops the rest until duration ms pass; with 500 and
    // clicks at 0, 200 and 600 ms, the clicks at 0 and 600 are delivered.
    RxView.clicks(view).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe(listener);
    // Callers run this from the view's click handler, whose listener the line above replaces, so
    // that click is delivered here.
    try {
      listener.accept(Unit.INSTANCE);
    } catch (Throwable ignored) {
    }
  }


  /**
   * 延时执行
   */
  public void startTimer(long duration, Consumer<Long> consumer) {
    // Emits 0L once after duration milliseconds, delivered to the consumer on the main thread.
    Observable.timer(duration, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(consumer);
  }
}

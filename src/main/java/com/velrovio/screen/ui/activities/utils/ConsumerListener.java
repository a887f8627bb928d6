/*
 * Callbacks for RxUtils.runMain and runIO; in runMain, onIo's return value becomes onMain's
 * argument.
 */
package com.velrovio.screen.ui.activities.utils;

/**
 * @Description : RX 对外接口
 */
public interface ConsumerListener {
  void onMain(Object object);

  Object onIo(Object object);

  void onError(String msg);
}

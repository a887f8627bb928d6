/*
 * Callbacks that RxUtils.asyncTask drives: thread on IO, complete or error on main.
 */
package com.velrovio.screen.ui.activities.utils;

public interface AIAsyncTask {
  void thread();

  void complete();

  void error(Object obj);
}

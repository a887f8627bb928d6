/*
 * A login result callback: onSuccess receives the userId, and onFail also receives a code and
 * description.
 */
package com.velrovio.screen.ui.listener;

public interface AIIMLoginListener {

    /**
     * 登录成功
     * @param userId
     */
    void onSuccess(String userId);

    void onFail(String userId, int code, String desc);
}

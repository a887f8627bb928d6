/*
 * Holds the SDK app id and share app id that AITICManager writes during SDK initialization and
 * reads back, as one process-wide instance. It also forwards user-sig requests to the HTTP helper.
 * Until the setters run, the id fields keep their defaults of 0 and null.
 */
package com.velrovio.screen.ui;

import android.content.Context;

import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.ui.listener.IGetUserSigListener;
import com.velrovio.screen.utils.ScreenApi;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AIGetUserIDAndUserSig {
    private static AIGetUserIDAndUserSig manager;
    private int     mSdkAppId;
    private String  shareAppId;
    private AIHttpHelper httpHelper;
    private AIGetUserIDAndUserSig()  {
    }
    /**
     * Lazily creates the single instance with a double check around a lock, and the lock taken is
     * the AITICManager class object.
     */
    public static AIGetUserIDAndUserSig getInstance(){
        if (manager == null) {
            synchronized (AITICManager.class) {
                if (manager == null) {
                    manager = new AIGetUserIDAndUserSig();
                }
            }
        }
        return manager;
    }

    public void loadFromConfig (Context context)  {
    }

    /**
     * Reads line by line and adds a newline after each line, so non-empty input always ends with a
     * newline and an empty stream gives an empty string.
     */
    private String readTextFromInputStream(InputStream inputStream) throws  Exception{
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader br = new BufferedReader(isr);
        String line = null;
        StringBuffer s = new StringBuffer("");

        while ((line = br.readLine()) != null) {
            s.append(line).append("\n");
        }
        return s.toString();
    }

    public int getSdkAppIdFromConfig () {
        return mSdkAppId;
    }

    public String getShareAppIdFromConfig () {
        return shareAppId;
    }
    /**
     * Posts the user id to the userSig sub-path of the root URL and hands the reply straight to
     * the callback; nothing is stored on this object.
     */
    public void getUserSigFromServer(String mUserID, final IGetUserSigListener callback) {
       AIHttpHelper.getInstance().postInterface( ScreenApi.getRootUrlWithSubPath("/auth/plus/get/userSig"), mUserID,callback);


    }


    public void setSdkAppIdFromConfig(final int param) {
        mSdkAppId = param;
    }

    public void setShareAppIdFromConfig(final String shareId) {
        this.shareAppId = shareId;
    }

}

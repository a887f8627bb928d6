/*
 * An image view that also stores a user's nickname, avatar URL and user id plus an audio switch.
 * The getters and setters only hold and return these values, and nothing here reads them to change
 * how the view draws.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AIVideoImageView extends AppCompatImageView {



    /**
     * 用户名
     */
    private String nickName;

    /**
     * 用户头像
     */
    private String avatarUrl;

    /**
     * 用户得userid
     */
    private String userId;

    /**
     * 是否启用声音
     */
    private boolean isEnableAudio = true;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns true until setEnableAudio(false) is called, since the field starts as true.
     */
    public boolean isEnableAudio() {
        return isEnableAudio;
    }

    public void setEnableAudio(boolean enableAudio) {
        isEnableAudio = enableAudio;
    }

    /**
     * The constructors add no setup beyond the base image view, so the string fields start null
     * and audio starts enabled.
     */
    public AIVideoImageView(Context context) {
        super(context);
    }

    public AIVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AIVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

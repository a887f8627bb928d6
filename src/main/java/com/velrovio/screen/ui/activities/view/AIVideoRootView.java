/*
 * Column of video tiles beside the board, one tile per room member up to the member limit. Each tile
 * (ai_item_video_layout) holds the member's TXCloudVideoView, an avatar image shown while the member's
 * video is off, and a microphone icon that follows the member's volume. Tile 0 is the local user's.
 * A tile is bound to a user when the user enters (onMemberEnter) and freed when the user leaves. The
 * video room panel (AIVideoRoomRootView) borrows the tiles to lay them out in a grid and gives them back
 * through refreshVideo. Taps on an avatar call the head-click listener, any touch in the column the
 * touch listener.
 */
package com.velrovio.screen.ui.activities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.velrovio.screen.R;
import com.velrovio.screen.utils.BoardTools;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.utils.ViewUtil;
import com.velrovio.screen.view.AIVideoImageView;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class AIVideoRootView extends LinearLayout {
    /** Side of a tile in the column, in dp. */
    private static final int TILE_DP = 90;

    private final List<RelativeLayout> mVideoViewList = new ArrayList<>();
    private final List<Tile> tiles = new ArrayList<>();
    private String mUserId;
    private OnHeadClickListener onHeadClickListener;
    private OnRootTouchListener touchListener;

    public interface OnHeadClickListener {
        void onHeadClick();
    }

    public interface OnRootTouchListener {
        void onTouch();
    }

    /** One tile and the user it shows (null when free). */
    private static class Tile {
        RelativeLayout layout;
        TXCloudVideoView videoView;
        AIVideoImageView imageView;
        ImageView micView;
        String userId;
    }

    public AIVideoRootView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AIVideoRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AIVideoRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnHeadClickListener(OnHeadClickListener listener) {
        this.onHeadClickListener = listener;
    }

    public void setTouchListener(OnRootTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && touchListener != null) {
            touchListener.onTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The local user's id; tile 0 belongs to this user. */
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /** Creates count tiles (at least one), all hidden until a user is bound to them. */
    public void initTXCloudVideoView(int count) {
        removeAllViews();
        mVideoViewList.clear();
        tiles.clear();
        for (int i = 0; i < Math.max(1, count); i++) {
            Tile tile = new Tile();
            tile.layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.ai_item_video_layout, this, false);
            tile.layout.setId(View.generateViewId());
            tile.videoView = tile.layout.findViewById(R.id.cloudVideoView);
            tile.imageView = new AIVideoImageView(getContext());
            tile.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.imageView.setVisibility(GONE);
            tile.imageView.setOnClickListener(v -> {
                if (onHeadClickListener != null) {
                    onHeadClickListener.onHeadClick();
                }
            });
            tile.layout.addView(tile.imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tile.micView = new ImageView(getContext());
            tile.micView.setImageResource(BoardTools.mipmap_2[0]);
            int mic = ScreenUtils.dip2px(getContext(), 16);
            RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(mic, mic);
            micParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            micParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            tile.layout.addView(tile.micView, micParams);
            tile.layout.setVisibility(GONE);
            tiles.add(tile);
            mVideoViewList.add(tile.layout);
        }
        refreshVideo();
    }

    public List<RelativeLayout> getmVideoViewList() {
        return mVideoViewList;
    }

    /** Gives the tiles back to the column, in order, sized for it. */
    public void refreshVideo() {
        removeAllViews();
        for (RelativeLayout layout : mVideoViewList) {
            ViewUtil.removeSelfFromParent(layout);
            int side = ScreenUtils.dip2px(getContext(), TILE_DP);
            setVideoWH(layout, side, side, 2);
            addView(layout);
        }
    }

    /** Size of a tile in the room grid: visibleCount tiles share the screen, at most 3 per row. */
    public void setVideoWH(RelativeLayout view, int visibleCount, int margin) {
        int columns = Math.min(Math.max(visibleCount, 1), 3);
        int rows = visibleCount > 3 ? 2 : 1;
        int side = Math.min(ScreenUtils.getScreenWidth(getContext()) / columns,
                ScreenUtils.getScreenHeight(getContext()) / rows) - 2 * margin;
        setVideoWH(view, side, side, margin);
    }

    /** Explicit tile size in pixels; -1 fills the parent. */
    public void setVideoWH(RelativeLayout view, int width, int height, int margin) {
        MarginLayoutParams params = new MarginLayoutParams(
                width == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                height == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    private Tile tileOf(String userId) {
        if (userId == null) {
            return null;
        }
        for (Tile tile : tiles) {
            if (userId.equals(tile.userId)) {
                return tile;
            }
        }
        return null;
    }

    /** Binds tile index to the user and shows it. */
    private Tile bind(int index, String userId) {
        if (index < 0 || index >= tiles.size()) {
            return null;
        }
        Tile tile = tiles.get(index);
        tile.userId = userId;
        tile.videoView.setUserId(userId);
        tile.imageView.setUserId(userId);
        tile.layout.setVisibility(VISIBLE);
        return tile;
    }

    public TXCloudVideoView getCloudVideoViewByIndex(int index, String userId) {
        Tile tile = bind(index, userId);
        return tile == null ? null : tile.videoView;
    }

    public AIVideoImageView getCloudImageViewByIndex(int index, String userId, String avatarUrl, String nickName, boolean enableAudio) {
        Tile tile = bind(index, userId);
        if (tile == null) {
            return null;
        }
        tile.imageView.setNickName(nickName);
        tile.imageView.setAvatarUrl(avatarUrl);
        tile.imageView.setEnableAudio(enableAudio);
        setMic(tile, enableAudio, 0);
        return tile.imageView;
    }

    public TXCloudVideoView getCloudVideoViewByUseId(String userId) {
        Tile tile = tileOf(userId);
        return tile == null ? null : tile.videoView;
    }

    public AIVideoImageView getCloudImageViewByUseId(String userId) {
        Tile tile = tileOf(userId);
        return tile == null ? null : tile.imageView;
    }

    /**
     * Shows the user's video in the user's tile, binding a free tile first if the user has none.
     * Null when every tile is taken.
     */
    public TXCloudVideoView onMemberEnter(String userId) {
        Tile tile = tileOf(userId);
        if (tile == null) {
            for (int i = 1; i < tiles.size(); i++) {
                if (tiles.get(i).userId == null) {
                    tile = bind(i, userId);
                    break;
                }
            }
        }
        if (tile == null) {
            return null;
        }
        tile.layout.setVisibility(VISIBLE);
        tile.videoView.setVisibility(VISIBLE);
        tile.imageView.setVisibility(GONE);
        return tile.videoView;
    }

    /** The user left the room: the tile is freed and hidden. */
    public void onMemberLeave(String userId) {
        onMemberLeave(userId, true);
    }

    /**
     * With isLeft the user left and the tile is freed; without it only the user's video stopped and
     * the tile shows the avatar instead.
     */
    public void onMemberLeave(String userId, boolean isLeft) {
        Tile tile = tileOf(userId);
        if (tile == null) {
            return;
        }
        if (isLeft && !TextUtils.equals(userId, mUserId)) {
            tile.userId = null;
            tile.videoView.setUserId(null);
            tile.imageView.setUserId(null);
            tile.layout.setVisibility(GONE);
        } else {
            tile.videoView.setVisibility(GONE);
            tile.imageView.setVisibility(VISIBLE);
            setAvatarUrl(tile.imageView.getAvatarUrl(), 0, tile.imageView);
        }
    }

    /** Takes nickname and avatar of each listed member into the member's tile. */
    public void setUserInfo(List<V2TIMUserFullInfo> infos) {
        if (infos == null) {
            return;
        }
        for (V2TIMUserFullInfo info : infos) {
            Tile tile = tileOf(info.getUserID());
            if (tile != null) {
                tile.imageView.setNickName(info.getNickName());
                tile.imageView.setAvatarUrl(info.getFaceUrl());
                setAvatarUrl(info.getFaceUrl(), info.getGender(), tile.imageView);
            }
        }
    }

    public void setUserEnableAudio(String userId, boolean enable) {
        Tile tile = tileOf(userId);
        if (tile != null) {
            tile.imageView.setEnableAudio(enable);
            setMic(tile, enable, 0);
        }
    }

    /** Applies the audio state to every member except exceptUserId. */
    public void setAllUserEnableAudio(boolean enable, String exceptUserId) {
        for (Tile tile : tiles) {
            if (tile.userId != null && !tile.userId.equals(exceptUserId)) {
                tile.imageView.setEnableAudio(enable);
                setMic(tile, enable, 0);
            }
        }
    }

    /** Updates the member's microphone icon for the volume (0-100). */
    public void changeMicphone(int volume, String userId) {
        Tile tile = tileOf(userId);
        if (tile != null) {
            setMic(tile, tile.imageView.isEnableAudio(), volume);
        }
    }

    /** Same volume steps as the toolbar microphone; a muted member shows the closed icon. */
    private void setMic(Tile tile, boolean enable, int volume) {
        int level = 0;
        if (volume >= 5) level = 1;
        if (volume >= 20) level = 2;
        if (volume >= 40) level = 3;
        if (volume >= 50) level = 4;
        if (volume >= 60) level = 5;
        tile.micView.setImageResource(enable ? BoardTools.mipmap_2[level] : BoardTools.mipmap_2[6]);
    }

    /** Loads the avatar; without a URL the picture for the gender (1 man, 2 woman) is shown. */
    @SuppressLint("CheckResult")
    public void setAvatarUrl(String avatarUrl, int gender, AIVideoImageView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            view.setImageResource(gender == 1 ? R.mipmap.ai_gender_man : gender == 2 ? R.mipmap.ai_gender_woman : R.mipmap.ai_gender_none);
        } else {
            Glide.with(view.getContext()).load(avatarUrl).into(view);
        }
    }
}

/*
 * Shows the user's saved course playlist as a full-width sheet at the bottom of the screen, loads
 * it from the server, and drives playback through the shared PolyvVideoControlManager singleton.
 * loadPlayList fills playList and hands that same list to both the adapter and the manager. The
 * player callbacks registered in setListener then advance, repeat or stop playback according to
 * the loop mode, and rebind the rows as they go. The loop mode is an int, 1 or 2, saved under
 * "eduPlayState"; it is kept in the manager and shown on the hint label, which updateLoopHint
 * redraws. Deletes go through deleteGoods, which changes the local list, the manager and the empty
 * view only after the server reports success.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PlayListResult;
import com.ValdeNix.InsuranceForAndroid.bean.sensor.EduWatchStart;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbPlayerBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.PlayListAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the adapter's delete callback (onClickDelete) and the list's refresh and load-more
 * callbacks; its public fields are changed from network callbacks and player callbacks.
 */
public class PlayListActivity extends ScreenClipBaseActivity implements PlayListAdapter.IPlayerItemClickListener, XRecyclerView.LoadingListener {
    public ActivityXbPlayerBinding binding;
    /**
     * True only between onRefresh and the next finishLoading; it tells finishLoading whether the
     * old rows should be dropped.
     */
    public boolean refreshing;
    /**
     * After a successful load, this same list instance is passed to the manager's setPlayList and
     * to adapter.setDatas, and later deletes edit it in place.
     */
    public List<PlayListResult.BodyBean> playList = new ArrayList<>();
    public PlayListAdapter adapter;
    /**
     * False from a row tap until the player's onPlay, onPause or onCompletion callback runs; while
     * it is false, deletes are ignored and so are repeat taps on the same row.
     */
    public boolean interactive = true;
    /**
     * Position of the last tapped row, or -1 when there is none; it is reset when that row, or the
     * whole list, is deleted.
     */
    public int selectedIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before setListener, because setListener registers a listener on
        // adapter and loadPlayList's callbacks use it; in the other order adapter would still be
        // null.
        initView();
        setListener();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first and the exit transition is applied after; destroyView is
        // called only when the manager reports that nothing is playing, so a video that is playing
        // is left alone.
        super.onBackPressed();
        transitionBottom();
        if(!PolyvVideoControlManager.getInstance().polyvVideoIsPlaying())
            PolyvVideoControlManager.getInstance().destroyView();
    }

    public static void start(Activity activity) {
        // Paired with transitionBottom in onBackPressed, so the sheet gets an enter transition and
        // an exit transition.
        Util.openActivity(activity, PlayListActivity.class);
        Util.transitionTop(activity);
    }

    private void initView() {
        Window window = getWindow();
        // Anchors the window to the bottom edge and sets it to the full display width, so the
        // layout appears as a sheet over the calling screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.width = displayMetrics.widthPixels;
        window.setAttributes(layoutparams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PlayListActivity.this);
        binding.xbPlayerXrecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PlayListAdapter(PlayListActivity.this, R.layout.xb_playeradapter_cell);
        adapter.setiPlayerItemClickListener(this);
        binding.xbPlayerXrecyclerview.setAdapter(adapter);
        binding.xbPlayerXrecyclerview.setLoadingMoreEnabled(true);
        binding.xbPlayerXrecyclerview.setPullRefreshEnabled(true);
        binding.xbPlayerXrecyclerview.setLoadingListener(PlayListActivity.this);
        // Restores the saved loop mode, defaulting to 1; any saved value other than 1 or 2 leaves
        // both the manager and the label unchanged. The count reads 0 here because nothing has
        // loaded yet; updateLoopHint writes the real size after loadPlayList succeeds.
        int playState = PreferenceUtil.getInstance(appContext).getInt("eduPlayState", 1);
        if(playState == 1){
            PolyvVideoControlManager.getInstance().setVideoStateCurrent(PolyvVideoControlManager.VIDEO_CYCLE_LIST);
            binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,R.drawable.edu_cycle_list), null, null, null);
            binding.xbPlayerHint.setText("列表循环(0)");
        }else if(playState == 2){
            PolyvVideoControlManager.getInstance().setVideoStateCurrent(PolyvVideoControlManager.VIDEO_CYCLE_SINGLE);
            binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,R.drawable.edu_cycle_single), null, null, null);
            binding.xbPlayerHint.setText("单节循环(0)");
        }
    }

    private void setListener() {
        playList = new ArrayList<>();
        binding.tvClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                onBackPressed();
            }
        });
        // Toggles between mode 1 and mode 2 and saves the new value so initView restores it next
        // time. Mode 2's label has no count; mode 1's label shows the current row count, so 3 rows
        // give the "(3)" suffix. If the manager holds any other mode, the tap does nothing.
        binding.xbPlayerHint.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if(PolyvVideoControlManager.getInstance().getVideoStateCurrent() == PolyvVideoControlManager.VIDEO_CYCLE_LIST){
                    PreferenceUtil.getInstance(appContext).saveInt("eduPlayState", 2);
                    PolyvVideoControlManager.getInstance().setVideoStateCurrent(PolyvVideoControlManager.VIDEO_CYCLE_SINGLE);
                    binding.xbPlayerHint.setText("单节循环");
                    binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,R.drawable.edu_cycle_single), null, null, null);
                }else if(PolyvVideoControlManager.getInstance().getVideoStateCurrent() == PolyvVideoControlManager.VIDEO_CYCLE_SINGLE){
                    PreferenceUtil.getInstance(appContext).saveInt("eduPlayState", 1);
                    PolyvVideoControlManager.getInstance().setVideoStateCurrent(PolyvVideoControlManager.VIDEO_CYCLE_LIST);
                    binding.xbPlayerHint.setText("列表循环(" + playList.size() + ")");
                    binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,R.drawable.edu_cycle_list), null, null, null);
                }
            }
        });
        // The loading view is stopped in finishLoading, whichever of Success, Failure or noData
        // arrives.
        binding.xbPlayerPagestateview.startLoadView();
        loadPlayList();
        PolyvVideoControlManager.getInstance().getVideo(appContext, false, true);
        PolyvVideoControlManager.getInstance().setOnPlayPauseListener(appContext, new IPolyvOnPlayPauseListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onPlay() {
                // Every player callback sets interactive back to true, which releases the tap and
                // delete guards.
                interactive = true;
                try{
                    EduWatchStart data = new EduWatchStart();
                    // Reads the row at the manager's current index. If that index is outside
                    // playList, the IndexOutOfBoundsException is caught below and
                    // startUpDataProgress is skipped.
                    data.courseID = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).goodsId;
                    data.is_buy = getString(R.string.edu_course_buy_end);
                    data.course_classification = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).courseClassification;
                    data.course_type = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).courseType;
                    data.lecturerID = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).lecturerId;
                    data.lecturerName = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).lecturerName;
                    data.courseTitle = playList.get(PolyvVideoControlManager.getInstance().getPlayCurrentIndex()).title;
                    // Turns milliseconds into a minute and second within the hour. For example,
                    // 125000 ms is 125 s, giving second 5 and minute 2, formatted "02m05s"; 45000
                    // ms has minute 0 and gives "45s"; 3725000 ms gives minute 62 % 60 = 2, so the
                    // hour is dropped and it also reads "02m05s".
                    int second = PolyvVideoControlManager.getInstance().getVideo(appContext, false, true).getCurrentPosition() / 1000 % 60;
                    int minute = PolyvVideoControlManager.getInstance().getVideo(appContext, false, true).getCurrentPosition() / 1000 / 60 % 60;
                    if (minute > 0)
                        data.play_in_time = String.format("%02dm%02ds", minute, second);
                    else
                        data.play_in_time = String.format("%02ds", second);
                    PolyvVideoControlManager.getInstance().startUpDataProgress(appContext);
                }catch (Exception e){

                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onPause() {
                interactive = true;
                // Stops the progress reporting that onPlay starts.
                PolyvVideoControlManager.getInstance().stopUpDataProgress(appContext);
            }

            @Override
            public void onCompletion() {
                interactive = true;
                // seekToStart is called before the mode switch, for every mode.
                PolyvVideoControlManager.getInstance().seekToStart();
                // The mode decides what follows a finished video; modes 3 and 4 are never set from
                // this screen, but they are handled if the manager holds them.
                switch (PolyvVideoControlManager.getInstance().getVideoStateCurrent()){
                    case PolyvVideoControlManager.VIDEO_CYCLE_LIST:
                        // 列表循环
                        if (PolyvVideoControlManager.getInstance().getPlayListSize() - 1 == PolyvVideoControlManager.getInstance().getPlayCurrentIndex()) {
                            PolyvVideoControlManager.getInstance().playIndex(appContext, 0);
                        } else {
                            PolyvVideoControlManager.getInstance().playIndex(appContext, PolyvVideoControlManager.getInstance().getPlayCurrentIndex() + 1);
                        }
                        // Rebinds all rows against the manager's new current index.
                        adapter.notifyDataSetChanged();
                        break;
                    case PolyvVideoControlManager.VIDEO_CYCLE_SINGLE:
                        // 单节循环
                        PolyvVideoControlManager.getInstance().getVideo(appContext, false, true).seekTo(0);
                        PolyvVideoControlManager.getInstance().getVideo(appContext, false, true).start();
                        break;
                    case PolyvVideoControlManager.VIDEO_PLAY_LIST:
                        // 顺序播放
                        if (isDestroyed()) {
                            if (PolyvVideoControlManager.getInstance().getPlayListSize() - 1 == PolyvVideoControlManager.getInstance().getPlayCurrentIndex()) {
                                PolyvVideoControlManager.getInstance().destroyView();
                            }else {
                                PolyvVideoControlManager.getInstance().playIndex(appContext, PolyvVideoControlManager.getInstance().getPlayCurrentIndex() + 1);
                            }
                        } else {
                            if (PolyvVideoControlManager.getInstance().getPlayListSize() - 1 == PolyvVideoControlManager.getInstance().getPlayCurrentIndex()) {
                                PolyvVideoControlManager.getInstance().pauseVideo();
                            }else {
                                PolyvVideoControlManager.getInstance().playIndex(appContext, PolyvVideoControlManager.getInstance().getPlayCurrentIndex() + 1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case PolyvVideoControlManager.VIDEO_PLAY_ONCE:
                        // 暂停状态
                        if (isDestroyed()) {
                            PolyvVideoControlManager.getInstance().destroyView();
                            adapter.notifyDataSetChanged();
                        }else {
                            PolyvVideoControlManager.getInstance().pauseVideo();
                        }
                        break;
                        default:break;
                }
                //播放完毕
                PolyvVideoControlManager.getInstance().stopUpDataProgress(appContext);
            }
        });


        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object o, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object o, int position) {
                // A second tap on the same row is ignored until a player callback sets interactive
                // back to true; a tap on a different row always goes through.
                if (!interactive && selectedIndex == position) return;
                selectedIndex = position;
                interactive = false;
                // Tapping the current item toggles it: getVideoState 1 calls pauseVideo, 2 calls
                // playVideo, and any other state does nothing. Tapping a different row switches
                // playback to that index.
                if (PolyvVideoControlManager.getInstance().getPlayCurrentIndex() == position) {
                    if (PolyvVideoControlManager.getInstance().getVideoState() == 1)
                        PolyvVideoControlManager.getInstance().pauseVideo();
                    else if (PolyvVideoControlManager.getInstance().getVideoState() == 2)
                        PolyvVideoControlManager.getInstance().playVideo();
                } else {
                    PolyvVideoControlManager.getInstance().playIndex(appContext, position);
                }
                adapter.notifyDataSetChangeds(position);

            }
        });
    }

    /**
     * Posts the delete and changes local state only in Success. Type "0" clears everything (sent
     * by onClearClick with position -1 and an empty goodsId); "1" deletes one row (sent by
     * onClickDelete). Failure and noData leave everything as it was.
     */
    public final void deleteGoods(String type, int position, String goodsId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        map.put("type", type);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.PLAYLIST_CLEAR), map, new MyNetSuccessState(this, null) {
            @Override
            public void Success(Object o) {
                if (TextUtils.equals("0", type)) {
                    // Clearing resets the selection, hides the clear button, shows the empty view
                    // and empties the list, so in mode 1 the label count becomes 0; destroyView is
                    // called only if something is playing.
                    selectedIndex = -1;
                    binding.xbPlayerClear.setVisibility(View.GONE);
                    binding.xbPlayerPagestateview.startNoTextView("先去课程详情页添加喜欢的课程吧~");
                    playList.clear();
                    adapter.notifyDataSetChanged();
                    updateLoopHint();
                    if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
                        PolyvVideoControlManager.getInstance().destroyView();
                    }
                } else {
                    // For rows whose courseType is "2", every entry with this goodsId is removed,
                    // not only the one at position, and the manager is told about position. The
                    // method then returns, skipping the selection check below, so an emptied list
                    // hides the clear button and shows the empty view here.
                    if (TextUtils.equals(playList.get(position).courseType, "2")) {
                        removeGoodsById(goodsId);
                        adapter.notifyDataSetChanged();
                        PolyvVideoControlManager.getInstance().deleteItem(appContext, position, goodsId);
                        updateLoopHint();

                        if (!ListUtil.isEmpty(playList)) {
                            binding.xbPlayerClear.setVisibility(View.VISIBLE);
                            binding.xbPlayerClear.setOnClickListener(v -> onClearClick());
                        } else {
                            binding.xbPlayerClear.setVisibility(View.GONE);
                            binding.xbPlayerPagestateview.startNoTextView("先去课程详情页添加喜欢的课程吧~");
                        }
                        return;
                    }
                    // Deleting the selected row clears the selection. A selection at another
                    // position keeps its old index, even though rows after the removed one move up
                    // by one.
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                    }
                    // In this branch type is never "0", so the manager and the list both always
                    // drop the row at position, with the manager updated first.
                    if (!TextUtils.equals("0", type)) {
                        PolyvVideoControlManager.getInstance().deleteItem(appContext, position, goodsId);
                        playList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    updateLoopHint();
                    if (ListUtil.isEmpty(playList)) {
                        binding.xbPlayerClear.setVisibility(View.GONE);
                    }
                    if (playList.size() == 0)
                        binding.xbPlayerPagestateview.startNoTextView("先去课程详情页添加喜欢的课程吧~");

                }


            }

            @Override
            public void Failure(String msg) {

            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Removes every row with a matching goodsId, using the iterator so that removing during the
     * loop does not throw ConcurrentModificationException. Any match resets selectedIndex, even if
     * a different row was selected; no match leaves the list and the selection unchanged.
     */
    public final void removeGoodsById(String goodsId) {
        Iterator<PlayListResult.BodyBean> iterator = playList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(goodsId, iterator.next().goodsId)) {
                selectedIndex = -1;
                iterator.remove();
            }
        }
    }

    private void onClearClick() {
        // The position -1 and empty goodsId are never read on the type "0" path of deleteGoods.
        deleteGoods("0", -1, "");
    }

    /**
     * Fetches the whole playlist with no request parameters; refresh and load-more both call this,
     * so load-more fetches all rows again rather than a next page.
     */
    public final void loadPlayList() {
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.PLAYLIST_INFO), null, new MyNetSuccessState(this, PlayListResult.class) {
            @Override
            public void Success(Object o) {
                // finishLoading runs first, so on a refresh playList may already have been cleared
                // before the new body is examined.
                finishLoading(false);
                PlayListResult result = (PlayListResult) o;
                // A non-empty body replaces the list and is handed to the manager and the adapter.
                // An empty body shows the empty view and hides the clear button, but leaves
                // playList and the adapter's data as they were, apart from any clearing done by a
                // refresh.
                if (!ListUtil.isEmpty(result.body)) {
                    playList.clear();
                    playList.addAll(result.body);
                    PolyvVideoControlManager.getInstance().setPlayList(playList);
                    adapter.setDatas(playList);
                    adapter.notifyDataSetChanged();
                    updateLoopHint();
                    binding.xbPlayerClear.setVisibility(View.VISIBLE);
                    binding.xbPlayerClear.setOnClickListener(v -> onClearClick());
                } else {
                    binding.xbPlayerPagestateview.startNoTextView("先去课程详情页添加喜欢的课程吧~");
                    binding.xbPlayerClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void Failure(String msg) {
                // Passing true keeps the old rows when a refresh fails, so the error view appears
                // only when there was nothing to show.
                finishLoading(true);
                if (ListUtil.isEmpty(playList)) {
                    binding.xbPlayerPagestateview.startErrorView();
                }
                if (!ListUtil.isEmpty(playList)) {
                    binding.xbPlayerClear.setVisibility(View.VISIBLE);
                    binding.xbPlayerClear.setOnClickListener(v -> onClearClick());
                } else {
                    binding.xbPlayerClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void noData() {
                // On a refresh, finishLoading has just emptied the list, so the check below shows
                // the empty view; without a refresh the old rows stay.
                finishLoading(false);
                if (ListUtil.isEmpty(playList)) {
                    binding.xbPlayerPagestateview.startNoTextView("先去课程详情页添加喜欢的课程吧~");
                }
                if (!ListUtil.isEmpty(playList)) {
                    binding.xbPlayerClear.setVisibility(View.VISIBLE);
                    binding.xbPlayerClear.setOnClickListener(v -> onClearClick());
                } else {
                    binding.xbPlayerClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadPlayList();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadPlayList();
    }

    /**
     * Stops both loading indicators and uses up the refresh flag; rows are cleared only for a
     * refresh that did not fail. For example, a pull-to-refresh followed by noData empties the
     * list, while a refresh followed by Failure keeps it.
     */
    private void finishLoading(boolean loadNodataError) {
        binding.xbPlayerPagestateview.stopLoadView();
        binding.xbPlayerXrecyclerview.onload();
        if (refreshing) {
            if (!loadNodataError) {
                playList.clear();
                adapter.notifyDataSetChanged();
                updateLoopHint();
            }
            refreshing = false;
        }
    }

    /**
     * 子项删除
     *
     * @param position
     * @param goodsId
     */
    @Override
    public void onClickDelete(int position, String goodsId, String type) {
        // Ignored while a row tap is still waiting for a player callback; the type argument is
        // never used, and "1" is always sent.
        if (!interactive) {
            return;
        }
        deleteGoods("1", position, goodsId);
    }

    /**
     * Redraws the label from the manager's mode, adding the current row count for mode 1; for any
     * mode other than 1 or 2 the label is left as it is.
     */
    public final void updateLoopHint() {
        if (PolyvVideoControlManager.getInstance().getVideoStateCurrent() == PolyvVideoControlManager.VIDEO_CYCLE_SINGLE) {
            binding.xbPlayerHint.setText("单节循环");
            binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_cycle_single), null, null, null);
        }else if (PolyvVideoControlManager.getInstance().getVideoStateCurrent() == PolyvVideoControlManager.VIDEO_CYCLE_LIST) {
            binding.xbPlayerHint.setText("列表循环(" + playList.size() + ")");
            binding.xbPlayerHint.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_cycle_list), null, null, null);
        }
    }
}

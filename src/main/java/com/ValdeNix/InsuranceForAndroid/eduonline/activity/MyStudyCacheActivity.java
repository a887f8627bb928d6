/*
 * Shows the current user's downloaded course videos from the local download database and lets them
 * open one, delete one, or delete all. onCreate binds the layout, then initView configures the
 * list and setListener creates the database helper, the backing list and the adapter; onResume
 * reloads from the database only after those three exist, and redraws only when the sequence of
 * vids differs. Both delete paths go through showConfirmDialog, remove the video file only when
 * the helper allows it, always remove the user's database row, update the empty-state view and
 * post a cache-change event on EventBus. The adapter is given this activity, so its delete
 * requests arrive through deleted.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.XB_BuyList_CacheInfoChange_Refresh;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PolyvDownloadInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentEduMystudyCacheBinding;
import com.ValdeNix.InsuranceForAndroid.db.PolyvDownloadSQLiteHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyCacheAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IMyStudyInterface;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemStudyCacheDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的学习 缓存
 */
public class MyStudyCacheActivity extends ScreenClipBaseActivity implements IMyStudyInterface {

    public FragmentEduMystudyCacheBinding binding;
    public PolyvDownloadSQLiteHelper dbHelper;
    /**
     * Raw list of PolyvDownloadInfo entries; the same instance is handed to the adapter, so
     * mutating it and then notifying the adapter is what redraws the screen. It is null until
     * setListener runs.
     */
    public List cacheInfos;
    public MyStudyCacheAdapter adapter;


    /**
     * Paging and pull-to-refresh are both turned off because the whole list is read from the local
     * database in one call.
     */
    private void initView() {
        binding.cacheTitle.setTitles(R.string.edu_sensor_my_study_cache)
                .setLineHidden(false);
        binding.myStudyCacheRecyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.myStudyCacheRecyclerView.addItemDecoration(new EduItemStudyCacheDecoration(Util.dp2px(appContext, 15)));
        binding.myStudyCacheRecyclerView.setLoadingMoreEnabled(false);
        binding.myStudyCacheRecyclerView.setPullRefreshEnabled(false);
    }


    private void setListener() {
        binding.myStudyClearCache.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // The delete-all flow runs only after the user taps the single confirm button in
                // the dialog.
                showConfirmDialog("确定删除所有视频？", new TureDeleteListener() {
                    @Override
                    public void onConfirm() {
                        // Each entry's file is deleted only when isCanDeleteFile approves its vid,
                        // but its database row for the current user id is deleted in every case.
                        for (int i = 0; i < cacheInfos.size(); i++) {
                            PolyvDownloadInfo downloadInfo = (PolyvDownloadInfo) cacheInfos.get(i);
                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate());
                            if (dbHelper.isCanDeleteFile(downloadInfo.getVid()))
                                downloader.deleteVideo();
                            //删除视频条目的数据库信息
                            dbHelper.delete(UserInfoDataManager.getInstance(appContext).getUserId(), downloadInfo);
                        }
                        // The list is cleared before the check below, so the no-data view is the
                        // branch taken here.
                        cacheInfos.clear();
                        adapter.setDatas(cacheInfos);
                        adapter.notifyDataSetChanged();
                        if (ListUtil.isEmpty(cacheInfos)) {
                            binding.pageStateView.startNoDataView();
                        } else {
                            binding.pageStateView.stopLoadView();
                        }
                        //缓存视频信息修改 通知刷新页面
                        EventBus.getDefault().post(new XB_BuyList_CacheInfoChange_Refresh(true));
                    }
                });
            }
        });

        // Created after the clear-all listener is attached but before any click can fire; onResume
        // tests these for null before it reloads.
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(appContext);
        cacheInfos = new ArrayList<PolyvDownloadInfo>();
        adapter = new MyStudyCacheAdapter(appContext, this);
        adapter.setDatas(cacheInfos);
        binding.myStudyCacheRecyclerView.setAdapter(adapter);

        // Opens course detail for the cached video, flagged as local and must-from-local, passing
        // the download's goodsId, image, vid, bitrate and sort.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, RecyclerView.ViewHolder holder, Object data, int position) {
                PolyvDownloadInfo downloadInfo = ((PolyvDownloadInfo) data);
                CourseDetailParamsBean bean = new CourseDetailParamsBean();
                bean.setLocal(true);

                bean.setGoodsId(downloadInfo.getGoodsId());
                bean.setCourseImg(downloadInfo.getImageUrl());
                bean.setPlayModeCode(4);
                bean.setVid(downloadInfo.getVid());
                bean.setBitrate(downloadInfo.getBitrate());
                bean.setStartNow(false);
                bean.setAlbumItemSort(downloadInfo.getSort());
                bean.setMustFromLocal(true);

                bean.refererTitle = "缓存";
                bean.refererSource = "APP";
                bean.refererModule = "学吧";
                bean.refererAssemblyName = "我的缓存列表";
                // With the values above this yields "缓存_我的缓存列表".
                bean.timeAddFlag = bean.refererTitle + "_" + bean.refererAssemblyName;

                Intent courseDetailActivityIntent = CourseDetailActivity.newIntent(appContext, bean);
                startActivity(courseDetailActivityIntent);
            }

            @Override
            public boolean onItemLongClick(View item, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
        //这几行代码主要是去掉上拉刷新图标
        binding.myStudyCacheRecyclerView.setPullRefreshEnabled(false);
        binding.myStudyCacheRecyclerView.setPullRefreshEnabled(false);
        binding.myStudyCacheRecyclerView.setLoadingListener(null);
        //加一个底部view
        View foot = new TextView(appContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2px(appContext, 40));
        foot.setLayoutParams(params);
        binding.myStudyCacheRecyclerView.setFootView(foot);
    }

    /**
     * Builds a prompt with one red "确定" button; tapping it runs the listener and then dismisses
     * the dialog, and the dismiss listener calls dismiss on the same dialog again.
     */
    public final void showConfirmDialog(String message, final TureDeleteListener deleteListener) {
        String[] items = new String[]{"确定"};
        int[] colors = new int[]{getResources().getColor(R.color.txt_red)};
        final NormalDialog dialog = MyDialog.promptDialog(this, "提示", message, ZoomInEnter.class, ZoomOutExit.class, items, colors, 1);
        dialog.setOnBtnClickL(() -> onConfirmDelete(deleteListener, dialog));
        dialog.setOnDismissListener(dialog1 -> onDialogDismiss(dialog, dialog1));
    }

    /**
     * A null listener is allowed: the dialog is then only dismissed.
     */
    private static void onConfirmDelete(TureDeleteListener deleteListener, NormalDialog dialog) {
        if (deleteListener != null) {
            deleteListener.onConfirm();
        }
        dialog.dismiss();
    }

    private static void onDialogDismiss(NormalDialog dialog, DialogInterface dialog1) {
        dialog.dismiss();
    }

    public interface TureDeleteListener {
        void onConfirm();
    }

    /**
     * Removes the entry from the list first, so position must be a valid index into cacheInfos;
     * for example, with 3 items, position 3 throws before any file or row is touched.
     */
    public final void deleteItem(int position) {
        PolyvDownloadInfo downloadInfo = (PolyvDownloadInfo) cacheInfos.remove(position);
        // The vid and bitrate are the ones stored with the download record.
        PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate());
        if (dbHelper.isCanDeleteFile(downloadInfo.getVid()))
            downloader.deleteVideo();
        //删除视频条目的数据库信息
        dbHelper.delete(UserInfoDataManager.getInstance(appContext).getUserId(), downloadInfo);
        adapter.notifyDataSetChanged();
        // The list may still hold other entries here, so either the no-data view or the normal
        // content is shown.
        if (ListUtil.isEmpty(cacheInfos)) {
            binding.pageStateView.startNoDataView();
        } else {
            binding.pageStateView.stopLoadView();
        }
        //缓存视频信息修改 通知刷新页面
        EventBus.getDefault().post(new XB_BuyList_CacheInfoChange_Refresh(true));
    }

    @Override
    public void deleted(int position) {
        // Deletion waits for confirmation; the position is captured when the adapter reports the
        // click.
        showConfirmDialog("确定删除视频？", () -> deleteItem(position));
    }

    /**
     * Replaces the entry at position without changing the list size, then redraws every row.
     */
    public void notifyDataSetChanged(int position, PolyvDownloadInfo downloadInfo) {
        cacheInfos.set(position, downloadInfo);
        adapter.setDatas(cacheInfos);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentEduMystudyCacheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dbHelper != null && cacheInfos != null && adapter != null) {
            loadCacheList(false);
        }
    }

    /**
     * Without storage permission, all stays null and is treated like an empty database. In that
     * case the clear button is hidden and the no-data view is shown, while cacheInfos is left as
     * it was. When remove is true, the contents are replaced without notifying the adapter, so the
     * caller must redraw. When remove is false, the list is refreshed only if isListChanged
     * reports a difference.
     */
    public final void loadCacheList(boolean remove) {
        boolean granted = permissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE");
        LinkedList<PolyvDownloadInfo> all = null;
        if (granted) {
            all = dbHelper.getAll(UserInfoDataManager.getInstance(appContext).getUserId());
        }
        if (ListUtil.isEmpty(all)) {
            binding.myStudyClearCache.setVisibility(View.GONE);
            binding.pageStateView.startNoDataView();
        } else {
            binding.myStudyClearCache.setVisibility(View.VISIBLE);
            if (!remove) {
                //对比一下 要不要重画视图
                boolean changed = isListChanged(all, cacheInfos);
                if (changed) {
                    binding.pageStateView.stopLoadView();
                    cacheInfos.clear();
                    cacheInfos.addAll(all);
                    adapter.notifyDataSetChanged();
                }
            } else {
                cacheInfos.clear();
                cacheInfos.addAll(all);
            }
        }
    }

    /**
     * A null list counts as unchanged. A size difference counts as changed. Otherwise vids are
     * compared by position: [a,b] against [a,c] is changed, but the same vids with different
     * download progress are not.
     */
    public final boolean isListChanged(List l1, List l2) {
        if (l1 == null || l2 == null)
            return false;
        if (l1.size() != l2.size())
            return true;
        for (int i = 0; i < l1.size(); i++) {
            PolyvDownloadInfo newOne = (PolyvDownloadInfo) l1.get(i);
            PolyvDownloadInfo oldOne = (PolyvDownloadInfo) l2.get(i);
            if (!TextUtils.equals(newOne.getVid(), oldOne.getVid())) {
                return true;
            }
        }
        return false;
    }


}

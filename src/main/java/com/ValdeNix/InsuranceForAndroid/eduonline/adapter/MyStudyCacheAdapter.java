/*
 * Lists locally cached course videos. Each row is tied to a Polyv downloader found by vid and
 * bitrate. The bean's state string drives the row: "0" is finished, "1" is downloading, and "2" or
 * any other value is paused. Binding starts or stops the downloader to match that state. Tapping
 * the state icon moves to the next state using the view's tag and saves it through
 * PolyvDownloadSQLiteHelper, keyed by the current user id. A MyDownloadListener set on every bind
 * writes progress, failure and completion back to the bean, the database and the row's views, and
 * deletion is passed to IMyStudyInterface by position.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PolyvDownloadInfo;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.db.PolyvDownloadSQLiteHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IMyStudyInterface;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class MyStudyCacheAdapter extends CommonAdapter<PolyvDownloadInfo> {

    public PolyvDownloadSQLiteHelper dbHelper;
    /**
     * studyInterface may be null. A delete click then only records the tracking event.
     */
    public IMyStudyInterface studyInterface;

    public MyStudyCacheAdapter(Context context, IMyStudyInterface studyInterface) {
        super(context,R.layout.item_edu_cache_study);
        this.studyInterface = studyInterface;
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(ApplicationConf.getInstance());
    }

    @Override
    public void converts(ViewHolder holder, PolyvDownloadInfo bean, int position, int layoutPosition) {
        ImageView image = holder.getView(R.id.itemCacheVideoPic);
        ImageView downloadState = holder.getView(R.id.downloadState);
        // The cover and the state icon are given the same LayoutParams instance, sized by
        // ListImageWH, so the icon covers the cover image at exactly its size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = ListImageWH.getImageWidth(mContext);
        layoutParams.height = ListImageWH.getImgHeight(mContext);
        image.setLayoutParams(layoutParams);
        downloadState.setLayoutParams(layoutParams);
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(bean.getImageUrl()),image, R.drawable.index_zhanwei);
        holder.setText(R.id.itemCacheVideoTitle,bean.getTitle());
        TextView downLoadProgress = holder.getView(R.id.downLoadProgress);
        // The click lambda captures this downloader, this bean and these views. A toggle therefore
        // acts on the item bound at the time of the click.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(bean.getVid(), bean.getBitrate());
        downloadState.setOnClickListener(view ->
                toggleDownload(downloadState,bean,downloader,downLoadProgress,view));
        // The tag records the state for toggleDownload: "3" is finished, "1" is downloading and
        // "2" is paused. Binding state "1" calls start and binding "2" calls stop, so binding a
        // row also changes whether the download runs.
        if(TextUtils.equals("0",bean.getState())){
            downloadState.setVisibility(View.GONE);
            downloadState.setTag("3");
            String text ="已完成 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.gray_ac));
        }else if(TextUtils.equals("1",bean.getState()) ){
            downloadState.setTag("1");
            downloader.start(mContext);
            downloadState.setVisibility(View.VISIBLE);
            downloadState.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.edu_study_cache_downloading));
            String text ="缓存中 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.green_32B16C));
        }else if(TextUtils.equals("2",bean.getState())){
            downloadState.setTag("2");
            downloader.stop();
            downloadState.setVisibility(View.VISIBLE);
            downloadState.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.edu_study_cache_pause));
            String text ="已暂停 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.gray_ac));
        }else {
            downloadState.setTag("2");
            downloader.stop();
            downloadState.setVisibility(View.VISIBLE);
            downloadState.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.edu_study_cache_pause));
            String text ="已暂停 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.gray_ac));
        }
        // Each bind gives the downloader a new listener holding this row's position, bean and
        // views, so progress text follows the row the video is currently bound to.
        downloader.setPolyvDownloadProressListener(new MyDownloadListener(position,bean,downLoadProgress,downloadState,mContext));

        // The position captured at bind time is the one passed to deleted.
        holder.getView(R.id.llDeleteCache).setOnClickListener(view -> {
            if(studyInterface!=null){
                studyInterface.deleted(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**控制缓存状态**/
    @SensorsDataInstrumented
    private void toggleDownload(ImageView downloadState, PolyvDownloadInfo bean,PolyvDownloader downloader,TextView downLoadProgress,View view) {
        // The tag, not the bean, decides the branch. Tag "1" pauses: it saves state "2" and stops
        // the downloader. Tag "2" resumes. Any other tag, such as "3" on finished rows whose icon
        // is hidden, saves state "0" again. String.valueOf turns a null tag into "null", which
        // falls into that last branch.
        if(TextUtils.equals(String.valueOf(downloadState.getTag()),"1")){
            //改当前downloadState的 TAG  设置暂停图片
            bean.setState("2");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(mContext).getUserId(),bean);
            downloader.stop();
            downloadState.setTag("2");
            downloadState.setVisibility(View.VISIBLE);
            downloadState.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.edu_study_cache_pause));
            String text ="已暂停 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.gray_ac));
        }else if(TextUtils.equals(String.valueOf(downloadState.getTag()),"2")) {
            bean.setState("1");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(mContext).getUserId(),bean);
            downloader.start(mContext);
            downloadState.setTag("1");
            downloadState.setVisibility(View.VISIBLE);
            downloadState.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.edu_study_cache_downloading));
            String text ="缓存中 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.green_32B16C));
        }else{
            bean.setState("0");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(mContext).getUserId(),bean);
            downloadState.setVisibility(View.GONE);
            downloadState.setTag("3");
            String text ="已完成 "+bean.getDownloadProgress();
            downLoadProgress.setText(text);
            downLoadProgress.setTextColor(ContextCompat.getColor(mContext,R.color.gray_ac));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Keeps the context and the views only through WeakReference. A callback that arrives after a
     * view is gone skips the UI update, but the bean and the database are still updated.
     */
    public static class MyDownloadListener implements IPolyvDownloaderProgressListener {


        /**
         * Holds the last total reported by onDownload, not the current byte count, so
         * onDownloadSuccess can write matching current and total values.
         */
        public long downloadedBytes;
        public WeakReference<Context> contextRef;
        public WeakReference<TextView> progressView;
        /**
         * Read from info once, when the listener is built, and used unchanged as the denominator
         * text in every progress string.
         */
        public float totalSizeM;
        public PolyvDownloadInfo info;
        public PolyvDownloadSQLiteHelper dbHelper;
        public int position;
        public WeakReference<ImageView> stateView;

        public MyDownloadListener(int position,PolyvDownloadInfo info, TextView progressView, ImageView imageView, Context context) {
            this.position = position;
            this.info = info;
            this.progressView = new WeakReference<>(progressView);
            this.contextRef = new WeakReference<>(context);
            this.stateView = new WeakReference<>(imageView);
            totalSizeM = info.getFileSizeM();
            dbHelper = PolyvDownloadSQLiteHelper.getInstance(ApplicationConf.getInstance());
            progressView.setTag(R.id.downLoadProgress, this);
        }

        private boolean isBound(View view) {
            return view != null && view.getTag(R.id.downLoadProgress) == this;
        }

        @Override
        public void onDownload(long current, long total) {
            downloadedBytes = total;
            if(info == null) {
                return;
            }
            info.setPercent(current);
            info.setTotal(total);
            // Every progress callback writes current and total, then state "1", to the database
            // under the current user id.
            dbHelper.update(UserInfoDataManager.getInstance(ApplicationConf.getInstance()).getUserId(), info, current, total);
            info.setState("1");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(ApplicationConf.getInstance()).getUserId(),info);
            // The percentage is truncated to an int, and a total of zero would make the long
            // division throw ArithmeticException. As an example, with a file size of 52428800
            // bytes and a percent of 25, the size is 52428800/100*25 = 13107200 bytes, which is
            // 12.5 after dividing by 1024 twice.
            int percent = (int)(current * 100 / total);
            float progressM = info.getFilesize() / 100 * percent / 1024f / 1024f;
            BigDecimal bigNum = new BigDecimal(progressM);
            // Rounds half-up to one decimal place, so the text reads like "12.5M/" followed by
            // totalSizeM and "M".
            progressM = bigNum.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            String strProgressM = progressM + "M/" + totalSizeM + "M";
            info.setDownloadProgress(strProgressM);
            if(isBound(progressView.get())) {
                String text="缓存中  "+strProgressM;
                progressView.get().setText(text);
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
            if(info == null) {
                return;
            }
            // A failure saves state "2", so the row comes back paused on the next bind and a tap
            // resumes the download.
            info.setState("2");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(ApplicationConf.getInstance()).getUserId(),info);
            if(isBound(progressView.get())) {
                TextView textView = progressView.get();
                String errMsg = "下载失败";
                textView.setText(StringUtil.getDownloanProgress(errMsg));
                if(contextRef.get() != null) {
                    textView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.gray_ac));
                }
                if(stateView.get() != null) {
                    stateView.get().setTag("2");
                    stateView.get().setImageDrawable(ContextCompat.getDrawable(textView.getContext(), R.drawable.edu_study_cache_pause));
                }
            }
        }

        @Override
        public void onDownloadSuccess() {
            if(info == null) {
                return;
            }
            // If success arrives before any progress callback, downloadedBytes is still zero. It
            // is raised to 1 so that the saved current and total are equal and non-zero.
            if(downloadedBytes == 0) {
                downloadedBytes = 1;
            }
            info.setPercent(downloadedBytes);
            info.setTotal(downloadedBytes);
            dbHelper.update(UserInfoDataManager.getInstance(ApplicationConf.getInstance()).getUserId(), info, downloadedBytes, downloadedBytes);
            info.setState("0");
            dbHelper.updateLoadingState(UserInfoDataManager.getInstance(ApplicationConf.getInstance()).getUserId(),info);
            if(isBound(progressView.get())) {
                TextView textView = progressView.get();
                String finishStr = "已完成 "+info.getDownloadSuccessProgress();
                textView.setText(finishStr);
                if(contextRef.get() != null) {
                    textView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.gray_ac));
                }
            }
            // The icon is hidden and tagged "3" so that a later toggle handles the row as finished
            // rather than restarting the download.
            if(isBound(progressView.get()) && stateView.get()!=null){
                stateView.get().setVisibility(View.GONE);
                stateView.get().setTag("3");
            }

        }
    }
}

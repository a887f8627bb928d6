/*
 * Builds a branded short video from a remote clip: it plays a preview, downloads the clip, and
 * produces three watermarked pieces, then joins them into one MP4. A tap on the create button asks
 * for storage permission and calls startDownload. When the download finishes, cutMedia measures
 * the clip and starts three addWaterMark jobs. Each job reports back through onClipStepFinished
 * into markStepDone, which waits for all three stage flags before joining the pieces. The pieces
 * and the output are written to a "Short" folder, and three methods rebuild that folder's path
 * with the same per-SDK rule so they all find the same files.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.VideoUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduShortVideoBinding;
import com.ValdeNix.InsuranceForAndroid.net.HttpDownloadManager;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduShortVideoDialog;
import com.ValdeNix.InsuranceForAndroid.watermark.bean.VideoInfo;
import com.ValdeNix.InsuranceForAndroid.watermark.mediacodec.VideoClipper;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.download.OnDownloadListener;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Title: 生成短视频
 */
public class EduShortVideoActivity extends ScreenClipBaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and cancelled in onDestroy; the clip download itself goes through a
     * separate FileDownloadManager made in startDownload.
     */
    public HttpDownloadManager downloadManager;
    /**
     * The clip download of the latest startDownload; onDestroy stops it.
     */
    public FileDownloadManager fileDownloadManager;
    /**
     * The Rx streams the clip processing starts; onDestroy disposes them, and a stream added after
     * that is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * View binding inflated in onCreate; every view access in the class goes through it, so it
     * must be set before initView or setListener run.
     */
    public ActivityEduShortVideoBinding binding;
    /**
     * Intent extra used as the base name of every piece and output file (name_1.mp4, name_2.mp4,
     * name_3.mp4, name_<millis>.mp4).
     */
    public String videoName;
    public String firstImageUrl;
    /**
     * Intent extra used both as the preview player source and as the download source, and whose
     * name and extension become the downloaded file's name.
     */
    public String downloadUrl;
    /**
     * Content encoded into the QR bitmap that is later turned into the end-clip watermark.
     */
    public String shareUrl;

    /**
     * 获取本地视频时长
     *
     * @param mUri 视频路径
     * @return 时长（毫秒），失败时为 0
     */
    public static int getLocalVideoDuration(String mUri) {
        // Stays 0 when the source cannot be opened or has no duration entry, because the parse
        // failure is caught below.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mUri);
            // A missing metadata entry makes parseInt throw, which lands in the catch and leaves
            // the 0 default.
            duration = Integer.parseInt(
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 登录界面
     */
    private void openLoginPage() {
        String url = "ucs/login";
        String isBackAction = "isBackAction=1";
        url = url + "?" + isBackAction;
        url = UrlManager.appendBaseDefaultUrl(appContext, url);
        ActivityJumpUtil.openCommonWebActivity(EduShortVideoActivity.this, url, true);
    }

    /**
     * 获得本地视频宽度高度
     *
     * @param mUri 视频路径
     * @return [宽度, 高度]
     */
    public static int[] getLocalVideoWidthHigh(String mUri) {
        // Index 0 is width and index 1 is height; an entry whose read fails keeps 0, so a failure
        // on the height alone returns [width, 0].
        int[] size = new int[2];
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mUri);
            size[0] = Integer.parseInt(
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));//视频宽度
            size[1] = Integer.parseInt(
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//视频高度
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Fills both the visible card and its "Copy" twin with the same user name, phone and avatar,
     * so the twin views can later be captured as watermark bitmaps.
     */
    private void initView() {
        binding.eduShortVideoTitle.setTitles("生成短视频");

        binding.tvPersonName.setText(
            UserInfoDataManager.getInstance(appContext).getUserName());
        binding.tvPersonNameCopy.setText(
            UserInfoDataManager.getInstance(appContext).getUserName());
        binding.tvPersonPhone.setText(
            UserInfoDataManager.getInstance(appContext).getPhone());
        binding.tvPersonPhoneCopy.setText(
            UserInfoDataManager.getInstance(appContext).getPhone());
        ImageViewUtils.getInstance(appContext).loadImage(
            firstImageUrl, binding.ivShortFirst, 0);

        ImageViewUtils.getInstance(appContext).loadImage(
             UserInfoDataManager.getInstance(appContext).getAvatar(),   binding.civPersonAvatar, R.drawable.rect_userimg_icon);

        ImageViewUtils.getInstance(appContext).loadImage(
            UserInfoDataManager.getInstance(appContext).getAvatar(), binding.civPersonAvatarCopy, R.drawable.rect_userimg_icon);

        // Encodes shareUrl as a 274 by 274 QR bitmap and overlays the edu_icon drawable as a logo
        // before showing it in ivWaterQr.
        Bitmap qrBitmap = QRCodeUtil.createQRBitmap(shareUrl, 274, 274,1);
        Bitmap sqrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edu_icon);
        Bitmap addLogoBitmap = QRCodeUtil.addLogo(qrBitmap, sqrBitmap);
        binding.ivWaterQr.setImageBitmap(addLogoBitmap);
    }

    /**
     * Must run after initView and after downloadUrl is read, because it points the preview player
     * at that same URL.
     */
    private void setListener() {
        binding.llLoadVideo.setOnClickListener(this);
        binding.tvCreateVideo.setOnClickListener(this);
        binding.vvStartVideo.setOnClickListener(this);
        binding.ivPlayIcon.setOnClickListener(this);
        binding.rlPersonInfo.setOnClickListener(this);

        Uri mVideoUri = Uri.parse(downloadUrl);
        binding.vvStartVideo.setScaleType(1);
        binding.vvStartVideo.setDataSource(this, mVideoUri);
        binding.vvStartVideo.setVisibility(View.VISIBLE);
        // The prepared callback sizes the seek bar to the player's duration, so progress values
        // from the callback below map directly onto the bar.
        binding.vvStartVideo.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                binding.sbPlayProgress
                    .setMax(binding.vvStartVideo.getDuration());
            }

            @Override
            public void onVideoEnd() {
                // On end the preview returns to its idle look: cover image and play icon shown,
                // bar reset to 0 and hidden.
                binding.ivShortFirst.setVisibility(View.VISIBLE);
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.sbPlayProgress.setProgress(0);
                binding.sbPlayProgress.setVisibility(View.GONE);
            }
        });

        binding.vvStartVideo
            .setProgressCallBck(new TextureVideoView.PlayerProgressCallBck() {
                @Override
                public void playerCallBack(int progress, String currTime) {
                    binding.sbPlayProgress.setProgress(progress);
                }
            });
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // The create button starts a full generation run; the other branches only control the
        // preview or name editing.
        if (v.getId() == R.id.tvCreateVideo) {
            // Clears the stage flags so markStepDone waits for three fresh clip results rather
            // than reusing those of an earlier run.
            stage1Done = false;
            stage2Done = false;
            stage3Done = false;
            binding.tvPersonName.setEnabled(false);

            // The login dialog is only shown; generation below continues whether or not the user
            // is logged in.
            if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
                new LoginAlertDialog(EduShortVideoActivity.this).setClickListener(
                    this::openLoginPage)
                    .show();
            }

            // Copies the edited name into the twin view that is captured as the watermark, using
            // an empty string when the field is blank.
            String personName = binding.tvPersonName.getText()
                .toString();
            binding.tvPersonNameCopy.setText(TextUtils.isEmpty(personName) ? "" : personName);
            BasePermissionsEnum[] mRequestPermission = {
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
            // The download starts only after the storage permission is granted; a refusal does
            // nothing.
            permissionUtils.requestEachCombined(mRequestPermission, new BasePermissionResultI() {
                @Override
                public void onSuccess() {
                    // Playback is stopped first so the preview is back in its idle state while the
                    // clip downloads and is processed.
                    if (binding.vvStartVideo.getmState() == TextureVideoView.State.PLAY) {
                        binding.vvStartVideo.stop();
                        binding.ivPlayIcon.setVisibility(View.VISIBLE);
                        binding.ivShortFirst.setVisibility(View.VISIBLE);
                        binding.sbPlayProgress.setVisibility(View.GONE);
                    }
                    startDownload();
                }

                @Override
                public void onFail() {
                }
            });
        } else if (v.getId() == R.id.vvStartVideo) {
            // Tapping the video only pauses a playing preview; it never starts playback.
            if (binding.vvStartVideo.getmState() == TextureVideoView.State.PLAY) {
                binding.vvStartVideo.pause();
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.sbPlayProgress.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ivPlayIcon) {
            // Playback starts only once the player reports it is prepared; earlier taps are
            // ignored.
            if (binding.vvStartVideo.ismIsVideoPrepared()) {
                binding.vvStartVideo.play();
                binding.ivPlayIcon.setVisibility(View.GONE);
                binding.ivShortFirst.setVisibility(View.GONE);
                binding.sbPlayProgress.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.rlPersonInfo) {
            // Tapping the info card makes the name field editable and opens the keyboard on it.
            binding.tvPersonName.setEnabled(true);
            binding.tvPersonName.setFocusable(true);
            binding.tvPersonName.setFocusableInTouchMode(true);
            binding.tvPersonName.requestFocus();
            // Places the cursor at the end of the field's current text.
            binding.tvPersonName.setSelection(
                binding.tvPersonName.getText().length());
            Util.showSoftInputFromWindow(this, binding.tvPersonName);
        }
    }

    /**
     * One flag per clip stage; markStepDone sets them and onClick clears them at the start of each
     * run.
     */
    public boolean stage1Done;
    public boolean stage2Done;
    public boolean stage3Done;

    /**
     * @param stage 阶段
     */
    public final synchronized void markStepDone(int stage) {// 三个阶段都完成后合并视频
        // Each call sets only the flag for its stage, so the stages may finish in any order; the
        // method is synchronized so that setting a flag and checking all three happen together.
        if (stage == 1) {
            stage1Done = true;
        }
        if (stage == 2) {
            stage2Done = true;
        }
        if (stage == 3) {
            stage3Done = true;
        }
        // The join runs in the call that completes the set, using the same folder rule as cutMedia
        // so the pieces are found again.
        if (stage1Done == true && stage2Done == true && stage3Done == true) {
            List<String> videoPaths = new ArrayList<>();
            File privateDir = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                privateDir = appContext.getExternalFilesDir(null);
                privateDir = new File(privateDir, "Short");
            } else {
                File fileDir = null;
                try {
                    fileDir = PartStorageUtil.getFileDirByType("video/");
                    privateDir = new File(fileDir, "Short");
                } catch (Exception e) {
                }
            }
            // Any leftover temp file is deleted before the join.
            File tempFile = new File(privateDir, videoName + "_temp.mp4");
            if (tempFile.exists()) {
                tempFile.delete();
            }

            // The millisecond timestamp keeps each joined output name distinct from earlier runs
            // in the same folder.
            File video = new File(privateDir, videoName + "_" + System.currentTimeMillis() + ".mp4");
            File video1 = new File(privateDir, videoName + "_1.mp4");
            File video2 = new File(privateDir, videoName + "_2.mp4");
            File video3 = new File(privateDir, videoName + "_3.mp4");

            // Only pieces 1 and 2 are checked; when either is absent, no join happens and no
            // message is shown.
            if (video1.exists() && video2.exists()) {
                videoPaths.add(video1.getPath());
                videoPaths.add(video2.getPath());
                videoPaths.add(video3.getPath());

                // Joins in the order piece 1, piece 2, end clip, on a computation thread; the
                // result and any error come back on the main thread to update the UI.
                disposables.add(Observable.just(video)
                    .map(new Function<File, File>() {
                             @Override
                             public File apply(File file) throws Throwable {
                                 VideoUtils.appendMp4List(videoPaths, file.getPath());
                                 return file;
                             }
                         }
                    )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                                   @Override
                                   public void accept(File file) throws Exception {
                                       // The loading overlay is hidden as soon as the join has
                                       // finished.
                                       binding.llLoadVideo.setVisibility(View.GONE);
                                       binding.progress.stop();
                                       // On Q and above the joined file sits in app-private
                                       // storage, so it is copied to public storage and the
                                       // success toast appears only after the copy completes.
                                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                           PartitionStoragePublicUtil.sandPrivateToPublic(appContext, file, new IFileCopyProgress() {
                                               @Override
                                               public void onStart(long fileSize) {

                                               }

                                               @Override
                                               public void copying(long completeSize, long total) {

                                               }

                                               @Override
                                               public void onComplete() {
                                                   ToastUtil.showToastLong(appContext, "视频已生成成功");
                                               }

                                               @Override
                                               public void onError(Throwable e) {

                                               }
                                           });

                                       }else {
                                           // Below Q the file already lives in the public video
                                           // directory; it is refreshed, and the dialog's OK
                                           // button shows its path.
                                           FileUtils.freshFile(appContext, file);
                                           new EduShortVideoDialog(EduShortVideoActivity.this)
                                                   .setButtonOkClick(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           ToastUtil.showToastLong(
                                                                   appContext,
                                                                   "视频已保存在：" + video.getPath());
                                                       }
                                                   }).show();
                                       }

                                   }
                               }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any exception thrown by the join ends up here: the overlay is
                                // hidden and a generic failure toast is shown.
                                binding.llLoadVideo.setVisibility(View.GONE);
                                binding.progress.stop();
                                ToastUtil.showToastShort(appContext, "短视频生成异常，请稍后再试");
                            }
                        }));
            }
        }
    }

    /**
     * Returns true only when the whole asset was copied; any IOException while opening, reading or
     * writing returns false.
     */
    public final boolean copyAssetToFile(File outFile, String inFileName) {
        try {
            // An existing target is deleted before the copy starts.
            if (outFile.exists()) {
                //如果文件存在则删除文件
                outFile.delete();
                outFile.getParentFile().mkdirs();
            }
            //从Asset中得到输入字节流
            InputStream inputStream = getAssets().open(inFileName);
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            // Streams the asset in 1024-byte chunks and writes exactly the count returned by each
            // read, so the last, shorter chunk adds no trailing bytes.
            byte[] buffer = new byte[1024];
            int size = 0;
            //从输入字节流当中读出内容，写入到输出字节流，生成一个新的文件
            while ((size = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, size);
            }
            //刷新一下
            fileOutputStream.flush();
            //关闭输入输出流
            inputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            //拷贝失败
            return false;
        }
        //拷贝成功
        return true;
    }

    // 开始下载
    public final void startDownload() {
        // The overlay and progress animation stay visible until the join succeeds or one of the
        // error paths hides them.
        binding.llLoadVideo.setVisibility(View.VISIBLE);
        binding.progress.start();
        // The local file takes the URL's own name and extension.
        final String fileName = PartitionStoragePublicUtil.getFileNameFromUrl(downloadUrl);
        final String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(downloadUrl);
        File privateDir;
        File file;
        // On Q and above the file goes under the app's external files "Short" folder; below Q it
        // goes under the public directory for the extension's MIME type, and a lookup failure ends
        // the download with a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            privateDir = appContext.getExternalFilesDir(null);
            privateDir = new File(privateDir, "Short");
            file = new File(privateDir, fileName + "." + fileExt);

        } else {
            File fileDir = null;
            try {
                fileDir = PartStorageUtil.getFileDirByType(PartitionStoragePublicUtil.getMimeTypeByFileType(fileExt));
                privateDir = new File(fileDir, "Short");
                file = new File(privateDir, fileName + "." + fileExt);
            } catch (Exception e) {
                ToastUtil.showToastShort(appContext, "下载链接异常，无法解析文件类型");
                return;
            }
        }
        // An existing folder is emptied first, so pieces and outputs from earlier runs are removed
        // before the new download.
        if (privateDir.exists()) {
            //先删除文件夹下所有文件
            FileUtils.deleteAllFiles(appContext, privateDir);
        }
        privateDir.mkdirs();
        try {
            // Failure to create the target file aborts the run with a toast, before any network
            // work starts.
            file.createNewFile();
        } catch (IOException e) {
            ToastUtil.showToastShort(appContext, "创建下载文件失败");
            return;
        }
        fileDownloadManager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(EduShortVideoActivity.this);
        // A final copy of the file so the listener below can hand it to cutMedia.
        final File finalFile = file;
        fileDownloadManager.setLoadingData(file, downloadUrl, new OnDownloadListener() {
            @Override
            public void onStart(final long fileSize) {
                progressDialog.show();
            }

            @Override
            public void downloading(long total, long completed) {
                // Progress is a whole percentage; for example, 512 of 2048 bytes gives 0.25 × 100
                // = 25.
                final int progress = (int) ((float) completed / total * 100);
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(progress);
                    progressDialog.setProgressDesc(progress + "%");
                }
            }

            @Override
            public void onComplete() {
                // Clipping starts only while the progress dialog is still showing; if it was
                // dismissed, the download ends without starting cutMedia.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    cutMedia(finalFile);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A download error shows a toast and hides the loading overlay started above.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                binding.llLoadVideo.setVisibility(View.GONE);
                binding.progress.stop();
                ToastUtil.showToastShort(
                    appContext, "短视频下载异常，请稍后再试");

            }
        }).startLoading();

    }

    /**
     * Cuts inFile between startMillis and stopMillis into outFile with the bitmap drawn at
     * (waterMarkX, waterMarkY); stage identifies which flag to set when this cut finishes.
     */
    public void addWaterMark(final int stage, String inFile, String outFile,
                              Bitmap waterBitmap, int waterMarkX, int waterMarkY,
                              int startMillis, int stopMillis, int mSrcVideoWidth, int mSrcVideoHeight) {
        try {
            // A new VideoClipper is built for every cut, so the three stages do not share encoder
            // state.
            VideoClipper videoClipper = new VideoClipper();
            VideoInfo.Watermark mark = new VideoInfo.Watermark();
            mark.setBitmapWatermark(waterBitmap);
            mark.setPosition(waterMarkX, waterMarkY, 0, 0);
            videoClipper.setWatermark(mark);
            videoClipper.setVideoWidthHeight(mSrcVideoWidth, mSrcVideoHeight);
            videoClipper.setInputVideoPath(inFile);
            videoClipper.setOutputVideoPath(outFile);

            // Completion is reported only through this listener, which is what lets markStepDone
            // count finished stages.
            videoClipper.setOnVideoCutFinishListener(() -> onClipStepFinished(stage));
            videoClipper.clipVideo(startMillis, stopMillis);
        } catch (IOException e) {
            // The error is posted to the main thread because this method is called from the
            // computation thread in cutMedia; on this path the stage flag is never set, so the
            // join does not run.
            disposables.add(Observable.just("短视频生成异常，请稍后再试")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        binding.llLoadVideo.setVisibility(View.GONE);
                        binding.progress.stop();
                        ToastUtil.showToastShort(appContext, s);
                    }
                }));
            e.printStackTrace();
        }


    }

    /**
     * Indirection between the clipper callback and the synchronized flag update in markStepDone.
     */
    public final void onClipStepFinished(int stage) {
        markStepDone(stage);
    }

    /**
     * @param path 剪切视频
     */
    public void cutMedia(File path) {
        // Everything in map runs on a computation thread; the success consumer is empty because
        // completion is signalled later through markStepDone, not through this stream.
        disposables.add(Observable.just(path.getPath())
            .map(new Function<String, Boolean>() {
                @Override
                public Boolean apply(String videoPath) throws Exception {
                    // Same folder rule as startDownload and markStepDone; a failed lookup below Q
                    // is thrown so the error consumer shows the failure toast.
                    File privateDir;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        privateDir = appContext.getExternalFilesDir(null);
                        privateDir = new File(privateDir, "Short");
                    } else {
                        File fileDir = null;
                        try {
                            fileDir = PartStorageUtil.getFileDirByType("video/");
                            privateDir = new File(fileDir, "Short");
                        } catch (Exception e) {
                            throw new Exception("文件生成异常");
                        }
                    }
                    if (!privateDir.exists()) {
                        privateDir.mkdirs();
                    }
                    // Pieces 1 and 2 from an earlier run are deleted before the new cuts are
                    // written.
                    File video = new File(privateDir, videoName + "_1.mp4");
                    File video2 = new File(privateDir, videoName + "_2.mp4");
                    File video3 = new File(privateDir, videoName + "_3.mp4");
                    final File endFile = new File(privateDir, "eduShortEnd.mp4");
                    if (video.exists()) {
                        video.delete();
                    }
                    if (video2.exists()) {
                        video2.delete();
                    }
                    // The end clip asset is copied only when it is not yet on disk; otherwise the
                    // existing copy is reused.
                    if (!endFile.exists() && endFile.length() < 10) {
                        copyAssetToFile(endFile, "edu_short_end.mp4");
                    }
                    // If reading the size fails, both values are 0, and the scale and positions
                    // below are computed from that.
                    int[] videoWidthAndHeight = getLocalVideoWidthHigh(videoPath);
                    int mSrcVideoWidth = videoWidthAndHeight[0];
                    int mSrcVideoHeight = videoWidthAndHeight[1];
                    int stdWidth = mSrcVideoWidth;
                    // The scale is based on the shorter side against 960; for example, 1920×1080
                    // gives stdWidth 1080 and scale 1080 / 960 = 1.125.
                    if(mSrcVideoWidth > mSrcVideoHeight) stdWidth = mSrcVideoHeight;
                    float scale = 1f * stdWidth / 960f;
                    // Captures the on-screen name and avatar card as a bitmap and resizes it by
                    // the same scale, so it keeps the same share of the frame at any resolution.
                    Bitmap waterBitmap1 = BitmapUtil.createViewBitmap(
                        findViewById(R.id.rlWaterMark));
                    Bitmap scaleBitmap = Util.scaleBitmap(waterBitmap1, scale);
                    int waterMarkWidth = scaleBitmap.getWidth();
                    int waterMarkHeight = scaleBitmap.getHeight();
                    int stopTime = EduShortVideoActivity.getLocalVideoDuration(videoPath);
                    // The margin grows with the scale; at 1.125 it is (int)(30 × 1.125) = 33
                    // pixels.
                    int waterMarkX = (int) (30 * scale);
                    int waterMarkY = (int) (30 * scale);
                    // The first half carries the mark at the top-left margin; the duration is
                    // halved with integer division before it is multiplied by 1000, so 9001 ms
                    // gives 4500 × 1000 = 4,500,000.
                    addWaterMark(1, videoPath, video.getPath(), scaleBitmap, waterMarkX,
                        waterMarkY, 0, stopTime / 2 * 1000, mSrcVideoWidth, mSrcVideoHeight);
                    // The second half carries the mark at the bottom-right, inset by the same
                    // margin; at 1920 wide with a 300-pixel mark, x is 1920 − 300 − 33 = 1587.
                    addWaterMark(2, videoPath, video2.getPath(), scaleBitmap,
                        (mSrcVideoWidth - waterMarkWidth) - waterMarkX,
                        (mSrcVideoHeight - waterMarkHeight) - waterMarkY,
                        stopTime / 2 * 1000, stopTime * 1000, mSrcVideoWidth, mSrcVideoHeight);

                    // Captures the QR card the same way, for the closing clip.
                    Bitmap waterBitmap3 = BitmapUtil.createViewBitmap(
                        findViewById(R.id.rlWaterMarkQR));

                    Bitmap scaleBitmap3 = Util.scaleBitmap(waterBitmap3, scale);

                    // Reads the end clip's own duration and uses it as the stop point for the end
                    // clip cut.
                    stopTime = EduShortVideoActivity.getLocalVideoDuration(endFile.getPath());
                    // Centres the QR mark; in a 1920×1080 frame a 400-pixel mark lands at x = 960
                    // − 200 = 760.
                    waterMarkX = mSrcVideoWidth / 2 - scaleBitmap3.getWidth() / 2;
                    waterMarkY = mSrcVideoHeight / 2 - scaleBitmap3.getHeight() / 2;
                    // Stage 3 cuts the bundled end clip rather than the download, at the
                    // download's frame size, so all three pieces share one resolution for the
                    // join.
                    addWaterMark(3, endFile.getPath(), video3.getPath(), scaleBitmap3, waterMarkX,
                        waterMarkY, 0, stopTime * 1000, mSrcVideoWidth, mSrcVideoHeight);
                    return true;
                }
            })
            .subscribeOn(Schedulers.computation())  //在计算线程中处理
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                           @Override
                           public void accept(Boolean aBoolean) {
                           }
                       }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors thrown while measuring or starting the cuts end here; errors from
                        // the cuts themselves are handled in addWaterMark.
                        binding.llLoadVideo.setVisibility(View.GONE);
                        binding.progress.stop();
                        ToastUtil.showToastShort(appContext, "短视频生成异常，请稍后再试");
                    }
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the extras are read so that initView and setListener can
        // use it.
        binding = ActivityEduShortVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The four extras are read before initView and setListener, which depend on firstImageUrl,
        // shareUrl and downloadUrl.
        firstImageUrl = getIntent().getStringExtra("videoFirstImage");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        videoName = getIntent().getStringExtra("videoName");
        shareUrl = getIntent().getStringExtra("shareUrl");
        downloadManager = new HttpDownloadManager();
        initView();
        setListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the HttpDownloadManager, stops the clip download and disposes the processing
        // streams, then stops the preview player and the loading animation so none keeps running
        // after the activity is gone.
        if (downloadManager != null) {
            downloadManager.cancel();
        }
        if (fileDownloadManager != null) {
            fileDownloadManager.stopLoading();
        }
        disposables.dispose();
        if (binding.vvStartVideo != null) {
            binding.vvStartVideo.stop();
        }
        if (binding.progress != null) {
            binding.progress.stop();
        }

    }
}

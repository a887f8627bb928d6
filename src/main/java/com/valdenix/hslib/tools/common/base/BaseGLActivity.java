/*
 * Pulls frames from a camera, a video file or a still image into an OpenGL texture, hands each
 * frame to a subclass's processImpl, and draws the result on a GLSurfaceView. It can also save a
 * PNG snapshot of a frame or feed the frames to a video encoder for recording. onCreate reads an
 * ImageSourceConfig as JSON from the launching intent, builds the matching ImageSourceProvider and
 * sets render-when-dirty mode. onSurfaceCreated then opens the provider on the GL thread, and each
 * onDrawFrame runs update, transToPortrait, processImpl, capture, encode and draw, in that order.
 * Picking a new file from the album restarts this activity class with a rewritten config instead
 * of swapping the source in place, and onPause releases GL-side objects through a task queued on
 * the GL thread.
 */
package com.valdenix.hslib.tools.common.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.hslib.R;
import com.valdenix.hslib.tools.common.config.ImageSourceConfig;
import com.valdenix.hslib.tools.common.database.LocalParamManager;
import com.valdenix.hslib.tools.common.imgsrc.ImageSourceProvider;
import com.valdenix.hslib.tools.common.imgsrc.bitmap.BitmapSourceImpl;
import com.valdenix.hslib.tools.common.imgsrc.camera.CameraSourceImpl;
import com.valdenix.hslib.tools.common.imgsrc.video.SimplePlayer;
import com.valdenix.hslib.tools.common.imgsrc.video.VideoEncodeHelper;
import com.valdenix.hslib.tools.common.imgsrc.video.VideoSourceImpl;
import com.valdenix.hslib.tools.common.model.ProcessInput;
import com.valdenix.hslib.tools.common.model.ProcessOutput;
import com.valdenix.hslib.tools.common.utils.BitmapUtils;
import com.valdenix.hslib.tools.common.utils.FrameRator;
import com.valdenix.hslib.tools.common.utils.PreviewSizeManager;
import com.valdenix.hslib.tools.common.utils.ToastUtils;
import com.dorratro.labcv.core.util.ImageUtil;
import com.dorratro.labcv.core.util.LogUtils;
import com.dorratro.labcv.core.util.OrientationSensor;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.volcengine.ck.LocalAlbumActivityContract;
import com.volcengine.ck.album.base.AlbumConfig;
import com.volcengine.ck.album.utils.AlbumExtKt;

import java.io.OutputStream;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 当我们需要写一个新的 Demo 时，可以继承这个基类
 */
public abstract class BaseGLActivity extends FragmentActivity implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener, View.OnClickListener {

    protected ImageUtil mImageUtil;
    protected GLSurfaceView mSurfaceView;

    protected ImageSourceProvider mImageSourceProvider;
    /**
     * Set only by onSurfaceChanged and used by drawOnScreen as the crop target; both stay 0 until
     * a non-zero surface size arrives.
     */
    protected int mSurfaceWidth = 0, mSurfaceHeight = 0;
    /**
     * Frame size after transToPortrait, with width and height swapped when the source orientation
     * is 90 or 270 degrees.
     */
    protected int mTextureWidth = 0, mTextureHeight = 0;
    /**
     * Upper bound for decoded bitmap sides. onSurfaceCreated only ever lowers it to
     * GL_MAX_TEXTURE_SIZE: a driver limit of 4096 keeps it at 3000, while 2048 lowers it to 2048.
     */
    protected int mMaxTextureSize = 3000;

    /**
     * Set from the UI side to ask for one snapshot; handlePic reads and clears it on the GL
     * thread, so one request saves exactly one frame.
     */
    protected volatile boolean mNeedCapture = false;
    /**
     * Not read here except when processSelectedMedia forwards it, together with mImgKey, unchanged
     * as intent extras.
     */
    protected String mFilePath = "";
    protected String mImgKey = "";
    protected ImageSourceConfig mImageSourceConfig = null;
    /**
     * Written by onPause and onResume on the UI thread and read by onDrawFrame on the GL thread,
     * hence volatile.
     */
    protected volatile boolean mIsPaused = false;
    /**
     * Activity-level output object; the processing branch of onDrawFrame stores its latest non-null
     * result here, and skipped frames encode it.
     */
    protected ProcessOutput output = new ProcessOutput();
    protected ProcessInput mInput = new ProcessInput();
    protected ProcessInput mPictureInput = new ProcessInput();
    // 算法时间打印
    protected long mAlgorithmTime = 0L;
    protected int mFrameIndex = 1;
    protected long mProcessTimeSum = 0;
    protected long mMaxProcessTime = 0;
    protected long mMinProcessTime = 100000L;
    protected long mCameraChangeSkipFrame = 0;
    /**
     * Set by processSelectedMedia just before startActivity; the next onResume clears it and
     * returns without resuming the surface or preparing an encoder.
     */
    protected boolean isNewIntent = false;
    protected Context mContext;
    /**
     * Exists only for recordable configs. It is destroyed and nulled on the GL thread in onPause
     * and replaced by each beginRecording.
     */
    protected VideoEncodeHelper mVideoEncodeHelper;
    /**
     * onDrawFrame feeds the encoder only while this is true; beginRecording sets it and stopRecord
     * clears it.
     */
    protected boolean mIsRecording = false;

    // 视频贴图相关
    protected ImageView mPlayIcon;
    protected ImageView mThubnail;

    protected FrameLayout mContainer;

    protected FrameRator mFrameRator;

    protected volatile boolean mFrameAvailable;

    /**
     * Requests a GLES 3 context when the device's reqGlEsVersion, which keeps the major version in
     * its upper 16 bits, is at least 3.0, and GLES 2 otherwise. The client version has to be set
     * before setRenderer. In when-dirty mode a frame is drawn only after requestRender.
     */
    private void initView() {

        mSurfaceView = findViewById(R.id.glview);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        boolean supportsEs3 = info.reqGlEsVersion >= 0x30000;
        if (supportsEs3) {
            mSurfaceView.setEGLContextClientVersion(3);
        } else {
            mSurfaceView.setEGLContextClientVersion(2);
        }
        mSurfaceView.setRenderer(this);
        mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mPlayIcon = findViewById(R.id.img_play);
        mPlayIcon.setOnClickListener(this);
        mThubnail = findViewById(R.id.img_thubnail);
        mContainer = findViewById(R.id.fl_container);
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    /**
     * 预览，主要是OpenGL的相关draw call
     *
     * @param input
     * @param output
     */
    public void drawOnScreen(ProcessInput input, ProcessOutput output) {
        // Returns without drawing for a null output or for a texture id that GL does not report as
        // a texture, so a subclass that yields no valid texture leaves a cleared screen. The input
        // argument is not used; the crop transition fits the output size into the surface size
        // according to the provider's scale type.
        if (output == null) {
            return;
        }

        if (!GLES20.glIsTexture(output.getTexture())) {
            LogUtils.e("output texture not a valid texture");
            return;
        }
        ImageUtil.Transition transition = (new ImageUtil.Transition()).crop(
                mImageSourceProvider.getScaleType(),
                0,
                output.getWidth(),
                output.getHeight(),
                mSurfaceWidth,
                mSurfaceHeight);
        mImageUtil.drawFrameOnScreen(output.getTexture(),
                EffectsSDKEffectConstants.TextureFormat.Texure2D,
                mSurfaceWidth,
                mSurfaceHeight,
                transition.getMatrix());
    }

    /**
     * Runs on the GL thread because reading the processed texture into a bitmap needs the current
     * context. The snapshot is written as a PNG into a new MediaStore image row, a media scan is
     * broadcast for it, and the toast is posted back to the UI thread. Any I/O failure is rethrown
     * as a RuntimeException on the GL thread.
     */
    public void handlePic(ProcessOutput output) {
        if (mNeedCapture) {
            mNeedCapture = false;

            Bitmap bitmap = mImageUtil.transferTextureToBitmap(
                    output.texture,
                    EffectsSDKEffectConstants.TextureFormat.Texure2D,
                    output.width,
                    output.height);
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // Only the MIME type is given, so the file name and folder are left to the MediaStore
            // provider.
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            Uri uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                Intent mediaInIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaInIntent.setData(uri);
                this.sendBroadcast(mediaInIntent);
                runOnUiThread(() -> showCaptureToast());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates an encoder only when the config is recordable; otherwise mVideoEncodeHelper keeps
     * whatever value it already had.
     */
    public final void createVideoEncoder() {
        if (mImageSourceConfig.isRecordable()) {
            mVideoEncodeHelper = new VideoEncodeHelper();
        }
    }

    /**
     * Replaces the provider with a VideoSourceImpl that receives the current mVideoEncodeHelper at
     * construction, so createVideoEncoder must run first for the source to get an encoder, as in
     * onResume. On the onCreate path the helper is still null at this point.
     */
    public final void createVideoSource() {
        // 视频源相关
        if (mImageSourceConfig.getType() == ImageSourceConfig.ImageSourceType.TYPE_VIDEO) {
            mImageSourceProvider = new VideoSourceImpl(
                    null,
                    new SimplePlayer.IPlayStateListener() {
                        @Override
                        public void videoAspect(int videoType, int width, int height) {
                        }

                        @Override
                        public void frameRate(int fps) {

                        }

                        // Moves to the UI thread because finishVideoRecording shows a toast and
                        // finishes the activity.
                        @Override
                        public void onVideoEnd() {
                            runOnUiThread(() -> {
                                finishVideoRecording();
                            });
                        }

                        /**
                         * 视频播放结束后保存录制结果并结束当前Activity
                         *
                         */
                        public final void finishVideoRecording() {
                            if (mVideoEncodeHelper != null) {
                                mVideoEncodeHelper.setVideoShouldSave(true);
                                String videoPath = mVideoEncodeHelper.getVideoPath();
                                ToastUtils.show(getString(R.string.video_process_ok) + videoPath);
                                LogUtils.d(getString(R.string.video_process_ok) + videoPath);
                                insertVideoToGallery(BaseGLActivity.this, videoPath);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
                            }
                            BaseGLActivity.this.finish();
                        }
                    },
                    mVideoEncodeHelper);
        }
    }

    /**
     * A missing config or type leaves the provider null, so onSurfaceCreated and onDrawFrame both
     * return early. The camera case also starts the orientation sensor that transToPortrait reads.
     * The video case only shows the play button and thumbnail; playback waits for startPlay.
     */
    public final void initImageSource() {

        if (mImageSourceConfig == null) {
            return;
        }

        if (mImageSourceConfig.getType() == null) {
            return;
        }

        switch (mImageSourceConfig.getType()) {
            case TYPE_CAMERA:
                mImageSourceProvider = new CameraSourceImpl(getApplicationContext(), mSurfaceView);
                OrientationSensor.start(BaseGLActivity.this);
                break;

            case TYPE_VIDEO:
                createVideoSource();
                mPlayIcon.setVisibility(View.VISIBLE);
                mThubnail.setVisibility(View.VISIBLE);
                break;
            case TYPE_IMAGE:
                mImageSourceProvider = new BitmapSourceImpl();
                break;
        }
    }

    /**
     * 默认是处理完的最后的纹理id
     *
     * @param input
     * @return
     */
    public abstract ProcessOutput processImpl(ProcessInput input);

    /**
     * Subclasses return true to bypass update, processing and drawing for a frame; the screen is
     * still cleared before the check.
     */
    public boolean shouldSkipProcessing() {
        return false;
    }

    public ProcessInput transYUVToTexture(ProcessInput input) {
        return null;
    }


    /**
     * Static bridge called from the anonymous play-state listener in createVideoSource.
     */
    public static void insertVideoToGallery(BaseGLActivity activity, String videoPath) {
        activity.insertVideoToMediaStore(videoPath);
    }


    /**
     * Static access used by the permission callback in startChoosePic to reach the launcher
     * registered in onCreate.
     */
    public static ActivityResultLauncher getAlbumLauncher(BaseGLActivity activity) {
        return activity.albumLauncher;
    }

    public static void beginRecordingFromActivity(BaseGLActivity activity, boolean hasAudioPermission) {
        activity.beginRecording(hasAudioPermission);
    }

    public final void showCaptureToast() {
        ToastUtils.show(getString(R.string.capture_ok));
    }

    /**
     * Result callback of the album launcher. Only the first item is used, matching the
     * single-selection album config, and an empty list does nothing.
     */
    public final void onMediaSelected(List<? extends IMaterialItem> mediaItems) {

        if (!mediaItems.isEmpty()) {
            IMaterialItem mediaItem = mediaItems.get(0);
            String path = AlbumExtKt.getAbsolutePath(mediaItem);
            processSelectedMedia(path);
        }
    }

    /**
     * 展示视频缩略图
     */
    public final void showVideoThumbnail() {
        mPlayIcon.setVisibility(View.VISIBLE);
        mThubnail.setVisibility(View.VISIBLE);
        Bitmap thubnail = ThumbnailUtils.createVideoThumbnail(
                mImageSourceConfig.getMedia(),
                MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        mThubnail.setImageBitmap(thubnail);
    }

    /**
     * Only the play button is handled; the tracking call runs for every click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.img_play) {
            startPlay();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
        }
    };

    public BasePermissionUtils permissionUtils;

    /**
     * The order of these steps matters. mContext must be set before readImageSourceConfig, which
     * uses it to initialise LocalParamManager. The config must be read before initImageSource
     * chooses a provider, and setContentView must come before initView looks up the views. The
     * album contract is registered here, during creation, as the activity result API requires.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");

        permissionUtils = new BasePermissionUtils(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.black)
                .init();

        mContext = this;

        mImageUtil = new ImageUtil();
        readImageSourceConfig();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_gl_base);

        mFrameRator = new FrameRator();
        initView();
        initImageSource();
        albumLauncher = registerForActivityResult(albumActivityContract, this::onMediaSelected);
    }

    /**
     * Nulling the view makes onFrameAvailable ignore frames that arrive after destruction. A scan
     * is broadcast for the encoder path if a helper is still present.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");
        mSurfaceView = null;

        OrientationSensor.stop();
        if (mVideoEncodeHelper != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mVideoEncodeHelper.getVideoPath())));
        }
    }

    /***************************** GLSurfaceView 回调函数 **********************************/

    // 跳帧显示
    protected boolean mIgnorCameraOnce = false;

    /**
     * Runs on the GL thread only when a render was requested. The snapshot is taken before
     * drawOnScreen, so it captures the processed texture, and the encoder is fed while the EGL
     * context is current with a fixed rate of 30 and the provider's timestamp. Bitmap sources have
     * no frame callback, so this method requests the next frame itself and sleeps to pace at about
     * 30 ms: a frame that took 12 ms sleeps 18 ms.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (mIsPaused) {
            return;
        }
        if (mImageSourceProvider == null || !mImageSourceProvider.isReady()) {
            return;
        }
        if (mImageUtil == null) {
            return;
        }

        long startAll = System.currentTimeMillis();
        //设置清屏颜色
        GLES20.glClearColor(0, 0, 0, 0);
        //清除颜色缓存及深度缓存
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (!shouldSkipProcessing()) {
            mImageSourceProvider.update();
            ProcessInput input = transToPortrait();

            // Records the view size, the portrait input size and whether CENTER_INSIDE scaling is
            // in use, for whatever reads preview geometry from PreviewSizeManager.
            PreviewSizeManager.getInstance().update(mSurfaceView.getWidth(),
                    mSurfaceView.getHeight(),
                    input.getWidth(),
                    input.getHeight(),
                    mImageSourceProvider.getScaleType() == ImageView.ScaleType.CENTER_INSIDE);
            ProcessOutput output = processImpl(input);
            if (output != null) {
                this.output = output;
            }

            handlePic(output);
            if (mVideoEncodeHelper != null && mIsRecording) {
                //从开启录制后接受到数据才开始编码
                mVideoEncodeHelper.onVideoData(
                        EGL14.eglGetCurrentContext(),
                        output.getTexture(),
                        output.getWidth(),
                        output.getHeight(),
                        30,
                        mImageSourceProvider.getTimestamp());
            }
            drawOnScreen(input, output);
        } else {
            if (mVideoEncodeHelper != null && mIsRecording) {
                //从开启录制后接受到数据才开始编码
                mVideoEncodeHelper.onVideoData(
                        EGL14.eglGetCurrentContext(),
                        output.getTexture(),
                        output.getWidth(),
                        output.getHeight(),
                        30,
                        mImageSourceProvider.getTimestamp());
            }
        }
        // 如果是图片的化，主动触发待解决问题
        if (mImageSourceProvider instanceof BitmapSourceImpl) {
            mSurfaceView.requestRender();
            try {
                long end = System.currentTimeMillis();
                if ((end - startAll) < 30) {
                    Thread.sleep(30 - (end - startAll));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        mFrameRator.addFrameStamp();
    }

    /**
     * Can be called off the UI thread; requestRender is allowed from any thread and wakes the GL
     * thread to run onDrawFrame.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mSurfaceView != null) {
            mSurfaceView.requestRender();
        }
    }

    /**
     * mIsPaused is set first so that onDrawFrame stops touching the provider. Releasing ImageUtil,
     * the provider and the encoder is queued on the GL thread, where the context they were created
     * in is current. Nulling the encoder makes onResume build a fresh one for recordable video.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("onPause");
        if (mSurfaceView == null) {
            return;
        }

        mIsPaused = true;
        mFrameRator.stop();
        mSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                mImageUtil.release();
                if (mImageSourceProvider != null) {
                    mImageSourceProvider.close();
                }
                if (mVideoEncodeHelper != null) {
                    mVideoEncodeHelper.destroy();
                    mVideoEncodeHelper = null;
                }
            }
        });
        mSurfaceView.onPause();
    }

    /**
     * After a relaunch from processSelectedMedia only the flag is cleared. An encoder that still
     * exists, because the queued release has not yet run, gets its save flag cleared. Otherwise a
     * recordable video config gets a new encoder first and then a new VideoSourceImpl bound to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume " + this);
        if (mSurfaceView == null || isNewIntent) {
            isNewIntent = false;
            return;
        }

        mSurfaceView.onResume();
        mIsPaused = false;

        if (mVideoEncodeHelper != null) {
            mVideoEncodeHelper.setVideoShouldSave(false);
        } else {
            if (mImageSourceConfig.isRecordable() &&
                    mImageSourceConfig.getType() == ImageSourceConfig.ImageSourceType.TYPE_VIDEO) {
                createVideoEncoder();
                createVideoSource();
            }
        }
    }

    /**
     * 宽高变化时的处理
     *
     * @param gl
     * @param width
     * @param height
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }

        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * Runs on the GL thread whenever a context is created. For a camera, the media string is
     * parsed as an integer facing value: 0 stays 0 and any other number, such as 2, becomes 1,
     * while a non-numeric string throws NumberFormatException. A preferred size is applied only
     * when both requested sides are non-zero. A video only shows its thumbnail here; it is opened
     * later by startPlay.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtils.d("onSurfaceCreated");
        int[] temp = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, temp, 0);
        if (temp[0] > 1) {
            // 向下取，取低的 TODO 限制
            mMaxTextureSize = Integer.min(temp[0], mMaxTextureSize);
        }
        if (mImageSourceProvider == null) {
            LogUtils.e("null == imageSourceProvider  when onSurfaceCreated invoked");
            return;
        }

        if (mImageSourceConfig == null || TextUtils.isEmpty(mImageSourceConfig.getMedia())) {
            LogUtils.e("media is empty  when onSurfaceCreated invoked");
            return;
        }

        int facity = 0;
        if (mImageSourceProvider instanceof VideoSourceImpl) {
            runOnUiThread(this::showVideoThumbnail);
        } else if (mImageSourceProvider instanceof CameraSourceImpl) {
            facity = Integer.valueOf(mImageSourceConfig.getMedia());
            // 只接受 0 或 1，其他值按 1 处理
            facity = (facity == 0) ? 0 : 1;
            if (mImageSourceConfig.getRequestWidth() != 0 && mImageSourceConfig.getRequestHeight() != 0) {
                ((CameraSourceImpl) mImageSourceProvider).setPreferSize(mImageSourceConfig.getRequestWidth(), mImageSourceConfig.getRequestHeight());
            }
            LogUtils.e("come to open camera");
            mImageSourceProvider.open(facity, this);
        } else if (mImageSourceProvider instanceof BitmapSourceImpl) {
            Bitmap bitmap = prepareBitmap(
                    mImageSourceConfig.getMedia(),
                    mImageSourceConfig.getRequestWidth(),
                    mImageSourceConfig.getRequestHeight());

            if (bitmap != null && !bitmap.isRecycled()) {
                // A subclass whose simple name is QRScanActivity gets the bitmap center-clipped to
                // a 9:16 aspect ratio before it is opened.
                if (this.getClass().getSimpleName().equals("QRScanActivity")) {
                    mImageSourceProvider.open(BitmapUtils.cilpWithImage(bitmap, new Size(9, 16), BitmapUtils.BEImageDirectionMode.BEImageClipCenter), null);
                } else {
                    mImageSourceProvider.open(bitmap, null);
                }
                // Kicks off the first bitmap frame; after that, onDrawFrame keeps requesting
                // frames itself.
                mSurfaceView.requestRender();
            }
        }
        // Reached for every provider that passed the checks above, including video before playback
        // starts.
        mFrameRator.start();
    }

    public void processImageYUV(byte[] imageYUV, int imageFormat, EffectsSDKEffectConstants.Rotation imageRotation, int imageWidth, int imageHeight, int imageStride) {
    }


    public ProcessOutput processImageImpl(ProcessInput input) {
        return null;
    }


    public final void hidePlayIcon() {
        mPlayIcon.setVisibility(View.INVISIBLE);
        mThubnail.setVisibility(View.INVISIBLE);

    }

    /**
     * Returns null after posting a toast and finish to the UI thread when decoding fails or when
     * either side exceeds mMaxTextureSize. For example, a 4000x3000 bitmap is rejected with a
     * limit of 3000, and the caller then skips opening the provider.
     */
    public Bitmap prepareBitmap(String path,
                                int requestWidth,
                                int requestHeight) {
        LogUtils.d("requestWidth =" + requestWidth);
        LogUtils.d("requestHeight =" + requestHeight);
        Bitmap bitmap =
                BitmapUtils.decodeBitmapFromFile(path, requestWidth, requestHeight);
        if (bitmap == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("图片解析失败");
                    finish();
                }
            });
            return null;
        }
        LogUtils.d("bitmap 尺寸：" + bitmap.getWidth() + "  " + bitmap.getHeight() + "  mMaxTextureSize =" + mMaxTextureSize);
        if (bitmap.getWidth() > mMaxTextureSize || bitmap.getHeight() > mMaxTextureSize) {
            // 上传图片尺寸超过OpenGL底层限制相应处理措施
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("图片超过OPENGL纹理支持的最大尺寸");
                    finish();
                }
            });
            return null;
        }

        return bitmap;
    }

    /**
     * Works on a clone, so the running activity's config is not changed, and restarts this
     * activity class with the new config serialized as JSON. The suffix checks are case-sensitive:
     * "clip.mp4" and anything ending in "mov" become video, uppercase ".MP4" falls through to the
     * unsupported toast, and image suffixes are listed in both cases. Images request
     * mMaxTextureSize on both sides and are not recordable.
     */
    public void processSelectedMedia(String path) {
        Intent intent = getIntent();
        intent.setClass(BaseGLActivity.this, getClass());
        ImageSourceConfig config = mImageSourceConfig.clone();
        config.setMedia(path);
        config.setFrameRate(String.valueOf(LocalParamManager.getInstance().getFrameRate()));
        if (path.endsWith(".mp4") || path.endsWith("mov")) {
            // 忽略一帧
            mIgnorCameraOnce = true;
            // 切换媒体文件视频的化，支持视频录制
            config.setRecordable(true);
            config.setType(ImageSourceConfig.ImageSourceType.TYPE_VIDEO);
        } else if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".JPG") || path.endsWith(".JPEG") || path.endsWith(".jpeg")) {
            mIgnorCameraOnce = true;
            config.setType(ImageSourceConfig.ImageSourceType.TYPE_IMAGE);
            // 切换媒体文件图片的化，不支持视频录制
            config.setRecordable(false);
            config.setRequestWidth(mMaxTextureSize);
            config.setRequestHeight(mMaxTextureSize);

        } else {
            ToastUtils.show("格式暂不支持");
            return;
        }
        // Set before startActivity so the onResume that follows returns early.
        isNewIntent = true;
        intent.putExtra("image_source_config_key", new Gson().toJson(config));
        intent.putExtra("mFilePath_key", mFilePath);
        intent.putExtra("mImgKey", mImgKey);
        startActivity(intent);
    }


    /**
     * Called through a queued GL-thread event from startPlay; it does nothing when the provider is
     * not a video source.
     */
    public final void openVideoSource() {
        if (mImageSourceProvider instanceof VideoSourceImpl) {
            mImageSourceProvider.open(mImageSourceConfig.getMedia(), BaseGLActivity.this);
        }
    }

    /**
     * A missing config extra throws IllegalStateException. A frame rate of "30" or "" is stored as
     * 30, and any other string is parsed, so "60" becomes 60 and a non-numeric value throws
     * NumberFormatException.
     */
    public final void readImageSourceConfig() {
        Intent intent = getIntent();
        String sImageSourceConfig = intent.getStringExtra("image_source_config_key");
        LogUtils.d("sImageSourceConfig =" + sImageSourceConfig);
        if (sImageSourceConfig == null) {
            throw new IllegalStateException("image source config must be set");
        }

        mImageSourceConfig = new Gson().fromJson(sImageSourceConfig, ImageSourceConfig.class);
        LocalParamManager.init(mContext.getApplicationContext());
        if (mImageSourceConfig.getFrameRate().equals("30") || mImageSourceConfig.getFrameRate().equals("")) {
            LocalParamManager.getInstance().setFrameRate(30);

        } else {
            LocalParamManager.getInstance().setFrameRate(Integer.parseInt(mImageSourceConfig.getFrameRate()));
        }
    }

    /**
     * 将视频插入媒体库
     *
     * @param videoPath
     */
    public final void insertVideoToMediaStore(String videoPath) {
        try {
            // Add the video to the media store
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, videoPath);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final LocalAlbumActivityContract albumActivityContract = new LocalAlbumActivityContract();
    /**
     * Assigned in onCreate, so it is null before creation finishes.
     */
    public ActivityResultLauncher<AlbumConfig> albumLauncher;


    /**
     * 选择图片
     */
    public void startChoosePic() {
        BasePermissionsEnum[] bpe = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};

        permissionUtils.requestEachCombined(bpe, new BasePermissionResultI() {

            @Override
            public void onSuccess() {
                AlbumConfig albumConfig = new AlbumConfig();
                albumConfig.setMaxSelectCount(1);
                albumConfig.setShowGif(false);
                getAlbumLauncher(BaseGLActivity.this).launch(albumConfig);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * The Handler binds to the calling thread's looper, which is the UI thread when this is called
     * from onClick, and hides the button 200 ms later. Opening the video is queued onto the GL
     * thread.
     */
    public void startPlay() {
        BaseGLActivity activity = this;
        new Handler().postDelayed(() -> {
            activity.hidePlayIcon();
        }, 200);


        mSurfaceView.queueEvent(() -> {
            activity.openVideoSource();
        });
    }


    /**
     * A config that is not recordable only shows a toast, and a second call while recording is
     * ignored. Without audio permission a request is made: a grant calls this method again, which
     * now finds the permission and records with audio, while a denial records without audio.
     */
    public void startRecord() {
        if (mImageSourceConfig != null && mImageSourceConfig.isRecordable()) {
            if (mIsRecording) {
                return;
            }
            BaseGLActivity activity = this;

            if (permissionUtils != null && !permissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                BasePermissionsEnum[] bpe = {BasePermissionsEnum.RECORD_AUDIO};

                permissionUtils.requestEachCombined(bpe, new BasePermissionResultI() {

                    @Override
                    public void onSuccess() {
                        // 再次调用此方法
                        activity.startRecord();
                    }

                    @Override
                    public void onFail() {
                        BaseGLActivity.beginRecordingFromActivity(activity, false);
                    }
                });
            } else {
                beginRecording(true);
            }
        } else {
            ToastUtils.show(getString(R.string.ablum_not_supported));
        }
    }

    /**
     * mIsRecording is cleared first so that onDrawFrame stops feeding frames. The calling thread
     * then waits until the helper reports it is no longer recording, so the file is finished
     * before it is registered in MediaStore and scanned.
     */
    public void stopRecord() {
        if (mVideoEncodeHelper != null && mIsRecording) {
            mIsRecording = false;
            //录制完成后会保留到video library目录内
            mVideoEncodeHelper.setVideoShouldSave(true);

            //停止接受数据
            mVideoEncodeHelper.stopEncoding();

            while (mVideoEncodeHelper.isRecording()) {
                LogUtils.d("wait for encoding finish");
            }
            //视频封装结束后，告诉系统刷新一下媒体库，以便在系统相册中看到刚刚录制的视频
            String videoPath = mVideoEncodeHelper.getVideoPath();
            insertVideoToMediaStore(videoPath);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
            ToastUtils.show(getString(R.string.capture_video_ok));
        }
    }

    /**
     * Every recording gets a fresh helper: any existing one is destroyed first. A config that is
     * not recordable returns without setting the flag. If audio capture cannot start, or
     * permission is missing, the helper is told there is no audio. mIsRecording is set last, so
     * onDrawFrame feeds only an encoder that is fully set up.
     */
    public final void beginRecording(boolean hasAudioPermission) {
        if (mVideoEncodeHelper != null) {
            mVideoEncodeHelper.destroy();
            mVideoEncodeHelper = null;
        }
        createVideoEncoder();
        if (mVideoEncodeHelper == null) {
            return;
        }
        mVideoEncodeHelper.setVideoShouldSave(false);
        if (hasAudioPermission) {
            if (!mVideoEncodeHelper.startAudioCapture()) {
                mVideoEncodeHelper.onNoAudioAvaliable();
            }
        } else {
            mVideoEncodeHelper.onNoAudioAvaliable();
        }
        mIsRecording = true;
    }

    public ProcessInput transToPortrait(int inputTexture,
                                        int inputTextureFormat,
                                        int inputTextureWidth,
                                        int inputTextureHeight,
                                        boolean mirror) {
        return null;
    }


    /**
     * Builds the per-frame input. With a source orientation of 90 or 270 the size is swapped, so
     * 1280x720 becomes 720x1280. A rotated or non-2D texture is redrawn into a 2D texture: cameras
     * apply rotation plus a horizontal flip when front-facing, while other sources use the
     * provider's UV matrix. Otherwise the provider's texture is passed through unchanged.
     */
    public ProcessInput transToPortrait() {
        if (mImageSourceProvider == null) {
            return null;
        }
        ProcessInput input = new ProcessInput();

        mTextureWidth = mImageSourceProvider.getWidth();
        mTextureHeight = mImageSourceProvider.getHeight();
        input.setTexture(mImageSourceProvider.getTexture());
        input.setSensorRotation(OrientationSensor.getOrientation());
        if (mImageSourceProvider.getOrientation() % 180 == 90 || mImageSourceProvider.getTextureFormat() != EffectsSDKEffectConstants.TextureFormat.Texure2D) {
            if (mImageSourceProvider.getOrientation() % 180 == 90) {
                mTextureWidth = mImageSourceProvider.getHeight();
                mTextureHeight = mImageSourceProvider.getWidth();
            }

            if (mImageSourceProvider instanceof CameraSourceImpl) {
                ImageUtil.Transition transition = (new ImageUtil.Transition()).rotate(mImageSourceProvider.getOrientation()).flip(false, mImageSourceProvider.isFront());
                input.setTexture(mImageUtil.transferTextureToTexture(mImageSourceProvider.getTexture(),
                        mImageSourceProvider.getTextureFormat(),
                        EffectsSDKEffectConstants.TextureFormat.Texure2D,
                        mImageSourceProvider.getWidth(),
                        mImageSourceProvider.getHeight(),
                        transition));
            } else {
                ImageUtil.Transition transition = new ImageUtil.Transition();
                input.setTexture(mImageUtil.transferTextureToTexture(mImageSourceProvider.getTexture(),
                        mImageSourceProvider.getTextureFormat(),
                        EffectsSDKEffectConstants.TextureFormat.Texure2D,
                        mTextureWidth,
                        mTextureHeight,
                        transition,
                        mImageSourceProvider.getUVMatrix()));
            }
        }
        input.setWidth(mTextureWidth);
        input.setHeight(mTextureHeight);
        return input;
    }
}

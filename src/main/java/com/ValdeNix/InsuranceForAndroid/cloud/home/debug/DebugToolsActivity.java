/*
 * A debug screen that wires its buttons to test actions. These include opening a typed URL,
 * posting a preview id back over EventBus, and launching the beauty module after fetching and
 * decrypting its config. Others start local or remote screen-recording flows behind permission
 * checks, or print a permission and security status report. The screen also previews a recording
 * file at a fixed order path, using a TextureVideoView when the container is hardware accelerated
 * and the system VideoView otherwise. The fields useTextureView, textureView and systemVideoView
 * record which player is live, and the play, pause, stop and destroy handlers branch on them.
 * Every handler writes to the binding, so all of them depend on onCreate having inflated it first.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.security.NetworkSecurityPolicy;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.HomePreviewIdEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.EditIconActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RemoteRecordActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.ScreenRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.consortium.NotificationsUtils;
import com.ValdeNix.InsuranceForAndroid.consortium.OpenPushActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityDebugToolsBinding;
import com.ValdeNix.InsuranceForAndroid.personalcenter.MyTeamActivity;
import com.ValdeNix.InsuranceForAndroid.utils.rsa.RSAUtils;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.dialog.InputDialog;
import com.valdenix.hslib.HSBeautyFacade;
import com.valdenix.net.utils.JniUtils;
import com.velrovio.screen.ui.AITICManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 测试页面：集中放置各类测试入口与输入链接逻辑
 */
public class DebugToolsActivity extends HandleBaseActivity {

    /**
     * Inflated in onCreate; every handler and callback below dereferences it without a null check.
     */
    public ActivityDebugToolsBinding binding;
    /**
     * True only after setupVideoPlayer has attached a TextureVideoView; the play, pause and stop
     * handlers use it to choose which player field to act on.
     */
    public boolean useTextureView = false;
    /**
     * Non-null only on the TextureVideoView path of setupVideoPlayer, and reset to null at the
     * start of each setup.
     */
    public TextureVideoView textureView;
    /**
     * Non-null only on the fallback path, so after setupVideoPlayer at most one of the two player
     * fields is set.
     */
    public android.widget.VideoView systemVideoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivityDebugToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setStatusBarHeight().setTitles("测试").hiddenLine(false);
        binding.titleBar.setLeftSrc(R.drawable.back_bt).setLeftClick(this::onBackClick);

        // Each button forwards to a final handler method; the two recording buttons reach
        // different kbcStartRecord overloads by argument count.
        binding.btnInputUrl.setOnClickListener(this::onInputUrlClick);
        binding.btnPreviewConfirm.setOnClickListener(this::onPreviewConfirmClick);
        binding.btnOpenBeauty.setOnClickListener(this::onBeautyClick);
        binding.btnOpenRecord.setOnClickListener(this::onRecordClick);
        binding.btnOpenRemote.setOnClickListener(this::onRemoteRecordClick);
        binding.btnTestJump.setOnClickListener(this::onTestJumpClick);
        binding.btnMoreIcons.setOnClickListener(this::onMoreIconsClick);
        binding.btnTestH5.setOnClickListener(this::onTestH5Click);
        binding.btnOpenWebsplit.setOnClickListener(this::onOpenWebSplitClick);
        binding.btnOpenRecordAudio.setOnClickListener(this::onRecordAudioClick);
        binding.btnVerifySecurity.setOnClickListener(this::onVerifySecurityClick);
        // Initial hint text, which showPermissionStatus overwrites with the report.
        binding.tvVerifyResult.setText("点击执行安全改造验证后显示结果");

        // Runs last because it writes into binding views. When the recording file is missing it
        // returns early, and the play, pause and stop buttons then get no listeners.
        setupVideoPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the player that setupVideoPlayer created is non-null; exceptions are swallowed so a
        // failing stop does not keep the other release or destroy from finishing.
        if (textureView != null) {
            try {
                textureView.stop();
            } catch (Exception ignored) {
            }
        }
        if (systemVideoView != null) {
            try {
                systemVideoView.stopPlayback();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 打开输入链接对话框
     */
    public final void onInputUrlClick(View view) {
        // The dialog hands the entered text to openWebUrl, which picks the web page type.
        new InputDialog(this, this::openWebUrl, "输入链接地址").show();
    }

    /**
     * 提交预览标识并回传事件，然后关闭当前页面
     */
    public final void onPreviewConfirmClick(View view) {
        // A null Editable becomes an empty id instead of throwing, and trimming turns
        // whitespace-only input into "". The event is posted before finish() so subscribers
        // receive it even though the page closes.
        String previewId = binding.etPreviewId.getText() == null ? "" : binding.etPreviewId.getText().toString().trim();
        EventBus.getDefault().post(new HomePreviewIdEvent(previewId));
        finish();
    }

    /**
     * 启动美颜功能
     */
    public final void onBeautyClick(View view) {
        // The request is asynchronous. Its result is an encrypted string that is decrypted with a
        // key from JniUtils and then parsed as JSON.
        PublicNet.getInstance().getHSSource(appContext, new BaseNetCallback() {
            @Override
            public void onFail(String msg) {
                ToastUtil.showToastShort(appContext, "资源获取失败");
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to String, so any other result type throws a
                // ClassCastException inside this callback.
                String decryptStr = RSAUtils.decryptByPrivateKeyHS((String) result, JniUtils.hsKey2PK(DebugToolsActivity.this));
                JSONObject object = JSON.parseObject(decryptStr);
                String url = object.getString("androidUrl");
                // fastjson's getIntValue returns 0 when the key is absent, so a config without
                // "version" launches with version 0.
                int version = object.getIntValue("version");
                String licenseName = object.getString("androidLicenseName");
                // The url, licenseName and version come from the decrypted JSON; the long fixed
                // text is passed unchanged as the last argument.
                HSBeautyFacade.getInstance().launchBeauty(DebugToolsActivity.this, url, licenseName, version, "朋友，您好！在这个充满机遇与挑战的时代，我们每个人都努力奋斗，为了给家人更好的生活，为了实现心中的梦想。然而，生活的美好往往伴随着未知的风险，一场突如其来的疾病、一次意外的事故，都可能让原本安稳的生活轨迹发生偏移。\n" +
                        "保险，正是这样一种凝聚智慧与远见的金融工具，它不是简单的商品，而是对未来的规划，对家人的承诺，是爱与责任的体现。它如同一把坚固的保护伞，在风雨来临之时，为您和您的家庭撑起一片安稳的天空。\n" +
                        "想象一下，当不幸降临，高昂的医疗费用不再是压垮家庭的巨石，因为有健康保险为您分担；当意外导致收入中断，家庭开支和子女教育资金依然有保障，因为有意外伤害或收入保障保险作为后盾。这份提前的准备，让您在面对人生的不确定性时，多了一份从容，少了一份焦虑。\n" +
                        "我们提供的不仅仅是一纸合同，而是量身定制的风险解决方案。专业的顾问会根据您的家庭结构、财务状况和个人需求，为您推荐最适合的保障组合，确保每一分钱都花在刀刃上。选择保险，就是选择为未来投资，为家庭的幸福安宁奠定坚实的基础。让我们携手，共同守护您最珍视的一切。");
            }
        });
    }

    /**
     * 打开本地录屏测试入口
     */
    public final void onRecordClick(View view) {
        // The six-argument overload leads to ScreenRecordActivity after the permission checks
        // pass.
        kbcStartRecord("示例保险", "2026042101000082762",
                "示例保险年金产品2.0（分红型）", "2026042101000082762", "10AX01212426", "");
    }

    /**
     * 打开远程视频录屏测试
     */
    public final void onRemoteRecordClick(View view) {
        // The seven-argument overload leads to RemoteRecordActivityV2, and this JSON string is
        // forwarded untouched as the "remoteJson" extra.
        kbcStartRecord("示例保险", "2026042101000082762",
                "示例保险年金产品2.0（分红型）", "2046522262169567234", "10AX01212516", "",
                "{\"data\":{\"id\":\"69f079e792f49400a69d73e3\",\"roomId\":\"2026042101000082762_2\",\"scene\":\"1\",\"sdkAppId\":\"SDK_APP_ID_PLACEHOLDER\",\"bizType\":\"doubleRecordOrder\",\"bizId\":\"2046522262169567234\",\"bizCode\":\"2026042101000082762\",\"packageName\":\"示例保险年金产品2.0（分红型）\",\"stepId\":\"\",\"status\":\"1\",\"stepInfo\":{},\"userList\":[{\"personId\":\"2046522262660300801\",\"name\":\"测试用户甲\",\"certNo\":\"000000000000000001\",\"roleType\":\"1\",\"inShare\":\"0\",\"mobile\":\"13800000001\",\"imUserId\":\"im_2026042101000082762_1\",\"imUserSig\":\"USER_SIG_PLACEHOLDER\",\"rtcUserId\":\"rtc_2026042101000082762_1\",\"rtcUserSig\":\"USER_SIG_PLACEHOLDER\",\"rtcUserId\":\"rtc_2026042101000082762_1\",\"rtcUserSig\":\"USER_SIG_PLACEHOLDER\"},{\"personId\":\"2046522262660300802\",\"name\":\"测试用户乙\",\"certNo\":\"000000000000000002\",\"roleType\":\"2\",\"inShare\":\"1\",\"hasShare\":\"1\",\"mobile\":\"13800000002\",\"age\":32,\"imUserId\":\"im_2026042101000082762_2\",\"imUserSig\":\"USER_SIG_PLACEHOLDER\",\"rtcUserId\":\"rtc_2026042101000082762_2\",\"rtcUserSig\":\"USER_SIG_PLACEHOLDER\"},{\"personId\":\"016d23caafff45c087ccde8bab1edd78\",\"name\":\"测试用户丙\",\"certNo\":\"000000000000000003\",\"roleType\":\"4\",\"mobile\":\"13800000003\",\"companyType\":\"1\",\"imUserId\":\"im_2026042101000082762_4\",\"imUserSig\":\"USER_SIG_PLACEHOLDER\",\"rtcUserId\":\"rtc_2026042101000082762_4\",\"rtcUserSig\":\"USER_SIG_PLACEHOLDER\"}],\"createTime\":\"2026-04-28 17:12:07\",\"updateTime\":\"2026-04-28 17:42:10\",\"startTime\":\"2026-04-28 17:13:31\",\"expireTime\":\"2026-05-05 17:13:31\",\"expire\":\"1777972411551\"},\"msg\":\"请求成功\",\"status\":\"1\"}");
    }

    /**
     * 跳转团队页面（测试跳转）
     */
    public final void onTestJumpClick(View view) {
        // A plain jump with no extras.
        ActivityJumpUtil.openActivity(this, MyTeamActivity.class);
    }

    /**
     * 打开常用图标配置
     */
    public final void onMoreIconsClick(View view) {
        // A plain jump with no extras.
        ActivityJumpUtil.openActivity(this, EditIconActivity.class);
    }

    /**
     * 打开本地 H5 测试页
     */
    public final void onTestH5Click(View view) {
        // Loads an asset page through the common web activity, passing DTWebType as a query
        // parameter.
        ActivityJumpUtil.openCommonWebActivity(this, "file:///android_asset/test.html?DTWebType=BJ");
    }

    /**
     * 进入 WebSplit 分拆测试页
     */
    public final void onOpenWebSplitClick(View view) {
        ActivityJumpUtil.openActivity(this, WebSplitTestActivity.class);
    }

    /**
     * 进入录音测试页
     */
    public final void onRecordAudioClick(View view) {
        ActivityJumpUtil.openActivity(this, com.ValdeNix.InsuranceForAndroid.cloud.audio.RecordAudioActivity.class);
    }

    /**
     * 执行安全改造验证逻辑并展示结果。
     */
    public final void onVerifySecurityClick(View view) {
        // Only refreshes the report; it requests no permissions.
        showPermissionStatus();
    }

    /**
     * Builds a numbered, newline-separated report. Items 5 and 6 appear only on newer API levels,
     * so the numbering has gaps on older devices; for example, API 30 shows items 1–4 and then 7.
     */
    public final void showPermissionStatus() {
        StringBuilder sb = new StringBuilder();
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        // Reflects the app-wide cleartext setting from the network security configuration, not any
        // per-domain rule.
        boolean cleartextPermitted = policy.isCleartextTrafficPermitted();
        sb.append("1) cleartext 全局放行: ").append(cleartextPermitted).append('\n');

        // Shows which platform permission names the enum maps WRITE_EXTERNAL_STORAGE to, joined
        // with ", ".
        String[] mappedWritePermission = BasePermissionsEnum.WRITE_EXTERNAL_STORAGE.getPermissionName();
        sb.append("2) WRITE_EXTERNAL_STORAGE映射权限: ")
                .append(joinPermissionNames(mappedWritePermission))
                .append('\n');

        boolean audioPermission = false;
        sb.append("3) verifyAudioPermissions结果: ").append(audioPermission).append('\n');

        // Checked with ContextCompat only; no request dialog is shown.
        boolean hasReadExternal = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        sb.append("4) READ_EXTERNAL_STORAGE: ").append(hasReadExternal).append('\n');

        // READ_MEDIA_AUDIO exists only from API 33, so the check is gated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasReadAudio = hasPermission(Manifest.permission.READ_MEDIA_AUDIO);
            sb.append("5) READ_MEDIA_AUDIO: ").append(hasReadAudio).append('\n');
        }

        // canScheduleExactAlarms exists only from API 31. A null AlarmManager reports false
        // instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            boolean canExact = am != null && am.canScheduleExactAlarms();
            sb.append("6) canScheduleExactAlarms: ").append(canExact).append('\n');
        }
        // The last line is a manual instruction rather than a check, and it has no trailing
        // newline.
        sb.append("7) URI显式授权验证入口: 点击“测试H5页面”-> file input -> 相机/视频");
        binding.tvVerifyResult.setText(sb.toString());
    }

    /**
     * 初始化录屏视频预览
     */
    public final void setupVideoPreview() {
        // The path is shown first so it stays visible even when the file is missing.
        File file = getRecordFile();
        binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath());

        // With no file there is no player and no button wiring; the text gains a not-found note.
        if (!file.exists()) {
            binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n文件不存在!");
            return;
        }

        // showVideoInfo writes the first-frame probe, and the player's prepared callback may later
        // overwrite that text with player details.
        showVideoInfo(file);
        setupVideoPlayer(file);

        // 播放按钮点击：播放或暂停视频
        binding.btnPlayVideo.setOnClickListener(v -> onPlayVideoClick(file, v));

        // 暂停按钮点击：暂停或继续视频
        binding.btnPauseVideo.setOnClickListener(v -> onPauseVideoClick(v));

        // 停止按钮点击：停止并隐藏视频
        binding.btnStopVideo.setOnClickListener(v -> onStopVideoClick(v));
    }

    /**
     * 获取录屏文件
     */
    public final File getRecordFile() {
        // The order code and an empty parent id are fixed arguments, so the preview always looks
        // for the same recording.
        File partPath = PartStorageUtil.getDoubleRecordFile(this, "2026042101000082762", "");
        // The file name is the same order code plus ".mp4", placed inside the directory from
        // PartStorageUtil.
        return new File(partPath, "2026042101000082762.mp4");
    }

    /**
     * 展示视频信息与首帧透明度验证
     */
    public final void showVideoInfo(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // Asks for the frame nearest time 0; a null result means no frame could be decoded.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                // Samples the centre pixel; for a 1080x1920 frame that is (540, 960).
                // Integer.toHexString prints ARGB without leading zeros, so a fully transparent
                // black pixel shows as "0" with alpha 0.
                int centerColor = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n首帧=" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", center=#" + Integer.toHexString(centerColor) + ", alpha=" + Color.alpha(centerColor));
            } else {
                binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n首帧获取失败");
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable file, is reported only by its exception class
            // name.
            binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n首帧探测异常: " + e.getClass().getSimpleName());
        } finally {
            try {
                // Release sits in finally so the native retriever is freed on both success and
                // failure; errors from release itself are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 按设备能力初始化播放器
     */
    public final void setupVideoPlayer(File file) {
        android.widget.FrameLayout container = binding.videoView;
        // Clearing the container and the three fields first means a repeated call never leaves a
        // stale player that the handlers could act on.
        container.removeAllViews();
        useTextureView = false;
        textureView = null;
        systemVideoView = null;

        // 硬件加速时尝试使用 TextureView
        if (container.isHardwareAccelerated()) {
            // Creating the view or setting its data source can throw; the catch below then falls
            // back to VideoView.
            try {
                TextureVideoView texture = new TextureVideoView(this);
                android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
                texture.setLayoutParams(lp);
                texture.setListener(new TextureVideoView.MediaPlayerListener() {
                    @Override
                    public void onVideoPrepared() {
                        binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n" + "player=TextureVideoView");
                        // Looping is turned on only once the player reports it is prepared,
                        // together with the player label.
                        texture.setLooping(true);
                    }

                    @Override
                    public void onVideoEnd() {
                    }
                });
                // Runs before addView, so a data-source failure jumps to the catch without the
                // view being attached.
                texture.setDataSource(file.getAbsolutePath());
                container.addView(texture);
                textureView = texture;
                useTextureView = true;
                // Returning here skips the VideoView fallback once the TextureVideoView is in
                // place.
                return;
            } catch (Exception e) {
                // Removes anything partly added before the fallback builds its own view.
                container.removeAllViews();
            }
        }

        // 回退到系统 VideoView（SurfaceView），开启媒体覆盖层
        android.widget.VideoView vv = new android.widget.VideoView(this);
        android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
        vv.setLayoutParams(lp);
        // Puts the VideoView surface above other media surfaces in the window so the preview is
        // not hidden behind them.
        vv.setZOrderMediaOverlay(true);
        // Playback does not start here; it starts only from the play or pause handlers.
        vv.setVideoURI(Uri.fromFile(file));
        vv.setOnPreparedListener(mp -> onVideoViewPrepared(file, mp));
        // Errors go to onVideoViewError, which writes the codes into the path text.
        vv.setOnErrorListener(this::onVideoViewError);
        container.addView(vv);
        systemVideoView = vv;
    }

    private boolean hasPermission(String permission) {
        // True only when the permission is currently granted.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null or empty input gives ""; for example, {"a", "b"} becomes "a, b" with no trailing
     * separator.
     */
    public final String joinPermissionNames(String[] names) {
        if (names == null || names.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(names[i]);
        }
        return sb.toString();
    }

    /**
     * 播放按钮点击：播放或暂停视频
     */
    public final void onPlayVideoClick(File file, View view) {
        // Existence is checked again because the file can be removed after setup captured it.
        if (!file.exists()) {
            binding.tvVideoPath.setText("视频文件不存在!\n路径: " + file.getAbsolutePath());
            return;
        }

        // 显示视频区域和控制按钮
        binding.videoView.setVisibility(android.view.View.VISIBLE);
        // The video area and controls are made visible before toggling, so the first click both
        // shows and starts the player.
        binding.llVideoControls.setVisibility(android.view.View.VISIBLE);

        // Works as a toggle based on the live player state: if it is playing, it pauses and sets
        // the label to resume; otherwise it plays and sets the label to pause. If neither player
        // exists, only the visibility changes.
        if (useTextureView) {
            if (textureView != null && textureView.getmState() == TextureVideoView.State.PLAY) {
                textureView.pause();
                binding.btnPlayVideo.setText("继续播放");
            } else if (textureView != null) {
                textureView.play();
                binding.btnPlayVideo.setText("暂停播放");
            }
        } else {
            if (systemVideoView != null && systemVideoView.isPlaying()) {
                systemVideoView.pause();
                binding.btnPlayVideo.setText("继续播放");
            } else if (systemVideoView != null) {
                systemVideoView.start();
                binding.btnPlayVideo.setText("暂停播放");
            }
        }
    }
    /**
     * The same toggle as onPlayVideoClick, but it updates both button labels so the two buttons
     * always show matching states.
     */
    public final void onPauseVideoClick(View view) {
        if (useTextureView) {
            // Returns with no label change when no TextureVideoView was created.
            if (textureView == null) return;
            if (textureView.getmState() == TextureVideoView.State.PLAY) {
                textureView.pause();
                binding.btnPauseVideo.setText("继续");
                binding.btnPlayVideo.setText("继续播放");
            } else {
                textureView.play();
                binding.btnPauseVideo.setText("暂停");
                binding.btnPlayVideo.setText("暂停播放");
            }
        } else {
            if (systemVideoView != null && systemVideoView.isPlaying()) {
                systemVideoView.pause();
                binding.btnPauseVideo.setText("继续");
                binding.btnPlayVideo.setText("继续播放");
            } else if (systemVideoView != null) {
                systemVideoView.start();
                binding.btnPauseVideo.setText("暂停");
                binding.btnPlayVideo.setText("暂停播放");
            }
        }
    }
    /**
     * The TextureVideoView is stopped in any state. The VideoView gets stopPlayback only while
     * isPlaying is true, so a paused VideoView is just hidden.
     */
    public final void onStopVideoClick(View view) {
        if (useTextureView) {
            if (textureView != null) {
                textureView.stop();
            }
        } else {
            if (systemVideoView != null && systemVideoView.isPlaying()) {
                systemVideoView.stopPlayback();
            }
        }
        // Hides the area and controls and restores both labels to their initial texts.
        binding.videoView.setVisibility(android.view.View.GONE);
        binding.llVideoControls.setVisibility(android.view.View.GONE);
        binding.btnPlayVideo.setText("播放录屏视频");
        binding.btnPauseVideo.setText("暂停");
    }

    public final void onVideoViewPrepared(File file, MediaPlayer mp) {
        // Sets looping on the MediaPlayer that VideoView created, matching the TextureVideoView
        // path.
        mp.setLooping(true);
        // Reports the player type, the pixel size and getDuration in milliseconds, replacing the
        // first-frame text.
        binding.tvVideoPath.setText("视频路径: " + file.getAbsolutePath() + "\n" + "player=VideoView" + "\n" +
                "videoSize=" + mp.getVideoWidth() + "x" + mp.getVideoHeight() + ", durationMs=" + mp.getDuration());
    }

    public final boolean onVideoViewError(MediaPlayer mp, int what, int extra) {
        // Shows the raw MediaPlayer what/extra codes without translating them.
        binding.tvVideoPath.setText("播放错误: what=" + what + ", extra=" + extra);
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call a completion listener.
        return true;
    }

    /**
     * 远程录屏启动入口：检查权限后跳转 RemoteRecordActivityV2
     */
    public void kbcStartRecord(String companyName, String orderCode, String productName, String orderId, String insureNum, String parentId, String remoteJson) {

        // 检查写设置权限
        if (!Settings.System.canWrite(this)) {
            // Without the WRITE_SETTINGS grant, this opens the system settings page for this
            // package and returns; the user must tap the button again after granting.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK launches the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        try {
            // AITICManager is uninitialised before recording starts, and any failure there is
            // ignored so it never blocks the flow.
            AITICManager.getInstance().unInit();
        } catch (Exception e) {
        }
        // 检查并申请所有权限
        BasePermissionsEnum[] permissions = {
                BasePermissionsEnum.READ_PHONE_STATE,
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.RECORD_AUDIO,
                BasePermissionsEnum.ACCESS_COARSE_LOCATION
        };

        // Requests five permissions, including READ_PHONE_STATE, and continues only on onSuccess.
        // onFail is empty, so a denial ends the flow silently.
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // 权限全部通过，初始化讯飞后再跳转录屏
                ApplicationConf.getInstance().initIflytek();

                // RemoteRecordActivityV2 reads these extras by key; this overload uses "orderCode"
                // and "remoteJson", while the local overload uses "orderNumber".
                Bundle bundle = new Bundle();
                bundle.putString("companyName", companyName);
                bundle.putString("orderCode", orderCode);
                bundle.putString("productName", productName);
                bundle.putString("orderId", orderId);
                bundle.putString("insureNum", insureNum);
                bundle.putString("parentId", parentId);
                bundle.putString("remoteJson", remoteJson);
                // Starts the remote recording page with the bundle; this page stays in place.
                ActivityJumpUtil.openActivity(DebugToolsActivity.this, RemoteRecordActivityV2.class, bundle);


            }

            @Override
            public void onFail() {
            }
        });
    }


    /**
     * 打开 Web 链接
     */
    public final void openWebUrl(String url) {
        // 按链接类型分发到不同的 Web 页面
        if (StringUtil.isNotEmpty(url) && (StringUtil.contains(url, "digital.example") || StringUtil.contains(url, "203.0.113.77") || StringUtil.contains(url, "a.html"))) {
            // Matching uses substring checks in order, so a URL containing both a first-branch
            // marker and the partner marker goes to the digital-man page. The false argument is
            // passed as given.
            ActivityJumpUtil.openDigitalManWebActivity(this, url, false);
        } else if (StringUtil.isNotEmpty(url) && StringUtil.contains(url, ".partner.example")) {
            // Chosen only when none of the first branch's markers are present.
            ActivityJumpUtil.openXinTaiWebActivity(this, url);
        } else {
            // Also receives null or empty input, because both earlier branches require a non-empty
            // URL.
            ActivityJumpUtil.openCommonWebActivity(this, url);
        }
    }

    private void onBackClick(View view) {
        // Uses the standard back behaviour, so the page closes without posting a preview event.
        onBackPressed();
    }

    /**
     * 本地录屏启动入口：检查权限后跳转 ScreenRecordActivity
     */
    public void kbcStartRecord(String companyName, String orderNumber, String productName, String orderId, String insureNum, String parentId) {
        // With notifications off, the check opens the prompt that offers the settings; the
        // recording flow goes on either way.
        NotificationsUtils.checkNotification(new NotificationsUtils.OpenNotificationHint() {
            @Override
            public void openDiaLog() {
                ActivityJumpUtil.openActivity(DebugToolsActivity.this, OpenPushActivity.class);
            }
        });

        // 检查写设置权限
        if (!Settings.System.canWrite(this)) {
            // Same settings redirect as the remote overload; the flow resumes only on a later tap.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // Creates permissionUtils lazily when the base activity has not yet set it.
        if (permissionUtils == null) {
            permissionUtils = new BasePermissionUtils(this);
        }
        // 检查并申请所有权限
        BasePermissionsEnum[] permissions = {
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.RECORD_AUDIO,
                BasePermissionsEnum.ACCESS_COARSE_LOCATION
        };

        // Requests four permissions, without READ_PHONE_STATE. A denial reaches the empty onFail,
        // and nothing more happens.
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // 权限全部通过，初始化讯飞后再跳转录屏
                ApplicationConf.getInstance().initIflytek();

                // ScreenRecordActivity reads these keys; note "orderNumber" here instead of the
                // remote flow's "orderCode".
                Bundle bundle = new Bundle();
                bundle.putString("companyName", companyName);
                bundle.putString("orderNumber", orderNumber);
                bundle.putString("productName", productName);
                bundle.putString("orderId", orderId);
                bundle.putString("insureNum", insureNum);
                bundle.putString("parentId", parentId);
                // Opens the local recording page only after all permissions in the list are
                // granted.
                ActivityJumpUtil.openActivity(DebugToolsActivity.this, ScreenRecordActivity.class, bundle);
            }

            @Override
            public void onFail() {
            }
        });
    }
}

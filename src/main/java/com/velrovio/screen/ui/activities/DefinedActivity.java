/*
 * Scan-to-login: reads the QR code a web page shows (through the back camera, or from a gallery picture
 * with img_btn), sends its login id to /mr/app/scan/login with the user's token and, when the server
 * accepts it, hands the id back to the opener (returnParameter "uuid") and closes. flush_btn switches
 * the torch, back_img leaves. A QR that carries a URL gives its "uuid" query parameter, any other QR its
 * whole text. Opened by AIIMLoginManager.hktScanLogin (extras USER_INFO_INTENT) and by the web bridge's
 * startScanLogin.
 */
package com.velrovio.screen.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.bean.ScanAppLoginVo;
import com.velrovio.screen.databinding.AiActivityDefinedBinding;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.cache.PreferenceManager;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from live camera frames or from a picked gallery image. It posts the login id
 * with the user id to the scan-login endpoint and, when that succeeds, returns the id and
 * finishes. Once the texture exists and permission is granted, startCamera opens the camera, and
 * requestFrame decodes one frame at a time on a worker thread until a code appears. decode is
 * synchronized because worker threads and the UI thread share one reader. The volatile decoded
 * flag stops scanning once onCodeRead starts and is cleared if the request fails, so scanning
 * resumes.
 */
public class DefinedActivity extends AIBaseActivity implements TextureView.SurfaceTextureListener {
    /**
     * Request code that onActivityResult checks to tell the gallery result apart from other
     * results.
     */
    private static final int REQUEST_PICK_IMAGE = 21;

    private AiActivityDefinedBinding binding;
    private TextureView previewView;
    private Camera camera;
    /**
     * Flipped before setParameters and reset to false if that throws; the flash button's selected
     * state follows it.
     */
    private boolean torchOn;
    /** Set once a code has been read, so later frames are ignored. */
    private volatile boolean decoded;
    /**
     * Hints are set once in initData, and decode resets the reader after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View getLayoutResView() {
        // Inflated lazily so repeated calls return the same view tree that the binding's fields
        // point into.
        if (binding == null) {
            binding = AiActivityDefinedBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initData(JumpParameter parameter) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the reader to QR_CODE keeps it from trying every barcode format on each preview
        // frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);

        Intent intent = getIntent();
        Bundle bundle = intent == null ? null : intent.getExtras();
        // A user id in the extras overrides mUserID; onCodeRead falls back to the stored
        // preference id only when mUserID is empty.
        AIUserInfoBean userInfoBean = bundle == null ? null : bundle.getParcelable("USER_INFO_INTENT");
        if (userInfoBean != null) {
            mUserID = userInfoBean.userId;
        }

        previewView = new TextureView(this);
        // Inserted at index 0 so the full-size preview is drawn beneath the buttons already in the
        // root layout.
        binding.getRoot().addView(previewView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Camera start waits for onSurfaceTextureAvailable, since the preview needs this texture
        // to draw into.
        previewView.setSurfaceTextureListener(this);
        binding.backImg.setOnClickListener(this::onViewClick);
        binding.flushBtn.setOnClickListener(this::onViewClick);
        binding.imgBtn.setOnClickListener(this::onViewClick);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onViewClick(View view) {
        if (view == binding.backImg) {
            finish();
        } else if (view == binding.flushBtn) {
            switchTorch();
        } else if (view == binding.imgBtn) {
            // The gallery opens only when requestSavePermissions returns true.
            if (requestSavePermissions()) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        }
    }

    // ------------------------------------------------------------------ camera

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (requestCameraPermissions()) {
            startCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        stopCamera();
        // Returning true lets TextureView release the texture, after stopCamera has detached the
        // camera from it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @SuppressWarnings("deprecation")
    private void startCamera(SurfaceTexture surface) {
        // Keeps a second open from happening when onSurfaceTextureAvailable, onResume or onFail
        // reach here while a camera is already held.
        if (camera != null) {
            return;
        }
        try {
            // With no argument, Camera.open returns the first back-facing camera, or null when the
            // device has none.
            camera = Camera.open();
            if (camera == null) {
                postToast("无法打开相机", true);
                return;
            }
            // Only the on-screen preview is rotated for portrait; the frames passed to the decoder
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            Camera.Parameters params = camera.getParameters();
            // Continuous focus is applied only when the camera lists it, since setParameters
            // throws on an unsupported mode.
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // Releases a partly opened camera so that a later startCamera call can retry from
            // scratch.
            stopCamera();
            postToast("无法打开相机", true);
        }
    }

    @SuppressWarnings("deprecation")
    private void requestFrame() {
        // Ends the frame loop once the camera has been stopped (pause, surface loss, code read) or
        // a code is already taken.
        if (camera == null || decoded) {
            return;
        }
        // A one-shot callback yields a single frame, so at most one camera decode runs at a time;
        // the next frame is requested only after this one fails.
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            new Thread(() -> {
                // The first width*height bytes of a preview frame are its luminance plane; a
                // 1280x720 preview gives 921600 bytes read here.
                String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
                // Back on the UI thread, where onCodeRead touches the views and requestFrame asks
                // the camera for its next frame.
                runOnUiThread(() -> {
                    if (text != null) {
                        onCodeRead(text);
                    } else {
                        requestFrame();
                    }
                });
            }).start();
        });
    }

    @SuppressWarnings("deprecation")
    private void switchTorch() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            torchOn = !torchOn;
            params.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            binding.flushBtn.setSelected(torchOn);
        } catch (Exception e) {
            torchOn = false;
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared before release, and camera is set to null so startCamera can
            // open it again later.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while the screen is in the background so other apps can open it.
        stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when the texture still exists; otherwise onSurfaceTextureAvailable starts
        // the camera when it arrives.
        if (previewView != null && previewView.isAvailable() && lacksPermissions(android.Manifest.permission.CAMERA)) {
            startCamera(previewView.getSurfaceTexture());
        }
    }

    // ------------------------------------------------------------------ decoding

    private synchronized String decode(LuminanceSource source) {
        try {
            // A picture without a QR code makes the reader throw, which the catch below turns into
            // null.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result == null ? null : result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs even after a throw, so every attempt starts from a cleared reader.
            reader.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no image URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // One ARGB int per pixel, row by row with the stride equal to the width; a 1080x1920
            // picture needs 2073600 entries.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
            if (text != null) {
                onCodeRead(text);
            } else {
                postToast("未识别到二维码", true);
            }
        } catch (Exception e) {
            // A bitmap that fails to load ends the same way as a picture without a code.
            postToast("未识别到二维码", true);
        }
    }

    // ------------------------------------------------------------------ login

    @SuppressLint("CheckResult")
    private void onCodeRead(String text) {
        // Only the first code is handled, so a frame and a gallery image arriving together start a
        // single request.
        if (decoded) {
            return;
        }
        decoded = true;
        stopCamera();
        String uuid = text;
        // A URL whose query holds uuid=ab12 gives ab12; plain text, or a URL without uuid, is sent
        // whole.
        Uri uri = Uri.parse(text);
        if (uri.isHierarchical() && uri.getQueryParameter("uuid") != null) {
            uuid = uri.getQueryParameter("uuid");
        }
        final String loginId = uuid;
        showPageTranLoadingView();
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("uuid", loginId);
        // kbUserId is the id from the extras when one was given, otherwise the id kept in the user
        // preferences.
        params.put("kbUserId", TextUtils.isEmpty(mUserID) ? PreferenceManager.getInstance().getUserPreferences().getUserId() : mUserID);
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath(ScreenApi.SCAN_APP_LOGIN), params, new NetResultListener<ScanAppLoginVo>() {
            @Override
            public void onSuccess(ScanAppLoginVo bean) {
                hiddenPageLoadingView();
                JumpParameter parameter = new JumpParameter();
                parameter.put("uuid", loginId);
                returnParameter(parameter);
                finish();
            }

            @Override
            public void onFail(String msg, boolean isNet) {
                hiddenPageLoadingView();
                postToast(msg, true);
                // Clearing the flag and restarting the camera lets the user scan again after a
                // rejected or failed request.
                decoded = false;
                // If the screen left the foreground meanwhile the texture is gone, and
                // onSurfaceTextureAvailable restarts the camera later.
                if (previewView.isAvailable()) {
                    startCamera(previewView.getSurfaceTexture());
                }
            }

            @Override
            public void onNoData() {
                // A reply without data counts as accepted, so the id is returned just as on
                // success.
                onSuccess(null);
            }
        }, ScanAppLoginVo.class);
    }
}

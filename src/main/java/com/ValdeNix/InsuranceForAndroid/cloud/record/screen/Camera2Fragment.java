/*
 * Camera preview of the recording screens (Camera2 API): shows the preview of the chosen camera in
 * an AutoFitTextureView, reports whether the camera can detect faces and how many faces it sees
 * (also drawn on the FaceView), and takes a still picture on demand (ID-card OCR), handing the
 * saved JPEG's path to TackPicCallBack. Facing uses the Camera.CameraInfo values the callers keep
 * in CURRENT_FACING (0 back, 1 front).
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.databinding.FragmentCamera2Binding;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the camera on a background HandlerThread that onResume creates and onPause quits. Results
 * that affect views or listeners are posted to the main looper. openCamera rebuilds the camera
 * objects and closeCamera tears them down.
 */
public class Camera2Fragment extends Fragment {

    /**
     * Receives the absolute path of the saved JPEG, or an empty string when no picture could be
     * taken; postPicture delivers it on the main thread.
     */
    public interface TackPicCallBack {
        void picCallBack(String imageUrl);
    }

    public interface FaceDetectCountCallBack {
        /**
         * false when the CAMERA permission is missing, no camera faces the wanted way, the camera
         * can't be accessed, or the camera's fullest detect mode is OFF.
         */
        void isSupportFaceDetect(boolean support);

        /**
         * Sent when a preview frame's face count differs from the previous frame's count, and on
         * demand from getFaceDetectCountOnceTime.
         */
        void callBackBackCount(int cnt);
    }

    /**
     * Camera.CameraInfo facing constant; openCamera maps it to the matching
     * CameraCharacteristics.LENS_FACING value and switchCamera flips it.
     */
    private int facing;
    private int previewWidth;
    private int previewHeight;
    private TackPicCallBack tackPicCallBack;
    private FaceDetectCountCallBack faceDetectCountCallBack;

    private FragmentCamera2Binding binding;
    /**
     * The camera open callbacks run on this handler, and work from the camera thread is posted
     * through it before touching views or listeners.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the capture session callbacks, the capture results and the ImageReader listener;
     * cameraHandler is null between onPause and the next onResume.
     */
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private CameraDevice cameraDevice;
    /**
     * Callback of the latest open request; closeCamera clears it so a camera that finishes opening
     * afterwards closes itself instead of being used.
     */
    private CameraDevice.StateCallback openCallback;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * Sensor active array, the coordinate space of face bounds that onFaces maps from.
     */
    private Rect activeArray;
    /**
     * Sensor orientation in degrees, 0 when the camera doesn't report it; used for the JPEG
     * orientation and to rotate face boxes.
     */
    private int sensorOrientation;
    /**
     * Chosen per camera by setUpOutputs and put on the preview request.
     */
    private int faceDetectMode = CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF;
    /**
     * Face count of the latest preview frame; -1 means no frame with face data since the camera
     * was last closed, which getFaceDetectCountOnceTime treats as nothing to report.
     */
    private int faceCount = -1;

    /**
     * facing is a Camera.CameraInfo constant; width and height are the wanted preview size in
     * either order, since setUpOutputs takes the larger one as the width.
     */
    public static Camera2Fragment getInstance(int facing, int width, int height) {
        Camera2Fragment fragment = new Camera2Fragment();
        fragment.facing = facing;
        fragment.previewWidth = width;
        fragment.previewHeight = height;
        return fragment;
    }

    public void setTackPicCallBack(TackPicCallBack callBack) {
        tackPicCallBack = callBack;
    }

    public void setFaceDetectCountCallBack(FaceDetectCountCallBack callBack) {
        faceDetectCountCallBack = callBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCamera2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new camera thread on every resume, because onPause quits the previous one.
        cameraThread = new HandlerThread("Camera2Fragment");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // Opens at once if the view already has its surface; otherwise it waits for the surface,
        // because setUpOutputs and createPreviewSession both need the view's SurfaceTexture.
        if (binding.autoFitTextureView.isAvailable()) {
            openCamera();
        } else {
            binding.autoFitTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The camera is closed before the thread quits; quitSafely still runs the messages already
        // queued.
        closeCamera();
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        super.onPause();
    }

    /** Toggles between the front and the back camera and reopens the preview. */
    public void switchCamera() {
        // Front (1) becomes back (0), and any other value becomes front.
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        closeCamera();
        // Reopens only while the view has a surface and the camera thread exists; otherwise the
        // next openCamera picks up the new facing.
        if (binding != null && binding.autoFitTextureView.isAvailable() && cameraHandler != null) {
            openCamera();
        }
    }

    /** Reports the number of faces seen in the latest preview frame once more. */
    public void getFaceDetectCountOnceTime() {
        // Sends on the caller's thread, without posting. Nothing is sent while faceCount is -1,
        // that is before the first frame with face data or while detection is off.
        LoggerUtil.info("人脸检测数量", "count", faceCount);
        if (faceDetectCountCallBack != null && faceCount >= 0) {
            faceDetectCountCallBack.callBackBackCount(faceCount);
        }
    }

    /** Takes a still picture; the saved file's path (or "" on failure) goes to TackPicCallBack. */
    public void takePictureNow() {
        // Without an open camera, a configured session and a reader there is nothing to capture
        // into, so the caller still gets its callback, with an empty path.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            postPicture("");
            return;
        }
        try {
            // The JPEG doesn't come back here. It reaches the ImageReader, whose listener (set in
            // setUpOutputs) saves it and reports the path, so no capture callback is passed.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.JPEG_ORIENTATION, sensorOrientation);
            captureSession.capture(builder.build(), null, cameraHandler);
        } catch (Exception e) {
            LoggerUtil.error("拍照", "报错信息", e);
            postPicture("");
        }
    }

    /**
     * Posted to the main thread because savePicture runs on the camera thread.
     */
    private void postPicture(String path) {
        mainHandler.post(() -> {
            if (tackPicCallBack != null) {
                tackPicCallBack.picCallBack(path);
            }
        });
    }

    private void postFaceSupport(boolean support) {
        mainHandler.post(() -> {
            if (faceDetectCountCallBack != null) {
                faceDetectCountCallBack.isSupportFaceDetect(support);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LoggerUtil.info("打开相机", "报错信息", "no camera permission");
            postFaceSupport(false);
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        int lensFacing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            // Only the first matching camera is used; the method returns right after the open
            // request.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lens == null || lens != lensFacing) {
                    continue;
                }
                // Outputs are set up before the open, so imageReader and faceDetectMode exist by
                // the time onOpened builds the session.
                setUpOutputs(characteristics);
                openCallback = new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        // A stale open: closeCamera or a newer openCamera replaced openCallback,
                        // so this device is closed and not kept.
                        if (openCallback != this) {
                            camera.close();
                            return;
                        }
                        cameraDevice = camera;
                        createPreviewSession();
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        camera.close();
                        cameraDevice = null;
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        LoggerUtil.info("打开相机", "报错信息", error);
                        camera.close();
                        cameraDevice = null;
                    }
                };
                // The state callbacks run on the main looper, so cameraDevice is set and
                // createPreviewSession starts on the main thread.
                manager.openCamera(id, openCallback, mainHandler);
                return;
            }
            LoggerUtil.info("打开相机", "报错信息", "no camera facing " + facing);
            postFaceSupport(false);
        } catch (CameraAccessException e) {
            LoggerUtil.error("打开相机", "报错信息", e);
            postFaceSupport(false);
        }
    }

    private void setUpOutputs(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        sensorOrientation = orientation == null ? 0 : orientation;
        activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // The fullest face-detection mode the camera offers; OFF means faces can't be counted.
        faceDetectMode = CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF;
        int[] modes = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
        if (modes != null) {
            for (int mode : modes) {
                // The Camera2 mode constants rise with capability (OFF 0, SIMPLE 1, FULL 2), so
                // the maximum is the fullest mode; for example [0, 1] gives SIMPLE.
                faceDetectMode = Math.max(faceDetectMode, mode);
            }
        }
        postFaceSupport(faceDetectMode != CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);

        // Fallback photo size, used when the camera reports no stream map or no JPEG sizes.
        Size jpegSize = new Size(1280, 720);
        // The wanted size is turned landscape to compare with the camera's sizes, so 1080x1920
        // becomes 1920x1080.
        Size preview = new Size(Math.max(previewWidth, previewHeight), Math.min(previewWidth, previewHeight));
        if (map != null) {
            Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
            if (jpegSizes != null && jpegSizes.length > 0) {
                // The photo size whose pixel count is nearest to 1920x1080.
                jpegSize = closest(Arrays.asList(jpegSizes), 1920, 1080);
            }
            Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
            if (previewSizes != null && previewSizes.length > 0) {
                preview = closest(Arrays.asList(previewSizes), preview.getWidth(), preview.getHeight());
            }
        }
        // The buffer size has to be set before createPreviewSession wraps the texture in a
        // Surface, so that the preview stream uses the chosen size.
        binding.autoFitTextureView.getSurfaceTexture().setDefaultBufferSize(preview.getWidth(), preview.getHeight());
        Size previewSize = preview;
        mainHandler.post(() -> {
            if (binding != null) {
                // Sensor sizes are landscape; the screens show the preview upright.
                binding.autoFitTextureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }
        });
        // At most two images can be held at once; savePicture closes each one to free its slot.
        imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
        // acquireLatestImage drops older buffered images and can return null, which savePicture
        // turns into an empty path.
        imageReader.setOnImageAvailableListener(reader -> savePicture(reader.acquireLatestImage()), cameraHandler);
    }

    /**
     * Picks the size whose pixel count is nearest to width*height, ignoring aspect ratio. Products
     * are long so they can't overflow, and ties keep the earlier size. For a 1920x1080 target
     * (2,073,600 px), 1280x720 differs by 1,152,000 and 2048x1536 by 1,072,128, so 2048x1536 wins.
     */
    private static Size closest(List<Size> sizes, int width, int height) {
        Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Size size : sizes) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - (long) width * height);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    /**
     * Runs on the camera thread and writes the JPEG bytes of plane 0 unchanged to a file in the
     * cache directory, named with the current time.
     */
    private void savePicture(Image image) {
        if (image == null) {
            postPicture("");
            return;
        }
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // requireContext throws once the fragment is detached; the catch below turns that into
            // an empty path, like any write error.
            File file = new File(requireContext().getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            postPicture(file.getAbsolutePath());
        } catch (Exception e) {
            LoggerUtil.error("拍照", "报错信息", e);
            postPicture("");
        } finally {
            // The image is returned to the reader in every case, including the failure paths.
            image.close();
        }
    }

    private void createPreviewSession() {
        try {
            // Needs the view's texture and the imageReader from setUpOutputs; if either is gone,
            // the exception is only logged and no preview starts.
            Surface surface = new Surface(binding.autoFitTextureView.getSurfaceTexture());
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, faceDetectMode);
            // The reader's surface is part of the session, so takePictureNow can target it without
            // reconfiguring.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The camera may have been closed while the session was configuring; in that
                    // case the session isn't stored.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        // The result of each preview frame goes to onFaces on the camera thread.
                        session.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                onFaces(result.get(CaptureResult.STATISTICS_FACES));
                            }
                        }, cameraHandler);
                    } catch (Exception e) {
                        LoggerUtil.error("相机预览", "报错信息", e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    LoggerUtil.info("相机预览", "报错信息", "configure failed");
                }
            }, cameraHandler);
        } catch (Exception e) {
            LoggerUtil.error("相机预览", "报错信息", e);
        }
    }

    /** Counts the faces of a preview frame (reported when the count changes) and draws their boxes. */
    private void onFaces(Face[] faces) {
        // Boxes can't be mapped without the active array, and with detection off no faces are
        // expected; faceCount stays unchanged in these cases.
        if (faceDetectMode == CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF || faces == null || activeArray == null) {
            return;
        }
        int count = faces.length;
        // Compared before faceCount is overwritten. After closeCamera resets it to -1, the first
        // frame always counts as a change, even with 0 faces.
        boolean changed = count != faceCount;
        faceCount = count;
        // Drawing and the callback touch views and listeners, so they run on the main thread.
        mainHandler.post(() -> {
            if (binding == null) {
                return;
            }
            int viewWidth = binding.faceView.getWidth();
            int viewHeight = binding.faceView.getHeight();
            // Sensor coordinates → -1000..1000 → rotated/mirrored view coordinates.
            Matrix matrix = new Matrix();
            // Front-camera boxes are mirrored horizontally before rotation by the sensor
            // orientation.
            matrix.setScale(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
            matrix.postRotate(sensorOrientation);
            matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
            matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
            List<RectF> rects = new ArrayList<>();
            for (Face face : faces) {
                Rect bounds = face.getBounds();
                // Normalizes to -1000..1000 over the active array. With an array 4000 wide
                // starting at 0, a left edge of 2000 gives 2000*2000/4000-1000 = 0, the centre,
                // which the matrix then moves to viewWidth/2.
                RectF rect = new RectF(
                        (bounds.left - activeArray.left) * 2000f / activeArray.width() - 1000,
                        (bounds.top - activeArray.top) * 2000f / activeArray.height() - 1000,
                        (bounds.right - activeArray.left) * 2000f / activeArray.width() - 1000,
                        (bounds.bottom - activeArray.top) * 2000f / activeArray.height() - 1000);
                matrix.mapRect(rect);
                rects.add(rect);
            }
            binding.faceView.setFace(rects);
            // Only a changed count is sent; frames with an unchanged count just redraw the boxes.
            if (changed && faceDetectCountCallBack != null) {
                faceDetectCountCallBack.callBackBackCount(count);
            }
        });
    }

    private void closeCamera() {
        // Clearing openCallback first makes a still-pending open close itself in onOpened. The
        // session, device and reader are then closed and nulled in that order.
        openCallback = null;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        faceCount = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted tasks check binding for null, so any that run after the view is gone do nothing.
        binding = null;
    }
}

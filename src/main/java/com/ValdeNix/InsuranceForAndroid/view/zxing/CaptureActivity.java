/*
 * QR scanner: takes a picture with the system camera, decodes a QR code in it with ZXing and
 * returns the text as the "qrcode_result" extra (RESULT_OK). No code found, or no camera, ends
 * with RESULT_CANCELED.
 */
package com.ValdeNix.InsuranceForAndroid.view.zxing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {
    /**
     * Request code passed with the camera intent.
     */
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched only on first creation. When the activity is recreated while the
        // camera is open, no second camera is started, and the pending result still arrives in
        // onActivityResult.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
            } catch (ActivityNotFoundException e) {
                // No installed app handles the capture intent, so the scanner ends at once as
                // cancelled.
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output URI, the camera returns a small bitmap in the "data" extra; a
        // cancelled capture or missing extras leave bitmap null.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            // The toast appears only when a picture arrived but held no code; a cancelled camera
            // finishes silently.
            if (bitmap != null) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("qrcode_result", text));
        }
        finish();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row with stride width. ZXing turns them into
     * luminance and then black and white through HybridBinarizer, and the method returns the
     * decoded text, or null when nothing is found. Being public and static, it works on any bitmap
     * without this activity.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}

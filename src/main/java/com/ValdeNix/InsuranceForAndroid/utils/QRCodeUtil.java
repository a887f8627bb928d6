/*
 * Builds QR code bitmaps with ZXing and can stamp a logo in their centre. createQRBitmap encodes
 * text into a black-and-white ARGB bitmap of the requested size. addLogo draws a second bitmap,
 * scaled to a fifth of the code's width, over the middle and returns a new bitmap, recycling the
 * code bitmap it was given.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {

    // 生成带图标的二维码图片
    public static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // A null or zero-size code gives null, while a missing or zero-size logo returns the code
        // unchanged and not recycled.
        if (qrBitmap == null)
            return null;
        if (logoBitmap == null)
            return qrBitmap;
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0)
            return null;
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0)
            return qrBitmap;
        // 计算缩放比率
        float scaleSize = 1.0f;
        // Scale factor that makes the logo one fifth of the code's width: a 500 px code and a 200
        // px logo give (500/5)/200 = 0.5, so the logo is drawn 100 px wide; height uses the same
        // factor, keeping its aspect ratio.
        float rate = (qrBitmapWidth * 1.0f / 5) / logoBitmapWidth;
        scaleSize *= rate;
        Bitmap tmp = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_8888);
        Bitmap bitmap = null;
        try {
            Canvas canvas = new Canvas(tmp);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the centre and then drawing the logo at centred, unscaled coordinates
            // keeps the shrunken logo centred.
            canvas.scale(scaleSize, scaleSize, qrBitmapWidth / 2,
                    qrBitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
                    (qrBitmapHeight - logoBitmapHeight) / 2, null);
            canvas.save();
            canvas.restore();
            bitmap = tmp;
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        // The caller's code bitmap is recycled on every path that gets this far, even when drawing
        // failed, so it must not be used after this call.
        qrBitmap.recycle();
        return bitmap;
    }

    public static Bitmap createQRBitmap(String content, final int imageWidth, int imageHeight, int margin){
        try {
            // Null or empty text returns null before ZXing is invoked.
            if(content==null||"".equals(content)||content.length()<1){
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            // Medium error correction, UTF-8 so that non-ASCII text encodes, and the caller's
            // margin for the quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, margin);
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix  = new QRCodeWriter().encode(content , BarcodeFormat.QR_CODE,
                    imageWidth, imageHeight, hints);
            // Row-major pixel buffer: with a 200 px width, position (x=3, y=2) lands at index
            // 2*200+3 = 403; set modules become opaque black and all others opaque white.
            int[] pixels = new int[imageWidth * imageHeight];
            for (int y = 0; y < imageHeight; y++) {
                for (int x = 0; x < imageWidth; x++ ){
                    if (matrix.get(x,y)) {
                        pixels[y * imageWidth + x] = 0xff000000;
                    } else {
                        pixels[y * imageWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}

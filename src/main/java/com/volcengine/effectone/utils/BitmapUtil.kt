/*
 * Shrinks image files in place and saves bitmaps as JPEG. compressSize reads only the image bounds
 * and derives a target box from maxSlideLength and the aspect ratio. calculateInSampleSize then
 * picks a power-of-two sample size, and the decoded bitmap is rotated using the angle from
 * readExifRotation. It is converted to ARGB_8888 and written back as JPEG over the source file.
 * saveBitmap writes any bitmap to a path, replacing an existing file.
 */
package com.volcengine.effectone.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.annotation.IntRange
import com.volcengine.ck.logkit.LogKit
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {
    const val TAG = "BitmapUtil"

    /**
     * 计算采样率
     */
    private fun calculateInSampleSize(
        srcWidth: Int,
        srcHeight: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // A value of 1 means no subsampling, used when the source already fits the request.
        var inSampleSize = 1
        if (srcHeight > reqHeight || srcWidth > reqWidth) {
            val halfHeight = srcHeight / 2
            val halfWidth = srcWidth / 2
            // Double the sample size while both halved dimensions still reach the requested size
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    // 检查文件是GIF
    private fun isGifFile(srcFile: File): Boolean {
        return FileUtil.getImageType(srcFile) == FileUtil.ImageType.GIF
    }

    private fun isImageFile(srcFile: File): Boolean {
        return FileUtil.getImageType(srcFile) != FileUtil.ImageType.UNKNOWN
    }

    /**
     * 按尺寸和清晰度压缩，目标图片不能大于maxSlideLength尺寸，如果源图尺寸小于此尺寸则不放大。
     *
     * @param maxSlideLength 目标图片长或者宽的最大尺寸。
     * @return 图片压缩结果
     */
    fun compressSize(
        srcFile: File, maxSlideLength: Float = 600f, @IntRange(
            from = 0,
            to = 100
        )
        quality: Int = 100
    ): File? {
        val imageType = FileUtil.getImageType(srcFile)
        // Missing files, directories and unrecognised formats give null, so callers must handle a
        // null result.
        if (!(srcFile.exists() && srcFile.isFile && imageType.isImageType)) {
            return null
        }
        // A GIF is returned untouched rather than re-encoded to JPEG.
        if (imageType.isGIF) {
            return srcFile
        }
        LogKit.d(
            TAG,
            "compressSize: maxSlideLength$maxSlideLength"
                    + " quality:" + quality
                    + " srcSize:" + srcFile.length()
        )
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
        // filled.
        BitmapFactory.decodeFile(srcFile.absolutePath, options)
        val srcHeight = options.outHeight
        val srcWidth = options.outWidth
        // The longer side is set to maxSlideLength. A 4000x3000 source gives scale 0.75 and a
        // 600x450 box, while a 3000x4000 source gives a 450x600 box.
        val scale = srcHeight * 1.0f / srcWidth
        var fixHeight = maxSlideLength
        var fixWidth = maxSlideLength
        if (srcWidth > srcHeight) {
            fixHeight *= scale
        } else {
            fixWidth /= scale
        }

        // 按比例缩放图片
        val optionSize = BitmapFactory.Options()
        // Only power-of-two subsampling is applied, with no exact resize, so the result can stay
        // up to about twice the box.
        optionSize.inSampleSize =
            calculateInSampleSize(options.outWidth, options.outHeight, fixWidth.toInt(), fixHeight.toInt())
        val compressedBitmap = BitmapFactory.decodeFile(srcFile.absolutePath, optionSize)
            ?: return null

        // 保存较小尺寸的图片至文件
        val byteArrayStream = ByteArrayOutputStream()
        // The clockwise angle is applied through the matrix in createBitmap, with filtering on.
        val orientation = readExifRotation(srcFile.absolutePath)
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        var rotateBitmap = Bitmap.createBitmap(
            compressedBitmap, 0, 0,
            compressedBitmap.width, compressedBitmap.height, matrix, true
        )
        // 统一转为 ARGB_8888 格式
        if (rotateBitmap.config != Bitmap.Config.ARGB_8888) {
            // The converted copy replaces the original, which is recycled at once to free its
            // pixel memory.
            val copyBitmap = rotateBitmap.copy(Bitmap.Config.ARGB_8888, true)
            rotateBitmap.recycle()
            rotateBitmap = copyBitmap
        }
        // JPEG encoding drops any alpha channel, so transparent areas of a PNG source are lost.
        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayStream)
        rotateBitmap.recycle()

        // 写入文件
        FileOutputStream(srcFile).use { fileOutputStream ->
            fileOutputStream.write(byteArrayStream.toByteArray())
        }
        byteArrayStream.close()
        LogKit.d(
            TAG,
            "compressSize: inSampleSize" + optionSize.inSampleSize + "  compressSize:" + srcFile.length()
        )
        return srcFile
    }

    /**
     * Maps EXIF orientations 3, 6 and 8 to 180, 90 and 270 degrees. Mirrored orientations, a
     * missing tag and read errors (logged) all give 0.
     */
    private fun readExifRotation(imagePath: String): Int {
        try {
            val exifInterface = ExifInterface(imagePath)
            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                3 -> return 180
                6 -> return 90
                8 -> return 270
                else -> return 0
            }
        } catch (e: IOException) {
            LogKit.e(TAG, e.message, e)
        }
        return 0
    }

    /**
     * Extension used by compressSize to skip re-encoding GIFs.
     */
    val FileUtil.ImageType.isGIF: Boolean
        get() = this == FileUtil.ImageType.GIF

    val FileUtil.ImageType.isImageType: Boolean
        get() = this != FileUtil.ImageType.UNKNOWN

    /**
     * Deletes any existing file first. The result is false if compress throws; otherwise it
     * reports whether the file exists afterwards.
     */
    fun saveBitmap(bmp: Bitmap, desPath: String, quality: Int = 90): Boolean {
        val desFile = File(desPath)
        if (desFile.exists()) {
            desFile.delete()
        }
        // Opened outside the try, so a FileNotFoundException, for example from a missing
        // directory, reaches the caller instead of returning false.
        val fos = FileOutputStream(desPath)
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            fos.close()
        } catch (e: Exception) {
            return false
        } finally {
            fos.close()
        }
        return File(desPath).exists()
    }
}

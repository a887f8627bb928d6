/*
 * Collects stateless file helpers for the app: reading text from files and assets, copying
 * streams, files, content URIs and asset trees into app storage, creating and clearing
 * directories, saving bitmaps and bytes, and detecting image types from header bytes. The copy
 * helpers share copyStream and copyStreamToFile, and closeQuietly handles cleanup. Asset access
 * goes through AppSingleton.instance or a passed AssetManager, and default destinations come from
 * PathUtil.externalDir. Most methods catch failures, log them through LogKit and return null or
 * false instead of throwing, so callers must check the results.
 */
package com.volcengine.effectone.utils

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.util.Log

import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.singleton.AppSingleton

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {
    const val TAG = "FileUtils"

    /**
     * Reads the whole file at the given path as UTF-8 text through an 8 KB buffer; any read
     * failure, including a missing file, is logged and yields null.
     */
    @JvmStatic
    fun readJsonFile(fileName: String): String? {
        return try {
            File(fileName).bufferedReader(Charsets.UTF_8, 8192).use { reader -> reader.readText() }
        } catch (e: Exception) {
            LogKit.e(TAG, "readJsonFile", e)
            null
        }
    }

    /**
     * Returns true when input matches every byte of signature, compared index by index over the
     * signature's length; a null argument gives false, and an empty signature gives true.
     */
    fun startsWithSignature(input: ByteArray?, signature: ByteArray?): Boolean {
        if (input == null || signature == null) {
            return false
        }
        for (i in signature.indices) {
            if (input[i] != signature[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Pumps sourceStream into destStream in 8 KB chunks until read returns -1, then flushes. Both
     * streams are always closed in the finally block, so callers must not reuse them; the result
     * is false if any read, write or flush throws.
     */
    fun copyStream(sourceStream: InputStream, destStream: OutputStream): Boolean {
        var success = false
        val buf = ByteArray(8192)
        try {
            var bytesRead = sourceStream.read(buf)
            while (bytesRead != -1) {
                destStream.write(buf, 0, bytesRead)
                bytesRead = sourceStream.read(buf)
            }
            destStream.flush()
            success = true
        } catch (e: Exception) {
            LogKit.e(TAG, e.message, e)
            success = false
        } finally {
            closeQuietly(sourceStream)
            closeQuietly(destStream)
        }
        return success
    }

    /**
     * Does nothing when destFile already exists, so an existing file is never overwritten.
     * Otherwise it creates missing parent directories and copies the stream, closing both ends;
     * copy errors propagate to the caller.
     */
    fun copyStreamToFile(inputStream: InputStream, destFile: File) {
        if (destFile.exists()) {
            return
        }

        val parent = destFile.parentFile
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
        inputStream.use {
            destFile.outputStream().use { output -> it.copyTo(output) }
        }
    }

    /**
     * Closes a nullable resource and logs, rather than throws, any close failure, so cleanup in
     * copyStream cannot replace its result with an exception.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (null == closeable) {
            return
        }
        try {
            closeable.close()
        } catch (e: Exception) {
            LogKit.e(TAG, e.message, e)
        }
    }

    /**
     * Copies one asset from the app's AssetManager to dst, which defaults to the same relative
     * path under PathUtil.externalDir("assets"). Returns dst, or null after logging if the asset
     * cannot be opened or written.
     */
    fun copyAssetFile(
        src: String, dst: String = PathUtil.externalDir("assets").absolutePath + "/" + src
    ): String? {
        return try {
            val inputStream = AppSingleton.instance.assets.open(src)
            inputStream.use { input -> FileOutputStream(dst).use { input.copyTo(it) } }
            return dst
        } catch (e: Exception) {
            LogKit.e(TAG, e.message, e)
            null
        }
    }

    /**
     * Recursively mirrors an asset subtree into dstRootDir: assetRoot is the asset path being read
     * and path the matching relative destination. A directory is created, and mkdirs failure
     * throws IllegalStateException; each child is then recursed with both paths extended by its
     * name. Leaves go through copyStreamToFile, so files already present are kept.
     */
    fun copyAssets(assets: AssetManager, assetRoot: String, path: String, dstRootDir: String) {
        if (isAssetDirectory(assets, assetRoot)) {
            val dst = File(dstRootDir, path)
            if (!dst.exists() && !dst.mkdirs()) {
                error("mkdir failed")
            }
            for (name in assets.list(assetRoot)!!) {
                copyAssets(assets, "$assetRoot/$name", "$path/$name", dstRootDir)
            }
        } else {
            val inputStream = assets.open(assetRoot)
            inputStream.use { copyStreamToFile(it, File(dstRootDir, path)) }
        }
    }

    /**
     * Copies src over dst, replacing an existing dst, and returns the destination File; any error,
     * such as a missing source, is logged and gives null.
     */
    fun copyFile(src: String, dst: String): File? {
        return try {
            val srcFile = File(src)
            val dstFile = File(dst)
            srcFile.copyTo(dstFile, overwrite = true)
        } catch (e: Throwable) {
            LogKit.e(TAG, e.message, e)
            null
        }
    }

    /**
     * Copies a content URI's data into destFile through copyStream. Returns false for a null URI,
     * when the resolver gives no stream, or when opening either side throws.
     */
    fun copyFileFromUri(context: Context, uri: Uri?, destFile: File): Boolean {
        if (null == uri) return false
        return try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return false
            val outputStream = try {
                FileOutputStream(destFile)
            } catch (e: Throwable) {
                closeQuietly(inputStream)
                throw e
            }
            copyStream(inputStream, outputStream)
        } catch (e: Throwable) {
            LogKit.e(TAG, e.message, e)
            false
        }
    }

    /**
     * True when file is an existing directory or mkdirs creates it; an existing regular file at
     * that path gives false.
     */
    fun createOrExistsDir(file: File?): Boolean {
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    /**
     * Ensures file exists as a regular file. An existing directory gives false; otherwise parent
     * directories are created first and then the empty file, and an IOException from createNewFile
     * is logged and gives false.
     */
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.isFile
        if (!createOrExistsDir(file.parentFile)) return false
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            LogKit.e(TAG, e.message, e)
            false
        }
    }

    /**
     * Get whether it is a directory in assets
     *
     * @param assets assets
     * @param path path to file
     * @return true : yes<br></br>false : no
     */
    fun isAssetDirectory(assets: AssetManager, path: String): Boolean {
        // A plain file lists as an empty array, so only a non-empty listing counts as a directory;
        // an empty folder therefore also reads as not a directory.
        return try {
            val list = assets.list(path)
            !(list == null || list.isEmpty())
        } catch (e: IOException) {
            LogKit.e(TAG, "isAssetsDir:", e)
            false
        }
    }

    /**
     * Deletes a single file or empty directory if present; the result of delete is ignored.
     */
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Delete all files and folders in the specified path.
     *
     * @param folder Path.
     */
    fun deleteFilesAndFoldersInFolder(folder: File) {
        // Children are emptied depth-first before their own delete, because File.delete fails on
        // non-empty directories; folder itself is left in place.
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteFilesAndFoldersInFolder(file)
                    }
                    file.delete()
                }
            }
        }
    }

    /**
     * Writes the bitmap as PNG, for which the quality value has no effect, to destFile; any
     * failure, including opening the file, returns false.
     */
    fun dumpBitmap(bitmap: Bitmap, destFile: File): Boolean {
        return try {
            val stream = FileOutputStream(destFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            } finally {
                stream.close()
            }
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * Copies an asset to a mirrored location under PathUtil.externalDir and returns its absolute
     * path. For assetsPath "fx/a.png" the directory is externalDir("assets/fx") and the file is
     * a.png inside it. An existing file is reused without comparing contents. The result is null
     * only for a null or empty path, or when the file still does not exist after a logged copy
     * failure.
     */
    fun getAssetsFileIgnoreMD5(assetsPath: String?): String? {
        if (assetsPath.isNullOrEmpty()) {
            return null
        }
        val path = "assets/$assetsPath"
        val parentPath = path.substringBeforeLast("/")
        val tmpDir = PathUtil.externalDir(parentPath)
        if (!tmpDir.exists()) {
            tmpDir.mkdirs()
        }
        val destFile = File(tmpDir.absolutePath + "/" + path.substringAfterLast("/"))
        // Non-null only when the file is missing and a copy is needed.
        val realCopyFile = if (!destFile.exists()) destFile else null
        realCopyFile?.let { file ->
            try {
                Log.d(TAG, "copy assetes called file ${file.absolutePath}")
                val inputStream = AppSingleton.instance.assets.open(assetsPath!!)
                inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                inputStream.close()
            } catch (e: Throwable) {
                LogKit.e(TAG, "copy assets fail", e)
                file.delete()
            }
        }
        return if (destFile.exists()) destFile.absolutePath else null
    }

    fun getFileByPath(filePath: String?): File {
        return File(filePath)
    }

    /**
     * Builds the FileProvider authority from the app package name plus a fixed suffix;
     * FileProvider lookups need this exact string.
     */
    fun getFileProviderAuthority(): String {
        return AppSingleton.instance.packageName + ".effectone.fileprovider"
    }

    /**
     * Header signatures used by getImageType, each compared only against the start of the file.
     */
    @JvmField
    val gif87aSignature = byteArrayOf(
        71, 73, 70, 56, 55, 97
    ) // "GIF87a"

    @JvmField
    val gif89aSignature = byteArrayOf(
        71, 73, 70, 56, 57, 97
    ) // "GIF89a"

    @JvmField
    val jpegSignature = byteArrayOf(
        -1, -40, -1
    ) // "\xFF\xD8\xFF"

    @JvmField
    val pngSignature = byteArrayOf(
        -119, 80, 78, 71, 13, 10, 26, 10
    ) // "\x89PNG\r\n\x1A\n"

    @JvmField
    val riffSignature = byteArrayOf(
        82, 73, 70, 70
    ) // "RIFF"

    /**
     * Detects the image format from the first 8 bytes of the file, the longest signature's length.
     * GIF, JPEG, PNG and then RIFF are checked in that order, and any RIFF header is reported as
     * WEBP. A null or missing file, a read error or no match gives UNKNOWN.
     */
    fun getImageType(file: File?): ImageType {
        if (file == null || !file.exists()) {
            return ImageType.UNKNOWN
        }
        var imageType = ImageType.UNKNOWN
        var `is`: FileInputStream? = null
        try {
            `is` = FileInputStream(file)
            val fileHeader = ByteArray(8)
            `is`.read(fileHeader)

            imageType =
                if (startsWithSignature(fileHeader, gif89aSignature) || startsWithSignature(fileHeader, gif87aSignature)) {
                    ImageType.GIF
                } else if (startsWithSignature(fileHeader, jpegSignature)) {
                    ImageType.JPG
                } else if (startsWithSignature(fileHeader, pngSignature)) {
                    ImageType.PNG
                } else if (startsWithSignature(fileHeader, riffSignature)) {
                    ImageType.WEBP
                } else {
                    ImageType.UNKNOWN
                }

        } catch (e: Exception) {
            LogKit.e(TAG, e.message, e)
        } finally {
            try {
                `is`?.close()
            } catch (e: Exception) {
                LogKit.e(TAG, e.message, e)
            }
        }
        return imageType
    }

    /**
     * Result of getImageType; UNKNOWN covers missing files, read failures and unmatched headers.
     */
    enum class ImageType {
        UNKNOWN, JPG, PNG, GIF, WEBP
    }

    /**
     * Reads the has-audio metadata key, which is the string "yes" when an audio track exists.
     * Failing to open the source gives false, and the retriever is released in every case.
     */
    fun hasAudioTrack(videoFilePath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoFilePath)
            val metaHasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            metaHasAudio == "yes"
        } catch (e: Exception) {
            LogKit.e(TAG, "check a video has audio track failed.", e)
            false
        } finally {
            retriever.release()
        }
    }

    /**
     * True only when the directory did not exist and mkdirs created it, so an existing directory
     * gives false; an empty path also gives false.
     */
    fun makeDir(dirPath: String): Boolean {
        if (dirPath.isEmpty()) {
            return false
        }
        val file = File(dirPath)
        return !file.exists() && file.mkdirs()
    }

    /**
     * Reads the whole file into memory in 1 KB chunks; IO errors propagate to the caller.
     */
    fun readFileToByteArray(file: File): ByteArray {
        val inputStream = file.inputStream()
        val outputStream = ByteArrayOutputStream()

        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }

        inputStream.close()
        outputStream.close()

        return outputStream.toByteArray()
    }

    /**
     * Joins the asset's lines with their line breaks dropped. After an IOException it returns
     * whatever was read so far, which may be empty.
     */
    fun readJsonFromAssets(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            BufferedReader(InputStreamReader(context.assets.open(fileName))).use { br ->
                var temp: String?
                while (br.readLine().also { temp = it } != null) {
                    sb.append(temp)
                }
            }
        } catch (e: IOException) {
            LogKit.e(TAG, e.message, e)
        }
        return sb.toString()
    }

    /**
     * Creates or truncates the file at filePath and writes every byte; errors propagate.
     */
    fun saveByteArrayToFile(byteArray: ByteArray, filePath: String) {
        val file = File(filePath)
        val outputStream = FileOutputStream(file)
        outputStream.write(byteArray)
        outputStream.close()
    }

    /**
     * Copies an image into DCIM/dirName, named from the current local time in yyyyMMdd-HHmmss form
     * plus .png. With overwrite set to false, copyTo throws if that name already exists, such as
     * for two saves in the same second. Returns destFile, or null if it does not exist afterwards.
     */
    fun saveImageToAlbum(srcImageFile: File, dirName: String = "EffectOne"): File? {
        val fileName = SimpleDateFormat(
            "yyyyMMdd-HHmmss", Locale.getDefault()
        ).format(Date()) + ".png"
        val externalDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        val appDir = File(externalDir, dirName)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val destFile = File(appDir, fileName)
        srcImageFile.copyTo(destFile, overwrite = false)
        return if (destFile.exists()) destFile else null
    }

    /**
     * Streams inputStream into outputFile in 1 KB chunks after creating missing parent
     * directories. It returns false if a read or write throws, and closes both streams at the end.
     */
    fun writeInputStreamToNewFile(inputStream: InputStream, outputFile: File): Boolean {
        val buffer = ByteArray(1024)
        var length: Int

        val parentDir = File(outputFile.parent ?: "")
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        } else {
            outputFile.createNewFile()
        }
        // Opened only after the parent directory exists
        val fout = FileOutputStream(outputFile)

        try {
            while (inputStream.read(buffer).also { length = it } != -1) {
                fout.write(buffer, 0, length)
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                inputStream.close()
                fout.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

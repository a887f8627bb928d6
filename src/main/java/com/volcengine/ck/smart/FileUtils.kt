/*
 * Handles local paths and content URIs for image, media and archive work, and also copies,
 * deletes, reads and writes local files. Each path goes through isUri: strings with the content
 * scheme go to the ContentResolver, and anything else is treated as a filesystem path.
 * getFileDescriptor opens a content URI read-only, passes the descriptor to a callback and closes
 * it afterward, so decodeOptions and getExifInterface must finish their reading inside that
 * callback. mkdirs relies on safeDeleteFile, and unZip clears its target with deleteRecursive
 * before extracting.
 */
package com.volcengine.ck.smart

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.volcengine.ck.logkit.LogKit
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.zip.ZipInputStream

object FileUtils {

    const val TAG = "FileUtils"

    const val CONTENT_SCHEME = ContentResolver.SCHEME_CONTENT

    /**
     * The regex has to match the whole file name, not just a part of it, and zero-length files are
     * rejected before the name is checked.
     */
    fun matchesPattern(patternSuffix: String, file: File): Boolean {
        return file.length() > 0 && file.name.matches(patternSuffix.toRegex())
    }

    /**
     * RuntimeExceptions from close are rethrown; only checked exceptions are swallowed, after
     * their stack trace is printed.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Copies each child of srcFile into destFile, creating destFile first. Returns false when
     * destFile can't be created or when srcFile is missing or has no children. Files are copied
     * whole through memory with readBytes, and each subdirectory is created with mkdir before the
     * method recurses into it.
     */
    @Throws(IOException::class)
    fun copyDirToDir(srcFile: File, destFile: File): Boolean {
        if (!destFile.exists() && !destFile.mkdirs()) {
            return false
        }
        if (!srcFile.exists() || srcFile.listFiles() == null || srcFile.listFiles().isNullOrEmpty()) {
            return false
        }
        srcFile.listFiles()?.forEach {
            val newFile = File(destFile.absolutePath, it.name)
            if (it.isFile) {
                newFile.writeBytes(it.readBytes())
            } else {
                if (!newFile.exists() && !newFile.mkdir()) {
                    return false
                } else {
                    copyDirToDir(it, newFile)
                }
            }
        }
        return true
    }

    /**
     * Deletes children depth-first, so each directory is already empty when delete is called on
     * it. A null or missing argument does nothing, and if listFiles returns null the directory is
     * left in place.
     */
    fun deleteRecursive(fileOrDirectory: File?) {
        fileOrDirectory?.apply {
            if (!exists()) {
                return
            }

            if (isDirectory) {
                val ls = listFiles() ?: return
                if (ls.isEmpty()) {
                    delete()
                    return
                }
                for (child in ls) {
                    if (child.isDirectory) {
                        deleteRecursive(child)
                    } else {
                        child.delete()
                    }
                }
                delete()
            } else {
                delete()
            }
        }
    }

    /**
     * A null context or an empty path gives null. For a URI the decode runs inside the
     * getFileDescriptor callback while the descriptor is still open, and the bitmap is kept in a
     * local because the callback returns Unit.
     */
    fun decodeOptions(
        context: Context?,
        filepath: String?,
        options: BitmapFactory.Options
    ): Bitmap? {
        context ?: return null
        if (filepath.isNullOrEmpty()) {
            return null
        }
        if (isUri(filepath)) {
            var bitmap: Bitmap? = null
            val uri = Uri.parse(filepath)
            getFileDescriptor(context, uri) {
                it?.let {
                    bitmap = BitmapFactory.decodeFileDescriptor(it, null, options)
                }
            }
            return bitmap
        }
        return BitmapFactory.decodeFile(filepath, options)
    }

    /**
     * A path that isn't a directory is returned unchanged. For a directory, the first matching
     * file in listFiles order is returned, or null if none match.
     */
    fun findImageFilePath(dir: String): String? {
        val file = File(dir)
        if (!file.isDirectory) {
            return dir
        }
        // Non-empty files with a png/jpg/jpeg extension
        val files: Array<File> = file.listFiles { f ->
            val pattern = "([^\\s]+(?=.(png|PNG|jpg|jpeg)).\\2)"
            return@listFiles matchesPattern(pattern, f)
        }
        if (files.isEmpty()) {
            return null
        }
        for (f in files) {
            return f.absolutePath
        }
        return null
    }

    /**
     * An IOException from either constructor is swallowed, so the caller gets null instead of an
     * exception.
     */
    fun getExifInterface(context: Context?, filepath: String): ExifInterface? {
        context ?: return null
        var exifInterface: ExifInterface? = null
        try {
            if (isUri(filepath)) {
                getFileDescriptor(context, Uri.parse(filepath)) {
                    it?.apply {
                        exifInterface = ExifInterface(this)
                    }
                }
            } else {
                exifInterface = ExifInterface(filepath)
            }
        } catch (ignored: IOException) {
        }
        return exifInterface
    }

    /**
     * Opens uri read-only and runs block with its descriptor, or with null when opening throws an
     * IOException. The descriptor is closed in finally, so block must not keep it after returning.
     */
    fun getFileDescriptor(context: Context?, uri: Uri, block: (FileDescriptor?) -> Unit) {
        context ?: return
        var pfd: ParcelFileDescriptor? = null
        try {
            pfd = context.contentResolver.openFileDescriptor(uri, "r")
            block(pfd?.fileDescriptor)
        } catch (e: IOException) {
            block(null)
            e.printStackTrace()
        } finally {
            try {
                pfd?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Reads up to the first 12 bytes into a new buffer, and any bytes not filled stay zero.
     * Returns null when a local file fails isFileExist, when the resolver gives no stream, or when
     * any exception is thrown.
     */
    fun getFileHeader(context: Context, path: String): ByteArray? {
        try {
            val input = if (isUri(path)) {
                val uri = Uri.parse(path)
                context.applicationContext.contentResolver.openInputStream(uri)
            } else {
                if (isFileExist(context, path)) {
                    FileInputStream(path)
                } else {
                    return null
                }
            } ?: return null
            val headBuffer = ByteArray(12)
            input.use {
                it.read(headBuffer)
                it.close()
            }
            return headBuffer
        } catch (e: Exception) {
            LogKit.e(TAG, "Get file header failed", null)
        }
        return null
    }

    /**
     * Always returns a retriever, even when setDataSource threw; in that case the error is only
     * printed and the instance has no data source.
     */
    fun getMediaMetadataRetriever(
        context: Context?,
        filePath: String,
    ): MediaMetadataRetriever {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            if (isUri(filePath)) {
                mediaMetadataRetriever.setDataSource(context, Uri.parse(filePath))
            } else {
                mediaMetadataRetriever.setDataSource(filePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mediaMetadataRetriever
    }

    /**
     * A local path counts only if it is a regular file longer than zero bytes; content URIs are
     * checked by opening them in uriExist.
     */
    fun isFileExist(context: Context?, filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) {
            return false
        }
        if (isUri(filePath)) {
            return uriExist(context, Uri.parse(filePath))
        }

        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        if (file.isFile && file.exists() && file.length() > 0) {
            return true
        }
        return false
    }

    fun isGif(context: Context, srcFile: String): Boolean {
        val file = getFileHeader(context, srcFile) ?: return false
        return file[0] == 'G'.code.toByte() && file[1] == 'I'.code.toByte() && file[2] == 'F'.code.toByte()
    }

    /**
     * True only when the parsed scheme is exactly content; file paths, other schemes and parse
     * failures all return false.
     */
    fun isUri(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        try {
            val uri = Uri.parse(path)
            if (CONTENT_SCHEME == uri.scheme) {
                return true
            }
        } catch (ignored: Exception) {

        }
        return false
    }

    /**
     * Returns true at once if dir is already a directory. An existing non-directory blocks
     * creation unless deleteIfExistFile is set and safeDeleteFile succeeds.
     */
    fun mkdirs(dir: String, deleteIfExistFile: Boolean): Boolean {
        val file = File(dir)
        if (file.exists()) {
            if (file.isDirectory) {
                return true
            } else if (!deleteIfExistFile || !safeDeleteFile(file)) {
                return false
            }
        }
        return file.mkdirs()
    }

    /**
     * Reads the whole file as text in the platform default charset; use closes the reader even
     * when reading throws.
     */
    @Throws(IOException::class)
    fun readFromFile(filePath: String): String {
        val reader = FileReader(filePath)
        return reader.use {
            it.readText()
        }
    }

    /**
     * Unlike deleteRecursive, this catches and prints any exception, and it does nothing when the
     * argument isn't an existing directory.
     */
    fun removeDirectory(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.exists() && fileOrDirectory.isDirectory) {
                val ls = fileOrDirectory.listFiles()
                for (child in ls ?: return) {
                    if (child.isDirectory) {
                        removeDirectory(child)
                    } else {
                        child.delete()
                    }
                }
                fileOrDirectory.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Renames the file to a unique temporary name before deleting it, falling back to a direct delete.
    fun safeDeleteFile(file: File?): Boolean {
        // Null counts as already deleted and returns true. For example, /data/a.txt is renamed to
        // /data/a.txt_rename_to_tmp_when_ followed by the current millis, but only if that name is
        // free.
        file ?: return true
        val tmpFilePath = file.absolutePath + "_rename_to_tmp_when_" + System.currentTimeMillis()
        val tmpFile = File(tmpFilePath)
        return if (file.exists() && !tmpFile.exists() && file.renameTo(tmpFile)) {
            tmpFile.delete()
        } else {
            file.delete()
        }
    }

    /**
     * Extracts every entry into outPath after wiping any existing outPath. Null arguments return
     * silently. Any failure, including an entry that resolves outside the target, is rethrown as
     * IllegalStateException carrying the original message.
     */
    fun unZip(zipFilePath: String?, outPath: String?) {
        zipFilePath ?: return
        outPath ?: return

        var zipInputStream: ZipInputStream? = null
        try {
            val outDir = File(outPath)
            if (outDir.exists()) {
                deleteRecursive(outDir)
            }
            // The canonical form resolves symlinks and dot segments, so the prefix test below
            // compares real locations.
            val canonicalPath = outDir.canonicalPath
            val entry = ZipInputStream(BufferedInputStream(FileInputStream(zipFilePath))).also {
                zipInputStream = it
            }.nextEntry
            var zipEntry = entry
            while (zipEntry != null) {
                val entryName = zipEntry.name
                // An entry whose name contains ../ is skipped, and extraction goes on with the
                // next entry.
                if (entryName.contains("../")) {
                    Log.e(TAG, "file name contains illegal pattern with ..!")
                    zipInputStream?.closeEntry()
                    zipEntry = zipInputStream?.nextEntry
                    continue
                }
                val outFile = File(outDir, entryName)
                val canonicalDestinationPath: String = outFile.canonicalPath
                // With outPath /x/out, an entry that resolves to /x/other fails this check and
                // stops the whole extraction.
                if (!canonicalDestinationPath.startsWith(canonicalPath)) {
                    throw IllegalStateException("Entry is outside of the target dir: ${zipEntry.name}")
                }
                if (zipEntry.isDirectory) {
                    if (!outFile.mkdirs()) {
                        Log.e(TAG, "mkdir failed! file name:${outFile.name}")
                    }
                    zipInputStream?.closeEntry()
                    zipEntry = zipInputStream?.nextEntry
                    continue
                }
                val parent = outFile.parentFile
                // Creates missing parent directories for entries whose directory entry was absent
                // or comes later. An existing target file is deleted only when its parent already
                // existed.
                if (parent != null && !parent.exists()) {
                    if (!parent.mkdirs()) {
                        Log.e(TAG, "parent mkdir failed! file name:${parent.name}")
                    }
                } else if (outFile.exists()) {
                    if (!outFile.delete()) {
                        Log.e(TAG, "delete file failed! file name:${outFile.name}")
                    }
                }
                // Copies the current entry in 8192-byte chunks; read returns -1 at the end of this
                // entry, not at the end of the archive.
                val bufferedOutputStream = BufferedOutputStream(FileOutputStream(outFile))
                try {
                    val data = ByteArray(8192)
                    var length: Int
                    do {
                        length = zipInputStream?.read(data) ?: -1
                        if (length == -1) {
                            break
                        }
                        bufferedOutputStream.write(data, 0, length)
                    } while (true)
                    bufferedOutputStream.flush()
                } finally {
                    bufferedOutputStream.close()
                }
                zipInputStream?.closeEntry()
                zipEntry = zipInputStream?.nextEntry
            }
        } catch (e: Exception) {
            throw IllegalStateException("unzip error:${e.message}")
        } finally {
            closeQuietly(zipInputStream)
        }
    }

    /**
     * The URI counts as existing when it opens read-only with a descriptor number other than -1. A
     * null context, any exception while opening, or a null result gives false, and a descriptor
     * that was opened is always closed.
     */
    fun uriExist(context: Context?, uri: Uri): Boolean {
        context ?: return false
        val pfd = try {
            context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return false
        try {
            val fileDescriptor = pfd.fileDescriptor ?: return false
            return pfd.fd != -1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                pfd.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Overwrites filePath with content in the platform default charset, creating the file if it is
     * absent.
     */
    @Throws(IOException::class)
    fun writeToFile(content: String, filePath: String) {
        val writer = FileWriter(filePath)
        return writer.use {
            writer.write(content)
            writer.flush()
        }
    }
}

/*
 * Converts audio files, content Uris and arbitrary streams to Base64 text, and writes decoded
 * Base64 back to a file. Most encoders go through encodeStream, which buffers the whole input in
 * memory, encodes it with android.util.Base64 without line breaks, and closes the stream it was
 * given. Failures are printed and reported as an empty string rather than thrown. The Uri variant
 * does the same work on an RxJava io thread and hands the result to a Base64CallBack on the main
 * thread. Only decoderBase64File and EncodeBase64File let exceptions reach the caller.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * base64文件转换操作
 */
public class Base64TransUtil {

    /**
     * Receives the encoded text; an empty string means missing input or a failure at any step.
     */
    public interface Base64CallBack {
        void callBack(String base64);
    }

    /**
     * 读取amr文件并转换成base64
     * @param file 需要被转换的amr录音文件
     * @return base64字符串
     */
    public static String readAmr(File file) {

        // A null file yields an empty string instead of an exception, the same failure value used
        // throughout this class.
        if (file == null) {
            return "";
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream is null here only when opening the file failed above; otherwise it is passed
        // on and encodeStream closes it.
        if (fileInputStream == null) {
            return "";
        }

        return encodeInputStream(fileInputStream);
    }

    /**
     * 将录音转换成base64，结果通过回调返回
     */
    public static void readAmr(Context context, Uri uri, Base64CallBack base64CallBack) {

        // A null Uri is answered at once on the calling thread, while every other outcome arrives
        // later on the main thread.
        if (uri == null) {
            if (base64CallBack != null) {
                base64CallBack.callBack("");
            }
            return;
        }

        Observable.just(uri).map(new Function<Uri, String>() {
            @Override
            public String apply(Uri uri) throws Throwable {

                InputStream fileInputStream = null;
                try {
                    // Opening happens inside map, so it runs on the io scheduler chosen below;
                    // openInputStream can also return null, which the next check turns into an
                    // empty result.
                    fileInputStream = context.getContentResolver().openInputStream(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (fileInputStream == null) {
                    return "";
                }

               return encodeInputStream(fileInputStream);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (base64CallBack != null) {
                            base64CallBack.callBack(s);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any Throwable from opening or encoding is swallowed here and reported as an
                    // empty string, so callers see the same value as for a null Uri.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (base64CallBack != null) {
                            base64CallBack.callBack("");
                        }
                    }
                });
    }

    /**
     * Plain alias for encodeStream.
     */
    public static String encodeInputStream(InputStream inputStream) {
        return encodeStream(inputStream);
    }

    /**
     * Takes ownership of in: the finally block closes it whether encoding succeeds or fails, so
     * callers must not reuse it. A null stream gives an empty string.
     */
    public static String encodeStream(InputStream in) {
        if (in == null) {
            return "";
        }

        String base64String = "";
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Each read returns at most three bytes and its count is logged, so an input of n
            // bytes produces about n/3 log lines.
            byte[] buff = new byte[3];
            int len;
            while ((len = in.read(buff)) != -1) {
                Log.i("len", String.valueOf(len));
                baos.write(buff, 0, len);
            }
            // NO_WRAP keeps the whole result on one line; the output buffer and its byte-array
            // copy both stay in memory until encoding ends.
            base64String = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                in.close();
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return base64String;
    }

    /**
     * 将base64转换成文件
     * @param base64Code 需要转换的base64文件
     * @param targetPath 目标文件保存路径
     */
    public static void decoderBase64File(String base64Code,String targetPath) throws Exception {

            // DEFAULT decoding throws IllegalArgumentException on malformed input before the
            // target file is opened; otherwise the file is created or truncated and then
            // overwritten.
            byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
            FileOutputStream out = new FileOutputStream(targetPath);
            try {
                out.write(buffer);
            } finally {
                out.close();
            }

    }

    /**
     * 将文件转成base64 字符串
     * @param path 需要转换文件的文件路径
     * @return base64字符串
     */
    public static String EncodeBase64File(String path) throws Exception {
        // Sizes the buffer from file.length() cast to int and encodes it with BASE64Encoder from
        // the Decoder package, not the android.util.Base64 used elsewhere in this class.
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int)file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return new BASE64Encoder().encode(buffer);
    }

    /**
     * 读取amr格式录音并转换成base64
     * @param voiceUrl 录音路径
     * @return base64字符串
     */
    public static String readAmr(String voiceUrl) {
        // Same read-and-encode loop as encodeStream, but it opens the path itself and closes each
        // stream only if it was created, so a missing file gives an empty string.
        FileInputStream in = null;
        ByteArrayOutputStream baos = null;
        try {
            in = new FileInputStream(voiceUrl);
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[3];
            int len;
            while ((len = in.read(buff)) != -1) {
                Log.i("len", String.valueOf(len));
                baos.write(buff, 0, len);
            }
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

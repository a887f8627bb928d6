/*
 * Reads, writes and deletes files, mostly in the app's private files directory, and turns file
 * bytes into Base64 text. Writes and deletes can be handed to ThreadPoolUtils.execute. The
 * callback variant instead runs through RxJava on the io scheduler and delivers its outcome on the
 * main thread via notifyWriteStatus or notifyWriteError. Reads run on the calling thread, and most
 * failures are printed and turned into an empty string or false; only EncodeBase64File and
 * ReadStream let exceptions escape. Instances hold no file state, so the shared instance from
 * initSDcardRW is just a handle.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SDcardRW {
    public static SDcardRW instance;

    /**
     * Re-checks under the class lock so that a caller who lost the race reuses the object the
     * first caller created.
     */
    public static SDcardRW initSDcardRW(){
        if (instance==null){
            synchronized (SDcardRW.class){
                if (instance==null){
                    instance = new SDcardRW();
                }
            }
        }
        return instance;
    }

    public void deleteData(Context context,String sFilePath){
        // The deletion is passed to ThreadPoolUtils.execute instead of running inline, and this
        // method does not report whether the file was removed.
        ThreadPoolUtils.execute(()-> deleteFilesDirFile(context,sFilePath));
    }

    public void deleteInnerFile(Context context,String sFilePath){
        try {
            // Takes a name in the app's private files directory; any failure is swallowed
            // silently.
            context.deleteFile(sFilePath);
        }catch (Exception ignored){

        }
    }


    public String readDate(String sFilePath, Context context){
        FileInputStream fis=null;
        try {
            // Opens a file from the private files directory and decodes it as UTF-8 from one read
            // sized by available(). A missing file or any other failure returns an empty string,
            // which callers cannot tell apart from an empty file.
            fis = context.openFileInput(sFilePath);
            byte[] input = new byte[fis.available()];
            fis.read(input);
            String readString=new String(input, StandardCharsets.UTF_8);
            return readString;
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    public void writeDate(final String sInput, final String sFilePath, final Context context) {
        // Fire-and-forget write: no result reaches the caller, and errors inside writeFile are
        // only printed.
        ThreadPoolUtils.execute(()->writeFile(context, sFilePath, sInput));
    }

    public void writeDate(final String sInput, final String sFilePath,final Context context, final IWriteSDCardCallBack iWriteSDCardCallBack) {
        // The write runs on an io thread and the callback on the main thread. writeFileChecked
        // already turns I/O failures into false, so the error branch fires only for other
        // exceptions, which it also reports as false.
        Observable
                .just(sInput)
                .map(input-> writeFileChecked(context,sFilePath,sInput,input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res-> notifyWriteStatus(iWriteSDCardCallBack,res),
                        error->notifyWriteError(iWriteSDCardCallBack,error));
    }

    public Toast toast;

    /**
     * 读取音频文件，返回base64字符
     * @param file 文件
     * @return 返回base64字串
     */
    public String readAmr(File file){
        // A null file, or one that cannot be opened, gives an empty string; otherwise
        // encodeStreamToBase64 consumes and closes the opened stream.
        if (file==null){
            return "";
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fis==null){
            return "";
        }
        return encodeStreamToBase64(fis);
    }

    /**
     * 读取音频文件，返回base64字符
     * @param sMediaPath 路径
     * @return 返回base64字串
     */
    public String readAmr(String sMediaPath,Context context){
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(sMediaPath);
            bos = new ByteArrayOutputStream();
            // Copies three bytes per read and logs each chunk's length; NO_WRAP keeps the Base64
            // output on one line with no line breaks.
            byte[] b = new byte[3];
            int len = 0;
            while ((len = fis.read(b)) != -1) {
                Log.i("len",String.valueOf(len));
                bos.write(b, 0, len);
            }

            String base64 = Base64.encodeToString(bos.toByteArray(), android.util.Base64.NO_WRAP);
            return base64;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing path, returns an empty string; both streams are
            // closed in the finally block.
            return "";
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * 根据给定的文件生成base64编码字符串
     */
    public static String EncodeBase64File(String file) throws Exception {
        File f = new File(file);
        FileInputStream inputFile = new FileInputStream(f);
        // The buffer is sized from the file length and filled by a single read; open or read
        // failures propagate to the caller, unlike readAmr and readDate.
        byte[] buffer = new byte[(int)f.length()];
        inputFile.read(buffer);
        inputFile.close();
        return new BASE64Encoder().encode(buffer);
    }

    /**
     * 读取给定文件的全部字节
     */
    public static byte[] ReadStream(String fileName) throws Exception {
        FileInputStream inputFile = new FileInputStream(fileName);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Copies in 1 KB chunks until read returns -1, so the whole file ends up in memory;
        // exceptions propagate.
        byte[] buf = new byte[1024];
        int n=0;
        while(-1!=(n=inputFile.read(buf))){
            bout.write(buf,0,n);
        }
        byte[] info = bout.toByteArray();
        bout.close();
        inputFile.close();
        return info;

    }

    /**
     * Closes the passed stream in every case, so callers must not reuse it. A null stream gives an
     * empty string, and a failed read gives an empty string rather than partial data.
     */
    public final String encodeStreamToBase64(FileInputStream fis) {
        if (fis==null){
            return "";
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[3];
            int len = 0;
            while ((len = fis.read(b)) != -1) {
                Log.i("len",String.valueOf(len));
                bos.write(b, 0, len);
            }

            String base64 = Base64.encodeToString(bos.toByteArray(), android.util.Base64.NO_WRAP);
            return base64;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                fis.close();
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    //创建文件
    public static void writeFile(Context context,String fileName, String writestr) {
        FileOutputStream fout = null;
        try {
            // MODE_PRIVATE replaces any existing file of this name rather than appending, and the
            // text is stored as UTF-8.
            fout = context.openFileOutput(fileName, context.MODE_PRIVATE);
            byte[] bytes = writestr.getBytes(StandardCharsets.UTF_8);
            fout.write(bytes);
            //写入文件
            fout.flush();
        }catch (FileNotFoundException e){
            // Failures are only printed; the caller gets no signal that nothing was written.
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        } finally{
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same write as writeFile but reports success: true only after write and flush both finish,
     * and a failing close afterwards leaves it true. It returns a boxed Boolean so it can serve as
     * the RxJava map step.
     */
    public static Boolean writeFileChecked(Context context,String fileName, String writestr,String input) throws Exception{
        boolean writeCheck = false;
        FileOutputStream fout = null;
        try {
            fout = context.openFileOutput(fileName, context.MODE_PRIVATE);
            byte[] bytes = writestr.getBytes(StandardCharsets.UTF_8);
            fout.write(bytes);
            //写入文件
            fout.flush();
            writeCheck = true;
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        } finally{
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return writeCheck;
    }

    public static void deleteFilesDirFile(Context context,String fileName)
    {
        try {
            // Resolves the name against getFilesDir, the directory openFileOutput and
            // openFileInput use, so it removes files written by writeFile.
            File f = new File(context.getFilesDir(), fileName);
            if(f.exists()) {
                // The delete result is ignored and exceptions are swallowed, so callers learn
                // nothing about a failure.
                f.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null callback is skipped, so writeDate may be given null.
     */
    public static void notifyWriteStatus(IWriteSDCardCallBack iWriteSDCardCallBack,Boolean writeCheck)throws Exception{
        if (iWriteSDCardCallBack!=null){
            iWriteSDCardCallBack.writeStatus(writeCheck);
        }
    }

    public static void notifyWriteError(IWriteSDCardCallBack iWriteSDCardCallBack,Throwable error)throws Exception{
        if (iWriteSDCardCallBack!=null){
            // The throwable itself is dropped; the callback sees an error only as a false status.
            iWriteSDCardCallBack.writeStatus(false);
        }
    }
}

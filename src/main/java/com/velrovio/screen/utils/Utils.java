/*
 * Collects unrelated static helpers used across the screen app: manifest metadata and version
 * lookup, network and foreground checks, TextView drawables, time formatting, clipboard access,
 * full-screen flags, media-directory files, user-agent escaping, click throttling, bitmap
 * compression for sharing, debug-gated logging and query-parameter extraction. The only shared
 * mutable state is lastClickTime, which isFastClick both reads and writes. The compression path
 * logs through showLogError, so its progress is only visible when AITICManager reports debug mode.
 */
package com.velrovio.screen.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.ui.AITICManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    private static final String TAG = "Utils";
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static final int MIN_CLICK_DELAY_TIME_2 = 500;
    /**
     * Wall-clock millis of the previous isFastClick call; it starts at 0, so the first call always
     * passes.
     */
    private static long lastClickTime = 0;


    /**
     * 获取metadata
     */
    public static String getMetaValue(Context context, String key) {
        BaseBundle metaData = null;
        String metaValue = null;
        if (context == null || key == null) {
            return null;
        }
        // Null is returned in every failure case: no metadata bundle, a missing key, or the
        // package not being found.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                metaValue = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return metaValue;
    }

    /**
     * 获取网络类型，wap接入点返回cmwap或ctwap，其他可用网络返回wifi，无网络返回空串
     */
    public static String getNetworkType(Activity activity) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // Only the APN name in extraInfo decides the result. cmwap, uniwap and 3gwap all map to
        // "cmwap", and ctwap maps to "ctwap". Any other available network, mobile data included,
        // reports "wifi", and no active or available network gives an empty string.
        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
            String extraInfo = mNetworkInfo.getExtraInfo();
            if (extraInfo != null) {
                String apn = extraInfo.trim().toLowerCase();
                if (apn.equals("cmwap") || apn.equals("uniwap") || apn.equals("3gwap") || apn.equals("ctwap")) {
                    if (apn.equals("ctwap")) {
                        return "ctwap";
                    }
                    return "cmwap";
                }
            }
            return "wifi";
        }
        return "";
    }

    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param className 某个界面名称
     */
    private static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. Its top activity's class name is compared with the given
        // one, so the activity counts as foreground only when it is on top.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置textView 方向
     *
     * @param direction 显示方向 0 左 1 上 2 右 3 下
     */
    public static void setDrawableDirection(int direction, int drawable, Context context, TextView v) {
        setDrawableDirection(direction, drawable, 0, 0, context, v);
    }

    /**
     * 设置textView 方向
     *
     * @param direction 显示方向 0 左 1 上 2 右 3 下
     */
    public static void setDrawableDirection(int direction, int drawable, int width, int height, Context context, TextView v) {
        try {
            Drawable Drawable;

            Drawable = ContextCompat.getDrawable(context, drawable);
            if (Drawable != null && drawable != 0) {

                // setCompoundDrawables uses the bounds already set on a drawable, so they are set
                // here. A width or height of 0 falls back to the drawable's minimum size; for
                // example, (0,0) gives its minimum width and height.
                Drawable.setBounds(0, 0, width == 0 ? Drawable.getMinimumWidth() : width, height == 0 ? Drawable.getMinimumHeight() : height);
            }

            // A direction outside 0..3 leaves the TextView untouched, and any exception in this
            // method is swallowed.
            if (direction == 0) {
                v.setCompoundDrawables(Drawable, null, null, null);
            } else if (1 == direction) {
                v.setCompoundDrawables(null, Drawable, null, null);
            } else if (2 == direction) {
                v.setCompoundDrawables(null, null, Drawable, null);
            } else if (3 == direction) {
                v.setCompoundDrawables(null, null, null, Drawable);
            }
        } catch (Exception e) {
        }
    }


    public static int getTextColor(Context context, @ColorRes int colorId) {
        int color = 0;
        // A colorId of 0 short-circuits to colour int 0 instead of a resource lookup.
        if (colorId == 0) {
            return color;
        }
        return ContextCompat.getColor(context, colorId);
    }


    /**
     * Formats seconds as HH:MM:SS, padding each part to two digits. 3725 gives hour 1, remainder
     * 125, minute 2 and second 5, so "01:02:05". 125 takes the under-an-hour branch and gives
     * "00:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public static String timeConversion(int time) {
        String hou = "";
        String min = "";
        String sec = "";
        int yushu = time % 3600;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time >= 3600) {
            hour = time / 3600;
            if (yushu != 0) {
                if (yushu >= 60) {
                    minute = yushu / 60;
                    second = yushu % 60;

                    if (second == 0) {
                        second = 0;
                    }

                } else {
                    second = yushu;
                }
            }

        } else {
            minute = time / 60;
            second = time % 60;
            if (second == 0) {
                second = 0;
            }

        }

        if (hour < 10) {
            hou = "0" + hour;
        } else {
            hou = hour + "";
        }

        if (minute < 10) {
            min = "0" + minute;
        } else {
            min = minute + "";
        }

        if (second < 10) {
            sec = "0" + second;
        } else {
            sec = second + "";
        }

        return hou + ":" + min + ":" + sec;
    }


    /**
     * 复制文本
     *
     * @param content 文本内容
     */
    public static void copyContent(String content, Context context) {

        String text = "";
        // A null content is copied as an empty string rather than failing.
        if (content == null) {
            text = "";
        } else {
            text = content;
        }
        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }

    /**
     * 复制超链接
     *
     * @param url 超链接
     */
    public static void copyUrlContent(String url, Context context) {
        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建URI型ClipData
        ClipData mClipData = ClipData.newRawUri("Label",
                Uri.parse(url));

        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);

    }


    /**
     * 设置状态栏状态
     *
     * @param activity 要全屏的activity
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏
     */
    public static void quitFullScreen(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN through the attributes undoes setFullScreen.
        // FLAG_LAYOUT_NO_LIMITS is also cleared, so the window no longer lays out past the screen
        // edges.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 粘贴文本
     */
    public static String paste(Context context) {
        String resultContent = "";
        try {
            // 获取剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // An empty clipboard or a clip without text throws inside this chain, and the catch
            // turns that into the empty string returned below.
            resultContent = cmb.getPrimaryClip().getItemAt(0).getText()
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultContent;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Reports availability, not an established connection; a null context or no active
                // network gives false.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Null is returned when the package lookup fails.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public static void fileMkdirs() {
        File filePath = new File(Constant.MEDIA_DIR);

        // Constant.MEDIA_DIR is created with any missing parents, and an existing directory is
        // left alone.
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
    }

    /**
     * 判断sd卡是否存在
     *
     * @return true存在 false不存在
     */
    public static boolean isExitsSdcard() {

        // True only for the MEDIA_MOUNTED state; read-only or absent storage gives false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    public static String getUserAgent() {
        // "/kxb" is appended to the system http.agent value; if that property is unset, the string
        // starts with "null".
        String userAgent = System.getProperty("http.agent") + "/kxb";
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns true when the click is allowed, that is, when at least MIN_CLICK_DELAY_TIME ms have
     * passed since the previous call. lastClickTime is updated even on rejected calls, so each
     * call measures from the one just before it. Calls at 5000, 5600, 6300 and 7400 ms therefore
     * give true, false, false and true.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;

        return isAllowClick;
    }


    //在媒体目录下创建文件夹
    public static File makeFile(String filePath) {
        // mkdirs runs first, so the path normally ends up as a directory; createNewFile is reached
        // only if mkdirs failed to create it.
        File file = new File(Constant.MEDIA_DIR, filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }


    public static String getString(Context context, int resId) {

        return context.getResources().getString(resId);

    }


    /**
     * 隐藏系统键盘
     */
    public static void hideSystemKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            View v = activity.getCurrentFocus();
            // With no focused view, requireNonNull throws and the catch leaves the keyboard as it
            // is.
            IBinder token = Objects.requireNonNull(v).getWindowToken();
            if (token == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对Bitmap进行质量压缩
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // 32KB是根据微信默认的上传限制文件大小
        int i = 100;
        // Quality steps down by 10 while above 10 and then by 1, so the encoder tries 100, 90, …,
        // 10, 9, …, 1 until the JPEG fits in 32 KB. Reaching 0 stops the loop, and the last, still
        // oversized bytes are returned. Every attempt re-encodes from the source bitmap, not from
        // the previous JPEG.
        byte[] bytes = bmpToByteArray(bmp, 100);
        showLogError(">>>", "zipBitmap: quality=100   size=" + bytes.length);
        // 所占内存大于32KB时逐步降低质量
        while (bytes.length > 32 * 1024) {
            if (i > 10) {
                i -= 10;
            } else {
                i--;
            }
            if (i <= 0) {
                showLogError(">>>", "zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=" + bytes.length);
                break;
            }
            bytes = bmpToByteArray(bmp, i);
            showLogError(">>>", "zipBitmap: quality=" + i + "   size=" + bytes.length);
        }
        // The source bitmap is recycled only after all attempts, since each attempt reads it
        // again.
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, int quality) {
        int w;
        int h;
        // Crops to a square of the shorter side, taken from the top-left corner: a 1080x1920
        // bitmap becomes 1080x1080, losing the bottom 840 rows.
        if (bmp.getHeight() > bmp.getWidth()) {
            w = bmp.getWidth();
            h = bmp.getWidth();
        } else {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }

        // RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888 before the JPEG
        // encode.
        Bitmap dstBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dstBmp);
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            dstBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // The square copy is recycled right after compressing, since only the encoded bytes
            // are needed.
            dstBmp.recycle();
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
                return bytes;
            } catch (Exception e) {
                w = bmp.getHeight();
                h = bmp.getHeight();
            }
        }
    }
    /**
     * Walks the tree depth-first, adding only plain files to the given list and returning that
     * same list. A path that is not a directory leaves the list unchanged.
     */
    public static List<File> getFiles(String realpath, List<File> files){
        //根据指定的文件路径获取该文件下的所有文件
        File realFile = new File(realpath);
        //如果这个文件是一个目录
        if(realFile.isDirectory()){
            //获取这个文件下所有的文件 或者 文件夹
            File[] subfiles = realFile.listFiles();
            for (File file : subfiles){
                //如果是一个目录，又一次调用这个方法
                //如果不是一个目录，加入到集合当中
                if(file.isDirectory()){
                    getFiles(file.getAbsolutePath(),files);
                }else {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static List<File> listFileSortByModifyTime(String path) {
        List<File> files = getFiles(path, new ArrayList<>());
        if (ListUtil.isNotEmpty(files)) {
            // Sorted ascending by lastModified, so the oldest file comes first.
            Collections.sort(files, (file, newFile) -> Long.compare(file.lastModified(), newFile.lastModified()));
        }
        return files;
    }

    public static void showLogInfo(String TAG, String msg) {
        // Both log helpers print only when AITICManager reports debug mode, so outside it nothing
        // is printed through them.
        if (AITICManager.getInstance().isDebug()) {
            Log.i(TAG, msg);
        }

    }

    public static void showLogError(String TAG, String msg) {
        if (AITICManager.getInstance().isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static String getParamByUrl(String url, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return null;
        }
        // The appended "&" lets the pattern, which needs a trailing ampersand, also match the last
        // parameter. Only letters and digits count as a value, so a value with other characters
        // gives null. For example, "a?id=12&x=3" with "id" matches "?id=12&", which splits to
        // "12&" and returns "12".
        url = url + "&";
        String pattern = "(\\?|&){1}#{0,1}" + param + "=[a-zA-Z0-9]*(&{1})";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(url);
        if (m.find()) {
            System.out.println(m.group(0));
        } else {
            return null;
        }
        return m.group(0).split("=")[1].replace("&", "");
    }
}

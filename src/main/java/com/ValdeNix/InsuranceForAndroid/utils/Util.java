/*
 * Static helpers shared across the app's screens, with no instances and almost no shared state:
 * keyboard showing and hiding, window flags and transitions, dp/px and text-width math, styled
 * SpannableStrings, date, number and id formatting, image file placement and bitmap scaling,
 * WebView cookie clearing, device checks, and Do Not Disturb toggling. Each method works only from
 * its arguments and the Android services it reaches through them. The one piece of state is
 * lastClickTime, which isFastClicks reads and rewrites on every call. Several view helpers swallow
 * exceptions, so a failure there leaves the view unchanged instead of reaching the caller.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;

import java.io.File;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class Util {
    /**
     * Epoch millis of the most recent isFastClicks call. It starts at 0, so the first call sees a
     * huge gap and returns false. It is shared by every caller in the process, so a tap on one
     * screen affects the check on another.
     */
    public static long lastClickTime;

    public static void HideKeyboard(View v) {
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        // The hide request is sent only while the input method is active. Flags 0 hide the
        // keyboard even if it was shown explicitly.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    /**
     * 清理部分在线浏览器缓存的数据
     *
     * @param context
     */
    public static void clearWebViewCache(Context context) {
        // Both removals pass null callbacks, so nothing waits for them to finish. Any exception is
        // ignored, so callers never see a failure.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);//移除
            cookieManager.removeAllCookies(null);
        } catch (Exception e) {
        }
    }

    /**
     * 设置一行文字 不同颜色大小
     *
     * @param firstStr
     * @param secondStr
     * @param thirdStr
     * @param firstColor
     * @param firstSize
     * @param secondColor
     * @param secondSize
     * @return
     */
    public static SpannableString createHighlightText(Context context, String firstStr,
                                                      String secondStr, String thirdStr, int firstColor,
                                                      int firstSize, int secondColor, int secondSize){
        // Segment boundaries come from the lengths of firstStr and secondStr, so both must be
        // non-null. For example, "ab", "cde" and "f" give startIndex 2, endIndex 5 and a total
        // length of 6, which splits the text into [0,2), [2,5) and [5,6).
        String temp = MessageFormat.format("{0}{1}{2}", firstStr, secondStr, thirdStr);
        SpannableString spStr = new SpannableString(temp);

        // Sizes arrive in dp and are converted to pixels here, which is why each AbsoluteSizeSpan
        // is built with dip false.
        int first = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                firstSize, context.getResources().getDisplayMetrics());

        int second = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                secondSize,context.getResources().getDisplayMetrics());

        ForegroundColorSpan fcs = new ForegroundColorSpan(firstColor);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(first, false);

        ForegroundColorSpan fcs2 = new ForegroundColorSpan(secondColor);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(second, false);

        int startIndex = firstStr.length();
        int endIndex = firstStr.length() + secondStr.length();

        spStr.setSpan(fcs, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(ass, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The middle segment gets its own color and size span objects, separate from the ones
        // built for the outer segments.
        spStr.setSpan(fcs2, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(ass2, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ForegroundColorSpan(firstColor), endIndex, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new AbsoluteSizeSpan(first, false), endIndex, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spStr;
    }

    /**
     * 转换日期时间格式
     *
     * @param dateStr
     * @return
     */
    public static String dateFormat(String dateStr) {
        String monthStr = "";
        String dayStr = "";
        DateFormat sdf;
        // Only strings that contain ':' and are longer than 11 characters are parsed as
        // "yyyy-MM-dd HH:mm:ss" and cut down to the date. Any other input, such as a bare date,
        // comes back unchanged, and null throws here.
        if (dateStr.contains(":")) {
            if (dateStr.length() > 11) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(sdf.parse(dateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                    return dateStr;
                }
                // Calendar.MONTH is zero-based, hence the +1. Month and day are written without
                // padding, so a month of 03 and a day of 05 come out as "3" and "5".
                monthStr = (calendar.get(Calendar.MONTH) + 1) + "-";
                dayStr = calendar.get(Calendar.DAY_OF_MONTH) + "";
                dateStr = calendar.get(Calendar.YEAR) + "-" + monthStr + dayStr;
            }
        }
        return dateStr;
    }

    /**
     * 删除指定目录下的所有文件
     *
     * @param activity
     * @param dir
     */
    public static void deleteAllFiles(Activity activity, File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion at that point.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are removed first because File.delete fails on a non-empty
                    // directory.
                    deleteAllFiles(activity, file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (file.exists()) {
                        deleteAllFiles(activity, file);
                        try {
                            // Paths containing ".jpg" or ".png" anywhere go through
                            // FileUtils.freshFile before removal. Exceptions are swallowed per
                            // file, so one failure does not stop the loop.
                            if (file.getAbsolutePath().contains(".jpg") || file.getAbsolutePath().contains(".png")) {
                                FileUtils.freshFile(activity, file);
                            }
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    // 根据手机分辨率从dp转成px
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 生成一个16位随机数id
     * @return
     */
    public static String get16UUID(){
        UUID uuid = UUID.randomUUID();
        String[] str = uuid.toString().split("-");
        // The first three UUID groups hold 8, 4 and 4 hex digits, so the result is always 16
        // lowercase hex characters.
        String id = str[0] + str[1] + str[2];
        return id;
    }

    /**
     * 生成一个32位随机数id
     * @return
     */
    public static String get32UUID(){
        UUID uuid = UUID.randomUUID();
        // The 36-character UUID text minus its four hyphens leaves 32 hex characters.
        String id = uuid.toString().replaceAll("-", "");
        return id;
    }

    /**
     * 获取当前系统时间 yyyy-MM-dd
     *
     * @return
     */
    public static String getCurrentDate() {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        Date time = new Date(System.currentTimeMillis());

        try {
            // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is
            // shared across threads. Null comes back only if formatting throws.
            return df1.format(time);
        } catch (Exception e) {
        }
        return null;
    }

    // 获取系统时间
    static public String getCurrentTime(String timeFormat) {
        //yyyy-MM-dd HH:mm:ss

        Date currentTime = new Date();
        // timeFormat is any SimpleDateFormat pattern, and an invalid pattern throws
        // IllegalArgumentException here. The default locale decides localized parts such as month
        // names.
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    static public String getCurrentTime() {
        // Convenience overload that returns only the 24-hour clock time with seconds.
        return getCurrentTime("HH:mm:ss");
    }


    /**
     * 获取当前的时间戳
     *
     * @return
     */
    public static long getTime() {
        // Milliseconds since the epoch, the same value System.currentTimeMillis gives.
        return new Date().getTime();
    }

    /**
     * 获得屏幕宽
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels taken from the resources' current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取SpannableString对象
     *
     * @param content
     * @param text_size
     * @param dip
     * @param start
     * @param end
     * @return
     */
    public static SpannableString getSpannableStringWithSize(String content, int text_size, boolean dip, int start, int end) {
        // SpannableString对象
        SpannableString sp = new SpannableString(content);
        // 设置大小, true表示前面的字体大小单位为dip, false表示为像素
        sp.setSpan(new AbsoluteSizeSpan(text_size, dip), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The span covers [start, end) of content, and start and end must lie within it or setSpan
        // throws. INCLUSIVE_EXCLUSIVE means text later inserted at start takes the size, while
        // text inserted at end does not.
        return sp;
    }

    /**
     * 获取color
     *
     * @param context
     * @param id
     * @return
     */
    public static int getTextColor(Context context, @ColorRes int id) {
        // Resource id 0 stands for no color and yields 0, a fully transparent value, without
        // calling getColor.
        if (id == 0) {
            return 0;
        }
        return ContextCompat.getColor(context, id);
    }

    /**
     * 根据插件设置文字大小计算文字宽度(注意非wrap_contentated控件)
     *
     * @param ctx
     * @param text
     * @param textSize
     * @return
     */
    public static float getTextWidth(Context ctx, String text, int textSize) {
        Paint paint = new TextPaint();     // 设置画笔大小
        // textSize is treated as dp and converted with dp2px, so the returned pixel width matches
        // text whose size was set in dp.
        paint.setTextSize(dp2px(ctx, textSize));
        float width = paint.measureText(text);
        return width;
    }


    /**
     * 获取userAgent,除去默认的http.agent外，再添加应用版本标识"kuaibao/XXX"
     *
     * @param context
     * @return
     */
    public static String getUserAgent(Context context) {
        String defaultAgent = System.getProperty("http.agent");
        // The app's version name is appended to the system http.agent value.
        defaultAgent += " kuaibao/" + ApkInfoToolUtil.getVersionName(context);
        StringBuffer sb = new StringBuffer();
        int nLength = defaultAgent.length();
        for (int i = 0; i < nLength; ++i) {
            char c = defaultAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void hideSoftKeyboard(Activity activity, InputMethodManager m) {
        int flag = activity.getWindow().getAttributes().softInputMode;
        // The keyboard is hidden only when the window's soft input mode is not the hidden state
        // and a view holds focus; that view's token is used. HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open.
        if (flag != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {// 没有隐藏软键盘的情况下
            if (activity.getCurrentFocus() != null)
                m.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSystemKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // With no focused view, getCurrentFocus returns null. The resulting exception is
            // caught and printed, so the call does nothing.
            IBinder token = activity.getCurrentFocus().getWindowToken();
            if (token == null) {
                return;
            }
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Works like the single-argument version, but the InputMethodManager comes from context
     * instead of the activity. A null for either argument returns at once.
     */
    public static void hideSystemKeyBoard(Context context, Activity activity) {
        if (context == null || activity == null) {
            return;
        }
        try {
            IBinder token = activity.getCurrentFocus().getWindowToken();
            if (token == null) {
                return;
            }
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 打开Activity的动画,从下到上
     *
     * @param activity
     */
    public static void transitionTop(Activity activity) {
        // Both animations are app resources. They take effect only when applied right after
        // startActivity or finish.
        activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    /**
     * 获取网络连接状况
     *
     * @param ctx
     * @return
     */
    public static boolean isConnected(Context ctx) {
        // Only the active default network is checked, and a network that is still connecting
        // counts as not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否为快速点击(距上次调用不超过1秒)
     *
     * @return
     */
    public static synchronized boolean isFastClicks() {
        // The new time is stored on every call, even a fast one, so a run of rapid taps keeps
        // returning true until a gap longer than 1000 ms. For example, with lastClickTime at 5000,
        // a call at 5800 returns true and one at 7000 returns false. synchronized keeps the read
        // and the write of the field together across threads.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;
    }

    /**
     * 校验tag和alias是否只包含合法字符
     *
     * @param s
     * @return
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$");
        return s != null && p.matcher(s).matches();
    }

    /**
     * 创建以当前时间命名的图片文件
     *
     * @param context
     * @return 存储不可用时返回null
     */
    public static File makeImageFile(Context context) {
        // The name embeds the DataUtil.getCurrentTimeStr value between "IMG_" and ".jpg".
        String fileName = String.format("IMG_%s.jpg", DataUtil.getCurrentTimeStr());
        File dir;
        // From API 29 the app-specific pictures directory is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            File typeDir = null;
            // Below API 29, a shared directory for the JPEG MIME type is tried only when
            // WRITE_EXTERNAL_STORAGE is granted. A missing or failing
            // lookup falls back to the app-specific pictures directory.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    typeDir = PartStorageUtil.getFileDirByType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg"));
                } catch (Exception e) {
                    typeDir = null;
                }
            }
            dir = typeDir == null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : typeDir;
        }
        File file = new File(dir, fileName);
        // Returns null unless the volume holding the path reports "mounted". Only the File object
        // is built; nothing is created on disk.
        if (!"mounted".equals(EnvironmentCompat.getStorageState(file))) {
            return null;
        }
        return file;
    }

    /**
     * 创建指定文件名的图片文件
     *
     * @param fileName
     * @param context
     * @return 存储不可用时返回null
     */
    public static File makeImageFile(String fileName, Context context) {
        // Uses the same directory choice as the time-named overload, but the caller supplies the
        // whole file name, extension included.
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            File typeDir = null;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    typeDir = PartStorageUtil.getFileDirByType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg"));
                } catch (Exception e) {
                    typeDir = null;
                }
            }
            dir = typeDir == null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : typeDir;
        }
        File file = new File(dir, fileName);
        if (!"mounted".equals(EnvironmentCompat.getStorageState(file))) {
            return null;
        }
        return file;
    }


    /**
     * 带Bundle跳转Activity
     *
     * @param act
     * @param cls
     * @param extras
     */
    public static void openActivity(Context act, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(act, cls);
        // Extras are added only when given, so the two-argument overload starts cls with a bare
        // intent.
        if (extras != null) {
            intent.putExtras(extras);
        }

        act.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param act
     * @param cls
     */
    public static void openActivity(Context act, Class<?> cls) {
        openActivity(act, cls, null);
    }

    public static void showLogError(String tag, String str) {
        // Error级别日志打印已禁用
    }

    public static ImageView setImageUrl(ImageView imageView, String url, int placeHolderImgId) {
        // A string url passes through DTapi.getImageUrl before loading, while the int overload
        // hands its value to ImageViewUtils unchanged. The same imageView is returned for
        // chaining.
        ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(url), imageView, placeHolderImgId);
        return imageView;
    }

    public static ImageView setImageUrl(ImageView imageView, int url, int placeHolderImgId) {
        ImageViewUtils.getInstance().loadImage(url, imageView, placeHolderImgId);
        return imageView;
    }

    /**
     * 设置RecyclerView
     *
     * @param mRecyclerView
     */
    public static void setRecyclerView(XRecyclerView mRecyclerView, Context context) {
        // Pull-to-refresh is switched off and an empty View is set as the footer. The list is laid
        // out vertically, with the arrow icon set for the load-more state.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setFootView(new View(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//上啦加载更多时 的图标
    }

    /**
     * 设置关闭全屏效果
     *
     * @param activity
     */
    public static void quitFullScreen(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // FLAG_FULLSCREEN is cleared through the attributes object, then FLAG_LAYOUT_NO_LIMITS is
        // cleared separately.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 设置全屏效果
     *
     * @param activity
     */
    public static void setFullScreen(Activity activity) {
        // Only FLAG_FULLSCREEN is set here, while quitFullScreen also clears
        // FLAG_LAYOUT_NO_LIMITS.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isP30() {
        // True for one fixed model string, or when the manufacturer field contains "p30" or "P30".
        if ("LYA-AL00".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        if (Build.MANUFACTURER.contains("p30") || Build.MANUFACTURER.contains("P30")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是不是华为手机
     *
     * @return
     */
    public static boolean isHuaWei() {
        boolean huaweiMf = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
        String str = Build.BRAND.toUpperCase();
        boolean huawei = str.contains("HUAWEI") || str.contains("HONOR");
        String model = Build.MODEL.toUpperCase();
        boolean mom = model.startsWith("P") || model.startsWith("MATE");
        boolean emui = Build.DISPLAY.toUpperCase().contains("EMUI");
        boolean huawei2 = "Harmony".equals(Build.VERSION.CODENAME); // 鸿蒙检测
        // True if the manufacturer is HUAWEI, or the brand contains HUAWEI or HONOR. It is also
        // true if the model starts with P or MATE and either the build display mentions EMUI or
        // the codename is "Harmony". A P or MATE model on its own is not enough.
        return huaweiMf || huawei || (mom && (emui || huawei2));
    }


    public static void sendSMSTo(String phoneNumber, Context context) {
        // Numbers that fail isGlobalPhoneNumber are dropped silently, and no activity is started.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {//是一个合法的号码
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + phoneNumber));
            context.startActivity(intent);
        }
    }

    /**
     * 将分钟转换为小时
     *
     * @param minute
     * @return
     */
    public static String minutesToHours(double minute) {
        // Zero or negative minutes give "0" at once.
        if (minute <= 0) {
            return "0";
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setMinimumFractionDigits(1);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Always one decimal place, with HALF_UP rounding and US separators. For example, 90 gives
        // "1.5", 100 gives 1.666… and so "1.7", and 2 gives 0.033…, which formats as "0.0" and is
        // turned into "0". Grouping applies, so 90000 gives "1,500.0".
        String hours = numberFormat.format(minute / 60);
        if ("0.0".equals(hours)) {
            hours = "0";
        }
        return hours;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding. For example, 28 px at density 2.75 gives 10.18
        // + 0.5, which casts to 10.
        return (int) (pxValue / scale + 0.5f);
    }


    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {

        int listSize = list.size();  // list的长度
        // Ceiling division: 7 items with pageSize 3 give 3 pages, [0,3), [3,6) and [6,7). An empty
        // list gives no pages, and pageSize 0 throws ArithmeticException.
        int page = listSize % pageSize == 0 ? listSize / pageSize : listSize / pageSize + 1;// 页数
        List<List<T>> listArray = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            int start = i * pageSize;
            int end = start + pageSize;
            if (end > listSize) {
                end = listSize;
            }
            // Each page is a subList view backed by list, so a later structural change to list
            // invalidates the pages.
            listArray.add(list.subList(start, end));  // 每页为原list的一段视图
        }
        return listArray;
    }

    /**
     * 显示软键盘
     *
     * @param act
     * @param et
     */
    public static void showSoftInputFromWindow(Activity act, EditText et) {
        // The field is made focusable and focused first, so the input method has a target.
        // toggleSoftInput then shows the keyboard if it is hidden, or hides it if it is already
        // showing.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * string数字格式化
     *
     * @param s
     * @return 格式化之后的字符串
     */
    public static String stringFormat(String s) {
        try {
            // "%.2f" uses the default locale, so the decimal separator may be a comma; "3.456"
            // gives "3.46". Text that is not a number, or null, is returned unchanged.
            return String.format("%.2f", Double.parseDouble(s));
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * string数字格式化
     *
     * @param s      需要格式化的数字s
     * @param prefix 数字前面加的前缀
     * @return
     */
    public static String stringFormat(String s, String prefix) {
        try {
            // Rounds the same way as the one-argument version, with prefix in front. Unparsable
            // input still gets the prefix, so "+" and "abc" give "+abc".
            return prefix + String.format("%.2f", Double.parseDouble(s));
        } catch (Exception e) {
            return prefix + s;
        }
    }

    public static void setBackgroundCol(Context context, int id, View view) {
        // An id of 0 or a null view is ignored. Context.getColor needs API 23.
        if (id != 0 && view != null) {
            view.setBackgroundColor(context.getColor(id));
        }
    }

    public static void setBackgroundDrawable(Drawable drawable, View view) {
        if (drawable != null && view != null) {
            view.setBackground(drawable);
        }
    }

    public static void setBackgroundRes(@DrawableRes int id, Context context, View view) {
        try {
            // The drawable is loaded before the null-view check, and a bad id throws into the
            // empty catch, so the view stays as it was.
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (view == null) {
                return;
            }
            view.setBackground(drawable);
        } catch (Exception e) {
        }
    }

    public static void setDrawableLeft(@DrawableRes int id, Context context, TextView textView) {
        try {
            Drawable drawable = null;
            if(id != 0){
                drawable = ContextCompat.getDrawable(context, id);
                // setCompoundDrawables draws only within the drawable's bounds, so without
                // setBounds the icon has zero size. An id of 0 passes null, which clears the left
                // icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
            }
            textView.setCompoundDrawables(drawable,null,null,null);//只放左边
        } catch (Exception e) {
        }
    }
    public static void setDrawableRight(@DrawableRes int id, Context context, TextView textView) {
        try {
            Drawable drawable = null;
            if(id != 0){
                drawable = ContextCompat.getDrawable(context, id);
                // Same as setDrawableLeft but for the right slot, and the other three slots are
                // cleared.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
            }
            textView.setCompoundDrawables(null,null,drawable,null);//只放右边
        } catch (Exception e) {
        }
    }

    /**
     * Base64字符串转Bitmap
     * @param s
     * @return
     */
    public static Bitmap stringToBitmap(String s){
        byte[] byte_arr = Base64.decode(s, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not an image it can decode.
        Bitmap bmp = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
        return bmp;
    }

    /**
     * bitmap等比缩放
     * @param bitmap
     * @param value
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,float value){
        if(bitmap == null){
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(value, value);
        // value scales both axes, so 0.5 on a 200×100 bitmap gives 100×50.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,false);
        // When a new bitmap was made, the source is recycled, so callers must not use the bitmap
        // they passed in. If createBitmap hands back the same object, as with a value of 1, that
        // object is kept.
        if(!resizeBmp.equals(bitmap)){
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * 开启或关闭免打扰模式
     *
     * @return 结果如下
     * -1出错
     * 0需要授予访问权限
     * 1已开启免打扰模式
     * 2设备已经处于免打扰模式
     * 3设备已经处于正常模式
     * 4已关闭免打扰模式
     */
    public static String openDND(AppCompatActivity activity, boolean dndCK) {
        // "-1" remains the result when an exception occurs before another code is set, including a
        // failure inside setInterruptionFilter.
        String dndMode = "-1";
        try {
            NotificationManager nm = activity.getSystemService(NotificationManager.class);
            // 检查是否已授予权限
            if (!nm.isNotificationPolicyAccessGranted()) {
                // 跳转到请求权限页面
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                // Without Do Not Disturb access, the system settings screen is opened and "0" is
                // returned. The mode is not changed on this call.
                activity.startActivity(intent);
                dndMode = "0";
            } else {
                // 设置不打扰模式
                int currentFilter = nm.getCurrentInterruptionFilter();
                // dndCK true requests INTERRUPTION_FILTER_NONE and false requests
                // INTERRUPTION_FILTER_ALL. Nothing is set when the device already has the
                // requested filter.
                if (dndCK) {
                    if (currentFilter != NotificationManager.INTERRUPTION_FILTER_NONE) {
                        try {
                            nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
                            dndMode = "1";
                        } catch (Exception e) {
                            LogUtil.e("TAG", e.getMessage());
                        }
                    } else {
                        dndMode = "2";
                    }
                } else {
                    try {
                        // Any filter other than ALL, including priority-only or alarms-only, is
                        // switched to ALL and reported as "4".
                        if (currentFilter != NotificationManager.INTERRUPTION_FILTER_ALL) {
                            nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                            dndMode = "4";
                        } else {
                            dndMode = "3";
                        }
                    } catch (Exception e) {
                        Log.e("DND", "关闭勿扰模式失败", e);
                    }
                }
            }
        } catch (Exception e) {

        }
        return dndMode;
    }
}

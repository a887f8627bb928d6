/*
 * Starts the app's screens from any Context. Each helper builds an explicit Intent, adds the
 * extras for its target screen and routes it through jumpIsByActivity before startActivity. That
 * shared step adds FLAG_ACTIVITY_NEW_TASK whenever the caller is not an Activity, so application
 * or service contexts can launch screens too. The two web-page helpers first move to the main
 * thread through RxJava and only then start their screen.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.EduPosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterProductActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_MyComposeActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.VouchersCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.EvaluateOriginalCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.RecordAudioActivity;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.LifeWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public class ActivityJumpUtil {
    /**
     * startActivity throws when it is called from a non-Activity context without
     * FLAG_ACTIVITY_NEW_TASK, so only that case gets the flag. addFlags changes the passed Intent
     * and returns that same object.
     */
    public static Intent jumpIsByActivity(Context context, Intent homePageIntent) {
        if (context instanceof Activity)
            return homePageIntent;
        else
            return homePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Generic launcher: the bundle's extras, when a bundle is given, are copied in, then the
     * target class is set and the launch goes through openIntent.
     */
    public static void openActivity(Context context, Class openClass, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(context, openClass);
        openIntent(context, intent);
    }

    //录音控件
    public static void openAudioRecordActivity(Context context, String maxTime) {
        Intent intent = new Intent();
        // maxTime is passed as a String, not a number, so the receiving screen gets exactly the
        // text the caller supplied.
        intent.putExtra("maxTime", maxTime);
        intent.setClass(context, RecordAudioActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //首页
    public static void openEduBarActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EduIndexActivityV2.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //当我的课程
    public static void openEduCourse(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, KB_XB_MyComposeActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //海报展示
    public static void openEduPosterShowActivity(Activity activity, String bigImageUrl) {
        Intent intent = new Intent();
        // For a null or empty URL the extra is left out, so the target gets no bigImageUrl key
        // instead of an empty value.
        if (!TextUtils.isEmpty(bigImageUrl)) {
            intent.putExtra("bigImageUrl", bigImageUrl);
        }
        intent.setClass(activity, EduPosterShowActivity.class);
        activity.startActivity(jumpIsByActivity(activity, intent));
        // This helper takes an Activity rather than a Context because Util.transitionTop is called
        // with it right after startActivity.
        Util.transitionTop(activity);
    }

    //课程优惠券
    public static void openEduVoucherActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VouchersCourseActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //原创课程评价
    public static void openEvaluateOriginalActivity(Context context, String goodsId) {
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsId);
        intent.setClass(context, EvaluateOriginalCourseActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //根据传入的参数打开对应Intent
    public static void openIntent(Context context, Intent intent) {
        // openActivity uses this method, and any prebuilt Intent can be passed to it; the Intent
        // still goes through jumpIsByActivity, so the new-task rule applies here as well.
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //老师详情
    public static void openLecturerDetailActivity(Context context, String teacherId) {
        Intent intent = new Intent();
        intent.putExtra("teacherId", teacherId);
        intent.setClass(context, LecturerDetailActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //新webView
    public static void openLifeWebActivity(Context context, String url) {
        // Observable.just with observeOn(mainThread) delivers the URL on the main thread, so the
        // caller may be on a background thread. Even a call from the main thread launches later,
        // after the current call returns.
        Observable.just(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        Intent intent = new Intent();
                        intent.setClass(context, LifeWebActivity_V2.class);
                        // Both web helpers put the URL under the webViewUrl key; only the target
                        // class differs between openLifeWebActivity and openWebActivity.
                        intent.putExtra("webViewUrl", url);
                        Intent intent2 = jumpIsByActivity(context, intent);
                        context.startActivity(intent2);
                    }
                });
    }

    //课程海报
    public static void openPosterProductActivity(Context context, String productId, String isPlanShare, String shareUrl) {
        Intent intent = new Intent();
        // All three values are passed as given, nulls included, under the keys id, isPlanShare and
        // shareUrl.
        intent.putExtra("id", productId);
        intent.putExtra("isPlanShare", isPlanShare);
        intent.putExtra("shareUrl", shareUrl);
        intent.setClass(context, PosterProductActivity.class);
        context.startActivity(jumpIsByActivity(context, intent));
    }

    //webView
    public static void openWebActivity(Context context, String url) {
        // Works like openLifeWebActivity, with the same main-thread hop, but opens
        // WebViewActivity_V2.
        Observable.just(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        Intent intent = new Intent();
                        intent.setClass(context, WebViewActivity_V2.class);
                        intent.putExtra("webViewUrl", url);
                        Intent intent2 = jumpIsByActivity(context, intent);
                        context.startActivity(intent2);
                    }
                });
    }
}

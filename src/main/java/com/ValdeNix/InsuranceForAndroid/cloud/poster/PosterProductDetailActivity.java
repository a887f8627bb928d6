/*
 * Shows a poster detail page where the user previews a poster image with their studio card details
 * and a QR code, then captures the card as a bitmap to share. onCreate reads the intent extras,
 * and setListener starts two independent requests: one for the poster detail, which leads to
 * sizing and loading the image and then the QR code, and one for studio info, which fills the
 * name, phone, job, company and licence lines and also tries the QR code. Either response may
 * arrive first, so showQrCodeByType returns early until posterDetail exists. The build button
 * stays disabled until a QR option has been drawn. The captured bitmap reaches PosterShowActivity
 * through MemorySaveManager.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.PosterPersonInfoEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterProductDetailBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterDetailBean;
import com.valdenix.net.beans.poster.PosterDetailResult;
import com.valdenix.net.beans.poster.PosterQrCodeBean;
import com.valdenix.net.beans.poster.PosterServiceResult;
import com.valdenix.net.beans.poster.StudioInfoBean;
import com.valdenix.net.beans.poster.StudioInfoResult;
import com.valdenix.net.beans.result.ShortUrlResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：海报详情页面
 */
public class PosterProductDetailActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so no
     * method may run before onCreate sets it.
     */
    public ActivityPosterProductDetailBinding binding;
    /**
     * Current visibility of the phone line on the poster. showPersonInfo loads it from a per-user
     * preference and forces it false when the card has no phone, and onTogglePhoneClick flips and
     * saves it.
     */
    public boolean showPhone = true;   // 是否展示手机号
    /**
     * Same role for the job line, stored under its own per-user key.
     */
    public boolean showJob = true; // 是否展示职位信息
    public boolean showLicense = true;
    public boolean showCompany = true;
    public String posterId;
    /**
     * Null until the detail response arrives; showQrCodeByType and showPersonInfo check it because
     * studio info can land first.
     */
    public PosterDetailBean posterDetail;
    /**
     * Replaced on each studio info response; the toggle handlers, requestServiceUrl and
     * openStudioEditWeb read its fields, so they rely on it having loaded.
     */
    public StudioInfoBean studioInfo;
    /**
     * Created lazily by showMissingInfoDialog and reused afterwards.
     */
    public MessageConfirmBtnDialogV confirmDialog;
    /**
     * Target display width of the poster image, computed in loadPosterImage as screen width minus
     * 30dp.
     */
    public int imageWidth;
    /**
     * QR options of this poster, replaced by the list from the detail response; beans here are
     * changed in place to cache service URLs and short links.
     */
    public List<PosterQrCodeBean> qrCodes = new ArrayList<>();
    /**
     * Code of the QR option last shown, or "8" after the WeChat image path; onPosterBitmapReady
     * looks it up to report analysis.
     */
    public String currentQrCode;

    /**
     * When non-empty, showPosterTitle builds the QR from this link instead of the poster's QR
     * options, and onPosterBitmapReady skips analysis reporting.
     */
    public String shareUrl;    // 分享外链进入海报生成时的分享地址

    // 神策埋点参数
    public String posterName;
    /**
     * Starts as the intent extra and is overwritten with the product id once the detail loads.
     */
    public String relatedNo;
    public String relatedName;

    public String posterType;

    /**
     * Sent only with the page-view tracking event.
     */
    public String refererTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPosterProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterId = getIntent().getStringExtra("id");
        shareUrl = getIntent().getStringExtra("shareUrl");
        posterName = getIntent().getStringExtra("posterName");
        relatedNo = getIntent().getStringExtra("relatedNo");
        relatedName = getIntent().getStringExtra("relatedName");
        posterType = getIntent().getStringExtra("posterType");
        refererTitle = getIntent().getStringExtra("refererTitle");
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPosterDetailView();
    }

    @Override
    public void onDestroy() {
        // Frees the bitmap that onPosterBitmapReady left in MemorySaveManager for
        // PosterShowActivity.
        super.onDestroy();
        MemorySaveManager.getInstance().releaseBitmap();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Kept disabled so a poster cannot be captured before a QR option is processed; showQrCode
        // and the share short-link callbacks enable it again.
        binding.tvBuildPoster.setEnabled(false);
        // 点击提示文字跳转工作室编辑页
        String hint = getString(R.string.to_studio_hint);
        SpannableString span = new SpannableString(hint);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openStudioEditWeb();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(appContext, R.color.red_ff3333));
                ds.setUnderlineText(false);
            }
        };
        // Only part of the hint is clickable, from 14 characters before the end up to 3 before it.
        // For example, a 30-character hint links indices 16 to 26 (end 27 exclusive), so changing
        // the string resource needs these offsets checked.
        span.setSpan(clickableSpan, span.length() - 14, span.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPersonMessageHint.setText(span);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight colour hides the press highlight.
        binding.tvPersonMessageHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPersonMessageHint.setHighlightColor(ContextCompat.getColor(appContext, R.color.tran_0));
        setListener();
    }

    /**
     * 设置监听
     */
    public void setListener() {
        binding.pageStateView.setPageStateClickListener(this);
        // throttleFirst drops repeat taps inside the window, so a double tap on back or build acts
        // once.
        RxView.clicks(binding.titleLeft).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTitleBackClick);
        // 点击生成海报
        RxView.clicks(binding.tvBuildPoster).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::generatePoster);
        // 请求海报详情数据
        requestData();
        // 请求工作室个人基本信息
        requestStudioData();
    }

    /**
     * 解析图片宽和高并在回掉中使用
     */
    private void loadPosterImage() {
        // For example, if dip2px returns 90 on a 1080-pixel-wide screen, imageWidth is 990.
        imageWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 30);
        Observable.just(posterDetail.picture)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    int[] sizes = new int[2];
                    // Glide's submit().get() blocks, which is why the map runs on the io
                    // scheduler; the bitmap is fetched only to read its size.
                    Future<Bitmap> futureTarget = Glide.with(appContext).asBitmap().load(s).submit();
                    try {
                        Bitmap bitmap = futureTarget.get();
                        sizes[0] = bitmap.getWidth();
                        sizes[1] = bitmap.getHeight();
                    } catch (ExecutionException | InterruptedException e) {
                    }
                    // After a failed download both sizes stay 0.
                    return sizes;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> {
                    // With a zero size the image view is neither resized nor loaded, but the title
                    // and QR step still run and the loading view is stopped.
                    if (ints[0] != 0 && ints[1] != 0) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivPosterImage.getLayoutParams();
                        // The height keeps the image's aspect ratio at imageWidth; see
                        // scaleHeight.
                        params.height = scaleHeight(ints[0], ints[1]);
                        params.width = imageWidth;
                        binding.ivPosterImage.setLayoutParams(params);
                        GlideUtil.loadImage(posterDetail.picture, binding.ivPosterImage, R.drawable.zhanwei);
                    }
                    showPosterTitle();
                    binding.pageStateView.stopLoadView();
                }, PosterProductDetailActivity::onLoadImageError);
    }

    /**
     * 展示海报文字
     */
    private void showPosterTitle() {
        // 海报标题
        binding.tvCollectTitle.setText(posterDetail.title);
        // Without a share link the poster's default QR type is shown; with one, a short link to
        // the shared URL is requested instead.
        if (TextUtils.isEmpty(shareUrl)) {
            // 使用默认二维码类型
            showQrCodeByType(posterDetail.defaultQrcodeType);
        } else {
            requestShareShortUrl();
        }
    }

    /**
     * 展示二维码图片
     *
     * @param qrCode 二维码
     */
    private void showQrCode(PosterQrCodeBean qrCode) {
        // Recorded before drawing, so building the poster later reports the option actually shown.
        currentQrCode = qrCode.code;
        // For type "2" the url is loaded as an image. Any other type is drawn locally as a 100dp
        // QR code encoding shortUrl, and an empty url hides the code.
        if (TextUtils.equals(qrCode.type, "2")) {
            GlideUtil.loadImage(qrCode.url, binding.ivPosterCode, 0);
        } else {
            if (TextUtils.isEmpty(qrCode.url)) { // 此海报不提供二维码
                binding.ivPosterCode.setVisibility(View.INVISIBLE);
            } else {
                binding.ivPosterCode.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapUtil.createQRBitmap(qrCode.shortUrl, ScreenUtils.dip2px(appContext, 100),
                        ScreenUtils.dip2px(appContext, 100), 1);
                if (bitmap != null) {
                    binding.ivPosterCode.setImageBitmap(bitmap);
                } else {
                    ToastUtil.showToastShort(appContext, "二维码图片加载失败");
                }
            }
        }
        // Reached on every branch, including the hidden-code one, so the build button unlocks once
        // an option has been processed.
        binding.tvBuildPoster.setEnabled(true);
    }

    /**
     * 请求个人信息
     */
    public void requestStudioData() {
        // Bound to DESTROY, so the response is dropped once the activity is destroyed.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .studioInfo(RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStudioInfoLoaded, this::onStudioInfoError);
    }

    private void onStudioInfoLoaded(StudioInfoResult studioInfoResult) throws Throwable {
        // Replaces the previous info, so a refresh through PosterPersonInfoEvent redraws the card
        // with new values.
        studioInfo = studioInfoResult.datas;
        showPersonInfo();
    }

    private void onStudioInfoError(Throwable throwable) throws Throwable {
        String message = throwable.getMessage();
        // Prefers the error's own message and falls back to a fixed text.
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(message) ? "获取工作室信息失败" : message);
    }

    /**
     * 展示个人信息
     */
    private void showPersonInfo() {
        //加载个人头像
        GlideUtil.loadImage(studioInfo.headImage, binding.personHeadImg, R.drawable.user_img);
        // An empty name leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(studioInfo.cardName)) {
            // 填写姓名
            binding.personName.setText(studioInfo.cardName);
        }
        // 填写职位
        if (!TextUtils.isEmpty(studioInfo.position2)) {
            binding.personalIntro.setText(studioInfo.position2);
            // 读取职位信息展示状态
            showJob = PreferenceNotClearUtil.getInstance(appContext).getBoolean("posterShowInfo" + UserInfoDataManager.getInstance(appContext).getUserId(), true);
        } else {
            // Without a job title the line is hidden whatever the saved preference says, and the
            // preference is left untouched.
            showJob = false;
        }
        setInfoToggleState(showJob, binding.personalIntro, binding.tvShowJob);
        // 填写手机号
        if (!TextUtils.isEmpty(studioInfo.cardPhone)) {
            binding.tvPosterPhone.setText("联系电话：" + studioInfo.cardPhone);
            // 读取手机号展示状态
            showPhone = PreferenceNotClearUtil.getInstance(appContext).getBoolean("posterShowPhone" + UserInfoDataManager.getInstance(appContext).getUserId(), true);
        } else {
            showPhone = false;
        }
        setInfoToggleState(showPhone, binding.tvPosterPhone, binding.tvShowPhone);
        // 填写机构
        if (!TextUtils.isEmpty(studioInfo.companyFullName)) {
            binding.tvPosterWeiChat.setText("所属机构：" + studioInfo.companyFullName);
            binding.tvPosterWeiChat.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterWeiChat.setVisibility(View.GONE);
        }
        // 填写执照
        if (!TextUtils.isEmpty(studioInfo.occupNo)) {
            binding.tvPosterPractice.setText("执业证号：" + studioInfo.occupNo);
            binding.tvPosterPractice.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterPractice.setVisibility(View.GONE);
        }

        // 设置二维码
        if (posterDetail != null) {
            showQrCodeByType(posterDetail.defaultQrcodeType);
        }

        // 控制携带个人信息海报展示
        RxView.clicks(binding.tvShowPhone).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTogglePhoneClick);

        RxView.clicks(binding.tvShowJob).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onToggleJobClick);
    }

    private void onTogglePhoneClick(Unit unit) throws Throwable {
        // With no phone on file the dialog asks the user to complete the studio, and the flag is
        // not changed.
        if (TextUtils.isEmpty(studioInfo.cardPhone)) {
            showMissingInfoDialog("联系电话");
        } else {
            showPhone = !showPhone;
            setInfoToggleState(showPhone, binding.tvPosterPhone, binding.tvShowPhone);
            // 保持手机号展示状态
            PreferenceNotClearUtil.getInstance(appContext).saveBoolean("posterShowPhone" + UserInfoDataManager.getInstance(appContext).getUserId(), showPhone);
        }

        // The tracking event is sent even when the dialog was shown, labelled with the current
        // value of showPhone.
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.relatedName = relatedName;
        sensorBean.relatedNo = relatedNo;
        sensorBean.posterName = posterName;
        sensorBean.posterNo = posterId;
        if (showPhone) {
            sensorBean.elementName = "展示联系电话";
        } else {
            sensorBean.elementName = "不展示联系电话";
        }
        sensorBean.posterType = posterType;
        PosterLibSensorUtil.posterDetailElementClick(appContext, sensorBean);
    }

    private void onToggleJobClick(Unit unit) throws Throwable {
        // Same flow as onTogglePhoneClick, for the job line and its own preference key.
        if (TextUtils.isEmpty(studioInfo.position2)) {
            showMissingInfoDialog("职位信息");
        } else {
            showJob = !showJob;
            setInfoToggleState(showJob, binding.personalIntro, binding.tvShowJob);
            // 保存职位展示状态
            PreferenceNotClearUtil.getInstance(appContext).saveBoolean("posterShowInfo" + UserInfoDataManager.getInstance(appContext).getUserId(), showJob);
        }

        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.relatedName = relatedName;
        sensorBean.relatedNo = relatedNo;
        sensorBean.posterName = posterName;
        sensorBean.posterNo = posterId;
        if (showJob) {
            sensorBean.elementName = "展示职位";
        } else {
            sensorBean.elementName = "不展示职位";
        }
        sensorBean.posterType = posterType;
        PosterLibSensorUtil.posterDetailElementClick(appContext, sensorBean);
    }

    /**
     * @param type 需要完善的信息
     */
    private void showMissingInfoDialog(String type) {
        // Built once and cached in confirmDialog; the isShowing check keeps repeat calls from
        // showing it again while it is open.
        if (confirmDialog == null) {
            confirmDialog = new MessageConfirmBtnDialogV(this)
                    .setLeftBtnText(appContext.getString(R.string.cancel))
                    .setRightBtnText(appContext.getString(R.string.go_complete))
                    .setClickListener(new IConfirmCancelClickListener() {
                        @Override
                        public void btnRightClick() {
                            // The right button opens the studio edit page; the left one only
                            // closes the dialog.
                            openStudioEditWeb();
                        }

                        @Override
                        public void btnLeftClick() {
                        }
                    });
        }
        confirmDialog.setTextViewMessage("缺少" + type + "，请先前往工作室补全信息");
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * @param show          是否展示此字段信息
     * @param infoTextView  海报中个人信息字段
     * @param infoTextView2 页面中个人信息字段
     */
    private void setInfoToggleState(boolean show, TextView infoTextView, TextView infoTextView2) {
        // infoTextView is the line inside the captured card and infoTextView2 is the page toggle
        // whose end icon shows the state; GONE removes the line from the poster layout.
        if (show) {
            infoTextView.setVisibility(View.VISIBLE);
            infoTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.poster_detail_info_show, 0);
        } else {
            infoTextView.setVisibility(View.GONE);
            infoTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.poster_detail_info_hint, 0);
        }
    }

    /**
     * 根据海报类型控制二维码展示
     *
     * @param type 海报类型
     */
    private void showQrCodeByType(String type) {
        // 控制二维码展示，type == "nothing"时，不展示
        binding.pageStateView.stopLoadView();
        // For "nothing" the method returns before rlPosterCode is made visible.
        if (TextUtils.equals("nothing", type)) {
            binding.tvBuildPoster.setEnabled(true);
            return;
        }
        // Null when studio info arrives first; showPosterTitle calls this again after the detail
        // loads.
        if (posterDetail == null) {
            return;
        }
        binding.rlPosterCode.setVisibility(View.VISIBLE);
        PosterQrCodeBean code = findQrCode(type);
        // A type absent from qrCodes leaves the code area visible with an invisible image.
        if (code == null) { // 无效的海报类型

            binding.ivPosterCode.setVisibility(View.INVISIBLE);
            binding.pageStateView.stopLoadView();
            binding.tvBuildPoster.setEnabled(true);
        } else {
            // Type "0" goes straight to short-link creation from the bean's own URL, and a cached
            // shortUrl is reused, so switching back costs no request.
            if (TextUtils.equals("0", type)) {
                if (TextUtils.isEmpty(code.shortUrl)) {  // 此时需要加短链
                    requestShortUrlWithKey(type, buildWechatAuthUrl(code));
                } else {  // 不需要重新请求短链
                    showQrCode(code);
                }
                return;
            } else if (TextUtils.equals(type, "8")) {   // 用微信二维码
                currentQrCode = "8";
                showWechatQrCode();
                binding.tvBuildPoster.setEnabled(true);

            } else {
                // Other types first ask the service for a URL and then shorten it; applyShortUrl
                // caches the result on the bean.
                if (TextUtils.isEmpty(code.shortUrl)) { // 不存在短链时
                    // 请求产品短链
                    requestServiceUrl(type);
                } else {
                    showQrCode(code);   // 已经存在短链时直接展示二维码
                }
            }
        }
    }

    /**
     * 按比例缩放图片高度
     *
     * @param oldWidth    原宽度
     * @param oldHeight   原高度
     */
    private int scaleHeight(int oldWidth, int oldHeight) { //图片等比例缩放
        // Float maths avoids integer truncation before scaling. For example, imageWidth 990 with a
        // 750x1334 image gives 990/750*1334 = 1760.88, cast to 1760.
        return (int) (imageWidth * 1.0F / oldWidth * oldHeight);
    }


    /**
     * 生成海报
     *
     */
    private void generatePoster(Unit unit) throws Throwable {
        // addPoster's result is not awaited; capture starts straight away.
        addPoster();
        binding.pageStateView.startTranLoadView();
        // The card view is rendered to a bitmap on the main thread, where its views are changed,
        // and the result is handled there too.
        Observable.just(binding.cvPosterLayout)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(PosterProductDetailActivity::captureCardBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPosterBitmapReady, this::onPosterBitmapError);
    }

    private static Bitmap captureCardBitmap(CardView view) throws Throwable {
        // Renders the card view to a bitmap and passes it through bitmapCompress with 300.
        return BitmapUtil.bitmapCompress(BitmapUtil.createViewBitmap(view), 300);
    }

    private void onPosterBitmapReady(Bitmap bitmap) throws Throwable {
        // The lookup uses currentQrCode, so the analysis matches the option that was shown when
        // the poster was built.
        if (TextUtils.isEmpty(shareUrl)) {  // 非分享外链进入才上报二维码链接
            PosterQrCodeBean qrCode = findQrCode(currentQrCode);
            reportPosterAnalysis(qrCode);
        }
        binding.pageStateView.stopLoadView();
        if (bitmap != null) {
            // The bitmap is handed over through the shared MemorySaveManager rather than the
            // Bundle; onDestroy releases it.
            MemorySaveManager.getInstance().bitmap = bitmap;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowPraise", false);
            ActivityJumpUtil.openActivity(this, PosterShowActivity.class, bundle);
        } else {
            ToastUtil.showToastShort(appContext, "图片生成失败");
        }
        // 埋点部分
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.relatedName = relatedName;
        sensorBean.relatedNo = relatedNo;
        sensorBean.posterName = posterName;
        sensorBean.posterNo = posterId;
        sensorBean.elementName = "生成专属海报";
        sensorBean.posterType = posterType;
        PosterLibSensorUtil.posterDetailElementClick(appContext, sensorBean);
    }

    private void onPosterBitmapError(Throwable throwable) throws Throwable {
        // Stops the loading overlay started in generatePoster so the page is not left blocked.
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "图片生成失败");
    }

    /**
     * 加载图片信息
     */
    public void requestData() {
        // Also called by reload from the error view.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", posterId);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterDetail(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPosterDetailLoaded, this::onDetailError);
    }

    private void onPosterDetailLoaded(PosterDetailResult posterDetailResult) throws Throwable {
        // The detail fields overwrite the tracking values that came from the intent.
        PosterDetailBean detail = posterDetailResult.datas.poster;
        this.posterDetail = detail;
        this.qrCodes = posterDetailResult.datas.posterQrs;
        posterName = detail.title;
        relatedNo = detail.productId;
        relatedName = detail.productName;
        // Image loading comes next and leads on to the QR code through showPosterTitle.
        reportPosterDetailView();
        loadPosterImage();
    }

    private void reportPosterDetailView() {
        // Skipped when all three names are empty, so an open with no such extras reports only
        // after the detail arrives.
        if (!TextUtils.isEmpty(posterName) || !TextUtils.isEmpty(relatedNo) || !TextUtils.isEmpty(relatedName)) {
            PosterSensorBean sensorBean = new PosterSensorBean(appContext);
            sensorBean.relatedNo = relatedNo;
            sensorBean.relatedName = relatedName;
            sensorBean.posterName = posterName;
            sensorBean.posterNo = posterId;
            sensorBean.posterType = posterType;
            sensorBean.refererTitle = refererTitle;
            PosterLibSensorUtil.posterDetailView(appContext, sensorBean);
        }
    }

    /**
     * 请求产品短链
     *
     * @param type 当前选择的二维码类型
     */
    public void requestServiceUrl(String type) {
        // Asks the service for a URL for this QR type, sending the studio's id, name and phone.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("qrcodeType", type);
        params.put("studioId", studioInfo.studioId);
        params.put("userName", studioInfo.cardName);
        params.put("phone",studioInfo.cardPhone);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterServerUrl(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posterServiceResult -> onServiceUrlLoaded(type, posterServiceResult), this::onServiceUrlError);
    }

    private void onServiceUrlLoaded(String type, PosterServiceResult posterServiceResult) throws Throwable {
        // Writes the service data into the matching bean, then shortens its possibly
        // WeChat-wrapped URL under the same key.
        PosterQrCodeBean code = updateQrCodeFromService(type, posterServiceResult.datas);
        requestShortUrlWithKey(type, buildWechatAuthUrl(code));
    }

    private void onServiceUrlError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        String message = throwable.getMessage();
        ToastUtil.showToastShort(appContext, (TextUtils.isEmpty(message) ? "获取二维码信息失败" : message));
    }

    /**
     * Changes the first bean whose code equals type, so findQrCode later returns the updated one;
     * returns null when none matches.
     */
    private PosterQrCodeBean updateQrCodeFromService(String type, PosterServiceResult.DatasBean data) {
        for (PosterQrCodeBean qrCode : qrCodes) {
            if (TextUtils.equals(type, qrCode.code)) {
                qrCode.sourceName = data.sourceName;
                qrCode.sourceId = data.sourceId;
                qrCode.url = data.serviceUrl;
                qrCode.type = data.type;
                return qrCode;
            }
        }
        return null;
    }

    /**
     * 展示微信二维码图片
     */
    private void showWechatQrCode() {

        // With no studio info yet, the code image stays hidden and no dialog is shown.
        if (studioInfo == null) {
            binding.ivPosterCode.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(studioInfo.wechatQrCode)) {
                binding.ivPosterCode.setVisibility(View.INVISIBLE);
                // 微信二维码为空时，显示提示完善个人信息
                showMissingInfoDialog("微信二维码");
            } else {
                binding.ivPosterCode.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(studioInfo.wechatQrCode, binding.ivPosterCode, 0);
            }
        }
    }

    /**
     * 请求短链
     *
     */
    private void requestShortUrlWithKey(String key, String longUrl) {
        // longUrl is the value being shortened; on failure the QR falls back to it.
        PublicNet.getInstance().shareSensor(appContext); //打开神策的网络请求
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("url", longUrl);
        // Uses "sys" as the creator when no user id is stored.
        params.put("creator",TextUtils.isEmpty(UserInfoDataManager.getInstance(appContext).getUserId())?
                "sys":UserInfoDataManager.getInstance(appContext).getUserId());
        Map<String,Object> parambody = new HashMap<>();
        parambody.put("appCode", "orgApp");
        parambody.put("tenantId","T0001");
        parambody.put("userParam", params);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .getShortUrl(RequestBodyUtil.toAddNoInfoRequest(parambody))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shortUrlResult -> onShortUrlWithKeyReady(key, shortUrlResult),
                        throwable -> onShortUrlWithKeyError(key, longUrl, throwable));
    }

    private void onShortUrlWithKeyReady(String key, ShortUrlResult shortUrlResult) throws Throwable {
        applyShortUrl(key, shortUrlResult.datas);
    }

    private void onShortUrlWithKeyError(String key, String longUrl, Throwable throwable) throws Throwable {
        // On failure the long URL itself becomes shortUrl, so the QR still appears, only encoding
        // a longer string.
        applyShortUrl(key, longUrl);
    }

    /**
     * Caching the link on the bean lets showQrCodeByType skip the request next time; nothing
     * happens if key matches no bean.
     */
    private void applyShortUrl(String key, String shortUrl) {
        PosterQrCodeBean code = findQrCode(key);
        if (code != null) {
            code.shortUrl = shortUrl;
            showQrCode(code);
        }
    }

    /**
     * Without a wechatAuthUrl the bean's plain url is returned. Otherwise the app share params are
     * appended, plus a fresh trackId when dataType is set, and the whole link is URL-encoded and
     * appended to wechatAuthUrl with a tenantId parameter.
     */
    private String buildWechatAuthUrl(PosterQrCodeBean code) {
        String url = code.url;
        if (TextUtils.isEmpty(code.wechatAuthUrl)) {
            return url;
        }
        String productUrl = UrlManager.appShareParams(appContext, url);
        if (!TextUtils.isEmpty(code.dataType)) {
            // The new id is kept on the bean because reportPosterAnalysis sends it as shareId
            // after the poster is built.
            code.shareId = StringUtil.getUUID();
            productUrl = productUrl.concat("&trackId=").concat(code.shareId);
        }
        String encode = productUrl;
        try {
            // If encoding throws, the unencoded URL is used.
            encode = URLEncoder.encode(productUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return code.wechatAuthUrl.concat(encode).concat("&tenantId=").concat("T0001");
    }

    private void openStudioEditWeb() {
        // Needs studioInfo loaded, since studioId and employeeUser go into the query.
        if (studioInfo == null) {
            return;
        }
        String url = UrlManager.appendBaseDefaultUrl(appContext, "ucs/studioBaseEdit")
                .concat("&studioId=").concat(studioInfo.studioId)
                .concat("&indoor=").concat(studioInfo.employeeUser)
                .concat("&external=1");
        ActivityJumpUtil.openCommonWebActivity(PosterProductDetailActivity.this,
                UrlManager.appendSensorUrl(url, "海报", "制作海报", ""), true);
    }


    private static void onIgnoredError(Throwable throwable) throws Throwable {
    }


    private static void onAddPosterError(Throwable throwable) throws Throwable {

    }

    private static void onLoadImageError(Throwable throwable) throws Throwable {
    }

    private void onDetailError(Throwable throwable) throws Throwable {
        // Shows the retry view; its reload callback runs requestData again.
        binding.pageStateView.startErrorView();
    }

    private void onTitleBackClick(Unit unit) throws Throwable {
        onBackPressed();
    }

    @Override
    public void reload() {
        // Only the detail is requested again; studio info is refreshed through
        // PosterPersonInfoEvent.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PosterPersonInfoEvent event) {
        requestStudioData();
    }

    public final void requestShareShortUrl() {
        // Adds the app share params to the shared link before shortening it.
        String longUrl = UrlManager.appShareParams(appContext, shareUrl);
        requestShortUrlForShare(longUrl);
    }

    private void reportPosterAnalysis(PosterQrCodeBean code) {
        // Reports only for beans that went through buildWechatAuthUrl with a dataType, the same
        // case that assigned shareId.
        if (code == null) {
            return;
        }
        if (TextUtils.isEmpty(code.wechatAuthUrl)) {
            return;
        }
        if (TextUtils.isEmpty(code.dataType)) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("shareId", code.shareId);
        params.put("parentShareId", "");
        params.put("appUserId", UserInfoDataManager.getInstance(appContext).getUserId());
        params.put("type", "1");
        params.put("sourceId", code.sourceId);
        params.put("sourceName", code.sourceName);
        params.put("dataType", code.dataType);
        params.put("recommendSelect", "0");
        params.put("target","0");

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterAnalysis(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PosterProductDetailActivity::onAnalysisSuccess, PosterProductDetailActivity::onIgnoredError);
    }

    private static void onAnalysisSuccess(BaseResult response) throws Throwable {
    }

    /**
     * Same request as requestShortUrlWithKey, but the result is drawn directly instead of being
     * cached on a bean, since a shared link has no QR option.
     */
    public final void requestShortUrlForShare(String longUrl) {
        PublicNet.getInstance().shareSensor(appContext); //打开神策的网络请求
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("url", longUrl);
        params.put("creator",TextUtils.isEmpty(UserInfoDataManager.getInstance(appContext).getUserId())?
                "sys":UserInfoDataManager.getInstance(appContext).getUserId());
        Map<String,Object> parambody = new HashMap<>();
        parambody.put("appCode", "orgApp");
        parambody.put("tenantId","T0001");
        parambody.put("userParam", params);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .getShortUrl(RequestBodyUtil.toAddNoInfoRequest(parambody))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shortUrlResult -> onShortUrlReady(shortUrlResult),
                        throwable -> onShortUrlError(longUrl, throwable));
    }

    private void onShortUrlReady(ShortUrlResult shortUrlResult) throws Throwable {
        // Encodes the returned short link as a 100dp QR code; the build button unlocks whether or
        // not the bitmap was made.
        Bitmap bitmap = BitmapUtil.createQRBitmap(shortUrlResult.datas, ScreenUtils.dip2px(appContext, 100),
                ScreenUtils.dip2px(appContext, 100), 1);
        if (bitmap != null) {
            binding.ivPosterCode.setImageBitmap(bitmap);
        } else {
            ToastUtil.showToastShort(appContext, "二维码图片加载失败");
        }
        binding.tvBuildPoster.setEnabled(true);
    }

    private void onShortUrlError(String longUrl, Throwable throwable) throws Throwable {
        // Encodes the long URL instead when shortening fails.
        Bitmap bitmap = BitmapUtil.createQRBitmap(longUrl, ScreenUtils.dip2px(appContext, 100),
                ScreenUtils.dip2px(appContext, 100), 1);
        if (bitmap != null) {
            binding.ivPosterCode.setImageBitmap(bitmap);
        } else {
            ToastUtil.showToastShort(appContext, "二维码图片加载失败");
        }
        binding.tvBuildPoster.setEnabled(true);
    }

    /**
     * Linear search on code where the first match wins; returns null when no bean's code equals
     * key.
     */
    private PosterQrCodeBean findQrCode(String key) {
        for (PosterQrCodeBean qrCode : qrCodes) {
            if (TextUtils.equals(key, qrCode.code)) {
                return qrCode;
            }
        }
        return null;
    }

    public final PosterQrCodeBean findQrCodeByKey(String key) {
        for (PosterQrCodeBean qrCode : qrCodes) {
            if (TextUtils.equals(key, qrCode.code)) {
                return qrCode;
            }
        }
        return null;
    }

    /**
     * Reports poster creation with posterId; both success and failure are ignored.
     */
    public void addPoster() {
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("posterId", posterId);

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterCreate(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PosterProductDetailActivity::onAddPosterSuccess, PosterProductDetailActivity::onAddPosterError);

    }

    private static void onAddPosterSuccess(ResponseBody responseBody) throws Throwable {
    }

}

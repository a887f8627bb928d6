/*
 * Shows a single poster with the user's studio card details and a selectable QR code, and turns
 * the composed card into a shareable image. Two requests start together: the poster detail, which
 * supplies the poster fields and the QR code list, and the studio info, which supplies the name,
 * phone, job, organisation and the wechatQrCode field. Each response binds its own views and then
 * re-runs selectQrCodeType, so the QR area is right whichever response arrives last. A QR code may
 * need a service URL and a short URL fetched in turn before it can be drawn. The build button
 * captures the card view, hands the bitmap to MemorySaveManager and opens PosterShowActivity.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.poster.PosterQrCodeListDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterDetailBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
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
 * <p>海报详情界面</p>.
 */
public class PosterDetailActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it.
     */
    public ActivityPosterDetailBinding binding;

    /**
     * Keys for identifying the entry page; none of them is read in this class.
     */
    public static String POSTER_SEARCH = "posterSearch";
    public static String POSTER_WEB = "posterWeb";
    public static String POSTER_PRODUCT_LIST = "posterProductList";
    public static String POSTER_INDEX = "posterIndex";
    public static String POSTER_COLLECT = "posterCollect";

    //海报id
    public String posterId;
    /**
     * Taken from the intent extra "refererTitle" and sent only with the page-view analytics event.
     */
    public String refererTitle;
    /**
     * Taken from the intent extra "posterType" and copied into every analytics bean built here.
     */
    public String posterType;
    /**
     * posterTitle, productId and productName stay null until the detail response fills them from
     * the poster.
     */
    public String posterTitle;
    public String productId;
    public String productName;

    /**
     * Null until the detail request succeeds; the build and collect buttons are enabled or
     * registered only after it is set, so their handlers can dereference it.
     */
    public PosterDetailBean poster;
    //二维码列表
    public List<PosterQrCodeBean> qrCodes = new ArrayList<>();
    // 当前展示的二维码的code值
    public String currentQrCode;
    //是否展示电话
    public boolean showPhone = true;
    //是否展示职位信息
    public boolean showJob = true;
    /**
     * Neither showCompany nor showPractice is read here; the organisation and licence-number rows
     * are shown or hidden purely by whether the studio info has the value.
     */
    public boolean showCompany = true;
    public boolean showPractice = true;
    //是否复制过文案
    public boolean copied = false;
    //海报图的宽度
    public int imageWidth;
    //工作室信息
    public StudioInfoBean studioInfo;
    //信息补充提示框
    public MessageConfirmBtnDialogV infoDialog;
    //弹窗
    public MessageConfirmBtnDialogV popupDialog;
    //二维码列表弹框
    public PosterQrCodeListDialog qrCodeListDialog;


    /**
     * Reads the poster id and two tracking extras, then registers with EventBus before initView so
     * a PosterPersonInfoEvent posted during loading still triggers a studio reload.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity supplies appContext and bindUntilEvent, so it must be initialised
        // before any request is built.
        super.onCreate(savedInstanceState);
        binding = ActivityPosterDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterId = getIntent().getStringExtra("id");
        posterType = getIntent().getStringExtra("posterType");
        refererTitle = getIntent().getStringExtra("refererTitle");
        // Paired with the unregister in onDestroy; a missing unregister would keep the destroyed
        // activity reachable from the bus.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Frees the poster bitmap held by MemorySaveManager and stops receiving bus events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap placed there by the build button is released here, so it lives only as long
        // as this activity.
        MemorySaveManager.getInstance().releaseBitmap();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the build button disabled until bindPosterViews runs, then turns the tail of the hint
     * text into a link to the studio edit page and starts the listeners and requests.
     */
    public void initView() {
        binding.tvBuildPoster.setEnabled(false);
        String messageStr = getString(R.string.to_studio_hint);
        SpannableString spannableString = new SpannableString(messageStr);
        // The span colours its text red without underline and opens the studio edit page when
        // tapped.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoStudioEdit(PosterDetailActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(contextOf(PosterDetailActivity.this),R.color.red_ff3333));
                ds.setUnderlineText(false);
            }
        };
        // The clickable range is fixed by character offsets from the end of the resource string:
        // it starts 14 characters from the end and stops 3 before it. For a 20-character string
        // that is characters 6 to 16. The string must be at least 14 characters long, or setSpan
        // throws.
        spannableString.setSpan(clickableSpan, messageStr.length() - 14, messageStr.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPersonMessageHint.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan react to taps; the transparent
        // highlight colour hides the default press highlight.
        binding.tvPersonMessageHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPersonMessageHint.setHighlightColor(ContextCompat.getColor( appContext,R.color.tran_0));
        setListener();
    }

    /**
     * Registers throttled click handlers and then fires both data requests, which run in parallel
     * with no fixed order of completion.
     */
    public void setListener() {
        binding.pageStateView.setPageStateClickListener(this);
        // throttleFirst passes the first click and drops any further clicks inside the window: one
        // second here, two seconds for the build button, because it starts a capture and a network
        // call.
        RxView.clicks(binding.titleLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onBackClick(unit));
        RxView.clicks(binding.rlPosterSelectQr).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onQrSelectClick(unit));
        RxView.clicks(binding.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onCopyClick(unit));
        RxView.clicks(binding.tvBuildPoster).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> onBuildPosterClick(unit));
        //请求数据
        requestData();
        requestStudioData();
    }

    public final void onBackClick(Unit unit) throws Throwable {
        onBackPressed();
    }


    //二维码切换点击
    public final void onQrSelectClick(Unit unit) throws Throwable {
        if (!ListUtil.isEmpty(qrCodes)) {
            showQrCodeListDialog();
        }
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        posterSensorBean.setElementName("二维码选择");
        posterSensorBean.setPosterType(posterType);
        PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
    }

    //文案复制点击
    public final void onCopyClick(Unit unit) throws Throwable {
        copyPosterText();
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        posterSensorBean.setElementName("复制文案");
        posterSensorBean.setPosterType(posterType);
        PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
    }

    //生成专属海报点击
    public final void onBuildPosterClick(Unit unit) throws Throwable {
        addPoster();
        copyPosterText();
        binding.pageStateView.startTranLoadView();
        Observable.just(binding.cvPosterLayout)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(cardView -> captureViewBitmap(cardView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    //上传二维码数据
                    PosterQrCodeBean qrCodeBean = findQrCodeBean(currentQrCode);
                    analyzePosterShare(qrCodeBean);
                    binding.pageStateView.stopLoadView();
                    if (null != bitmap) {
                        MemorySaveManager.getInstance().setBitmap(bitmap);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowPraise",copied);
                        ActivityJumpUtil.openActivity(this, PosterShowActivity.class,bundle);
                    } else {
                        ToastUtil.showToastShort(appContext, "图片生成失败");
                    }
                    PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
                    posterSensorBean.setRelatedName(productName);
                    posterSensorBean.setRelatedNo(productId);
                    posterSensorBean.setPosterName(posterTitle);
                    posterSensorBean.setPosterNo(posterId);
                    posterSensorBean.setElementName("生成专属海报");
                    posterSensorBean.setPosterType(posterType);
                    PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
                }, throwable -> {
                    binding.pageStateView.stopLoadView();
                    ToastUtil.showToastShort(appContext,"图片生成失败");
                });
    }

    /**
     * Draws the card view into a bitmap and passes it through BitmapUtil.bitmapCompress with the
     * value 300.
     */
    public static Bitmap captureViewBitmap(CardView cardView) throws Throwable {
        return BitmapUtil.bitmapCompress(BitmapUtil.createViewBitmap(cardView),300);
    }

    //职位信息开关切换点击
    public final void onToggleJobClick(Unit unit) throws Throwable {
        // studioInfo is non-null here because this handler is registered only inside
        // bindStudioInfo.
        if (TextUtils.isEmpty(studioInfo.position2)) {
            showMissingInfoDialog("职位信息");
        } else {
            showJob = !showJob;
            updateInfoToggle(showJob, binding.personalIntro, binding.tvShowJob);
            // 保存展示状态
            PreferenceNotClearUtil.getInstance(appContext).saveBoolean("posterShowInfo" + UserInfoDataManager.getInstance(appContext).getUserId(), showJob);
        }
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        if (showJob){
            posterSensorBean.setElementName("展示职位");
        }else {
            posterSensorBean.setElementName("不展示职位");
        }
        posterSensorBean.setPosterType(posterType);
        PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
    }

    //联系电话开关切换点击
    public final void onTogglePhoneClick(Unit unit) throws Throwable {
        if (TextUtils.isEmpty(studioInfo.cardPhone)) {
            showMissingInfoDialog("联系电话");
        } else {
            showPhone = !showPhone;
            updateInfoToggle(showPhone, binding.tvPosterPhone, binding.tvShowPhone);
            // 保存展示状态
            PreferenceNotClearUtil.getInstance(appContext).saveBoolean("posterShowPhone" + UserInfoDataManager.getInstance(appContext).getUserId(), showPhone);
        }
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        if (showPhone){
            posterSensorBean.setElementName("展示联系电话");
        }else {
            posterSensorBean.setElementName("不展示联系电话");
        }
        posterSensorBean.setPosterType(posterType);
        PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
    }
    //收藏点击
    public final void onCollectClick(Unit unit) throws Throwable {
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        // "1" marks the poster as collected; any other value, including null, takes the add path.
        if (TextUtils.equals("1", poster.isCollection)) { // 取消收藏
            deleteCollect();
            posterSensorBean.setElementName("取消收藏");
        } else { // 收藏海报
            addCollect();
            posterSensorBean.setElementName("收藏海报");
        }
        posterSensorBean.setPosterType(posterType);
        PosterLibSensorUtil.posterDetailElementClick(appContext,posterSensorBean);
    }

    /**
     * Fixes the display width to the screen width minus 30 dp, then reads the image's real size
     * off the main thread so the ImageView height can keep the image's aspect ratio.
     */
    private void loadPosterImage() {
        // For example, a 1080 px wide screen at density 3 gives 1080 - 90 = 990 px.
        imageWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 30);

        Observable.just(poster.getPicture())
                .subscribeOn(Schedulers.io())
                .map(imagePath -> loadImageSize(imagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageSize -> applyPosterImageSize(imageSize),
                        throwable -> onPosterImageError(throwable));
    }

    /**
     * Blocks the calling IO thread until Glide has decoded the whole bitmap, and returns {width,
     * height}. A failed load or an interruption is swallowed and leaves {0, 0}, which
     * applyPosterImageSize treats as unknown size.
     */
    public final int[] loadImageSize(String imagePath) throws Throwable {
        int[] size = new int[2];
        Future<Bitmap> future = Glide.with(appContext).asBitmap().load(imagePath).submit();
        try {
            Bitmap bitmap = future.get();
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            size[0] = imageWidth;
            size[1] = imageHeight;
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        }
        return size;
    }

    /**
     * Sizes and loads the ImageView only when both dimensions are known. bindPosterViews runs
     * either way, so the rest of the page and the build button still come up when the image fails.
     */
    public final void applyPosterImageSize(int[] imageSize) throws Throwable {
        if (imageSize[0] != 0 && imageSize[1] != 0) {
            // The cast requires the poster ImageView's parent in the layout to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivPosterImage.getLayoutParams();
            int scaleHeight = scaleHeight(imageSize[0], imageSize[1]);
            params.height = scaleHeight;
            params.width = imageWidth;
            binding.ivPosterImage.setLayoutParams(params);
            GlideUtil.loadImage(poster.getPicture(), binding.ivPosterImage, R.drawable.zhanwei);
        }

        bindPosterViews();
    }

    /**
     * Image size failures do nothing, so bindPosterViews is never reached on this path and the
     * build button stays disabled.
     */
    public static void onPosterImageError(Throwable throwable) throws Throwable {
    }

    /**
     * Scales the height by the same factor as the width. For a 750x1334 image and imageWidth 990:
     * 990 / 750 * 1334 = 1760.88, truncated to 1760. Float division avoids the integer 990 / 750 =
     * 1 that would distort the result.
     */
    private int scaleHeight(int width, int height) {
        return (int) (imageWidth * 1f / width * height);
    }

    //请求详情数据
    private void requestData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", posterId);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).posterDetail(
                        RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPosterDetailLoaded(result), throwable -> showPageError(throwable));
    }

    /**
     * Replaces the QR list with the server's list, caches the fields used by analytics, sends the
     * page-view event and only then starts the image sizing that leads to bindPosterViews.
     */
    public final void onPosterDetailLoaded(PosterDetailResult result) throws Throwable {
        PosterDetailResult.DatasBean datas = result.datas;
        poster = datas.poster;
        qrCodes = datas.posterQrs;
        posterTitle = poster.getTitle();
        productId = poster.getProductId();
        productName = poster.getProductName();
        trackPosterDetailView();
        //加载图片
        loadPosterImage();
    }

    //请求工作室数据
    public void requestStudioData() {
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).studioInfo(
                        RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStudioInfoLoaded(result), throwable -> onStudioInfoError(throwable));
    }

    public final void onStudioInfoLoaded(StudioInfoResult result) throws Throwable {
        studioInfo = result.datas;
        bindStudioInfo();
    }

    /**
     * Shows the exception message, or a fixed fallback when it has none; the studio views keep
     * whatever they showed before.
     */
    public final void onStudioInfoError(Throwable e) throws Throwable {
        String errorMessage = e.getMessage();
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "获取工作室信息失败";
        }
        ToastUtil.showToastShort(appContext,errorMessage);
    }

    private void showPageError(Throwable throwable) throws Throwable {
        binding.pageStateView.startErrorView();
    }

    /**
     * Fetches the service URL for a QR type, with the studio id, card name and phone as
     * parameters; until studioInfo is loaded it does nothing (bindStudioInfo selects the QR type
     * again). On success the chain continues to a short-URL request and ends in showQrCode.
     */
    public void requestServiceUrl(String qrCode) {
        if (studioInfo == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("qrcodeType", qrCode);
        params.put("studioId", studioInfo.studioId);
        params.put("userName", studioInfo.cardName);
        params.put("phone", studioInfo.cardPhone);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).posterServerUrl(
                        RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onServiceUrlLoaded(qrCode, result), throwable -> onServiceUrlError(throwable));
    }

    /**
     * Copies the service data into the cached QR bean, builds the final link from it and requests
     * a short version for that same code.
     */
    public final void onServiceUrlLoaded(String qrCode, PosterServiceResult result) throws Throwable {
        PosterServiceResult.DatasBean datas = result.datas;
        PosterQrCodeBean qrCodeBean = updateQrCodeBean(qrCode, datas);
        String qrUrl = buildQrUrl(qrCodeBean);
        requestShortUrl(qrCode, qrUrl);
    }

    /**
     * Removes the loading overlay, since nothing else in this chain will after an error, and shows
     * the message or a fallback.
     */
    public final void onServiceUrlError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        String error = throwable.getMessage();
        if (TextUtils.isEmpty(error)) {
            error = "获取二维码信息失败";
        }
        ToastUtil.showToastShort(appContext, error);
    }

    /**
     * Asks for a short form of url. The creator is the user id, or "sys" when no user id is
     * stored. This body is built with toAddNoInfoRequest rather than the default request wrapper
     * used elsewhere. The qrCode is carried through to the callbacks so the result is stored on
     * the right bean even if the user has switched codes meanwhile.
     */
    public final void requestShortUrl(String qrCode, String url) {
        PublicNet.getInstance().shareSensor(appContext);
        Map<String, Object> userParam = new ArrayMap<>();
        userParam.put("url", url);
        String creator = "sys";
        if (!TextUtils.isEmpty(UserInfoDataManager.getInstance(appContext).getUserId())) {
            creator = UserInfoDataManager.getInstance(appContext).getUserId();
        }
        userParam.put("creator", creator);
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "orgApp");
        params.put("tenantId", "T0001");
        params.put("userParam", userParam);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).getShortUrl(
                        RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onShortUrlLoaded(qrCode, result),
                        throwable -> onShortUrlError(qrCode, url, throwable));
    }

    /**
     * Stores the short URL on the matching bean and draws it.
     */
    public final void onShortUrlLoaded(String qrCode, ShortUrlResult result) throws Throwable {
        String shortUrl = result.datas;
        setShortUrlForCode(qrCode, shortUrl);
    }

    // 短链获取失败时使用原链接
    public final void onShortUrlError(String qrCode, String url, Throwable throwable) throws Throwable {
        // Falling back to the full URL means the QR code is still drawn, only longer.
        setShortUrlForCode(qrCode, url);
    }

    //复制文案
    public final void copyPosterText() {
        if (TextUtils.isEmpty(poster.getPosterText())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip label is fixed; only the poster text is placed on the clipboard.
        ClipData clip = ClipData.newPlainText("Label", poster.getPosterText());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToastShort(appContext,"复制成功");
        copied = true;
    }

    //添加收藏
    public void addCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("posterId", posterId);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .posterAddCollect(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAddCollectSuccess(result),
                        throwable -> onAddCollectError(throwable));
    }

    /**
     * Marks the cached poster as collected and switches the title button to its remove label, so
     * the next click takes the delete path.
     */
    public final void onAddCollectSuccess(BaseResult result) throws Throwable {
        poster.setIsCollection("1");
        binding.tvTitleRight.setText("取消收藏");
        ToastUtil.showToastShort(appContext,result.resp_msg);
    }

    public final void onAddCollectError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext,"添加收藏失败，请稍后再试");
    }

    //取消收藏
    public void deleteCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("posterIdList", getDeletePosterList());
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .posterDeleteCollect(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteCollectSuccess(result),
                        throwable -> onDeleteCollectError(throwable));
    }

    /**
     * Uses the id from the loaded poster rather than the posterId intent extra.
     */
    public List<String> getDeletePosterList() {
        List<String> posterList = new ArrayList<>();
        posterList.add(poster.getId());
        return posterList;
    }

    /**
     * Clears the collected flag so the next click adds the poster again.
     */
    public final void onDeleteCollectSuccess(BaseResult result) throws Throwable {
        poster.setIsCollection("0");
        binding.tvTitleRight.setText("收藏海报");
        ToastUtil.showToastShort(appContext,result.resp_msg);
    }

    public final void onDeleteCollectError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext,"取消收藏失败，请稍后再试");
    }

    //添加海报
    public void addPoster() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("posterId", posterId);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .posterCreate(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> onPosterCreateSuccess(responseBody),
                        throwable -> onPosterCreateError(throwable));
    }

    public static void onPosterCreateSuccess(ResponseBody responseBody) throws Throwable {
    }

    public static void onPosterCreateError(Throwable throwable) throws Throwable {
        // 上传操作无需提示
    }

    /**
     * Runs after the poster image is sized. It enables the build button, sets the title, the
     * collect label and the optional text block, shows the default QR type, and registers the
     * collect handler, which now has a poster to work on.
     */
    public final void bindPosterViews() {
        binding.tvBuildPoster.setEnabled(true);
        binding.tvCollectTitle.setText(poster.getTitle());
        if (TextUtils.equals("1", poster.getIsCollection())) {
            binding.tvTitleRight.setText("取消收藏");
        } else {
            binding.tvTitleRight.setText("收藏海报");
        }
        // The text block and its copy button appear only when posterTextStatus is "1"; the copy
        // button still copies any non-empty text when it is hidden.
        if (TextUtils.equals("1", poster.getPosterTextStatus())) {
            binding.llPosterIntro.setVisibility(View.VISIBLE);
            binding.tvPosterContent.setText(poster.getPosterText());
        } else {
            binding.llPosterIntro.setVisibility(View.GONE);
        }
        selectQrCodeType(poster.getDefaultQrcodeType());
        RxView.clicks(binding.tvTitleRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onCollectClick(unit));
    }

    //绑定工作室信息
    private void bindStudioInfo() {
        GlideUtil.loadImage(studioInfo.headImage, binding.personHeadImg, R.drawable.user_img);
        if (!TextUtils.isEmpty(studioInfo.cardName)) {
            binding.personName.setText(studioInfo.cardName);
        }
        if (!TextUtils.isEmpty(studioInfo.position2)) {
            binding.personalIntro.setText(studioInfo.position2);
            // 展示职位信息
            showJob = PreferenceNotClearUtil.getInstance(appContext).getBoolean("posterShowInfo" + UserInfoDataManager.getInstance(appContext).getUserId(), true);
        } else {
            showJob = false;
        }
        updateInfoToggle(showJob, binding.personalIntro, binding.tvShowJob);
        //联系电话
        if (!TextUtils.isEmpty(studioInfo.cardPhone)) {
            binding.tvPosterPhone.setText("联系电话：" + studioInfo.cardPhone);

            // 电话本地存储
            showPhone = PreferenceNotClearUtil.getInstance(appContext).getBoolean("posterShowPhone" + UserInfoDataManager.getInstance(appContext).getUserId(), true);
        } else {
            showPhone = false;
        }
        updateInfoToggle(showPhone, binding.tvPosterPhone, binding.tvShowPhone);
        //所属机构
        if (!TextUtils.isEmpty(studioInfo.companyFullName)) {
            binding.tvPosterWeiChat.setText("所属机构：" + studioInfo.companyFullName);
            binding.tvPosterWeiChat.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterWeiChat.setVisibility(View.GONE);
        }
        //执业证号
        if (!TextUtils.isEmpty(studioInfo.occupNo)) {
            binding.tvPosterPractice.setText("执业证号：" + studioInfo.occupNo);
            binding.tvPosterPractice.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterPractice.setVisibility(View.GONE);
        }
        // Covers the case where the detail response arrived first and the QR selection ran before
        // studioInfo existed.
        if (poster != null) {
            selectQrCodeType(poster.getDefaultQrcodeType());
        }
        RxView.clicks(binding.tvShowPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onTogglePhoneClick(unit));
        RxView.clicks(binding.tvShowJob).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onToggleJobClick(unit));
    }

    /**
     * Shows or hides the info row and sets the toggle's end drawable to match; start, top and
     * bottom drawables are cleared.
     */
    private void updateInfoToggle(boolean showDetail, TextView infoView, TextView toggleView) {
        if (showDetail) {
            infoView.setVisibility(View.VISIBLE);
            toggleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.poster_detail_info_show, 0);
        } else {
            infoView.setVisibility(View.GONE);
            toggleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.poster_detail_info_hint, 0);
        }
    }

    //根据type值选择二维码
    public final void selectQrCodeType(String type) {
        binding.pageStateView.stopLoadView();
        if (TextUtils.equals("nothing", type)) {
            return;
        }
        // poster is null until the detail loads; bindStudioInfo checks the same thing before
        // calling.
        if (poster == null) {
            return;
        }
        binding.rlPosterCode.setVisibility(View.VISIBLE);
        binding.llQrSelectLayout.setVisibility(View.VISIBLE);
        PosterQrCodeBean localData = findQrCodeBean(type);
        if (localData != null) {
            if (TextUtils.equals("0", type)) {
                if (TextUtils.isEmpty(localData.getShortUrl())) {
                    String url = buildQrUrl(localData);
                    requestShortUrl(type, url);
                } else {
                    showQrCode(localData);
                }
            } else if (TextUtils.equals(type, "8")) {
                currentQrCode = "8";
                showWechatQrCode();
            } else {
                if (TextUtils.isEmpty(localData.getShortUrl())) {
                    requestServiceUrl(type);
                } else {
                    showQrCode(localData);
                }
            }
        } else {
            // The layout is INVISIBLE rather than GONE, so the image keeps its space on the card.
            binding.ivPosterCode.setVisibility(View.INVISIBLE);
            binding.pageStateView.stopLoadView();
        }
    }

    //展示微信二维码
    public final void showWechatQrCode() {
        binding.tvQrName.setText("微信");
        if (studioInfo == null) {
            binding.pageStateView.stopLoadView();
            binding.ivPosterCode.setVisibility(View.INVISIBLE);
            return;
        }
        if (TextUtils.isEmpty(studioInfo.wechatQrCode)) {
            binding.pageStateView.stopLoadView();
            binding.ivPosterCode.setVisibility(View.INVISIBLE);
            showMissingInfoDialog("微信二维码");
            return;
        }
        binding.ivPosterCode.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(studioInfo.wechatQrCode, binding.ivPosterCode, 0);
        binding.pageStateView.stopLoadView();
    }

    /**
     * Linear search returning the first bean whose code equals type, or null when none does.
     */
    public final PosterQrCodeBean findQrCodeBean(String type) {
        for (PosterQrCodeBean qrCode : qrCodes) {
            if (TextUtils.equals(type, qrCode.getCode())) {
                return qrCode;
            }
        }
        return null;
    }

    /**
     * Mutates the cached bean in place with the service data, so a later selection of this code
     * can reuse it once shortUrl is set. Returns null when no bean has the code.
     */
    public final PosterQrCodeBean updateQrCodeBean(String type, PosterServiceResult.DatasBean datas) {
        for (PosterQrCodeBean qrCode : qrCodes) {
            if (TextUtils.equals(type, qrCode.getCode())) {
                qrCode.setSourceName(datas.sourceName);
                qrCode.setSourceId(datas.sourceId);
                qrCode.setUrl(datas.serviceUrl);
                qrCode.setType(datas.type);
                qrCode.setHasPopup(datas.hasPopup);
                qrCode.setPopupTitle(datas.popupTitle);
                qrCode.setPopupDescription(datas.popupDescription);
                qrCode.setJumpUrl(datas.jumpUrl);
                qrCode.setLeftButton(datas.leftButton);
                qrCode.setRightButton(datas.rightButton);
                return qrCode;
            }
        }
        return null;
    }

    /**
     * Only the first bean with the code is updated and drawn.
     */
    public final void setShortUrlForCode(String qrCode, String shortUrl) {
        for (PosterQrCodeBean bean : qrCodes) {
            if (TextUtils.equals(qrCode, bean.getCode())) {
                bean.setShortUrl(shortUrl);
                showQrCode(bean);
                break;
            }
        }
    }

    /**
     * A bean flagged with hasPopup 1 shows the popup instead, leaving the code, label and image
     * unchanged. Type "2" loads url as a picture. Any other type draws a 100 dp QR bitmap of
     * shortUrl, but only when url is non-empty. currentQrCode is set here, so it always names the
     * code actually drawn.
     */
    public final void showQrCode(PosterQrCodeBean localData) {
        if (localData.getHasPopup() != null && 1 == localData.getHasPopup()) {
            showPopupDialog(localData);
            return;
        }

        // The build button reads this to pick the bean for share analytics.
        currentQrCode = localData.getCode();
        binding.tvQrName.setText(localData.getName());
        if (TextUtils.equals(localData.getType(), "2")) {
            binding.ivPosterCode.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(localData.getUrl(), binding.ivPosterCode, 0);
        } else {
            if (!TextUtils.isEmpty(localData.getUrl())) {
                binding.ivPosterCode.setVisibility(View.VISIBLE);
                Bitmap qrBitmap = BitmapUtil.createQRBitmap(localData.getShortUrl(),
                        ScreenUtils.dip2px(appContext, 100), ScreenUtils.dip2px(appContext, 100),
                        1);
                if (qrBitmap != null) {
                    binding.ivPosterCode.setImageBitmap(qrBitmap);
                } else {
                    ToastUtil.showToastShort(appContext,"二维码图片加载失败");
                }
            } else {
                binding.ivPosterCode.setVisibility(View.INVISIBLE);
            }
        }
        binding.pageStateView.stopLoadView();
    }

    /**
     * Skips the popup when there is no description. The dialog is created once and reused; its
     * texts and listener are replaced on every call. The right button opens jumpUrl with the base
     * URL and tracking parameters added, and the left button only closes it.
     */
    public final void showPopupDialog(PosterQrCodeBean localData) {
        if (localData == null || TextUtils.isEmpty(localData.getPopupDescription())) {
            return;
        }
        if (popupDialog == null) {
            popupDialog = new MessageConfirmBtnDialogV(this);
        }
        popupDialog.setTextViewTitle(localData.getPopupTitle())
                .setTextViewMessage(localData.getPopupDescription())
                .setLeftBtnText(localData.getLeftButton())
                .setRightBtnText(localData.getRightButton())
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        String url = UrlManager.appendSensorUrl(
                                UrlManager.appendBaseDefaultUrl(contextOfActivity(PosterDetailActivity.this),
                                        localData.getJumpUrl()), "海报", "制作海报", "");
                        ActivityJumpUtil.openCommonWebActivity(PosterDetailActivity.this, url, true);
                    }

                    @Override
                    public void btnLeftClick() {

                    }
                });
        // The isShowing check avoids stacking a second show on a dialog that is already visible.
        if (!popupDialog.isShowing()) {
            popupDialog.show();
        }
    }

    //二维码列表Dialog
    public final void showQrCodeListDialog() {
        if (qrCodeListDialog == null) {
            qrCodeListDialog = new PosterQrCodeListDialog(this, qrCodes);
            qrCodeListDialog.setPosterQrItemClick(qrCodeBean -> {
                binding.pageStateView.startTranLoadView();
                selectQrCodeType(qrCodeBean.getCode());
            });
        }
        qrCodeListDialog.show();
    }

    /**
     * Without a wechatAuthUrl the bean's url is used as is. Otherwise the url gets the app share
     * parameters and, when dataType is set, a trackId holding a fresh UUID that is also stored as
     * shareId. The whole url is then percent-encoded and appended to wechatAuthUrl, followed by a
     * tenantId parameter. For example, "?" becomes "%3F" and "&" becomes "%26", so the inner query
     * cannot break the outer one.
     */
    public final String buildQrUrl(PosterQrCodeBean localData) {
        String url = localData.getUrl();
        if (TextUtils.isEmpty(localData.getWechatAuthUrl())) {
            return url;
        }
        url = UrlManager.appShareParams(appContext, url);
        if (!TextUtils.isEmpty(localData.getDataType())) { // 需要添加埋点的
            // 添加shareId
            localData.setShareId(StringUtil.getUUID());
            url = url.concat("&trackId=").concat(localData.getShareId());
        }
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On this failure the url is used unencoded.
            e.printStackTrace();
        }
        return localData.getWechatAuthUrl().concat(url).concat("&tenantId=").concat("T0001");
    }

    /**
     * Asks the user to complete the studio profile; the right button opens the studio edit page.
     * The dialog is created on first use and reused after that.
     */
    private void showMissingInfoDialog(String infoName) {
        if (infoDialog == null) {
            infoDialog = new MessageConfirmBtnDialogV(this);
            infoDialog.setLeftBtnText(appContext.getString(R.string.cancel))
                    .setRightBtnText(appContext.getString(R.string.go_complete))
                    .setClickListener(new IConfirmCancelClickListener() {
                        @Override
                        public void btnRightClick() {
                            gotoStudioEdit(PosterDetailActivity.this);
                        }

                        @Override
                        public void btnLeftClick() {

                        }
                    });
        }
        infoDialog.setTextViewMessage("缺少" + infoName + "，请先前往工作室补全信息");
        if (!infoDialog.isShowing()) {
            infoDialog.show();
        }
    }

    /**
     * Static bridge for the anonymous span and dialog listeners to reach the private
     * openStudioEditPage.
     */
    public static void gotoStudioEdit(PosterDetailActivity activity) {
        activity.openStudioEditPage();
    }

    //打开工作室编辑界面
    private void openStudioEditPage() {
        if (studioInfo == null) {
            return;
        }
        String url = UrlManager.appendSensorUrl(UrlManager.appendBaseDefaultUrl(appContext, "ucs/studioBaseEdit")
                        .concat("&studioId=").concat(studioInfo.studioId).concat("&indoor=")
                        .concat(studioInfo.employeeUser).concat("&external=1"),
                "海报", "制作海报", "");
        ActivityJumpUtil.openCommonWebActivity(this, url, true);
    }


    /**
     * Skips the event while title, product id and product name are all empty. Because onResume
     * also calls this, the first resume (before any data) sends nothing, and the first event comes
     * from the detail response.
     */
    public final void trackPosterDetailView() {
        if (TextUtils.isEmpty(posterTitle) && TextUtils.isEmpty(productId) && TextUtils.isEmpty(productName)) {
            return;
        }
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.setRelatedNo(productId);
        posterSensorBean.setRelatedName(productName);
        posterSensorBean.setPosterName(posterTitle);
        posterSensorBean.setPosterNo(posterId);
        posterSensorBean.setPosterType(posterType);
        posterSensorBean.setRefererTitle(refererTitle);
        PosterLibSensorUtil.posterDetailView(appContext,posterSensorBean);
    }

    /**
     * Both helpers return the activity's appContext for use inside anonymous classes.
     */
    public static Context contextOf(PosterDetailActivity posterDetailActivty){
        return posterDetailActivty.appContext;
    }

    public static Context contextOfActivity(PosterDetailActivity posterDetailActivty){
        return posterDetailActivty.appContext;
    }

    /**
     * Reports a poster share only for a bean that has both a wechatAuthUrl and a dataType, the
     * same condition under which buildQrUrl creates a shareId. The result is ignored.
     */
    public final void analyzePosterShare(PosterQrCodeBean localData) {
        if (localData == null) {
            return;
        }
        if (TextUtils.isEmpty(localData.getWechatAuthUrl())) {
            return;
        }
        if (TextUtils.isEmpty(localData.getDataType())) { // 不需要发送
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("shareId", localData.getShareId());
        params.put("parentShareId", "");
        params.put("appUserId", UserInfoDataManager.getInstance(appContext).getUserId());
        params.put("type", "1");
        params.put("sourceId", localData.getSourceId());
        params.put("sourceName", localData.getSourceName());
        params.put("dataType", localData.getDataType());
        params.put("recommendSelect", "0");
        params.put("target", "0");
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .posterAnalysis(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAnalysisSuccess(result), throwable -> onAnalysisError(throwable));
    }

    public static void onAnalysisSuccess(BaseResult result) throws Throwable {
    }

    public static void onAnalysisError(Throwable throwable) throws Throwable {
        // 上传操作，无需处理
    }

    /**
     * Delivered on the main thread, so the studio views can be rebound directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PosterPersonInfoEvent positionInfoEvent) {
        requestStudioData();
    }

    /**
     * Retry from the page error view; it re-requests only the detail, not the studio info.
     */
    @Override
    public void reload() {
        requestData();
    }

    /**
     * Clears every cached short URL so the next selection of any code rebuilds its link with a
     * fresh shareId. The QR image already on screen is not redrawn here.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (PosterQrCodeBean qrCodeBean:qrCodes) {
            qrCodeBean.setShortUrl("");
        }
        trackPosterDetailView();
    }
}

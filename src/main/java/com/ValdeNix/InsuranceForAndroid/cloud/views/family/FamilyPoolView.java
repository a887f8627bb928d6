/*
 * Shows a card of family-pool statistics fetched from the server: a header with an
 * inactive-customer count, a progress bar measured against 200, and four count tiles. setData
 * stores the content, source module and click callback, then starts the request; render fills
 * every view from the result on the main thread. Each clickable part builds an absolute URL and
 * routes through setSensorClick, which fills the first model's AuthBean with the URL and tracking
 * fields and hands it to the callback. The views in mBinding must exist before render runs, since
 * every method writes through them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.family;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.bean.StyleConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewFamilyPoolLayoutBinding;
import com.ValdeNix.InsuranceForAndroid.utils.TextSpanUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.FamilyPoolIndexCountResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FamilyPoolView extends NewsBaseView {

    /**
     * Set by setData; setSensorClick reads the auth and attr of its first child's first model.
     */
    private ContentBean content;
    private String sourceModule;

    private IOnViewClickCallBack onViewClickCallBack;
    private ViewFamilyPoolLayoutBinding mBinding;

    public FamilyPoolView(@NonNull Context context) {
        super(context);
    }

    public FamilyPoolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyPoolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static forwarder used by the anonymous click listeners so they can reach the private
     * setSensorClick.
     */
    public static void sendSensorClick(FamilyPoolView view, String actionUrl, String actionType, String assemblyName, String elementName) {
        view.setSensorClick(actionUrl, actionType, assemblyName, elementName);
    }


    @SuppressLint("CheckResult")
    private void requestSchedule(LifecycleTransformer transformer) {
        // compose(transformer) ties the request to the caller's lifecycle. observeOn(mainThread)
        // keeps render's view updates on the UI thread. Any error hides the whole card; a null
        // result or null datas leaves it visible and unchanged.
        RetrofitAPIManager.getInstance().defaultBaseUrl(mContext)
                .familyPoolIndexCount(RequestBodyUtil.toAddNoInfoRequest(null))
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> render((FamilyPoolIndexCountResult) t), t -> setVisibility(GONE));
    }

    private void render(FamilyPoolIndexCountResult familyPoolIndexCountResult) {

        if (familyPoolIndexCountResult == null || familyPoolIndexCountResult.datas == null) {
            return;
        }

        setHeader(familyPoolIndexCountResult);
        //进度
        try {
            // A non-numeric or null f200Count throws here and skips setProgress, so the bar and
            // its title keep their previous values.
            int max = Integer.parseInt(familyPoolIndexCountResult.datas.f200Count);
            setProgress(max, 200);
        } catch (Exception e) {

        }

        // The URL is resolved at click time from the captured result, so the title and the bar
        // both open the same f200Url target.
        mBinding.tvProgressTitle.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                String finalUrl = UrlManager.appendBaseDefaultUrl(mContext, familyPoolIndexCountResult.datas.f200Url);
                sendSensorClick(FamilyPoolView.this, finalUrl, "1", "家庭池200F组件", "达成终身服务标准家庭");
            }
        });
        mBinding.pbProgress.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {

                String finalUrl = UrlManager.appendBaseDefaultUrl(mContext, familyPoolIndexCountResult.datas.f200Url);
                sendSensorClick(FamilyPoolView.this, finalUrl, "1", "家庭池200F组件", "达成终身服务标准家庭");
            }
        });


        //用户托管统计
        SpannableString s1 = TextSpanUtils.createHighlightText(mContext, "", familyPoolIndexCountResult.datas.hostAndTradedCount, "个家庭", Color.parseColor("#863815"), 11, Color.parseColor("#863815"), 13);
        // All four tiles share one format: the count in s1 to s4 is followed by the suffix string,
        // with the same colour and sizes.
        SpannableString s2 = TextSpanUtils.createHighlightText(mContext, "", familyPoolIndexCountResult.datas.hostAndNoTradedCount, "个家庭", Color.parseColor("#863815"), 11, Color.parseColor("#863815"), 13);
        SpannableString s3 = TextSpanUtils.createHighlightText(mContext, "", familyPoolIndexCountResult.datas.noHostAndTradedCount, "个家庭", Color.parseColor("#863815"), 11, Color.parseColor("#863815"), 13);
        SpannableString s4 = TextSpanUtils.createHighlightText(mContext, "", familyPoolIndexCountResult.datas.noHostAndNoTradedCount, "个家庭", Color.parseColor("#863815"), 11, Color.parseColor("#863815"), 13);


        setItem(1, s1, new SpannableString("已托管 已配置"), familyPoolIndexCountResult.datas.hostAndTradedUrl);
        // The character ranges 4–5 and 0–1 each mark a single character of the label for the
        // second style passed to TextSpanUtils.
        setItem(2, s2, TextSpanUtils.createCustomSpanText(mContext, "已托管 未配置", 4, 5, Color.parseColor("#863815"), 11, Color.parseColor("#EC631E"), 11), familyPoolIndexCountResult.datas.hostAndNoTradedUrl);
        setItem(3, s3, TextSpanUtils.createCustomSpanText(mContext, "未托管 已配置", 0, 1, Color.parseColor("#863815"), 11, Color.parseColor("#EC631E"), 11), familyPoolIndexCountResult.datas.noHostAndTradedUrl);

        List<StyleConfig> noHostNoTraded = new ArrayList<>();
        // Two ranges are styled in the fourth label, the first and the fifth character, over a
        // base colour given separately.
        noHostNoTraded.add(new StyleConfig(Color.parseColor("#EB560A"), 11, 0, 1));
        noHostNoTraded.add(new StyleConfig(Color.parseColor("#EB560A"), 11, 4, 5));
        setItem(4, s4, TextSpanUtils.createMultipleCustomSpanText(mContext, "未托管 未配置", Color.parseColor("#934C28"), 11, noHostNoTraded), familyPoolIndexCountResult.datas.noHostAndNoTradedUrl);


    }

    private void setHeader(FamilyPoolIndexCountResult familyPoolIndexCountResult) {

        // Falls back to "0" when the count is missing or empty, so the header text always has a
        // number.
        String num = "0";
        if (familyPoolIndexCountResult != null && familyPoolIndexCountResult.datas != null && !TextUtils.isEmpty(familyPoolIndexCountResult.datas.noActivityCount)) {

            num = familyPoolIndexCountResult.datas.noActivityCount;
        }


        String txt = MessageFormat.format("{0}名客户未激活童享荟", num);
        List<StyleConfig> list = new ArrayList<>();
        // The first span covers the number itself. The second covers the first "未". For num "12",
        // txt is "12名客户未激活童享荟", so the spans are 0–2 and 5–6.
        list.add(new StyleConfig(Color.parseColor("#EB560A"), 12, 0, num.length()));
        list.add(new StyleConfig(Color.parseColor("#EB560A"), 12, txt.indexOf("未"), txt.indexOf("未") + 1));

        SpannableString s = TextSpanUtils.createMultipleCustomSpanText(mContext, txt, Color.parseColor("#934C28"), 12, list);
        mBinding.tvRightTip.setText(s);

        mBinding.llRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                if (familyPoolIndexCountResult == null || familyPoolIndexCountResult.datas == null) {
                    return;
                }

                String finalUrl = UrlManager.appendBaseDefaultUrl(mContext, familyPoolIndexCountResult.datas.noActivityUrl);
                // The tracked element name is the plain text of the header span.
                sendSensorClick(FamilyPoolView.this, finalUrl, "1", "家庭池200F组件", s.toString());
            }
        });


    }

    /**
     * 设置进度
     *
     * @param max 当前进度,分子
     * @param num 最大分母
     */
    private void setProgress(int max, int num) {
        // A non-positive denominator is replaced by 1 to avoid dividing by zero; the only caller
        // passes 200.
        if (num <= 0) {
            num = 1;
        }
        // With max 150 and num 200, progress is 150 × 100 / 200 = 75. With max 250 it is 125,
        // clamped to 100, while the title still shows the raw "250/200".
        int progress = (int) (max * 100.00f / num);
        progress = Math.max(0, Math.min(100, progress));
        mBinding.pbProgress.setMax(100);
        mBinding.pbProgress.setProgress(progress);

        // MessageFormat formats int arguments with locale number grouping, so a count of 1000 or
        // more shows separators.
        mBinding.tvProgressTitle.setText(MessageFormat.format("达成终身服务标准家庭 {0}/{1}", max, num));


    }

    private void setSensorClick(String finalUrl, String actionType, String assemblyName, String pageKey) {
        try {
            // Writes directly into the AuthBean held by content, so actionType and actionUrl stay
            // changed after the click. Missing content, empty child or model lists, or a null
            // callback throw here and are swallowed, so the click then does nothing.
            AuthBean auth = content.children.get(0).model.get(0).auth;
            if (auth == null) {
                // A fresh AuthBean is built only when the model has none; its fields are then
                // overwritten below like an existing one.
                auth = new AuthBean("1", finalUrl, null);
            }
            auth.actionType = actionType;
            auth.actionUrl = finalUrl;

            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = assemblyName;
            sensorBean.relatedUrl = finalUrl;
            sensorBean.elementName = pageKey;
            sensorBean.sourceModule = sourceModule;

            auth.sensorBean = sensorBean;
            onViewClickCallBack.onViewClick(auth, content.children.get(0).model.get(0).attr);
        } catch (Exception e) {

        }
    }

    @Override
    public View initView(Context context, AttributeSet attributeSet) {
        // Inflated without attaching to this view; the returned root is what the caller receives.
        // mBinding is assigned only here, and every other method depends on it.
        mBinding = ViewFamilyPoolLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        return mBinding.getRoot();
    }

    /**
     * Intentionally a no-op; this card has no top line to toggle.
     */
    @Override
    public void setTopLineVisible(int i) {

    }


    public void setData(LifecycleTransformer transformer, ContentBean content, String sourceModule, IOnViewClickCallBack onViewClickCallBack) {
        // The fields are stored before the request starts, so the click handlers set up in render
        // can read them.
        this.sourceModule = sourceModule;
        this.content = content;
        this.onViewClickCallBack = onViewClickCallBack;
        requestSchedule(transformer);
    }


    public void setItem(int which, SpannableString title, SpannableString desc, String targetUrl) {

        TextView tvTitle;
        TextView tvDesc;
        View iv;
        // The value of "which" selects one of four fixed tiles; any other value returns without
        // changes.
        if (which == 1) {
            tvTitle = mBinding.tvItem1Title;
            tvDesc = mBinding.tvItem1Desc;
            iv = mBinding.item1;
        } else if (which == 2) {
            tvTitle = mBinding.tvItem2Title;
            tvDesc = mBinding.tvItem2Desc;
            iv = mBinding.item2;
        } else if (which == 3) {
            tvTitle = mBinding.tvItem3Title;
            tvDesc = mBinding.tvItem3Desc;
            iv = mBinding.item3;
        } else if (which == 4) {
            tvTitle = mBinding.tvItem4Title;
            tvDesc = mBinding.tvItem4Desc;
            iv = mBinding.item4;
        } else {
            return;
        }

        // An empty title or label leaves the text already in that tile.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }


        // The URL is resolved once when the tile is bound, not at click time. A later render
        // replaces the listener.
        String finalUrl = UrlManager.appendBaseDefaultUrl(mContext, targetUrl);
        iv.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {

                // The tracked element name is the label text.
                sendSensorClick(FamilyPoolView.this, finalUrl, "1", "家庭池200F组件", desc.toString());
            }
        });


    }


}

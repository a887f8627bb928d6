/*
 * Shows a looping carousel of live-course cards with a dot indicator and an optional header entry
 * on the right. The layout is inflated once at construction. setBannerData then stores the list
 * size, sets up looping and the header entry, and installs an anonymous EduLiveBannerAdapter that
 * fills each card by its type and start status. Card taps are routed by addLifecycleObserver and
 * header taps by setBannerData, both to the single EduLiveOnClickListener. That listener is read
 * at tap time, so it may be set before or after either call.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util.BannerUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerEduLiveBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import java.util.List;

public class EduLiveBanner extends BaseView {
    /**
     * Created in initView, which every constructor calls, so it is non-null for every other
     * method.
     */
    private ViewBannerEduLiveBinding mViewBinding;
    /**
     * Receiver for card and header taps; while null, taps do nothing.
     */
    private EduLiveOnClickListener liveOnClickListener;
    /**
     * Item count from the last setBannerData call, used as the total in getLiveRightSpan.
     */
    private int bannerBeansSize;
    public EduLiveBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Callbacks for the two tappable areas: the header entry and a carousel card.
     */
    public interface EduLiveOnClickListener{

        /**
         * 点击更多按钮
         */
        void onMoreClick();

        /**
         * 点击直播方法
         * @param bean
         */
        void onBannerClick(LiveBannerBean bean);

    }



    /**
     * Builds a counter "num/total" where the total is drawn at 12dp and the slash plus total take
     * the gray_ac color, while num keeps the default style. Example: num "2" with 5 items gives
     * "2/5"; the size span covers only the last character "5", and the color span starts one index
     * earlier, covering "/5".
     */
    private SpannableString getLiveRightSpan(String num) {
        StringBuffer  stringBuffer = new StringBuffer(num);
        stringBuffer.append("/");
        stringBuffer.append(bannerBeansSize);
        SpannableString spannableString = new SpannableString(stringBuffer);
        AbsoluteSizeSpan absoluteSizeSpan12 = new AbsoluteSizeSpan(ScreenUtils.dip2px(getContext(), 12));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_ac));
        spannableString.setSpan(absoluteSizeSpan12,stringBuffer.length()-(String.valueOf(bannerBeansSize).length()),stringBuffer.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan,stringBuffer.length()-(String.valueOf(bannerBeansSize).length())-1,stringBuffer.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Binds the banner to the lifecycle owner and installs the card tap handler. Each item is cast
     * to LiveBannerBean, which holds because setBannerData builds the adapter over a
     * LiveBannerBean list.
     */
    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setOnBannerListener((data, position) -> {
                    LiveBannerBean liveBannerBean = (LiveBannerBean) data;
                    if(liveOnClickListener!=null)
                        liveOnClickListener.onBannerClick(liveBannerBean);
                });
    }

    public EduLiveBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EduLiveBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Inflated without attaching so the root can be added explicitly below; the header entry
        // stays hidden until setBannerData is called with type "1".
        mViewBinding = ViewBannerEduLiveBinding.inflate(LayoutInflater.from(context), this, false);
        mViewBinding.banner.setLoopTime(5000);
        mViewBinding.liveHeaderRight.setVisibility(View.GONE);
        addView(mViewBinding.getRoot());
    }
    /**
     * 填充视图数据
     * @param type  为"1"时显示成长地图入口
     * @param list 数据
     */
    public void setBannerData(String type,List<LiveBannerBean> list, int num) {
        // list must be non-null; its size is kept for the counter text.
        this.bannerBeansSize = list.size();
        // With a single item, automatic paging and swiping are both turned off so the one card
        // stays still.
        if(list.size()==1){
            mViewBinding.banner.isAutoLoop(false);
            mViewBinding.banner.setUserInputEnabled(false);
        }else{
            mViewBinding.banner.isAutoLoop(true);
            mViewBinding.banner.setUserInputEnabled(true);
        }
        // Only type "1" shows the header entry, sets its label and icon, and attaches the
        // more-click handler; other values leave the entry unchanged.
        if(TextUtils.equals(type,"1")){//显示成长地图入口
            mViewBinding.liveHeaderRight.setVisibility(View.VISIBLE);
            mViewBinding.liveHeaderRight.setText("成长地图");
            mViewBinding.liveHeaderRight.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.edu_more_icon, 0);
            mViewBinding.liveHeaderRight.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View view) {
                    if(liveOnClickListener!=null){
                        liveOnClickListener.onMoreClick();
                    }
                }
            });
        }
        // Each call sets a new adapter over the given list, and the indicator settings are chained
        // onto the result. Selected and normal dots share the same 5dp width, so they differ only
        // in color.
        mViewBinding.banner.setAdapter(new EduLiveBannerAdapter<LiveBannerBean>(list) {
            @Override
            public void onBindView(BannerLiveHolder holder, LiveBannerBean data, int position, int size) {
                ImageView liveBanner = holder.view.findViewById(R.id.itemLivePic);
                TextView liveTitle = holder.view.findViewById(R.id.itemLiveTitle);
                ImageView ivItemLiveState = holder.view.findViewById(R.id.ivItemLiveState);
                TextView tvItemLiveState = holder.view.findViewById(R.id.tvItemLiveState);
                ImageView ivItemLiveBehavior = holder.view.findViewById(R.id.ivItemLiveBehavior);
                // Cleared for card types other than "1", which changes the text shown once the
                // live has ended.
                boolean isNeedControl = true;
                String livebeginStatus = data.startStatus;//获取现在直播的状态
                // Type "1" shows the plain title. Any other type prefixes the title with a
                // 4-character placeholder that the ImageSpan below draws as an icon.
                if(TextUtils.equals("1",data.type)){//表示是展示直播
                    liveTitle.setText(data.title);
                }else{
                    String strName = "icon"+data.title;
                    Drawable drawable =  ContextCompat.getDrawable(getContext(), R.drawable.edu_index_live_czy_icon);
                    // Fixed pixel bounds are needed because an ImageSpan sizes itself from the
                    // drawable bounds; without them the icon takes no space.
                    drawable.setBounds(0, 0, 116, 35);
                    SpannableString spannableString = new SpannableString(strName);
                    // The span covers indices 0 to 4, exactly the "icon" prefix, so the title text
                    // after it is untouched.
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    liveTitle.setText(spannableString);
                    isNeedControl = false;
                }
                // startStatus "1" means live now, and both indicator images are shown.
                if(TextUtils.equals(livebeginStatus,"1")){//正在直播
                    ivItemLiveBehavior.setVisibility(View.VISIBLE);
                    ivItemLiveState.setVisibility(View.VISIBLE);
                    tvItemLiveState.setText("正在直播");
                    ivItemLiveBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.edu_index_live_state1));
                }else if(TextUtils.equals(livebeginStatus,"0")){//等待直播
                    if(TextUtils.equals(data.orderFlag,"1")){//已预约
                        ivItemLiveBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.edu_index_live_state2));
                    }else{//未预约
                        ivItemLiveBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.edu_index_live_state3));
                    }
                    tvItemLiveState.setText((data.beginDatetime==null?"":data.beginDatetime).concat("开课"));
                    ivItemLiveBehavior.setVisibility(View.VISIBLE);
                    ivItemLiveState.setVisibility(View.GONE);
                }else{//直播结束
                    if(isNeedControl){
                        String beginTime = data.beginDatetime==null?"":data.beginDatetime;
                        tvItemLiveState.setText(beginTime+"开课");
                    }else{
                        tvItemLiveState.setText("直播已结束");
                    }
                    ivItemLiveBehavior.setVisibility(View.GONE);
                    ivItemLiveState.setVisibility(View.GONE);
                }
                // The image loads last, with index_zhanwei as the placeholder, after all text and
                // visibility are set.
                ImageViewUtils.getInstance().loadImage(data.getImageUrl(),liveBanner,R.drawable.index_zhanwei);
            }
        }).setIndicator(mViewBinding.indicator,false)
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(5))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(5))
                .setIndicatorSelectedColorRes(R.color.red_D94C3D)
                .setIndicatorNormalColorRes(R.color.gray_d3)
                .setIndicatorHeight((int) BannerUtils.dp2px(5))
                .setIndicatorSpace((int) BannerUtils.dp2px(5))
                .setIndicatorRadius((int) BannerUtils.dp2px(3));
    }

    /**
     * Can be replaced at any time, since both tap handlers read the field when tapped.
     */
    public void setLiveOnClickListener(EduLiveOnClickListener liveOnClickListener) {
        this.liveOnClickListener = liveOnClickListener;
    }
}

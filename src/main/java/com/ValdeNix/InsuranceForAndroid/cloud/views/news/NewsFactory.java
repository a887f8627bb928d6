/*
 * Static factory that turns a style string from the home-page content into a configured
 * NewsBaseView. It first attaches a fresh HomeSensorBean to every child, holding the component
 * name and the first model's image remark. It then builds the view for the style, sets its
 * background from componentBg, wires the click listener and passes the data. Unknown styles and
 * several known ones return null, so callers must handle a null result.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NewsFactory {
    @Nullable
    public static NewsBaseView createNewsView(LifecycleTransformer transformer, Context mContext, String mStyle, ContentBean mChildBeans,  AttrBean atBean, IOnViewClickCallBack onDefaultListener) {
        List<ContentBean.ChildrenBean> childBeans = mChildBeans.children;
        // Every child must have at least one model, since get(0) is read without a check. This
        // tagging runs before the switch, so even styles that return null replace each child's
        // sensorBean.
        for(ContentBean.ChildrenBean data:childBeans){
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = atBean.componentName;
            homeSensorBean.elementName = data.model.get(0).attr.imgRemark;
            data.model.get(0).auth.sensorBean = homeSensorBean;
        }
        switch (mStyle) {
            case "newsNavCircularScroll": //轮播
                NewsScrollRadioOne scrollRadioOne = new NewsScrollRadioOne(mContext);
                // White is passed as the default color for when componentBg gives no usable value;
                // the other styles below use the same fallback.
                scrollRadioOne.setTitleBgColor(ColorParseUtil.parseColor(atBean.componentBg,
                        ContextCompat.getColor(mContext, R.color.white)));
                scrollRadioOne.setScrollTextClick(onDefaultListener);
                scrollRadioOne.setData(transformer,childBeans, true);
                return scrollRadioOne;
            case "newsNavPicTxt": //图文
                NewsImageText newsImageText = new NewsImageText(mContext);
                return null;
            case "newsNavScroll": //上下滚动
                NewsScrollOne newsScrollOne  = new NewsScrollOne(mContext);
                newsScrollOne.setBackgroundColor(ColorParseUtil.parseColor(atBean.componentBg,
                        ContextCompat.getColor(mContext, R.color.white)));
                newsScrollOne.setScrollTextClick(onDefaultListener);
                newsScrollOne.setData(transformer,childBeans);
                return newsScrollOne;
            case "newsNavScrollTwo": //左右逆向滚动
                NewsScrollTwo newsScrollTwo  = new NewsScrollTwo(mContext);
                newsScrollTwo.setBackgroundColor(ColorParseUtil.parseColor(atBean.componentBg,
                        ContextCompat.getColor(mContext, R.color.white)));
                newsScrollTwo.setScrollTextClick(onDefaultListener);
                newsScrollTwo.setData(transformer,childBeans);
                return newsScrollTwo;
            case "newsNavPicFour": //四宫格
                NewsForeImage foreImage = new NewsForeImage(mContext);
                return null;
            case "newsNavPicFourTitle": //上一图下四宫格
                NewsForeTitleImage foreTitleImage = new NewsForeTitleImage(mContext);
                return null;
            case "newsNavPicThree": //左一图右两图
                NewsThreeImage threeImage = new NewsThreeImage(mContext);
                return null;
            case "newsNavHeaderImgTwoClose": //上两图下
                NewsHeaderImgTwoCloseView headerImgTwoCloseView = new NewsHeaderImgTwoCloseView(mContext);
                // The whole ContentBean is passed here rather than its children list, and the
                // background uses rounded 11dp corners instead of a flat color.
                headerImgTwoCloseView.setGradientDrawable(ColorParseUtil.parseColor(atBean.componentBg,
                        ContextCompat.getColor(mContext, R.color.white)),11);
                headerImgTwoCloseView.setData( mChildBeans,onDefaultListener,true);
                return headerImgTwoCloseView;
            case "newsNavPicThreeTitle": //上1下3
                NewsThreeTitleImage titleImage = new NewsThreeTitleImage(mContext);
                titleImage.setBackgroundColor(ColorParseUtil.parseColor(atBean.componentBg,
                        ContextCompat.getColor(mContext, R.color.white)));
                // This style registers the listener through setOnViewClickCallBack, while the
                // scrolling styles use setScrollTextClick.
                titleImage.setOnViewClickCallBack(onDefaultListener);
                titleImage.setData(transformer,childBeans);
                return titleImage;
            default:
                return null;
        }
    }


}

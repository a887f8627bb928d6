/*
 * Shows a "new courses" block: a styled header pair and a two-column course grid fetched from a
 * configured endpoint. setData styles the header from the first model's attributes, wires the
 * header-right tap, shows a loading view and posts to the model's infUrl. A successful reply fills
 * the grid through setCourseData with the model list attached, so each course tap becomes an
 * AuthBean passed to the stored IOnViewClickCallBack. The public setCourseData overload passes no
 * models, and its taps go to EduCourseOnClickListener instead.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexSecResult;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRvEduNewsCourseBinding;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemIndexDoubleDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class EduNewsCourseView extends NewsBaseView {
    /**
     * Created by initView, which returns its root rather than adding it here.
     */
    private ViewRvEduNewsCourseBinding mViewBinding;

    /**
     * Receives course taps only when the grid was filled without models.
     */
    private EduCourseOnClickListener courseOnClickListener;
    private MoreNewCourseClickListener moreNewCourseClickListener;
    /**
     * Set by setData and used by both the header tap and model-backed course taps.
     */
    private IOnViewClickCallBack onViewClickCallBack;
    public EduNewsCourseView(@NonNull Context context) {
        super(context);
    }

    @Override
    public View initView(Context context,AttributeSet attributeSet) {
        mViewBinding = ViewRvEduNewsCourseBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void setTopLineVisible(int visible) {
    }

    /**
     * 设置数据
     * @param lifecycleTransformer
     * @param data
     * @param iOnViewClickCallBack
     */
    public void setData(LifecycleTransformer lifecycleTransformer, List<ContentBean.ChildrenBean> data, IOnViewClickCallBack iOnViewClickCallBack){
        // Stored first because the handlers installed below read it when tapped.
        onViewClickCallBack = iOnViewClickCallBack;
        // data and its first model list must be non-empty; only the first model is read for style,
        // auth and URL.
        AttrBean attrBean = data.get(0).model.get(0).attr;
        String url = data.get(0).model.get(0).auth.infUrl;
        // Title and link text take their colors from attrBean. Each of the last three flags is
        // true when the matching FW, FS or Line attribute is non-empty.
        setText(mViewBinding.liveHeaderLeft, ColorParseUtil.parseColor(attrBean.titleTextColor),attrBean.titleText
                ,!TextUtils.isEmpty(attrBean.titleTextFW)
                ,!TextUtils.isEmpty(attrBean.titleTextFS)
                ,!TextUtils.isEmpty(attrBean.titleTextLine));
        setText(mViewBinding.liveHeaderRight,ColorParseUtil.parseColor(attrBean.baseLinksColor),attrBean.baseLinksText
                ,!TextUtils.isEmpty(attrBean.baseLinksFW)
                ,!TextUtils.isEmpty(attrBean.baseLinksFS)
                ,!TextUtils.isEmpty(attrBean.baseLinksLine));

        // Adds a trailing arrow drawable after the header link text.
        mViewBinding.liveHeaderRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.base_next_icon, 0);
        setOnViewClickCallBack(data.get(0).model);
        // The loading view starts before the request, and each callback below stops it.
        mViewBinding.pageStateView.startTranLoadView();
        // With an empty infUrl, no request is made and the grid stays empty.
        if(!TextUtils.isEmpty(url)){
            // The URL is rebuilt from the model's infUrl through UrlManager.addUrlParams, and the
            // request body is an empty map.
            url = UrlManager.addUrlParams(mContext,data.get(0).model.get(0).auth.infUrl);
            HttpForOkHttp_V2.getHttpInstance().post(url, new ArrayMap<String, Object>(), new MyNetSuccessState(mContext, EduIndexSecResult.class) {
                @Override
                public void Failure(String errorMessage) {
                    // Shows the server message as a short toast and leaves the grid unchanged.
                    ToastUtil.showToastShort(mContext,errorMessage);
                    mViewBinding.pageStateView.stopLoadView();
                }

                @Override
                public void Success(Object bean) {
                    mViewBinding.pageStateView.stopLoadView();
                    EduIndexSecResult result = (EduIndexSecResult) bean;
                    // A reply without a body is ignored. Otherwise newCourse fills the grid with
                    // the model list attached, so taps take the model-backed path.
                    if(result!=null&&result.body!=null){
                        setCourseData(result.body.newCourse,data.get(0).model);
                    }
                }

                @Override
                public void noData() {
                    // On an empty result, only the loading view is stopped.
                    mViewBinding.pageStateView.stopLoadView();
                }

            });
        }

    }

    public void setMoreNewCourseClickListener(MoreNewCourseClickListener moreNewCourseClickListener) {
        this.moreNewCourseClickListener = moreNewCourseClickListener;
    }

    public interface MoreNewCourseClickListener{
        /**
         * 点击添加更多新课
         */
        void onMoreCourseClick();
    }

    /**
     * 设置点击回调
     * @param authBean
     */
    public void setOnViewClickCallBack(List<ModelBean> authBean) {
        // Called from setData; it also turns off overscroll glow on the grid.
        mViewBinding.rvListCourse.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewBinding.liveHeaderRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Copies the link text into the first model's sensor bean as the element name
                // before forwarding, so the callback receives it already filled.
                if (authBean.get(0).auth.sensorBean!=null)
                    authBean.get(0).auth.sensorBean.elementName = authBean.get(0).attr.baseLinksText;
                if (onViewClickCallBack!=null)
                    onViewClickCallBack.onViewClick(authBean.get(0).auth,authBean.get(0).attr);
            }
        });
    }


    public EduNewsCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Fills the grid without models, so taps go to EduCourseOnClickListener instead of the view
     * callback.
     */
    public void setCourseData(List<CourseBean> courseBeans){
        setCourseData(courseBeans,null);
    }

    private void setCourseData(List<CourseBean> courseBeans, List<ModelBean> modelBeans) {
        // Each call sets a new two-column layout manager and adapter for the given list; the
        // spacing decoration is added only once.
        mViewBinding.rvListCourse.setLayoutManager(new GridLayoutManager(getContext(),2));
        if (mViewBinding.rvListCourse.getItemDecorationCount() == 0) {
            mViewBinding.rvListCourse.addItemDecoration(new EduItemIndexDoubleDecoration(ScreenUtils.dip2px(getContext(),5),ScreenUtils.dip2px(getContext(),15),ScreenUtils.dip2px(getContext(),10)));
        }
        BaseQuickAdapter<CourseBean, BaseViewHolder> adapter = new EduCourseDoubleAdapter(courseBeans,getContext());
        mViewBinding.rvListCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CourseBean courseBean = (CourseBean)adapter.getData().get(position);
                // modelBeans decides the route. When null, the tapped course itself is forwarded;
                // otherwise a navigation AuthBean is built.
                if (modelBeans==null){
                    if (courseOnClickListener!=null){
                        courseOnClickListener.onCourseClick((CourseBean)adapter.getData().get(position));
                    }
                }else {
                    // The tracking bean takes its assembly name from the first model's sensor bean
                    // when present, and the course title as its element name.
                    HomeSensorBean homeSensorBean = new HomeSensorBean();
                    if (modelBeans.get(0).auth.sensorBean!=null){
                        homeSensorBean.assemblyName = modelBeans.get(0).auth.sensorBean.assemblyName;
                    }
                    homeSensorBean.elementName = courseBean.title;
                    // Example: targetId "42" gives "app_eduCourse?goodsId=42", which becomes the
                    // AuthBean URL with type "3" and is forwarded with no attr.
                    String strUrl =  String.format("app_eduCourse?goodsId=%s",courseBean.targetId);
                    AuthBean authBean = new AuthBean("3", strUrl,null);
                    authBean.sensorBean = homeSensorBean;
                    onViewClickCallBack.onViewClick(authBean,null);

                }
            }
        });
    }

    /**
     * Callback for a tapped course in a grid filled without models.
     */
    public interface EduCourseOnClickListener{
        void onCourseClick(CourseBean bean);
    }

    public void setCourseOnClickListener(EduCourseOnClickListener courseOnClickListener) {
        this.courseOnClickListener = courseOnClickListener;
    }

    public EduNewsCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

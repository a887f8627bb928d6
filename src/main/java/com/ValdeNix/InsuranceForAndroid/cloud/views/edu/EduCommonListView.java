/*
 * Renders one course module: an optional ad image, the module name, and a course list laid out as
 * either a single vertical column or a two-column grid. Every constructor calls initView, so the
 * binding is ready before setCourseData, which reads hasAd and arrangeType to choose what to show
 * and which adapter to build. Taps go to the ad or course listener set on the view, and are
 * ignored when no listener is set.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexThirdResult;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRvEduCommonCourseBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemIndexDoubleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemIndexSingleDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

public class EduCommonListView
        extends BaseView {

    /**
     * Set in initView by every constructor; setCourseData relies on it.
     */
    private ViewRvEduCommonCourseBinding mViewBinding;
    private EduAdOnClickListener adOnClickListener;
    private EduCourseOnClickListener courseOnClickListener;

    public EduCommonListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the layout appears
     * exactly once as this view's child.
     */
    public void initView(Context context) {
        mViewBinding = ViewRvEduCommonCourseBinding.inflate(LayoutInflater.from(context), this, false);
        mViewBinding.rvListCourse.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mViewBinding.getRoot());
    }

    public void setCourseData(EduIndexThirdResult.BodyBean.ModulesBean bean) {
        // Only a hasAd equal to "1" shows the ad; any other value, null included, hides it.
        if (TextUtils.equals("1", bean.hasAd)) {
            mViewBinding.customViewTop.setVisibility(VISIBLE);
            ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(bean.adImgUrl), mViewBinding.customViewTop,
                    R.drawable.index_zhanwei);
            mViewBinding.customViewTop.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    if (adOnClickListener != null) {
                        // The ad's jumpType and jumpTo are passed on exactly as stored on the
                        // module bean.
                        adOnClickListener.onAdClick(bean.jumpType, bean.jumpTo);
                    }
                }
            });
        } else {
            mViewBinding.customViewTop.setVisibility(GONE);
        }
        mViewBinding.liveHeaderLeft.setText(bean.name);
        while (mViewBinding.rvListCourse.getItemDecorationCount() > 0) {
            mViewBinding.rvListCourse.removeItemDecorationAt(0);
        }
        // An arrangeType of "0" picks the single-column list; every other value, null included,
        // falls through to the two-column grid.
        if (TextUtils.equals("0", bean.arrangeType)) {
            mViewBinding.rvListCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The single-column decoration gets spacings of 5dp and 15dp, converted to pixels for
            // this screen.
            mViewBinding.rvListCourse.addItemDecoration(new EduItemIndexSingleDecoration(ScreenUtils.dip2px(getContext(), 5), ScreenUtils.dip2px(getContext(), 15)));
            EduCourseSingleAdapter adapter = new EduCourseSingleAdapter(bean.goodsList, getContext());
            mViewBinding.rvListCourse.setAdapter(adapter);
            adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
                @Override
                public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (courseOnClickListener != null) {
                        // 公用组件，看是在哪个页面
                        courseOnClickListener.onCourseClick((CourseBean) adapter.getData().get(position), "学吧首页", "自定义单排列表");
                    }
                }
            });
        } else {
            // Uses two spans; the double decoration takes values of 5dp, 15dp and 10dp.
            mViewBinding.rvListCourse.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mViewBinding.rvListCourse.addItemDecoration(new EduItemIndexDoubleDecoration(ScreenUtils.dip2px(getContext(), 5), ScreenUtils.dip2px(getContext(), 15), ScreenUtils.dip2px(getContext(), 10)));
            EduCourseDoubleAdapter adapter = new EduCourseDoubleAdapter(bean.goodsList, getContext());
            mViewBinding.rvListCourse.setAdapter(adapter);
            adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
                @Override
                public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (courseOnClickListener != null) {
                        // 公用组件，看是在哪个页面
                        courseOnClickListener.onCourseClick((CourseBean) adapter.getData().get(position), "学吧首页", "自定义双排列表");
                    }
                }
            });
        }
    }

    public interface EduCourseOnClickListener {
        /**
         * location and model receive the two labels passed by the item click handlers.
         */
        void onCourseClick(CourseBean bean, String location, String model);
    }

    public void setCourseOnClickListener(EduCourseOnClickListener courseOnClickListener) {
        this.courseOnClickListener = courseOnClickListener;
    }

    public interface EduAdOnClickListener {
        void onAdClick(String jumpType, String jumpTo);
    }

    public void setAdOnClickListener(EduAdOnClickListener adOnClickListener) {
        this.adOnClickListener = adOnClickListener;
    }

    public EduCommonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EduCommonListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}

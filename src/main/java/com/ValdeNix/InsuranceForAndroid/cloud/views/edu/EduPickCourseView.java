/*
 * Shows a vertical list of picked courses and forwards a tapped course to a listener. Every
 * constructor inflates and attaches the layout, so setCourseData can be called right after
 * construction. setCourseData sets a linear layout manager, single-column spacing and an
 * EduCourseSingleAdapter. Each tap looks up the course at the tapped position and passes it to
 * EduCourseOnClickListener if one is set.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRvEduPickCourseBinding;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemIndexSingleDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

import java.util.List;

public class EduPickCourseView extends BaseView {
    private ViewRvEduPickCourseBinding mViewBinding;
    private EduCourseOnClickListener courseOnClickListener;

    public EduPickCourseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EduPickCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EduPickCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        // Inflated without attaching, then added as a child below; overscroll glow is turned off
        // first.
        mViewBinding = ViewRvEduPickCourseBinding.inflate(LayoutInflater.from(context), this, false);
        mViewBinding.rvListCourse.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mViewBinding.getRoot());
    }

    public void setCourseData(List<CourseBean> courseBeans){
        // Each call sets a new vertical layout manager and adapter for the given list; the
        // spacing decoration is added only once.
        mViewBinding.rvListCourse.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        if(mViewBinding.rvListCourse.getItemDecorationCount()==0){
            mViewBinding.rvListCourse.addItemDecoration(new EduItemIndexSingleDecoration(ScreenUtils.dip2px(getContext(),5),ScreenUtils.dip2px(getContext(),15)));
        }
        BaseQuickAdapter<CourseBean, BaseViewHolder> adapter = new EduCourseSingleAdapter(courseBeans,getContext());
        mViewBinding.rvListCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is read at tap time, so it may be set after the data; while none is
                // set, taps are ignored.
                if(courseOnClickListener!=null){
                    courseOnClickListener.onCourseClick((CourseBean)adapter.getData().get(position));
                }
            }
        });

    }

    /**
     * Receives the CourseBean at the tapped position.
     */
    public interface EduCourseOnClickListener{
        void onCourseClick(CourseBean bean);
    }

    public void setCourseOnClickListener(EduCourseOnClickListener courseOnClickListener) {
        this.courseOnClickListener = courseOnClickListener;
    }
}

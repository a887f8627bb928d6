/*
 * Horizontal strip of lecturers with a header that counts lecturers who have new courses. Every
 * constructor inflates the binding and attaches its root. setLecturerData counts flagged lecturers
 * and writes the count text with the number coloured. It then sets up the horizontal list with
 * EduLecturerAdapter and forwards item taps to the listener registered through
 * setCampOnClickListener. The listener may be set before or after the data, because it is read at
 * tap time.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LecturerBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRvEduLecturerBinding;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

import java.util.List;

public class EduLecturerListView extends BaseView {
    private ViewRvEduLecturerBinding mViewBinding;
    /**
     * May stay null, in which case item taps are ignored.
     */
    private EduLecturerOnClickListener lecturerOnClickListener;

    public void setCampOnClickListener(EduLecturerOnClickListener lecturerOnClickListener) {
        this.lecturerOnClickListener = lecturerOnClickListener;
    }

    public EduLecturerListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EduLecturerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EduLecturerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Unlike initView in EduHeaderView, this method adds the inflated root to this view itself.
     */
    public void initView(Context context) {
        mViewBinding = ViewRvEduLecturerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setLecturerData(List<LecturerBannerBean> data) {
        //更新次数
        int newTimes = 0;
        // data must not be null, since the for-each loop would throw NullPointerException. Only
        // the exact flag "1" counts toward the total.
        for (LecturerBannerBean bannerBean : data) {
            if (TextUtils.equals(bannerBean.hasNewCourseFlag, "1")) {
                newTimes += 1;
            }
        }
        //设置更新数目
        SpannableString spannableString;
        // A count of zero sets empty text, which also clears a count left over from an earlier
        // call.
        if (newTimes != 0) {
            String updateValue = newTimes + "位讲师有新课程";
            spannableString = new SpannableString(updateValue);
            // The colour span covers only the digits. For example, 12 flagged lecturers give
            // "12位讲师有新课程", with characters 0 to 2 ("12") in red.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_D94C3D)),
                    0, String.valueOf(newTimes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString("");
        }
        mViewBinding.liveHeaderRight.setText(spannableString);

        //设置列表数据
        mViewBinding.rvLecturer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The spacing values of 10dp and 15dp are converted to pixels for EduItemDecoration.
        if (mViewBinding.rvLecturer.getItemDecorationCount() == 0) {
            mViewBinding.rvLecturer.addItemDecoration(new EduItemDecoration(ScreenUtils.dip2px(getContext(), 10),
                    ScreenUtils.dip2px(getContext(), 15)));
        }
        BaseQuickAdapter<LecturerBannerBean, BaseViewHolder> adapter = new EduLecturerAdapter(data);
        mViewBinding.rvLecturer.setAdapter(adapter);
        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (lecturerOnClickListener != null) {
                    // The bean is read from the adapter's own data at the tapped position, so it
                    // matches the row that was actually shown.
                    LecturerBannerBean bannerBean = (LecturerBannerBean) adapter.getData().get(position);
                    lecturerOnClickListener.onLecturerClick(bannerBean);
                }
            }
        });
    }

    /**
     * The receiver gets the tapped bean itself, not its position.
     */
    public interface EduLecturerOnClickListener {
        void onLecturerClick(LecturerBannerBean bannerBean);
    }
}

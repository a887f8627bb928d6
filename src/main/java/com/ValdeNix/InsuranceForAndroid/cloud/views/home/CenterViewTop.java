/*
 * Builds the personal-center header: it inflates its binding, then fills the avatar, name and an
 * info line from UserInfoDataManager, and refreshData fills them again later. The data is first
 * read during construction. Anything set afterwards, such as the complete-info click listener,
 * takes effect only on the next refreshData call.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCenterTopBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.utils.UserInfoDataManager;

/**
 * 我的个人中心界面头布局的view
 */
public class CenterViewTop extends FrameLayout {
    private Context mContext;

    private ViewCenterTopBinding mViewBinding;

    /**
     * Attached to the info line only when the auth status is "1", and read only inside initData.
     */
    private View.OnClickListener completeInfoClick;

    public CenterViewTop(@NonNull Context context) {
        this(context,null);
    }

    public CenterViewTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CenterViewTop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context,attrs);
    }

    /**
     * Reads the current user from UserInfoDataManager on every call, and the avatar falls back to
     * user_img. When the auth status equals "1", the info line shows the phone followed by the
     * 完善信息 prompt, so getPhone() must not return null on that branch. Any other status, including
     * null, shows the phone alone.
     */
    private void initData() {
        GlideUtil.loadCircleImage(
                UserInfoDataManager.getInstance(mContext).getAvatar(),
                mViewBinding.ivAvatar, R.drawable.user_img
        );
        mViewBinding.tvName.setText(UserInfoDataManager.getInstance(mContext).getUserName());
        if (TextUtils.equals(UserInfoDataManager.getInstance(mContext).getAuthStatus(),"1")){
            mViewBinding.tvInfo.setText(UserInfoDataManager.getInstance(mContext).getPhone().concat("完善信息"));
            if (completeInfoClick !=null){
                mViewBinding.tvInfo.setOnClickListener(completeInfoClick);
            }
        }else {
            mViewBinding.tvInfo.setText(UserInfoDataManager.getInstance(mContext).getPhone());
            mViewBinding.tvInfo.setOnClickListener(null);
            mViewBinding.tvInfo.setClickable(false);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching so that initData can fill the views before the root is added
        // as this layout's only child.
        mViewBinding = ViewCenterTopBinding.inflate(LayoutInflater.from(context),this,false);
        initData();
        addView(mViewBinding.getRoot());
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        initData();
    }

    public void setCompleteInfoClick(OnClickListener completeInfoClick) {
        this.completeInfoClick = completeInfoClick;
    }


}

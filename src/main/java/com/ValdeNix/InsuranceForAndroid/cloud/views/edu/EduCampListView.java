/*
 * Shows a titled header and a horizontally scrolling list of camps for one learning-module section
 * built from server config. setData reads the first child's first model to style the left title
 * and the right link, and wires the link click. If that model's auth has an infUrl, setData posts
 * to it, and a non-empty camp list is passed to setCampData together with the model list, so item
 * taps build an H5 address and go through the shared IOnViewClickCallBack. The public
 * setCampData(bean) passes no model list, so its taps go to EduCampOnClickListener instead, and
 * its header link to EduMoreCampOnClickListener.
 * initView must have created mViewBinding before either method runs.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CampListBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CampsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRvEduCampBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class EduCampListView
        extends NewsBaseView {

    /**
     * Created by initView; every other method reaches its views through it, so it must be non-null
     * before setData or setCampData.
     */
    private ViewRvEduCampBinding mViewBinding;
    /**
     * Set by setData and used by both the header link and camp taps on the network path.
     */
    private IOnViewClickCallBack onViewClickCallBack;
    private EduCampOnClickListener campOnClickListener;
    private EduMoreCampOnClickListener moreCampOnClickListener;

    public EduCampListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public View initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewRvEduCampBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    /**
     * Left empty, so a request to show the base top line has no effect on this view.
     */
    @Override
    public void setTopLineVisible(int topLineVisible) {
    }

    public void setCampData(CampsBean bean) {
        setCampData(bean, null);
        mViewBinding.liveHeaderRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (moreCampOnClickListener != null) {
                    moreCampOnClickListener.moreCampClick();
                }
            }
        });
    }

    /**
     * authBean decides where taps go: null sends them to campOnClickListener, and non-null builds
     * an AuthBean and sends it to onViewClickCallBack. Each call installs a new layout manager
     * and adapter over bean.itemCamp; the decoration is added only once.
     */
    private void setCampData(CampsBean bean, List<ModelBean> authBean) {
        mViewBinding.rvCamp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (mViewBinding.rvCamp.getItemDecorationCount() == 0) {
            mViewBinding.rvCamp.addItemDecoration(new EduItemDecoration(ScreenUtils.dip2px(getContext(), 10), ScreenUtils.dip2px(getContext(), 15)));
        }
        CampAdapter adapter = new CampAdapter(bean.itemCamp);
        mViewBinding.rvCamp.setAdapter(adapter);
        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the tapped item from the adapter's own data, which is bean.itemCamp.
                CampsBean.ItemCampBean itemCampBean = (CampsBean.ItemCampBean) adapter.getData().get(position);
                if (authBean == null) {
                    if (campOnClickListener != null) {
                        campOnClickListener.onCampClick(itemCampBean);
                    }
                } else {
                    HomeSensorBean sensorBean = new HomeSensorBean();
                    // The assembly name is copied only when the first model already holds a sensor
                    // bean; the element name is always set to the camp name.
                    if (authBean.get(0).auth.sensorBean != null) {
                        sensorBean.assemblyName = authBean.get(0).auth.sensorBean.assemblyName;
                    }
                    sensorBean.elementName = itemCampBean.name;
                    // From here the local AuthBean shadows the authBean parameter. The address is
                    // the growth-camp index page with the page label and &campId= appended, so for
                    // a camp with id 12 it ends in 学吧首页&campId=12.
                    AuthBean authBean = new AuthBean("1", DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_INDEX).concat("学吧首页")
                            .concat("&campId=").concat(itemCampBean.id), null);
                    authBean.sensorBean = sensorBean;
                    onViewClickCallBack.onViewClick(authBean, null);
                }
            }
        });
    }

    public interface EduCampOnClickListener {
        void onCampClick(CampsBean.ItemCampBean bean);
    }

    public void setCampOnClickListener(EduCampOnClickListener campOnClickListener) {
        this.campOnClickListener = campOnClickListener;
    }

    public interface EduMoreCampOnClickListener {
        void moreCampClick();
    }

    public void setMoreCampOnClickListener(EduMoreCampOnClickListener moreCampOnClickListener) {
        this.moreCampOnClickListener = moreCampOnClickListener;
    }

    public void setData(LifecycleTransformer transformer, List<ContentBean.ChildrenBean> listmodel,
                        IOnViewClickCallBack listener) {
        this.onViewClickCallBack = listener;
        // Only the first child's first model is read; an empty list at either level throws
        // IndexOutOfBoundsException before anything is drawn.
        AttrBean attrBean = listmodel.get(0).model.get(0).attr;
        String url = listmodel.get(0).model.get(0).auth.infUrl;
        // Each boolean is true when the matching weight, size or line attribute is non-empty, so
        // only whether the attribute is present reaches setText, not its value.
        setText(mViewBinding.liveHeaderLeft, ColorParseUtil.parseColor(attrBean.titleTextColor), attrBean.titleText,
                !TextUtils.isEmpty(attrBean.titleTextFW), !TextUtils.isEmpty(attrBean.titleTextFS),
                !TextUtils.isEmpty(attrBean.titleTextLine));
        setText(mViewBinding.liveHeaderRight, ColorParseUtil.parseColor(attrBean.baseLinksColor), attrBean.baseLinksText,
                !TextUtils.isEmpty(attrBean.baseLinksFW), !TextUtils.isEmpty(attrBean.baseLinksFS),
                !TextUtils.isEmpty(attrBean.baseLinksLine));
        // Puts the base_next_icon drawable on the end side of the right link text.
        mViewBinding.liveHeaderRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.base_next_icon, 0);
        setOnViewClickCallBack(listmodel.get(0).model);
        // With no infUrl the header is shown, no request is made, and the camp list stays empty.
        if (!TextUtils.isEmpty(url)) {
            // UrlManager adds its parameters to infUrl before the unencrypted POST, which sends an
            // empty body map.
            String newUrl = UrlManager.addUrlParams(mContext, listmodel.get(0).model.get(0).auth.infUrl);
            // Loading starts here, and each of the three callbacks below stops it.
            mViewBinding.pageStateView.startTranLoadView();
            ShopHeaderHttp.getHttpInstance().postUnEncrypt(newUrl, new ArrayMap<>(), new ShopHeaderNetState<CampListBean>(mContext, CampListBean.class) {
                @Override
                public void Failure(String msg) {
                    mViewBinding.pageStateView.stopLoadView();
                    ToastUtil.showToastShort(EduCampListView.this.mContext, msg);
                }

                @Override
                public void Success(Object result) {
                    mViewBinding.pageStateView.stopLoadView();
                    CampListBean bean = (CampListBean) result;
                    // A null result, a missing body or an empty itemCamp hides the whole view
                    // instead of showing an empty row; otherwise the model list is passed on so
                    // that taps take the callback path.
                    if (bean != null && bean.body != null && !ListUtil.isEmpty(bean.body.itemCamp)) {
                        EduCampListView.this.setCampData(bean.body, listmodel.get(0).model);
                    } else {
                        EduCampListView.this.setVisibility(GONE);
                    }
                }

                @Override
                public void noData() {
                    mViewBinding.pageStateView.stopLoadView();
                }
            });
        }
    }

    /**
     * The click overwrites the first model's sensor elementName with the link text, then hands its
     * auth and attr to the callback. On the factory path sensorBean is non-null because
     * EduContentDefFactory sets it before calling setData.
     */
    public void setOnViewClickCallBack(List<ModelBean> authBean) {
        mViewBinding.liveHeaderRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                authBean.get(0).auth.sensorBean.elementName = authBean.get(0).attr.baseLinksText;
                if (onViewClickCallBack != null) {
                    onViewClickCallBack.onViewClick(authBean.get(0).auth, authBean.get(0).attr);
                }
            }
        });
    }

    public EduCampListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EduCampListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Shows a fixed five-column icon grid whose data comes either from a result cached in
 * MemorySaveManager or from a network request. requestIconData does nothing until setTransformer
 * supplies a lifecycle transformer. After that it fetches the data, caches the result and shows
 * the first content entry, and any failure hides the whole view. setMDataContentBean tags each
 * child with tracking data and builds the adapter only once. For that reason the listeners, source
 * and transformer must be set before the first data arrives.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconDefViewBinding;
import com.valdenix.net.beans.home.icon.IconContentBean;
import com.valdenix.net.beans.home.icon.IconEditResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IconDefGridView extends IconsBaseView {
    private ViewIconDefViewBinding mViewBinding;
    /**
     * Stays null until setTransformer is called, and while it is null requestIconData returns
     * without sending a request.
     */
    private LifecycleTransformer<Object> lifecycleTransformer;
    public IInsertDataCallBack insertCallBack;
    public IOnViewClickCallBack onClickCallBack;
    private IconDefGridAdapter adapter;
    private String source;
    /**
     * Set only by the two-argument constructor, and copied into each child's tracking bean as the
     * component name.
     */
    private String componentName;


    public IconDefGridView(@NonNull Context context, String compontName) {
        super(context);
        this.componentName = compontName;
    }

    public IconDefGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconDefGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewIconDefViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
        // With no item animator, replacing the list through setNewInstance redraws the grid
        // without animating.
        mViewBinding.recyclerView.setItemAnimator(null);
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Cached data shows at once. Only content index 0 is used, so the cached content list must
        // not be empty.
        if (MemorySaveManager.getInstance().homeIndexIconResult != null) {
            setMDataContentBean(MemorySaveManager.getInstance().homeIndexIconResult.datas.content.get(0));
        } else {
            requestIconData();
        }
    }

    /**
     * Example: requests 1 and 2 are in flight and response 1 arrives after request 2 was sent. Its
     * captured token 1 no longer equals 2, so response 1 is dropped.
     */
    private int latestRequestToken = 0; // 请求标记，只处理最新一次请求的结果

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The data is fetched again on every attach, even when cached data is already showing, so
        // the grid refreshes each time it returns to a window.
        requestIconData();
    }

    /**
     * 单独请求图标数据
     */
    public void requestIconData() {
        if (null == lifecycleTransformer) {
            return;
        }
        final int requestToken = ++latestRequestToken;
        Map<String, Object> map = new HashMap<>();
        map.put("businessMonthFlag", "1");

        // The lifecycle transformer ends the stream along with its owner. The request runs on the
        // IO scheduler, and the result is delivered on the main thread.
        RetrofitAPIManager
                .getInstance()
                .defaultBaseUrl(mContext)
                .requestGridPageMore(RequestBodyUtil.toAddDefaultRequest(getContext(), map))
                .compose(lifecycleTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (requestToken != latestRequestToken) {
                        return;
                    }
                    IconEditResult iconResult = (IconEditResult) o;
                    // The fresh result replaces the shared cache, which initView of later
                    // instances reads.
                    MemorySaveManager.getInstance().homeIndexIconResult = iconResult;
                    setVisibility(VISIBLE);
                    setMDataContentBean(iconResult.datas.content.get(0));
                }, e -> {
                    // Any failure hides the view. A later successful response shows it again.
                    setVisibility(GONE);
                });

    }

    public void setListener(IInsertDataCallBack insertCallBack, IOnViewClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
        this.insertCallBack = insertCallBack;
    }

    public IconDefGridView setMDataContentBean(IconContentBean mDataContentBean) {
        // A null bean or a null children list leaves the grid unchanged.
        if (mDataContentBean != null && mDataContentBean.children != null) {
            for (IconContentBean.ChildrenBean mChildrenBean : mDataContentBean.children) {
                //设置神策埋点的属性
                HomeSensorBean bean = new HomeSensorBean();
                bean.assemblyName = componentName;
                bean.elementName = mChildrenBean.attr.btnText;
                // Each child's auth must be non-null. The tracking bean pairs the component name
                // with the child's button text.
                mChildrenBean.auth.sensorBean = bean;
            }
            // The adapter keeps the transformer, callbacks and source it was created with, and
            // later calls only swap the list through setNewInstance.
            if (adapter == null) {
                adapter = new IconDefGridAdapter(
                        mDataContentBean.children, lifecycleTransformer, insertCallBack, onClickCallBack, source
                );
                mViewBinding.recyclerView.setAdapter(adapter);
            } else {
                adapter.setNewInstance(mDataContentBean.children);
            }
        }
        return this;
    }

    @Override
    public void setMargin(int topMargin) {
        //设置当前view距离上面的间距
        ((ViewGroup.MarginLayoutParams) mViewBinding.clRootLayout.getLayoutParams()).topMargin = topMargin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 设置是否展示上面的分割线
     *
     * @param visible
     */
    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    public void setTransformer(LifecycleTransformer<Object> transformer) {
        lifecycleTransformer = transformer;
    }

}

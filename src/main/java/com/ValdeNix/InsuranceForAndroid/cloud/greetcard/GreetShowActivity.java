/*
 * Shows a greeting-card image taken from the bitmap held by MemorySaveManager, lists five fixed
 * share targets in a horizontal row, and fetches share info for the draft id passed in the intent.
 * onCreate builds the share list before the adapter. setListener then wires the title bar and item
 * clicks, starts the request and records the page-view event. Taps on a share target are ignored
 * until onShareInfoLoaded has stored a result. A failed request shows the page state view's error
 * view, whose retry comes back through reload. Leaving with the back button releases the shared
 * bitmap.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterShowShareAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.poster.PosterShowItemDecoration;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGreetShowBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.greet.GreetShareInfoResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.share.beans.ShareBean;
import com.valdenix.share.beans.ShareMediaBean;
import com.valdenix.share.beans.UMSHARE_MEDIA;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要功能： 贺卡预览 贺卡分享
 */
public class GreetShowActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {


    public ActivityGreetShowBinding binding;
    /**
     * Read from the "id" extra and sent unchanged as the "draftId" request parameter; it is null
     * when the extra is absent.
     */
    public String draftId;
    /**
     * Stays null until a request succeeds; the share click handler uses this null check as its
     * "not ready" test.
     */
    public GreetShareInfoResult shareInfoResult;

    public PosterShowShareAdapter shareAdapter;

    /**
     * Built once by initShareList; its indexes match the adapter positions used in the click
     * handler.
     */
    public List<ShareBean> shareBeanList;

    /**
     * The four referer fields are filled from intent extras by getData, which runs after the
     * request is started.
     */
    public String refererModule;
    public String refererTitle;
    public String refererSource;
    public String refererAssemblyName;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionBottom();
        // The shared bitmap is released here after the screen has shown it, so it is not kept
        // after the user backs out.
        MemorySaveManager.getInstance().releaseBitmap();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        draftId = getIntent().getStringExtra("id");
        // Displays whatever bitmap MemorySaveManager holds at this moment; if it is null the image
        // view is left empty.
        binding.ivGreatCardImage.setImageBitmap(MemorySaveManager.getInstance().bitmap);

        // Must run before the adapter is built below, because the adapter is given shareBeanList
        // directly.
        initShareList();

        binding.rvShare.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));

        binding.rvShare.addItemDecoration(new PosterShowItemDecoration(ScreenUtils.dip2px(appContext, 15.0F)));

        shareAdapter = new PosterShowShareAdapter(shareBeanList);
        binding.rvShare.setAdapter(shareAdapter);

        // Depends on shareAdapter already existing, since it attaches the item click listener to
        // it.
        setListener();
    }

    /**
     * Click events always carry the fixed title and source; only the share target's name varies.
     */
    private void trackElementClick(String elementName) {
        GreetCardClickSensorBean bean = new GreetCardClickSensorBean();
        bean.title = "分享贺卡";
        bean.elementName = elementName;
        bean.refererSource = "制作贺卡";
        GreetCardSensorUtil.greetingCardsListPageElementView(appContext, bean);
    }

    private void trackPageView() {
        GreetCardPageSensorBean bean = new GreetCardPageSensorBean();
        bean.title = "分享贺卡";
        bean.refererAssemblyName = refererAssemblyName;
        bean.refererModule = refererModule;
        bean.refererTitle = refererTitle;
        GreetCardSensorUtil.greetingCardsListPageView(appContext, bean);
    }

    /**
     * The extras must be read before trackPageView, because the page-view event copies the referer
     * fields.
     */
    private void getData() {
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
        trackPageView();
    }

    @Override
    public void reload() {
        requestData();
    }


    /**
     * 页面数据请求
     */
    public void requestData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("draftId", draftId);
        // The request body is built from the map with default fields added. The call runs on the
        // io scheduler and delivers on the main thread. It is disposed when the activity is
        // destroyed, so neither callback touches the binding afterwards.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).greetShareInfo(RequestBodyUtil.toAddDefaultRequest(paramsMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onShareInfoLoaded, this::onRequestError);
    }


    /**
     * Only stores the result and ends the loading view. Its datas field is not read until a share
     * target is tapped.
     */
    public final void onShareInfoLoaded(GreetShareInfoResult shareInfoResult) throws Throwable {

        this.shareInfoResult = shareInfoResult;

        binding.pageStateView.stopLoadView();

    }

    private void onRequestError(Throwable throwable) throws Throwable {
        // Switches to the error view; shareInfoResult keeps its previous value, which is null if
        // no request has succeeded.
        binding.pageStateView.startErrorView();
    }

    public void setListener() {

        binding.greetShareTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }).setTextTitle(getString(R.string.share_greet_card));

        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Guards against taps that come before the response or after a failure.
                if (shareInfoResult == null) {
                    return;
                }

                ShareMediaBean shareBean = new ShareMediaBean();
                shareBean.shareIconUrl = shareInfoResult.datas.pictureSmallUrl;
                shareBean.shareTitle = shareInfoResult.datas.title;
                shareBean.shareDesc = shareInfoResult.datas.greetWord;
                shareBean.shareUrl = shareInfoResult.datas.shareUrl;
                shareBean.shareType = "1";
                // Looks up the tapped position in the same list the adapter shows; for example,
                // position 1 gives WEIXIN_CIRCLE_ and the name "朋友圈".
                shareNoPage(shareBean, shareBeanList.get(position).umshare_media);
                trackElementClick(shareBeanList.get(position).name);

            }
        });


        binding.pageStateView.setPageStateClickListener(this);
        // The request is started before getData records the page view; neither step waits on the
        // other.
        requestData();
        getData();
    }

    /**
     * Builds entries from three parallel arrays by index. For example, i = 2 pairs QQ_, "QQ" and
     * poster_share_qq. The loop bound of 5 must match each array's length. Because of the null
     * check, a second call keeps the existing list.
     */
    public final void initShareList() {
        if (shareBeanList == null) {
            int[] personCenterIcon = new int[]{R.drawable.poster_share_wechat, R.drawable.poster_share_wecircle, R.drawable.poster_share_qq, R.drawable.poster_share_qzone, R.drawable.poster_share_dingding};
            String[] shareTitle = new String[]{"微信", "朋友圈", "QQ", "QQ空间", "钉钉"};
            UMSHARE_MEDIA[] shareMedia = new UMSHARE_MEDIA[]{UMSHARE_MEDIA.WEIXIN_, UMSHARE_MEDIA.WEIXIN_CIRCLE_, UMSHARE_MEDIA.QQ_, UMSHARE_MEDIA.QZONE_, UMSHARE_MEDIA.DINGTALK_};

            shareBeanList = new ArrayList<>();

            for (int i = 0; i < 5; i++) {
                ShareBean shareBean = new ShareBean(shareMedia[i], shareTitle[i], personCenterIcon[i]);
                shareBeanList.add(shareBean);
            }
        }
    }

}

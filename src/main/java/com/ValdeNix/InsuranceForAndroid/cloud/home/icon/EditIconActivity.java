/*
 * Screen listing all home icons grouped by channel, with a search box and a separate edit layout.
 * onCreate reads the referral extras, logs a page view, builds both channel lists in initView and
 * then requests data. The response is stored as JSON in cachedJson and shown through showChannels,
 * which fills channelAdapter. Every reset path (search cleared, edit cancelled, returning through
 * onRestart) parses cachedJson again, so changes made to the displayed objects are thrown away.
 * Searching builds new group objects from the cache instead of altering it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PageViewSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.TraceChainBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views.ChannelTopView;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views.IEditOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.KBSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEditIconBinding;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.icon.IconContentBean;
import com.valdenix.net.beans.home.icon.IconEditResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.SmoothTopScroller;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Disposable returned by subscribe is not kept, and the request ends through
 * bindUntilEvent(ActivityEvent.DESTROY).
 */
@SuppressLint("CheckResult")
public class EditIconActivity extends HandleBaseActivity {
    public ActivityEditIconBinding binding;
    public IconContentBean contentBean;
    /**
     * 第一页内容
     */
    public IconContentBean topContentBean;
    public String refererTitle;
    public String refererModule;
    public String traceId;
    public String spanId;
    public String refererAssemblyName;
    public LinearLayoutManager layoutManager;
    public TraceChainBean traceChainBean;

    /**
     * List currently shown by channelAdapter; null until the first load, and replaced by
     * showChannels and by a search that finds results.
     */
    public List<IconContentBean> channelList;
    /**
     * Drives rvChannel, the browsing list; taps go to handleClickEvent.
     */
    public EditChannelAdapter channelAdapter;
    /**
     * Drives rvChannelEdit; edit mode, the chosen list and data only reach it through
     * fullEditChannelData.
     */
    public EditChannelAdapter channelEditAdapter;

    public IconContentBean.ChildrenBean childBean;

    public String keyword;
    /**
     * 缓存首页数据json，用于重置和清空按钮使用
     */
    public String cachedJson;

    /**
     * ServerDefinedException is reported as a page-data failure; any other Throwable is treated as
     * a network failure.
     */
    private void showLoadError(Throwable e) throws Throwable {

        String errorMessage;
        if (e instanceof ServerDefinedException) {
            // 业务异常
            errorMessage = "未能获取到页面数据，请稍后再试！";
        } else {
            // 网络异常
            errorMessage = "网络异常，请检查网络重试";
        }
        ToastUtil.showToastShort(appContext, errorMessage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras may be null when the caller left them out; they only feed the page-view tracking
        // bean.
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        traceId = getIntent().getStringExtra("traceId");
        spanId = getIntent().getStringExtra("spanId");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
        PageViewSensorBean pageViewSensorBean = new PageViewSensorBean(appContext);
        pageViewSensorBean.title = "全部应用";
        pageViewSensorBean.refererTitle = refererTitle;
        pageViewSensorBean.refererModule = refererModule;
        pageViewSensorBean.refererAssemblyName = refererAssemblyName;
        KBSensorUtil.pageView(appContext, pageViewSensorBean, "morePageView");
        // initView must run before requestData because the response handler fills channelAdapter,
        // which initView creates.
        initView();
        requestData();
    }

    @Override
    public void onRestart() {
        // Coming back to this screen parses the cache again, discarding any selection or search
        // state left on the displayed objects.
        super.onRestart();
        // 重置首页
        if (cachedJson != null)
            showChannels(GsonTransformUtil.getInstance().stringToList(cachedJson, IconContentBean.class));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        binding.normalTitle.setTitles("更多应用")
                .setLeftSrc(R.drawable.edu_btn_back_black)
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setLinearWebVisible(View.GONE)
                .hiddenLine(true);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable becomes an empty key, which filterChannels treats as a request
                // to show the full list.
                String key = "";
                if (s != null) {
                    key = s.toString().trim();
                }
                filterChannels(key);
            }
        });


        binding.editTitle
                .setTextTitle("编辑首页应用")
                .setTitleLeftText(ContextCompat.getColor(appContext, R.color.black_26272a), "取消")
                .setTitleRightText(ContextCompat.getColor(appContext, R.color.red_ff6819), "完成")
                .setTitleLeftClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(@Nullable View view) {
                        // Cancel leaves the edit layout and rebuilds the list from the cache,
                        // dropping changes made to the shown objects.
                        setEditStatusChange(false);
                        // 重置首页
                        if (cachedJson != null)
                            showChannels(GsonTransformUtil.getInstance().stringToList(cachedJson, IconContentBean.class));
                    }
                })
                .setTitleRightClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(@Nullable View view) {
                        // Done only swaps the layout back and keeps the current objects as they
                        // are.
                        setEditStatusChange(false);
                    }
                })
                .setTitleBottomLineVisible(View.GONE);
        // smoothScrollToPosition is overridden to run a SmoothTopScroller, which decides how a
        // tab's group is scrolled into view.
        layoutManager = new LinearLayoutManager(appContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State st, int position) {
                RecyclerView.SmoothScroller smoothScroller = new SmoothTopScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        binding.rvChannel.setLayoutManager(layoutManager);
        binding.rvChannel.setClipToPadding(false);
        // Bottom padding of 20dp with clipToPadding off lets the last row scroll clear of the
        // bottom edge while rows still draw under the padding.
        binding.rvChannel.setPadding(0, 0, 0, ScreenUtils.dip2px(appContext, 20));
        // channelList is still null here; rows arrive later through setNewInstance.
        channelAdapter = new EditChannelAdapter(channelList);
        channelAdapter.setOnViewClickCallBack(new IEditOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean path, String elementName) {
                HomeSensorBean homeSensorBean = new HomeSensorBean();
                homeSensorBean.assemblyName = "全部应用";
                homeSensorBean.elementName = elementName;
                // The tracking bean is attached to the tapped icon's own AuthBean before
                // handleClickEvent, so that object is changed in place.
                path.sensorBean = homeSensorBean;
                handleClickEvent(path);
            }
        });
        binding.rvChannel.setAdapter(channelAdapter);
//编辑
        LinearLayoutManager layoutManagerEdit = new LinearLayoutManager(appContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State st, int position) {
                RecyclerView.SmoothScroller smoothScroller = new SmoothTopScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);

            }
        };
        binding.rvChannelEdit.setLayoutManager(layoutManagerEdit);
        binding.rvChannelEdit.setClipToPadding(false);
        binding.rvChannelEdit.setPadding(0, 0, 0, ScreenUtils.dip2px(appContext, 20));
        // Shares the same starting list reference as channelAdapter, but the two adapters get data
        // separately afterwards.
        channelEditAdapter = new EditChannelAdapter(channelList);
        binding.rvChannelEdit.setAdapter(channelEditAdapter);


    }

    /**
     * Tab position is used directly as the adapter position in rvChannelEdit, which assumes one
     * tab per channel group in the same order.
     */
    public final void setupTabLayout(String[] tabArray) {
        binding.tbTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 编辑页面位置
                if (channelEditAdapter != null) {
                    binding.rvChannelEdit.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean interceptClick(int position) {
                return false;
            }
        });
        binding.tbTabLayout.setTabDatas(tabArray, ScreenUtils.getScreenWidth(appContext));
        binding.tbTabLayout.setCurrentTab(0);
    }

    /**
     * Shows the chosen icons in editing mode; a tap there redraws the whole edit list so the add
     * and remove badges in every group match the chosen list again.
     */
    public final void setupExistIcons(IconContentBean topBean) {
        binding.rvExistIcon.setIsEditing(true);
        binding.rvExistIcon.setData(topBean.children);
        binding.rvExistIcon.setClickItemCallBack(new ChannelTopView.OnClickItemCallBack() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void clickItemCallBack(IconContentBean.ChildrenBean bean) {
                if (channelEditAdapter != null) {
                    // A full redraw is needed because the changed icon may sit in any group's
                    // inner grid.
                    channelEditAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvExistIcon.setEditStatusChangeListener(new ChannelTopView.OnEditStatusChangeListener() {
            @Override
            public void onEditStatusChange(boolean isEditing) {
            }
        });
    }

    public final void setupNoPagerTabs(String[] tabArray) {
        binding.tabNoPager.setTabDatas(tabArray, ScreenUtils.getScreenWidth(appContext));
        binding.tabNoPager.setCurrentTab(0);
    }

    /**
     * Shows the same chosen children without edit controls.
     */
    public final void setupChannelTopView(IconContentBean topBean) {
        binding.channelTopView.setIsEditing(false);
        binding.channelTopView.setData(topBean.children);
        binding.channelTopView.setEditStatusChangeListener(new ChannelTopView.OnEditStatusChangeListener() {
            @Override
            public void onEditStatusChange(boolean isEditing) {
            }
        });
    }

    /**
     * An empty key hides the no-result view and restores the full list from the cache.
     */
    public final void filterChannels(String key) {
        if (TextUtils.isEmpty(key)) {
            binding.pageStateView.setVisibility(View.GONE);
            // 重置首页
            if (cachedJson != null) {
                showChannels(GsonTransformUtil.getInstance().stringToList(cachedJson, IconContentBean.class));
            }
            return;
        }
        // 数据源：缓存优先，否则使用当前 channelList
        List<IconContentBean> source;
        // Each search starts from a fresh parse of the cache, so typing "ab" after "a" searches
        // the full data again rather than the earlier result.
        if (cachedJson != null) {
            source = GsonTransformUtil.getInstance().stringToList(cachedJson, IconContentBean.class);
        } else {
            // Without a cache, the shown list is searched, or an empty list when none exists yet.
            source = channelList != null ? channelList : new ArrayList<>();
        }
        List<IconContentBean> filtered = new ArrayList<>();
        for (IconContentBean bean : source) {
            // Groups that are null or have no children are skipped and never become tabs.
            if (bean == null || ListUtil.isEmpty(bean.children)) continue;
            // Each matching group is a new copy holding only the matching children, while the
            // child objects themselves are shared with the parsed source.
            IconContentBean temp = new IconContentBean();
            temp.type = bean.type;
            temp.typeName = bean.typeName;
            temp.children = new ArrayList<>();
            for (IconContentBean.ChildrenBean child : bean.children) {
                try {
                    // A null child or attr counts as empty text and is skipped; the match is a
                    // case-sensitive substring test on btnText.
                    String btnText = child != null && child.attr != null ? child.attr.btnText : "";
                    if (!TextUtils.isEmpty(btnText) && btnText.contains(key)) {
                        temp.children.add(child);
                    }
                } catch (Exception ignored) {
                }
            }
            if (!temp.children.isEmpty()) {
                filtered.add(temp);
            }
        }
        // With no matches the list is cleared and the tabs are hidden, but channelList keeps its
        // earlier value.
        if (filtered.isEmpty()) {
            binding.pageStateView.startNoTextView("暂无搜索结果");
            // 清空适配器数据并隐藏无关区域
            channelAdapter.setNewInstance(new ArrayList<>());
            binding.tabNoPager.setVisibility(View.GONE);
        } else {
            binding.pageStateView.setVisibility(View.GONE);
            // 更新数据并恢复显示
            channelList = filtered;
            List<String> tabList = new ArrayList<>();
            for (IconContentBean item : channelList) {
                tabList.add(item.typeName);
            }
            String[] tabArray = tabList.toArray(new String[]{});
            fullChannelData(channelList);
            binding.tabNoPager.setVisibility(View.VISIBLE);
            binding.tabNoPager.setTabDatas(tabArray, ScreenUtils.getScreenWidth(appContext));
            binding.tabNoPager.setCurrentTab(0);
        }
    }

    /**
     * Replaces the shown list and removes any header views from channelAdapter before filling it,
     * so headers never pile up across resets.
     */
    public final void showChannels(List<IconContentBean> realList) {
        // 数据源列表
        channelList = realList;
        if (channelAdapter.getHeaderLayoutCount() > 0) {
            channelAdapter.removeAllHeaderView();
        }
        List<String> tablist = new ArrayList<>();
        for (IconContentBean bean : channelList) {
            // 设置请求头的tab
            tablist.add(bean.typeName);
        }
        // tab数据
        String[] tabArray = tablist.toArray(new String[tablist.size()]);
        binding.tabNoPager.setVisibility(View.VISIBLE);
        setupNoPagerTabs(tabArray);
        // 填充 所有icon数据
        fullChannelData(channelList);
    }

    public TraceChainBean getChainBean() {
        return traceChainBean;
    }

    /**
     * Sends an empty parameter map wrapped with the default request fields; the network call runs
     * on the io scheduler and the result is handled on the main thread.
     */
    public void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .requestEditIconMore(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onIconDataLoaded(result), e -> showLoadError(e));

    }

    /**
     * The cache is written from the response before display, and it is a string snapshot, so later
     * changes to the shown objects never reach it.
     */
    public final void onIconDataLoaded(IconEditResult result) throws Throwable {
        // 缓存一份首页数据的json，用户重置和清空功能使用
        cachedJson = GsonTransformUtil.getInstance().listToJson(result.datas.content);
        showChannels(result.datas.content);
    }

    /**
     * setNewInstance takes the given list as the adapter's data, so the adapter then holds that
     * exact list.
     */
    public void fullChannelData(List<IconContentBean> mChannelList) {
        channelAdapter.setNewInstance(mChannelList);
    }

    /**
     * The editing flag and the chosen list are set before the data, so the first bind already has
     * both; each add passes the new size on to both top views.
     */
    public void fullEditChannelData(List<IconContentBean> mChannelList, IconContentBean topList) {
        channelEditAdapter.setIsEditing(true);
        channelEditAdapter.setTopContentBean(topList);
        channelEditAdapter.setItemClickAddCallBack(new EditChannelAdapter.OnItemClickAddCallBack() {
            @Override
            public void onItemClickAddCallBack(int addSize) {
                binding.rvExistIcon.notifyItemInserted(addSize);
                binding.channelTopView.notifyItemInserted(addSize);
            }
        });
        channelEditAdapter.setNewInstance(mChannelList);

    }

    /**
     * 切换编辑状态
     *
     * @param isEditing
     */
    public void setEditStatusChange(boolean isEditing) {
        // 开启编辑模式
        if (isEditing) {
            binding.clEdit.setVisibility(View.VISIBLE);
            binding.clNormal.setVisibility(View.GONE);
        } else {
            binding.clEdit.setVisibility(View.GONE);
            binding.clNormal.setVisibility(View.VISIBLE);
        }
    }

}

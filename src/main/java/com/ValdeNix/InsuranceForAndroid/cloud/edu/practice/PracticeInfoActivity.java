/*
 * Shows one practice script's detail as a list header above a paged list of the user's past
 * attempts, and starts a new or resumed attempt in either of two play modes. onCreate reads the
 * intent extras and calls requestData, whose reply goes to bindPracticeInfo; that fills the header
 * and, on the first reply only, creates the ListLoadDataHelper. The helper then calls back
 * onLoadStart, which calls requestListData, and onRecordListLoaded hands each page back through
 * loadEnd to onLoadEnd, which updates the adapter. Returning to the screen repeats the detail
 * request, and the helper is refreshed rather than recreated.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter.PracticeRecordListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter.PracticeTagAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.PracticeInterruptDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeInfoBinding;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewPracticeInfoTopBinding;
import com.ValdeNix.InsuranceForAndroid.db.PracticeInterruptSQLHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.practice.PracticeInfoBean;
import com.valdenix.net.beans.practice.PracticeInfoListBean;
import com.valdenix.net.beans.practice.PracticeInfoListResult;
import com.valdenix.net.beans.practice.PracticeInfoResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the list helper's lifecycle observer and the adapter's load-more listener, so paging
 * runs from adapter scroll, to helper, to network, and back to this class.
 */
public class PracticeInfoActivity extends BaseActivity implements ListLoadDataHelper.ListLoadDataLifeCycleObserver, OnLoadMoreListener {

    /**
     * Stays null until the first detail response reaches bindPracticeInfo; onResume and onLoadMore
     * depend on that ordering.
     */
    public ListLoadDataHelper loadDataHelper;

    /**
     * Backs recordAdapter; on a first-page or refresh load it is replaced by the incoming list
     * rather than cleared, so the adapter is re-pointed with setNewInstance each time.
     */
    public List<PracticeInfoListBean> recordList;
    public PracticeRecordListAdapter recordAdapter;
    public ActivityPracticeInfoBinding binding;
    public ViewPracticeInfoTopBinding headerBinding;

    /**
     * Only recordId is left possibly null; the other three ids are defaulted to empty strings in
     * onCreate, so request maps and bundles never carry null for them.
     */
    public String recordId;
    public String campId;
    public String sourcePage;
    public String sourceId;

    /**
     * Set on every resume after the first detail load and never cleared in this class, so every
     * later bindPracticeInfo refreshes the existing helper instead of building a new one.
     */
    public boolean isRefreshing;

    /**
     * Created lazily on the first empty first-page load and reused, so it is added to the header
     * at most once.
     */
    public PageStateView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPracticeInfoBinding.inflate(getLayoutInflater());
        // Sizes the placeholder to the status-bar height before the bar is made translucent, so
        // the custom title is not drawn under it.
        binding.transStatusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        StatusBarUtil.setTranslucentForImageView(this, null);
        setContentView(binding.getRoot());
        campId = getIntent().getStringExtra("campId");
        recordId = getIntent().getStringExtra("recordId");
        sourcePage = getIntent().getStringExtra("sourcePage");
        sourceId = getIntent().getStringExtra("sourceId");
        // Missing extras become empty strings so the request maps and forwarded bundles hold a
        // value for these keys.
        if (campId == null) {
            campId = "";
        }
        if (sourcePage == null) {
            sourcePage = "";
        }
        if (sourceId == null) {
            sourceId = "";
        }
        // initView must run first: requestData's reply adds the header to recordAdapter, which
        // initView creates.
        initView();
        requestData();
    }

    private void initView() {
        binding.practiceTitle.setTitleBottomLineVisible(View.INVISIBLE);
        binding.practiceTitle.setTitleBgColor(ContextCompat.getColor(appContext, R.color.tran_0));
        // The back arrow calls onBackPressed and then reports the click to the analytics helper.
        binding.practiceTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvRecordList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        recordList = new ArrayList<>();
        // The adapter wraps recordList directly, so later in-place additions need only a
        // notifyDataSetChanged.
        recordAdapter = new PracticeRecordListAdapter(recordList);
        recordAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Opens the report screen for the tapped attempt, passing its record id as practiceId
        // along with this screen's ids; the position comes from the adapter data, which is
        // recordList.
        recordAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("recordId", recordId);
                bundle.putString("campId", campId);
                bundle.putString("sourcePage", sourcePage);
                bundle.putString("sourceId", sourceId);
                bundle.putString("practiceId", recordList.get(position).id);
                ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeReportActivity.class, bundle);
            }
        });
        binding.tvRecordList.setAdapter(recordAdapter);
        // The loading overlay started here is stopped in onPracticeInfoLoaded once the detail
        // reply has been bound; when the request fails, onPracticeRequestError stops it, or on a
        // first load shows the error view, whose retry tap sends the request again.
        binding.pageStateView.startLoadView();
        binding.pageStateView.setPageStateListener(this::requestData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadStart(int pageNum, ListLoadStatus loadStatus, Object lastData) {
        requestListData(pageNum);
    }

    @Override
    public void onLoadEnd(List list, boolean isHasMore, ListLoadStatus loadStatus, Object lastData, Object newData) {
        // Load-more pages append to the existing list; if the list is still empty the page becomes
        // the list. An empty page changes nothing, and only the load-more footer state below is
        // updated.
        if (loadStatus == ListLoadStatus.LOAD_MORE) {
            if (ListUtil.isEmpty(recordList)) {
                if (!ListUtil.isEmpty(list)) {
                    recordList = list;
                    recordAdapter.setNewInstance(recordList);
                }
            } else {
                if (!ListUtil.isEmpty(list)) {
                    recordList.addAll(list);
                    recordAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A first-page or refresh load replaces the list; an empty result keeps the old list
            // and instead shows a fixed 160dp text placeholder inside the header area.
            if (!ListUtil.isEmpty(list)) {
                recordList = list;
                recordAdapter.setNewInstance(recordList);
            } else {
                if (emptyView == null) {
                    emptyView = new PageStateView(appContext);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dip2px(appContext, 160f));
                    emptyView.setLayoutParams(lp);
                    emptyView.startOnlyTextView("- 暂无记录，快开始第一次对战吧 -");
                }
                // The header layout already holds the detail view, added in bindPracticeInfo
                // before the helper exists, so the placeholder lands below it at an index above
                // zero; indexOfChild returns -1 when it is absent, which triggers the single add.
                if (recordAdapter.hasHeaderLayout()) {
                    if (recordAdapter.getHeaderLayout().indexOfChild(emptyView) <= 0) {
                        //只能添加一次
                        recordAdapter.addHeaderView(emptyView);
                    }
                }
            }
        }
        // Once any records exist the placeholder is taken out again, so it never sits above real
        // rows.
        if (!ListUtil.isEmpty(recordList) && emptyView != null) {
            recordAdapter.removeHeaderView(emptyView);
        }
        // loadMoreEnd shows the no-more footer and stops further load-more calls; loadMoreComplete
        // re-arms the footer for the next page.
        if (!isHasMore) {
            recordAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Safe to delegate only because load-more can fire only after the first page has loaded,
        // and the helper is created before that first page is requested.
        loadDataHelper.loadMoreData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the helper is still null, because the detail reply has not arrived,
        // so onCreate's request is not duplicated; on later returns the detail and list are
        // fetched again.
        if (loadDataHelper != null) {
            isRefreshing = true;
            requestData();
        }
    }

    /**
     * Decides if another page exists by comparing the records held after this page with the server
     * total. Example: first page 10 rows, total 25, gives 10 < 25, so true; a third page of 5
     * while the adapter already holds 20 gives 25 < 25, so false. It must be called before loadEnd
     * appends the page, or the new rows would be counted twice.
     */
    public boolean hasLoadMore(boolean isFirstLoad, List<PracticeInfoListBean> list, int total) {
        int count = ListUtil.isEmpty(list) ? 0 : list.size();
        return (isFirstLoad ? count : count + recordAdapter.getData().size()) < total;
    }

    /**
     * Sends the detail request keyed by record id, camp id, source page (sent as type) and source
     * id; the body is built by RequestBodyUtil with its default fields added.
     */
    public void requestData() {
        Map map = new HashMap<>();
        map.put("id", recordId);
        map.put("campId", campId);
        map.put("type", sourcePage);
        map.put("sourceId", sourceId);
        // Bound to the activity's DESTROY event so a late reply never binds into a destroyed
        // screen; network work runs on the io scheduler and the callbacks on the main thread.
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://service.example/").practiceDetail(RequestBodyUtil.toAddDefaultRequest(appContext, map)).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPracticeInfoLoaded, this::onPracticeRequestError);
    }

    public final void onPracticeInfoLoaded(PracticeInfoResult result) throws Throwable {
        bindPracticeInfo(result.body);
        binding.pageStateView.stopLoadView();
    }

    /**
     * Shows a toast; the header and helper are left untouched. Before the first detail has been
     * bound the error view is shown, so the user can retry; a failed refresh only stops the loading
     * overlay.
     */
    private void onPracticeRequestError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "对练内容请求失败！");
        if (loadDataHelper == null) {
            binding.pageStateView.startErrorView();
        } else {
            binding.pageStateView.stopLoadView();
        }
    }

    /**
     * Pages are fixed at 10 rows, the same size the hasLoadMore totals are measured against.
     */
    public void requestListData(int pageNum) {
        Map map = new HashMap<>();
        map.put("id", recordId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://service.example/").practiceDetailList(RequestBodyUtil.toAddDefaultRequest(appContext, map)).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRecordListLoaded(pageNum, result), this::onRecordListRequestError);
    }

    public final void onRecordListLoaded(int pageNum, PracticeInfoListResult result) throws Throwable {
        // Page 1 is treated as a first load, so only that page's rows are counted against the
        // total.
        loadDataHelper.loadEnd(result.body.records, hasLoadMore(pageNum == 1, result.body.records, result.body.total));
    }

    public final void onRecordListRequestError(Throwable throwable) throws Throwable {
        // Shows a toast and ends the load with no rows, so the helper and footer leave the
        // loading state.
        ToastUtil.showToastShort(appContext, "对练记录请求失败！");
        loadDataHelper.loadEnd(null, false);
    }

    /**
     * Runs on every detail reply, first load and refresh alike, so every step here must tolerate
     * being repeated.
     */
    public final void bindPracticeInfo(PracticeInfoBean info) {
        // The header view is inflated and added to the adapter once; later calls only rebind its
        // contents.
        if (headerBinding == null) {
            headerBinding = ViewPracticeInfoTopBinding.inflate(LayoutInflater.from(appContext));
            recordAdapter.addHeaderView(headerBinding.getRoot());
        }
        // Keeps a 344:750 height-to-width ratio for the banner; multiplying first keeps integer
        // precision, for example width 1080 gives 344 * 1080 / 750 = 495.
        headerBinding.ivTopBg.getLayoutParams().height = 344 * ScreenUtils.getScreenWidth(appContext) / 750;
        GlideUtil.loadImage(info.scriptBase.detailImage, headerBinding.ivTopBg);
        headerBinding.rvPracticeTag.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        headerBinding.rvPracticeTag.setAdapter(new PracticeTagAdapter(info.labelList));
        headerBinding.tvPracticeTitle.setText(info.scriptBase.scriptName);
        // The time window row is shown only when both ends are present; nothing here hides it
        // again if a refresh returns it empty.
        if (!TextUtils.isEmpty(info.scriptBase.closeBeginTime) && !TextUtils.isEmpty(info.scriptBase.closeEndTime)) {
            headerBinding.llTimeInterval.setVisibility(View.VISIBLE);
            headerBinding.tvTimeInterval.setText(String.format("%s 至 %s", info.scriptBase.closeBeginTime, info.scriptBase.closeEndTime));
        }
        headerBinding.tvPracticeDesc.setText(info.scriptBase.scriptDesc);
        headerBinding.tvPracticePopularity.setText(info.scriptBase.orignPlayTimes);
        headerBinding.tvPracticeTime.setText(info.payTime);
        headerBinding.tvPracticeNum.setText(info.questionCount);
        headerBinding.tvInstrContent.setText("·请注意保持周围环境安静；\n" +
                "·请不要在考核过程中随意退出；\n" +
                "·答题过程中请吐字清晰，注意语气；\n" +
                "·中途退出或切屏，本次无记录");
        // The best-record line is shown only when the flag equals "1"; otherwise the text view
        // keeps whatever the layout or an earlier bind left.
        if (TextUtils.equals("1", info.playScriptFlag)) {
            String recordInfo = "最少用时 " + info.minDuration +
                    " 最好成绩 " + info.maxScore +
                    "分 (" + info.scriptBase.passScore + "分通过)";
            SpannableString recordContent = new SpannableString(recordInfo);
            // Span offsets assume the fixed labels: the first label plus its space is 5 characters
            // and the middle label with spaces is 6. With minDuration "30" and maxScore "85", this
            // span covers indices 4 to 7 (the space and "30"), the next covers 12 to 16 (the
            // space, "85" and the score unit), and the last runs from 17, the opening bracket, to
            // the end. Changing any label text shifts these numbers.
            recordContent.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_09ba52)),
                    4, info.minDuration.length() + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            recordContent.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ff7400)),
                    info.minDuration.length() + 10, info.minDuration.length() + 10 + info.maxScore.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            recordContent.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_44d7b6)),
                    info.minDuration.length() + 10 + info.maxScore.length() + 3, recordInfo.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerBinding.tvRecordContent.setText(recordContent);
        }
        // Shows the remaining-chances count only when the server sends one; it stays visible after
        // a refresh even if the value disappears.
        if (!TextUtils.isEmpty(info.userCloseCount)) {
            binding.tvPracticeCount.setVisibility(View.VISIBLE);
            binding.tvPracticeCount.setText(String.format("%s次机会", info.userCloseCount));
        }
        // A flag of "1" marks the first mode as closed: the button gets the stopped background and
        // dimmed text, but stays clickable so it can explain why.
        if (TextUtils.equals(info.userPracticeFlag, "1")) {
            binding.llPractice.setBackground(ContextCompat.getDrawable(appContext, R.drawable.practice_practice_stop));
            binding.tvPracticeModel.setTextColor(ContextCompat.getColor(appContext, R.color.white_tran_70));
            binding.tvPracticeLabel.setTextColor(ContextCompat.getColor(appContext, R.color.white_tran_70));
        } else {
            binding.llPractice.setBackground(ContextCompat.getDrawable(appContext, R.drawable.practice_practice));
            binding.tvPracticeModel.setTextColor(ContextCompat.getColor(appContext, R.color.white));
            binding.tvPracticeLabel.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        }
        // The listener is replaced on every bind and captures this reply's info, so clicks always
        // judge the latest flags.
        binding.llPractice.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                if (TextUtils.equals(info.userPracticeFlag, "1")) {
                    //不可点击
                    ToastUtil.showToastShort(appContext, getString(R.string.practice_practice_close));
                } else {
                    // Looks up a saved interrupted attempt matching this record, mode "0" and all
                    // three source ids; any difference in them counts as no saved attempt.
                    PracticeSqlBean bean = new PracticeSqlBean();
                    bean.practiceId = recordId;
                    bean.playModel = "0";
                    bean.sourcePage = sourcePage;
                    bean.sourceId = sourceId;
                    bean.campId = campId;
                    PracticeSqlBean find = PracticeInterruptSQLHelper.getInstance(appContext).findInterruptPractice(bean);
                    // With no saved attempt the practice screen opens fresh in mode "0".
                    if (find == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", recordId);
                        bundle.putString("campId", campId);
                        bundle.putString("sourcePage", sourcePage);
                        bundle.putString("sourceId", sourceId);
                        bundle.putString("playModel", "0");
                        ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                    } else {
                        // With a saved attempt the dialog offers two paths: the first listener
                        // deletes the saved config and its step rows, then starts over; the second
                        // keeps them and resumes at the saved interrupt step.
                        PracticeInterruptDialog dialog = new PracticeInterruptDialog(PracticeInfoActivity.this);
                        dialog.setBtnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("recordId", recordId);
                                bundle.putString("campId", campId);
                                bundle.putString("sourcePage", sourcePage);
                                bundle.putString("sourceId", sourceId);
                                bundle.putString("playModel", "0");
                                // Both deletions run before the practice screen opens, so the new
                                // attempt cannot find the stale record.
                                PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(find);
                                PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(find.stepTabId);
                                ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("recordId", recordId);
                                bundle.putString("campId", campId);
                                bundle.putString("sourcePage", sourcePage);
                                bundle.putString("sourceId", sourceId);
                                bundle.putString("playModel", "0");
                                // startStep is passed only on the resume path; the restart path
                                // omits it.
                                bundle.putInt("startStep", find.interruptStep);
                                ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
                    }
                }
            }
        });

        // Same pattern for the second mode, keyed on userCloseFlag; the chances label is dimmed
        // together with the button.
        if (TextUtils.equals(info.userCloseFlag, "1")) {
            binding.llAnswer.setBackground(ContextCompat.getDrawable(appContext, R.drawable.practice_answer_stop));
            binding.tvAnswerModel.setTextColor(ContextCompat.getColor(appContext, R.color.white_tran_70));
            binding.tvPracticeCount.setTextColor(ContextCompat.getColor(appContext, R.color.white_tran_70));
            binding.tvAnswerLabel.setTextColor(ContextCompat.getColor(appContext, R.color.white_tran_70));
        } else {
            binding.llAnswer.setBackground(ContextCompat.getDrawable(appContext, R.drawable.practice_answer));
            binding.tvAnswerModel.setTextColor(ContextCompat.getColor(appContext, R.color.white));
            binding.tvPracticeCount.setTextColor(ContextCompat.getColor(appContext, R.color.white));
            binding.tvAnswerLabel.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        }
        binding.llAnswer.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // For a closed second mode the toast is chosen in order: a mode-closed flag wins;
                // otherwise, when a count limit applies and the count is "0", the used-up message
                // is shown; any other case falls back to the mode-closed message.
                if (TextUtils.equals(info.userCloseFlag, "1")) {
                    if (TextUtils.equals(info.scriptBase.closeModeFlag, "1")) {
                        ToastUtil.showToastShort(appContext, getString(R.string.practice_answer_close));
                    } else if (TextUtils.equals(info.scriptBase.closeCountFlag, "1") && TextUtils.equals(info.userCloseCount, "0")) {
                        //次数为0
                        ToastUtil.showToastShort(appContext, getString(R.string.practice_use_end));
                    } else {
                        ToastUtil.showToastShort(appContext, getString(R.string.practice_answer_close));
                    }
                } else {
                    // Mirrors the first-mode flow, with mode "1" used both for the lookup and in
                    // every bundle, so saved attempts of the two modes never match each other.
                    PracticeSqlBean bean = new PracticeSqlBean();
                    bean.practiceId = recordId;
                    bean.playModel = "1";
                    bean.sourcePage = sourcePage;
                    bean.sourceId = sourceId;
                    bean.campId = campId;
                    PracticeSqlBean find = PracticeInterruptSQLHelper.getInstance(appContext).findInterruptPractice(bean);
                    if (find == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", recordId);
                        bundle.putString("campId", campId);
                        bundle.putString("sourcePage", sourcePage);
                        bundle.putString("sourceId", sourceId);
                        bundle.putString("playModel", "1");
                        ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                    } else {
                        PracticeInterruptDialog dialog = new PracticeInterruptDialog(PracticeInfoActivity.this);
                        dialog.setBtnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("recordId", recordId);
                                bundle.putString("campId", campId);
                                bundle.putString("sourcePage", sourcePage);
                                bundle.putString("sourceId", sourceId);
                                bundle.putString("playModel", "1");
                                PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(find);
                                PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(find.stepTabId);
                                ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("recordId", recordId);
                                bundle.putString("campId", campId);
                                bundle.putString("sourcePage", sourcePage);
                                bundle.putString("sourceId", sourceId);
                                bundle.putString("playModel", "1");
                                bundle.putInt("startStep", find.interruptStep);
                                ActivityJumpUtil.openActivity(PracticeInfoActivity.this, PracticeActivity_v2.class, bundle);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
                    }
                }
            }
        });
        // The helper is created only after the header exists, so list pages always render below
        // it; on a resume-driven refresh the existing helper reloads from the start instead.
        if (!isRefreshing) {
            // The helper's first argument is passed as 1, and initData begins the first list load
            // through onLoadStart.
            loadDataHelper = new ListLoadDataHelper<PracticeInfoListBean>(1, this);
            loadDataHelper.initData();
        } else {
            if (loadDataHelper != null) {
                loadDataHelper.refreshData();
            }
        }
    }
}

/*
 * Shows the scored result of one practice record. onCreate reads the record and navigation ids
 * from the launching intent, builds the title bar, then requests the report keyed by practiceId.
 * The response arrives on the main thread. showResult then fills in the scores, pass state and
 * mode tag, styles the two retry buttons, and wires the share and review actions. The recordId,
 * campId, sourcePage and sourceId fields never take part in the request; they are only forwarded
 * when the user starts a new practice or closed-book session from this screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ShareBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeReportBinding;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.practice.PracticeReportResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：对练报告
 */
@SuppressLint("CheckResult")
public class PracticeReportActivity extends ShareBaseActivity {

    /**
     * Assigned in onCreate before anything else touches a view, so initView and requestData must
     * run after setContentView.
     */
    public ActivityPracticeReportBinding binding;
    /**
     * Sent as playRecordId in the report request, and reused in the share link and when opening
     * the review screen.
     */
    public String practiceId;  //对练ID
    /**
     * This field and the next three hold the raw intent extras and may be null. None of them is
     * validated; they are passed through unchanged to PracticeActivity_v2.
     */
    public String recordId;    //课后操作创造后返回的ID
    public String campId;  //营期ID
    public String sourcePage;  //来源页面
    public String sourceId; //来源对象ID

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPracticeReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras are read before initView and requestData because the request needs practiceId. A
        // missing extra leaves the field null, and the request is still sent with a null
        // playRecordId.
        recordId = getIntent().getStringExtra("recordId");
        campId = getIntent().getStringExtra("campId");
        practiceId = getIntent().getStringExtra("practiceId");
        sourcePage = getIntent().getStringExtra("sourcePage");
        sourceId = getIntent().getStringExtra("sourceId");
        initView();
        requestData();
    }

    private void initView() {
        binding.practiceTitle.setTitleLeftImage(R.drawable.base_title_back_black)
                .setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View view) {
                        onBackPressed();
                    }
                });
        binding.practiceTitle.setTextTitle("对练报告");
        // A tap on the error view requests the report again.
        binding.pageStateView.setPageStateClickListener(this::requestData);
    }

    @SuppressLint("CheckResult")
    public void requestData() {
        // The loading view stays up until showResult runs. A non-null body stops it, a null body
        // switches to the error view, and the failure path also switches to the error view.
        binding.pageStateView.startLoadView();
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("playRecordId", practiceId);
        // RequestBodyUtil merges tempMap with default request fields. The call runs on the io
        // scheduler, and the result is observed on the main thread because both handlers touch
        // views. bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so
        // a late response does not reach a dead binding.
        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://api.example/")
                .practiceReport(RequestBodyUtil.toAddDefaultRequest(appContext, tempMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResultReceived, this::showLoadError);

    }

    /**
     * @param result 结果集
     */
    public final void onResultReceived(PracticeReportResult result) throws Throwable {
        // Only unwraps the body; a missing body is handled by the null check in showResult.
        showResult(result.body);
    }

    /**
     * @param throwable 异常
     */
    private void showLoadError(Throwable throwable) throws Throwable {
        // Shows a toast and switches to the error view; all listeners are left untouched.
        binding.pageStateView.startErrorView();
        ToastUtil.showToastShort(appContext, "对练结果请求失败！");
    }

    /**
     * @param itemModel 请求返回的结果
     */
    public final void showResult(PracticeReportResult.BodyBean itemModel) {
        // On a null body no listeners are attached, so the share icon, review row and both retry
        // buttons stay inert.
        if (itemModel == null) {
            binding.pageStateView.startErrorView();
            return;
        }
        final PracticeReportResult.BodyBean body = itemModel;    //临时变量，点击事件使用
        // The share icon is added only after a successful load. The link embeds practiceId and the
        // title joins the user name with the script name; for example, user "A" and script "B"
        // give "A的《B》对练成绩".
        binding.practiceTitle
                .setTitleRightImage(com.ValdeNix.InsuranceForAndroid.R.drawable.edu_note_share)
                .setTitleRightClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View view) {
                        ShareMediaBean shareMediaBean = new ShareMediaBean();
                        shareMediaBean.shareType = "1";
                        shareMediaBean.shareUrl = UrlManager.appendOnlyDTUrl("h5/kbStudy/machineTrainShare?playRecordId=" + practiceId);
                        shareMediaBean.shareIconUrl = body.scriptImg;
                        shareMediaBean.shareTitle = TextUtils.concat(UserInfoDataManager.getInstance(appContext).getUserName(), "的《", body.scriptName, "》对练成绩").toString();
                        shareMediaBean.shareDesc = "快来看看吧";
                        sharePage(shareMediaBean, "Wechat|WechatTimeline|QQFriend|DingDing|QZone", "Copy|Poster", null);
                    }
                });
        binding.pageStateView.stopLoadView();
        binding.tvScore.setText(itemModel.combinedScore);
        // Only the exact string "1" counts as a pass; any other value, null included, takes the
        // failed branch, which also shows the passing score. For example, passScore "60" gives
        // "(60分通过)", and a null passScore prints "(null分通过)" because String.format renders null as
        // "null".
        if (TextUtils.equals(itemModel.passFlage, "1")) {
            binding.llPass.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_pass));
            binding.tvPassScore.setVisibility(View.GONE);
            binding.tvPracticeResult.setText(itemModel.resultMessage);
            binding.tvPracticeResult.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.green_00cb8c));
        } else {
            binding.llPass.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_unpass));
            binding.tvPassScore.setVisibility(View.VISIBLE);
            binding.tvPassScore.setText(String.format("(%s分通过)", itemModel.passScore));
            binding.tvPracticeResult.setText(itemModel.resultMessage);
            binding.tvPracticeResult.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.red_e02020));
        }
        // For example, duration "3:20" and flageTime "5:00" give "用时3:20(推荐用时5:00)".
        binding.tvPracticeStatus.setText(String.format("用时%s(推荐用时%s)", itemModel.duration, itemModel.flageTime));
        binding.tvPracticeIntegrity.setText(itemModel.completeScore);
        binding.tvPracticeKey.setText(itemModel.keywordsScore);
        binding.tvPracticeLogic.setText(itemModel.logicScore);
        binding.tvReview.setText(itemModel.resultContent);
        // Any playModel other than "1" is labelled practice mode. The tag is made visible only
        // here, after data has loaded.
        if (TextUtils.equals(itemModel.playModel, "1")) { //闭卷模式
            binding.tvTitleRight.setBackgroundResource(com.ValdeNix.InsuranceForAndroid.R.drawable.practice_title_answer_model);
            binding.tvTitleRight.setText("闭卷模式");
        } else {
            binding.tvTitleRight.setBackgroundResource(com.ValdeNix.InsuranceForAndroid.R.drawable.practice_title_practice_model);
            binding.tvTitleRight.setText("练习模式");
        }
        binding.tvTitleRight.setVisibility(View.VISIBLE);
        // The review screen receives the same practiceId, so it loads its content under the same
        // playRecordId.
        binding.rlReview.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("practiceId", practiceId);
                ActivityJumpUtil.openActivity(PracticeReportActivity.this, PracticeReviewActivity.class, bundle);
            }
        });
        // For example, "2" shows "2次机会". When the value is null or empty, tvPracticeCount keeps
        // whatever visibility it already had, because nothing hides it.
        if (!TextUtils.isEmpty(itemModel.userCloseCount)) {
            binding.tvPracticeCount.setVisibility(View.VISIBLE);
            binding.tvPracticeCount.setText(String.format("%s次机会", itemModel.userCloseCount));
        }
        // The styling here and the click handler below both test userPracticeFlag, so a greyed
        // button always answers with the closed toast.
        if (TextUtils.equals(itemModel.userPracticeFlag, "1")) {   //已结束了练习，显示灰色按钮
            binding.llPractice.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_practice_stop));
            binding.tvPracticeModel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white_tran_70));
            binding.tvPracticeLabel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white_tran_70));
        } else {
            binding.llPractice.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_practice));
            binding.tvPracticeModel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white));
            binding.tvPracticeLabel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white));
        }
        binding.llPractice.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                if (TextUtils.equals(itemModel.userPracticeFlag, "1")) {
                    ToastUtil.showToastShort(appContext, getString(com.ValdeNix.InsuranceForAndroid.R.string.practice_practice_close));
                } else {
                    // Starts a normal practice (playModel "0") with the four forwarded intent
                    // values. onBackPressed then closes this report instead of leaving it beneath
                    // the new session.
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", recordId);
                    bundle.putString("campId", campId);
                    bundle.putString("sourcePage", sourcePage);
                    bundle.putString("sourceId", sourceId);
                    bundle.putString("playModel", "0");   //普通练习
                    ActivityJumpUtil.openActivity(PracticeReportActivity.this, PracticeActivity_v2.class, bundle);
                    onBackPressed();
                }
            }
        });
        // tvPracticeCount is dimmed together with the closed-book button, because it follows
        // userCloseFlag rather than the practice flag.
        if (TextUtils.equals(itemModel.userCloseFlag, "1")) {   //已结束了闭卷，显示灰色按钮
            binding.llAnswer.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_answer_stop));
            binding.tvAnswerModel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white_tran_70));
            binding.tvPracticeCount.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white_tran_70));
            binding.tvAnswerLabel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white_tran_70));
        } else {
            binding.llAnswer.setBackground(ContextCompat.getDrawable(appContext, com.ValdeNix.InsuranceForAndroid.R.drawable.practice_answer));
            binding.tvAnswerModel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white));
            binding.tvPracticeCount.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white));
            binding.tvAnswerLabel.setTextColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.white));
        }
        binding.llAnswer.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // When closed-book mode is unavailable, the checks run in order. closeModeFlag "1"
                // gives the locked message. Otherwise closeCountFlag "1" with userCloseCount "0"
                // gives the used-up message. Every other combination falls back to the locked
                // message, so a locked record with zero chances left still shows "locked".
                if (TextUtils.equals(itemModel.userCloseFlag, "1")) {
                    if (TextUtils.equals(itemModel.closeModeFlag, "1")) { //闭卷被锁定
                        ToastUtil.showToastShort(appContext, getString(com.ValdeNix.InsuranceForAndroid.R.string.practice_answer_close));
                    } else if (TextUtils.equals(itemModel.closeCountFlag, "1") && TextUtils.equals(itemModel.userCloseCount, "0")) { //闭卷次数使用完了
                        ToastUtil.showToastShort(appContext, getString(com.ValdeNix.InsuranceForAndroid.R.string.practice_use_end));
                    } else {
                        ToastUtil.showToastShort(appContext, getString(com.ValdeNix.InsuranceForAndroid.R.string.practice_answer_close));
                    }

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", recordId);
                    bundle.putString("campId", campId);
                    bundle.putString("sourcePage", sourcePage);
                    bundle.putString("sourceId", sourceId);
                    // Same launch as the practice button, except playModel is "1"; this report is
                    // closed afterwards in the same way.
                    bundle.putString("playModel", "1");   //闭卷模式
                    ActivityJumpUtil.openActivity(PracticeReportActivity.this, PracticeActivity_v2.class, bundle);
                    onBackPressed();
                }
            }
        });
    }
}

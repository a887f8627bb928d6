/*
 * Lets the user report a comment whose id arrives as the "commentId" extra built by newIntent. On
 * start it loads the available report tags into a shared list that TagAdapter displays. Tapping a
 * tag toggles its isSelect flag, and the "other" tag excludes all normal tags. On submit, the
 * selected ids are collected, validated (at least one tag; text is required when the "other" tag
 * is chosen) and posted as a JSON array with the typed content. On success it broadcasts a
 * ReportSuccessEvent on EventBus and closes.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_ReportBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ReportSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbReportBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class KB_XB_ReportActivity extends ScreenClipBaseActivity {
    /**
     * Must use the same extra key that setListener reads back.
     */
    public static Intent newIntent(Context context, String commentId) {
        Intent intent = new Intent(context, KB_XB_ReportActivity.class);
        intent.putExtra("commentId", commentId);
        return intent;
    }

    //标签项
    public List<KB_XB_ReportBean.BodyBean> tags;

    public TagAdapter tagAdapter;

    public ActivityXbReportBinding binding;
    public String commentId;
    /**
     * Holds the id of the first tag reporting isOtherTag, filled in by showTags. It stays null
     * until tags load or when no tag is marked as other.
     */
    public String otherTagId;

    private void initView() {
        binding.reportTitle.setTitles("举报");
        SpannableString spannableString = new SpannableString("请输入举报原因");
        // The size is 11 in dp units because the second argument is true. Only the hint is shrunk;
        // typed text keeps the field's own size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.xbReportEdit.setHint(new SpannedString(spannableString));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    private void setListener() {
        commentId = getIntent().getStringExtra("commentId");
        tags = new ArrayList<>();
        binding.xbReportSubmit.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                if (Util.isFastClicks())
                    return;
                String content = binding.xbReportEdit.getText().toString();
                ArrayList<String> tagLabel = collectSelectedIds();
                submitReport(content, tagLabel);
            }
        });
        // The adapter is created over the still-empty tags list. showTags later refills that same
        // list instead of replacing it.
        tagAdapter = new TagAdapter(this, tags, R.layout.xb_report_tagcell);
        binding.xbReportTag.setAdapter(tagAdapter);

        binding.xbReportPagestateview.startLoadView();
        // If loading fails or returns nothing, tags stays empty, so any submit stops at the "no
        // tag selected" toast.
        loadTags();

    }

    /*
     * 将所有的标签项拿出选中的值
     * */
    public final ArrayList<String> collectSelectedIds() {
        // Ids follow the order of tags. The result is empty when nothing is selected, which
        // submitReport rejects.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            KB_XB_ReportBean.BodyBean bodyBean = tags.get(i);
            if (bodyBean.isSelect) {
                strings.add(bodyBean.id);
            }
        }
        return strings;
    }

    /**
     * An inner class so that tag clicks can reach the activity's binding and refresh the tag
     * layout.
     */
    public class TagAdapter extends ListViewAdapter<KB_XB_ReportBean.BodyBean> {
        public TagAdapter(Context context, List<KB_XB_ReportBean.BodyBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(XViewHolder holder, KB_XB_ReportBean.BodyBean bean, int position) {

            TextView tag = (TextView) holder.getView(R.id.xb_report_tagtext);

            tag.setText(bean.descript);
            // The view's selected state mirrors the bean flag. The click listener is rebound on
            // every convert, so it always acts on the current bean.
            tag.setSelected(bean.isSelect);
            tag.setOnClickListener(v -> onTagClick(bean, v));
        }

        /**
         * 切换标签选中状态：“其它”标签与普通标签互斥
         */
        @SensorsDataInstrumented
        public final void onTagClick(KB_XB_ReportBean.BodyBean bean, View view) {
            // A normal tag toggles and clears the first "other" tag it finds. The "other" tag
            // toggles and clears every normal tag. For example, with A selected, tapping Other
            // leaves only Other selected, and tapping A afterwards deselects Other again.
            if (!bean.isOtherTag()) {
                bean.isSelect = !bean.isSelect;
                for (int i = 0; i < mDatas.size(); i++) {
                    KB_XB_ReportBean.BodyBean bean1 = mDatas.get(i);
                    if (bean1.isOtherTag()) {
                        bean1.isSelect = false;
                        break;
                    }
                }
            } else {
                bean.isSelect = !bean.isSelect;
                for (int i = 0; i < mDatas.size(); i++) {
                    KB_XB_ReportBean.BodyBean bean1 = mDatas.get(i);
                    if (!bean1.isOtherTag()) {
                        bean1.isSelect = false;
                    }
                }
            }


            // Only the data flags change above. This call rebuilds the tag views so the new
            // selection becomes visible.
            binding.xbReportTag.bindLinearLayout();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /*
     * 显示TAG
     * */
    public final void showTags(KB_XB_ReportBean bean) {
        // Clearing and refilling keeps the one list instance shared with collectSelectedIds and
        // the adapter.
        tags.clear();
        tags.addAll(bean.body);

        for (int i = 0; i < tags.size(); i++) {
            KB_XB_ReportBean.BodyBean bodyBean = tags.get(i);
            if (bodyBean.isOtherTag()) {
                otherTagId = bodyBean.id;
                break;
            }
        }

        tagAdapter.setmDatas(tags);
        // 加载
        binding.xbReportTag.setVisibility(View.VISIBLE);
        // The adapter is set again after its data changes so that the tag container redraws with
        // the loaded tags.
        binding.xbReportTag.setAdapter(tagAdapter);
    }

    /*
     * 加载TAG
     * */
    public final void loadTags() {
        // No parameters are sent. On failure the error view replaces the loading view.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_REPORTLABEL_GETREPORTLABEL), null, new MyNetSuccessState(this, KB_XB_ReportBean.class) {
            @Override
            public void Failure(String message) {
                binding.xbReportPagestateview.startErrorView();
            }

            @Override
            public void Success(Object data) {
                binding.xbReportPagestateview.stopLoadView();
                KB_XB_ReportBean bean = (KB_XB_ReportBean) data;
                if (!ListUtil.isEmpty(bean.body)) {
                    showTags(bean);
                } else {
                    binding.xbReportPagestateview.startNoDataView();
                }

            }

            @Override
            public void noData() {
                binding.xbReportPagestateview.startNoDataView();
            }
        });
    }

    /*
     * 提交举报信息
     * */
    public final void submitReport(String content, ArrayList<String> reportTagIds) {
        // The tag check runs before the content check, so with nothing selected only the tag toast
        // appears.
        if (ListUtil.isEmpty(reportTagIds)) {
            ToastUtil.showToastShort(appContext, "请选举报标签");
            return;
        }

        // Only plain spaces are removed before the emptiness test. For example, "   " counts as
        // empty, but text holding only a tab or newline does not.
        if (reportTagIds.contains(otherTagId) && TextUtils.isEmpty(content.replace(" ", ""))) {
            ToastUtil.showToastShort(appContext, "请提交其它内容");
            return;
        }
        // The selected ids are sent as one JSON array under the "tagId" key.
        JSONArray jsonArray = new JSONArray();
        for (String reportTagId : reportTagIds) {
            jsonArray.put(reportTagId);
        }

        binding.xbReportPagestateview.setBackgroundColorTrans();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("content", content);
        params.put("commentId", commentId);
        params.put("tagId", jsonArray);

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_REPLY_ADDREPORT), params, new MyNetSuccessState(this, null) {
            @Override
            public void Failure(String message) {
                ToastUtil.showToastShort(appContext, message);
            }

            @Override
            public void Success(Object data) {
                // The event carries the reported comment's id for any EventBus subscriber. The
                // screen then closes.
                EventBus.getDefault().post(new ReportSuccessEvent(commentId));
                ToastUtil.showToastShort(appContext, "举报成功");
                finish();
            }

            @Override
            public void noData() {

            }
        });
    }
}

/*
 * Fills one camp card in a BaseQuickAdapter list from a CampBuyResult record. Every field arrives
 * as a string and is read here by value. chargeType "0" means free. operateType "1", "2" or
 * anything else chooses a date range, a per-year price with a countdown, or permanent validity.
 * status maps to a coloured state label. expire "1" runs last, overrides that label, and shows a
 * mask with a continue-study prompt. Optional counts are hidden when their strings are empty.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CampBuyResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyStudyBuyCampAdapter extends BaseQuickAdapter<CampBuyResult.BodyBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * dataList becomes the base adapter's backing data. Implementing LoadMoreModule enables the
     * library's load-more module on this adapter.
     */
    public MyStudyBuyCampAdapter(List<CampBuyResult.BodyBean.RecordsBean> dataList) {
        super(R.layout.item_edu_buy_camp,dataList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CampBuyResult.BodyBean.RecordsBean item) {
        ImageView imageview = helper.getView(R.id.ivCampImage);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        TextView tvCampPrice = helper.getView(R.id.tvCampPrice);
        TextView tvOriginalCourseNum = helper.getView(R.id.tvOriginalCourseNum);
        TextView tvCommentNum = helper.getView(R.id.tvCommentNum);
        TextView tvCampState = helper.getView(R.id.tvCampState);
        TextView tvCampStyle = helper.getView(R.id.tvCampStyle);
        TextView tvCampData = helper.getView(R.id.tvCampData);
        View viewMask = helper.getView(R.id.viewMask);
        TextView tvContinueStudy = helper.getView(R.id.tvContinueStudy);

        ImageViewUtils.getInstance().loadRoundImages(item.coverContent, imageview, R.drawable.zhanwei, 5);
        // With chargeType "0" the price reads "免费". Otherwise it reads "¥ " plus the price, and
        // "/年" (per year) is added only when operateType is "2". For example, price "199" with
        // operateType "2" gives "¥ 199/年".
        if (TextUtils.equals(item.chargeType, "0")) {
            tvCampPrice.setText("免费");
        } else {
            if (TextUtils.equals("1", item.operateType)) {
                tvCampPrice.setText("¥ " + item.price);
            } else if (TextUtils.equals("2", item.operateType)) {
                tvCampPrice.setText("¥ " + item.price + "/年");
            } else {
                tvCampPrice.setText("¥ " + item.price);
            }
        }
        // The short-circuit skips parsing when newsNum is empty or null. A non-numeric value would
        // make parseInt throw NumberFormatException. The badge shows only for a count above zero.
        if (!TextUtils.isEmpty(item.newsNum) && Integer.parseInt(item.newsNum) > 0) {
            tvNumber.setText(item.newsNum);
            tvNumber.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvCampName,item.name);
        if (!TextUtils.isEmpty(item.originalNum)) {
            tvOriginalCourseNum.setText(item.originalNum + " 原创课");
            tvOriginalCourseNum.setVisibility(View.VISIBLE);
        } else {
            tvOriginalCourseNum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.discussNum)) {
            tvCommentNum.setText(item.discussNum + " 讨论");
            tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
        // Switching on a String throws NullPointerException when status is null. A status outside
        // "0"–"8" clears the label's text. "0" (not online) and "1" (awaiting
        // opening) are orange, "2" (running) is green, and "3" to "8" all read as disbanded in
        // grey.
        switch (item.status) {
            case "0":
                tvCampState.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_f7b500));
                tvCampState.setText("未上线");
                break;
            case "1":
                tvCampState.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_f7b500));
                tvCampState.setText("待开营");
                break;
            case "2":
                tvCampState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_44d7b6));
                tvCampState.setText("运营中");
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                tvCampState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
                tvCampState.setText("已解散");
                break;
            default:
                tvCampState.setText("");
                break;
        }
        // The camp master's label is written only when managerName is non-empty; otherwise the
        // label is cleared.
        if (!TextUtils.isEmpty(item.managerName)) {
            helper.setText(R.id.tvCampMaster,"营长：" + item.managerName);
        } else {
            helper.setText(R.id.tvCampMaster, "");
        }
        // For operateType "1", createTime and endDate are joined by "-" and an empty part is left
        // out. For example, "A" and "B" give "A-B", only "B" gives "-B", and two empty values give
        // an empty string.
        tvCampData.setVisibility(View.VISIBLE);
        if (TextUtils.equals("1", item.operateType)) {
            String date="";
            if(!TextUtils.isEmpty(item.createTime)){
                date=item.createTime;
            }
            if (!TextUtils.isEmpty(item.endDate)) {
               date=date+ "-" + item.endDate;
            }
            tvCampData.setText(date);
            tvCampStyle.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", item.operateType)) {
            tvCampStyle.setVisibility(View.GONE);
            // The text starts with the two characters "还有", so the red span runs from index 2 to
            // the length of expireNum plus 3. That covers the number and the following "天". For
            // example, expireNum "15" gives the span [2,5), which colours "15天".
            if (!TextUtils.isEmpty(item.expireNum) && Integer.parseInt(item.expireNum) > 0) {
                String dataStr = "还有"+item.expireNum+"天到期，到期后可续费";
                SpannableString spannableString = new SpannableString(dataStr);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_ff434c)),
                        2, item.expireNum.length() + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCampData.setText(spannableString);
                tvCampData.setVisibility(View.VISIBLE);
            } else {
                tvCampData.setVisibility(View.GONE);
            }
        }else{
            tvCampStyle.setVisibility(View.GONE);
            // Any other operateType shows "永久有效" (valid permanently), with all four characters in
            // red.
            String dataStr = "永久有效";
            SpannableString spannableString = new SpannableString(dataStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_ff434c)),
                    0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCampData.setText(spannableString);
        }
        // This check comes after the status switch so that "已到期" (expired), in grey, replaces
        // whatever state label was set above.
        if(TextUtils.equals("1",item.expire)){
            viewMask.setVisibility(View.VISIBLE);
            tvContinueStudy.setVisibility(View.VISIBLE);
            tvCampState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
            tvCampState.setText("已到期");

        }else {
            viewMask.setVisibility(View.GONE);
            tvContinueStudy.setVisibility(View.GONE);
        }
    }
}

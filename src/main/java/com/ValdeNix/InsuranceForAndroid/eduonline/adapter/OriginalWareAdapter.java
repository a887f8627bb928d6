/*
 * Binds one purchased camp record into a row. The row shows the cover, a price label chosen by
 * chargeType and operateType, and message, course and discussion counts shown only when positive.
 * It also shows a status text from the status code, the manager's name, and either a purchase
 * period or a days-to-expiry notice. The expire flag is checked last: it shows a mask and the
 * continue button and overwrites the status text with 已到期.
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

/**
 * 我的原创工坊
 */
public class OriginalWareAdapter extends BaseQuickAdapter<CampBuyResult.BodyBean.RecordsBean, BaseViewHolder>
        implements LoadMoreModule {

    public OriginalWareAdapter(List<CampBuyResult.BodyBean.RecordsBean> data) {
        super(R.layout.item_edu_buy_camp, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CampBuyResult.BodyBean.RecordsBean item) {
        //训练营封面
        ImageView campImage = helper.getView(R.id.ivCampImage);
        //未读消息数
        TextView tvNumber = helper.getView(R.id.tvNumber);
        //训练营价格
        TextView tvCampPrice = helper.getView(R.id.tvCampPrice);
        //原创课数量
        TextView tvOriginalCourseNum = helper.getView(R.id.tvOriginalCourseNum);
        //讨论数
        TextView tvCommentNum = helper.getView(R.id.tvCommentNum);
        //训练营状态
        TextView tvCampState = helper.getView(R.id.tvCampState);
        //购买类型标签
        TextView tvCampStyle = helper.getView(R.id.tvCampStyle);
        //时间或到期时数
        TextView tvCampData = helper.getView(R.id.tvCampData);

        //蒙层
        View viewMask = helper.getView(R.id.viewMask);
        //继续学习按钮
        TextView tvContinueStudy = helper.getView(R.id.tvContinueStudy);

        //训练营封面
        ImageViewUtils.getInstance().loadRoundImages(item.coverContent, campImage, R.drawable.zhanwei, 5);

        //设置训练营价格
        if (TextUtils.equals(item.chargeType, "0")) {
            //免费
            tvCampPrice.setText("免费");
        } else {
            // operateType "1" means a lifetime purchase with no suffix. Any other value gets "/年".
            // For example, price "99" becomes "¥ 99" or "¥ 99/年".
            if (TextUtils.equals("1", item.operateType)) {
                //终身
                tvCampPrice.setText("¥ ".concat(item.price));
            } else {
                //年
                tvCampPrice.setText("¥ ".concat(item.price).concat("/年"));
            }
        }
        //未读消息数量
        if (!TextUtils.isEmpty(item.newsNum) && Integer.parseInt(item.newsNum) > 0) {
            // parseInt runs only on a non-empty string. A non-numeric value throws
            // NumberFormatException, and zero or a negative value hides the badge.
            tvNumber.setText(item.newsNum);
            tvNumber.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
        }

        //训练营名称
        helper.setText(R.id.tvCampName, item.name);
        //原创课
        if (!TextUtils.isEmpty(item.originalNum) && Integer.parseInt(item.originalNum) > 0) {
            // For example, "3" shows "3 原创课".
            tvOriginalCourseNum.setText(item.originalNum.concat(" 原创课"));
            tvOriginalCourseNum.setVisibility(View.VISIBLE);
        } else {
            tvOriginalCourseNum.setVisibility(View.GONE);
        }

        //讨论
        if (!TextUtils.isEmpty(item.discussNum) && Integer.parseInt(item.discussNum) > 0) {
            // For example, "8" shows "8 讨论". Zero or empty hides the label.
            tvCommentNum.setText(item.discussNum.concat(" 讨论"));
            tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }

        //训练营状态
        switch (item.status) {
            // Codes 3 through 8 all map to 已解散. Any code not listed clears the status text here.
            case "0":
                tvCampState.setText("未上线");
                break;
            case "1":
                tvCampState.setText("待开营");
                break;
            case "2":
                tvCampState.setText("运营中");
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                tvCampState.setText("已解散");
                break;
            default:
                tvCampState.setText("");
                break;
        }

        //营长名称
        if (!TextUtils.isEmpty(item.managerName)) {
            // An empty managerName clears the manager text.
            helper.setText(R.id.tvCampMaster, "营长：" + item.managerName);
        } else {
            helper.setText(R.id.tvCampMaster, "");
        }

        //购买类型
        if (TextUtils.equals("1", item.operateType)) {
            // A lifetime purchase shows createTime and endDate joined by "-". For example, "A" and
            // "B" give "A-B". With only endDate the text is "-B", and with neither it is empty.
            String nowTime = "";
            if (!TextUtils.isEmpty(item.createTime)) {
                nowTime = item.createTime;
            }
            //创建时间到未来时间
            if (!TextUtils.isEmpty(item.endDate)) {
                nowTime = nowTime.concat("-").concat(item.endDate);
            }
            tvCampData.setText(nowTime);
            tvCampData.setVisibility(View.VISIBLE);
            // The purchase-type tag appears only for lifetime purchases.
            tvCampStyle.setVisibility(View.VISIBLE);
        } else {
            tvCampStyle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.expireNum) && Integer.parseInt(item.expireNum) > 0) {
                // For example, expireNum "15" builds "还有15天到期，到期后可续费".
                String str = "还有".concat(item.expireNum).concat("天到期，到期后可续费");
                SpannableString spCampData = new SpannableString(str);
                // "还有" fills indexes 0–1, so the span runs from 2 to length+3 and colours the
                // number plus the following 天. For "15" that is indexes 2–4, "15天".
                spCampData.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_ff434c)), 2, item.expireNum.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The notice needs a positive expireNum. Otherwise the date line is hidden for
                // non-lifetime purchases.
                tvCampData.setText(spCampData);
                tvCampData.setVisibility(View.VISIBLE);
            } else {
                tvCampData.setVisibility(View.GONE);
            }
        }

        //到期
        if (TextUtils.equals("1", item.expire)) {
            // Runs after the status switch, so an expired camp always shows 已到期 whatever its
            // status code.
            viewMask.setVisibility(View.VISIBLE);
            tvContinueStudy.setVisibility(View.VISIBLE);
            //设置状态为已到期
            tvCampState.setText("已到期");
        } else {
            viewMask.setVisibility(View.GONE);
            tvContinueStudy.setVisibility(View.GONE);
        }
    }
}

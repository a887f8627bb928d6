/*
 * Renders product material cards: a name, an optional insurance type and company, and a multi-line
 * label text. The label comes from the bean's conditionLabels when there are any. Otherwise
 * selectId, set by the caller, decides which bean fields make up the label. A selectId that
 * matches no branch leaves the label empty.
 */
package com.velrovio.screen.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.kb.KbPageBean;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.List;

public class ProductMaterialAdapter extends AICommonAdapter<KbPageBean> {
    /**
     * The default of 0 matches no branch, so rows without conditionLabels get an empty label until
     * setSelectId is called.
     */
    private int selectId;

    public ProductMaterialAdapter(List<KbPageBean> datas, int layoutId, Context context) {
        super(datas, layoutId, context);
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    @Override
    public void converts(AIViewHolder holder, KbPageBean dBean, int position, int viewType) {
        holder.getConvertView().setBackgroundResource(R.mipmap.ai_material_back);
        holder.setText(R.id.titleName, dBean.name);
        // A missing type uses INVISIBLE and keeps its space, while a missing company below uses
        // GONE and collapses its space.
        holder.setText(R.id.insureType, dBean.insureTypeTwoName).setVisibility(StringUtils.isEmpty(dBean.insureTypeTwoName) ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.insureCompany, dBean.companyName).setVisibility(StringUtils.isEmpty(dBean.companyName) ? View.GONE : View.VISIBLE);

        StringBuilder stringBuilder = new StringBuilder();
        // "M" and "F" become the Chinese characters for male and female; any other value is passed
        // through unchanged.
        String gender = dBean.gender;
        if (TextUtils.equals(gender, "M")) {
            gender = "男";
        } else if (TextUtils.equals(dBean.gender, "F")) {
            gender = "女";
        }
        List<String> conditionLabels = dBean.conditionLabels;
        if (ListUtil.isNotEmpty(conditionLabels)) {
            // Empty labels are skipped. A label of 15 or more characters is cut to its first 14
            // plus "...", so a 20-character label becomes 17 characters. A newline goes after
            // every entry except the one at the last index.
            for (int i = 0; i < conditionLabels.size(); i++) {
                String label = conditionLabels.get(i);
                if (!TextUtils.isEmpty(label)) {
                    if (label.length() >= 15) {
                        label = label.substring(0, 14) + "...";
                    }
                    stringBuilder.append(label);
                    if (i != conditionLabels.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
            }
        } else {
            // Fallback keyed by selectId. 1 gives coverage, age and createTime; 2 gives gender,
            // age and createTime; 3 gives member names and createTime; 4, 5 and 6 give createTime
            // alone when it is set; 10 gives the premium total, gender/age and createTime. With
            // selectId 10, totalPrem 1200, gender "M" and age 30, the middle line reads the age
            // label followed by the male character, "/", and 30.
            if (1 == selectId) {
                stringBuilder = new StringBuilder(mContext.getString(R.string.insured_date) + dBean.coverage + "\n" + mContext.getString(R.string.insured_age) + dBean.age + "\n" + dBean.createTime);
            } else if (2 == selectId) {
                stringBuilder = new StringBuilder(mContext.getString(R.string.form_sex) + gender + "\n" + mContext.getString(R.string.form_age) + dBean.age + "\n" + dBean.createTime);
            } else if (3 == selectId) {
                stringBuilder = new StringBuilder(mContext.getString(R.string.form_familly_member) + dBean.memberNames + "\n" + dBean.createTime);
            } else if (4 == selectId) {
                // Appending to the still-empty builder gives the same text as replacing it in the
                // 5 and 6 branches.
                if (StringUtils.isNotEmpty(dBean.createTime)) {
                    stringBuilder.append(dBean.createTime);
                }
            } else if (5 == selectId) {
                if (StringUtils.isNotEmpty(dBean.createTime)) {
                    stringBuilder = new StringBuilder(dBean.createTime);
                }
            } else if (6 == selectId) {
                if (StringUtils.isNotEmpty(dBean.createTime)) {
                    stringBuilder = new StringBuilder(dBean.createTime);
                }
            } else if (10 == selectId) {
                stringBuilder = new StringBuilder(mContext.getString(R.string.all_premium));
                stringBuilder.append(dBean.totalPrem);
                stringBuilder.append("\n");
                stringBuilder.append(mContext.getString(R.string.form_age));
                stringBuilder.append(gender);
                stringBuilder.append("/");
                stringBuilder.append(dBean.age);
                stringBuilder.append("\n");
                stringBuilder.append(dBean.createTime);
            }
        }

        // Empty when there are no labels and no branch matched.
        holder.setText(R.id.labelText, stringBuilder.toString());
    }
}

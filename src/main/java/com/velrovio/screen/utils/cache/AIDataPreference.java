/*
 * Saves display flags, base settings, beauty values, brush thickness and arbitrary JSON strings
 * under fixed keys in the SAVE_KXB_DATA store that DefaultPreference provides. Every write is
 * followed by commit. Base settings are kept as one JSON string converted by GsonParseUtil, while
 * beauty data is spread over three integer keys. Reads return the defaults given here when a key
 * is absent.
 */
package com.velrovio.screen.utils.cache;

import android.content.Context;

import com.velrovio.screen.bean.BeautyBean;
import com.velrovio.screen.bean.NameValueBean;
import com.velrovio.screen.utils.GsonParseUtil;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.cache.base.DefaultPreference;
import com.velrovio.screen.utils.cache.base.IDataPreferences;

import java.util.List;

public class AIDataPreference extends DefaultPreference implements IDataPreferences {

    private static final String PREFERENCE_NAME = "SAVE_KXB_DATA";

    public AIDataPreference(Context context) {
        super(context, PREFERENCE_NAME);
    }

    @Override
    public void setHiddenLeft(boolean isHidden) {
        getPreferences().putBoolean("KXBHKT_hiddenLeftView", isHidden).commit();
    }

    @Override
    public boolean isHiddenLeft() {
        return getPreferences().getBoolean("KXBHKT_hiddenLeftView", false);
    }

    @Override
    public void saveBaseSetting(List<NameValueBean> data) {
        // A list that ListUtil reports empty is ignored rather than stored, so an earlier saved
        // list stays; clearBaseSetting is how to remove it.
        if (ListUtil.isEmpty(data)){
            return;
        }
        getPreferences().putString("KXBHKT_baseSetting_1", GsonParseUtil.getInstance().getJsonStr(data)).commit();
    }

    @Override
    public List<NameValueBean> getBaseSetting() {
        // When nothing was saved, the empty default string is what reaches getArrayList.
        String json = getPreferences().getString("KXBHKT_baseSetting_1", "");
        return GsonParseUtil.getInstance().getArrayList(json, NameValueBean.class);
    }

    @Override
    public void clearBaseSetting() {
        getPreferences().remove("KXBHKT_baseSetting_1").commit();
    }

    @Override
    public void setOpenBeauty(boolean isOpen) {
        getPreferences().putBoolean("KXBHKT_IsBeauty_1", isOpen).commit();
    }

    @Override
    public boolean isOpenBeauty() {
        return getPreferences().getBoolean("KXBHKT_IsBeauty_1", false);
    }

    @Override
    public void saveBeautyData(BeautyBean beautyBean) {
        if (beautyBean == null) {
            return;
        }
        // Each field is written and committed on its own under its own key, and getBeautyData
        // reads them back the same way.
        getPreferences().putInt("KXBHKT_isClarity_1", beautyBean.isClarity).commit();
        getPreferences().putInt("KXBHKT_beautyLevel_1", beautyBean.beautyLevel).commit();
        getPreferences().putInt("KXBHKT_beautyStyle_1", beautyBean.beautyStyle).commit();
    }

    @Override
    public BeautyBean getBeautyData() {
        BeautyBean beautyBean = new BeautyBean();
        beautyBean.isClarity = getPreferences().getInt("KXBHKT_isClarity_1", 0);
        beautyBean.beautyLevel = getPreferences().getInt("KXBHKT_beautyLevel_1", 0);
        // When nothing was saved, clarity and level default to 0 but style defaults to -1.
        beautyBean.beautyStyle = getPreferences().getInt("KXBHKT_beautyStyle_1", -1);
        return beautyBean;
    }

    @Override
    public void setBrushThin(int thin) {
        getPreferences().putInt("KXBHKT_Brush_thin", thin).commit();
    }

    @Override
    public int getBrushThin() {
        // A brush thickness of 100 is returned until one is set.
        return getPreferences().getInt("KXBHKT_Brush_thin", 100);
    }

    @Override
    public void setShowIdea(boolean isShow){
        getPreferences().putBoolean("IS_SHOW_IDEA_HINT", isShow).commit();
    }

    @Override
    public boolean isShowIdea() {
        return getPreferences().getBoolean("IS_SHOW_IDEA_HINT", false);
    }

    /**
     * Caller keys go into the same store as the fixed keys above, so a key equal to one of them
     * would overwrite that setting.
     */
    @Override
    public void saveJson(String key, String value) {
        getPreferences().putString(key, value).commit();
    }

    @Override
    public String getJson(String key) {
        // Passes an empty string as the default, so an absent key reads as empty text, not null.
        return getPreferences().getString(key, "");
    }

    @Override
    public void removeByKey(String key) {
        getPreferences().remove(key).commit();
    }
}

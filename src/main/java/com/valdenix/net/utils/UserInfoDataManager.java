/*
 * Keeps the signed-in user's profile in one shared UserInfoSaveData object and copies most of its
 * fields into PreferenceUtil key-value storage. The constructor calls initData, which fills
 * saveData from storage, so a new process starts with whatever the last login saved.
 * loginSuccessOrReFresh and the updata, set and refresh methods write both memory and storage.
 * exitLogin removes the keys and nulls the fields. The getters and is-checks read only the
 * in-memory object. String getters turn null into a fixed fallback, and most boolean checks
 * compare against fixed code strings through TextUtils.equals.
 */
package com.valdenix.net.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.beans.user.TenantInfoResult;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.beans.user.UserInfoSaveData;
import com.valdenix.net.retorift.RetrofitAPIManager;

public class UserInfoDataManager {

    /**
     * Single shared instance, created lazily by getInstance. It is volatile so that a thread which
     * sees it non-null also sees the fully built object in the double-checked locking below.
     */
    public static volatile UserInfoDataManager instance;

    /**
     * In-memory copy of the user fields, and every getter reads from here rather than from
     * storage. It is public and mutable, so a write from outside skips the storage writes this
     * class's setters do.
     */
    public UserInfoSaveData saveData;


    /**
     * Double-checked locking: the unsynchronized first test keeps later calls free of the lock,
     * and the second test inside the lock stops two threads that both saw null from building two
     * instances. Only the call that creates the instance uses the context; later calls ignore it.
     */
    public static UserInfoDataManager getInstance(Context context) {
        if (null == instance) {
            synchronized (UserInfoDataManager.class) {
                if (null == instance) {
                    instance = new UserInfoDataManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can also build separate instances that getInstance
     * never returns. Each such instance reloads from storage through initData.
     */
    public UserInfoDataManager(Context context) {
        initData(context);
    }

    /**
     * 仅保存本地空值
     */
    public void exitLogin(Context context) {
        // When saveData is null the early return skips both halves of the logout, so no storage
        // key is removed either.
        if (null == saveData) {
            return;
        }
        // Removing each key means the next initData, for example after a process restart, gets the
        // fallback it passes to getString instead of the old user's value.
        PreferenceUtil.getInstance(context).remove("id");
        PreferenceUtil.getInstance(context).remove("userName");
        PreferenceUtil.getInstance(context).remove("nickName");
        PreferenceUtil.getInstance(context).remove("token");
        PreferenceUtil.getInstance(context).remove("phone");
        PreferenceUtil.getInstance(context).remove("gender");
        PreferenceUtil.getInstance(context).remove("headImage");
        PreferenceUtil.getInstance(context).remove("authStatus");
        PreferenceUtil.getInstance(context).remove("userType");
        PreferenceUtil.getInstance(context).remove("employeeUser");
        PreferenceUtil.getInstance(context).remove("allowSalesOffline");
        PreferenceUtil.getInstance(context).remove("setWalletPassword");
        PreferenceUtil.getInstance(context).remove("studioId");
        PreferenceUtil.getInstance(context).remove("setPassword");
        PreferenceUtil.getInstance(context).remove("bindWechat");
        PreferenceUtil.getInstance(context).remove("openId");
        PreferenceUtil.getInstance(context).remove("unionId");
        PreferenceUtil.getInstance(context).remove("pushTags");
        PreferenceUtil.getInstance(context).remove("showPromotionFee");
        PreferenceUtil.getInstance(context).remove("agentCode");
        PreferenceUtil.getInstance(context).remove("showShareinfo");
        PreferenceUtil.getInstance(context).remove("showMyincome");
        PreferenceUtil.getInstance(context).remove("identityType");
        PreferenceUtil.getInstance(context).remove("identityCode");
        PreferenceUtil.getInstance(context).remove("birthday");
        PreferenceUtil.getInstance(context).remove("signAlertStatus");
        PreferenceUtil.getInstance(context).remove("experienceImprovePlanSwitches");
        PreferenceUtil.getInstance(context).remove("specialType");
        PreferenceUtil.getInstance(context).remove("cardNumber");
        PreferenceUtil.getInstance(context).remove("bankName");
        PreferenceUtil.getInstance(context).remove("bankAddress");
        PreferenceUtil.getInstance(context).remove("cardOwner");
        PreferenceUtil.getInstance(context).remove("allowLog");
        PreferenceUtil.getInstance(context).remove("limitSalesReason");
        // Nulling the in-memory fields makes isLogin false at once, because token becomes null.
        // The string getters then return their fallbacks, such as "0" for getAllowLog and "1" for
        // getShowPromotionFee.
        saveData.token = null;
        saveData.id = null;
        saveData.phone = null;
        saveData.userName = null;
        // gender is an int, so it is reset to 3 instead of null, which is the same fallback
        // initData passes when it reads gender.
        saveData.gender = 3;
        saveData.openId = null;
        saveData.unionId = null;
        saveData.nickName = null;
        saveData.headImage = null;
        saveData.authStatus = null;
        saveData.userType = null;
        saveData.employeeUser = null;
        saveData.allowSalesOffline = null;
        saveData.studioId = null;
        saveData.bindWechat = null;
        saveData.setWalletPassword = null;
        saveData.setPassword = null;
        saveData.showPromotionFee = null;
        saveData.showShareinfo = null;
        saveData.showMyincome = null;
        saveData.pushTags = null;
        saveData.agentCode = null;
        saveData.identityType = null;
        saveData.identityCode = null;
        saveData.birthday = null;
        saveData.signAlertStatus = null;
        saveData.experienceImprovePlanSwitches = null;
        saveData.specialType = null;
        saveData.bankName = null;
        saveData.bankAddress = null;
        saveData.cardOwner = null;
        saveData.allowLog = null;
        saveData.limitSalesReason = null;
    }

    /**
     * Clears local state first and only then calls loginStatusChange, so any read of this manager
     * during that call already sees the logged-out values.
     */
    public void exitLoginSuccess(Context context) {
        exitLogin(context);
        RetrofitAPIManager.getInstance().loginStatusChange(context);
    }

    /**
     * Like the other plain getters below, returns the stored value, or "" when saveData or the
     * field is null, so callers never receive null from it.
     */
    public String getAgentCode() {
        String agentCode = "";
        if (saveData != null && saveData.agentCode != null) {
            agentCode = saveData.agentCode;
        }
        return agentCode;
    }

    /**
     * Falls back to "0" only when the field is null, as after exitLogin. When the key was missing
     * at startup, initData stores the "" it passed as fallback, so this returns "" in that case.
     */
    public String getAllowLog() {
        String allowLog = "0";
        if (saveData != null && saveData.allowLog != null) {
            allowLog = saveData.allowLog;
        }
        return allowLog;
    }

    public String getAuthStatus() {
        String authStatus = "";
        if (saveData != null && saveData.authStatus != null) {
            authStatus = saveData.authStatus;
        }
        return authStatus;
    }

    public String getAvatar() {
        String avatar = "";
        if (saveData != null && saveData.headImage != null) {
            avatar = saveData.headImage;
        }
        return avatar;
    }

    /**
     * Masks all but the last four characters, so "13812345678" becomes "***5678". A null phone, or
     * one shorter than four characters, returns "" so that substring never gets a negative index.
     */
    public String getDesensitizationPhone() {
        if (null == saveData) {
            return "";
        }
        if (saveData.phone == null || saveData.phone.length() < 4) {
            return "";
        }
        String phone = saveData.phone;
        return "***" + phone.substring(phone.length() - 4);
    }
    public String getEmployeeUser() {
        String employeeUser = "";
        if (saveData != null && saveData.employeeUser != null) {
            employeeUser = saveData.employeeUser;
        }
        return employeeUser;
    }

    /**
     * Returns the code only when getIdentityType is exactly "01". Any other type, including ""
     * when unset, returns "" even if an identityCode is stored.
     */
    public String getIdentityCode() {
        if (null == saveData) {
            return "";
        }
        String identityType = getIdentityType();
        if (!TextUtils.equals(identityType, "01")) {
            return "";
        }
        String identityCode = "";
        if (saveData.identityCode != null) {
            identityCode = saveData.identityCode;
        }
        return identityCode;
    }

    public String getIdentityType() {
        String identityType = "";
        if (saveData != null && saveData.identityType != null) {
            identityType = saveData.identityType;
        }
        return identityType;
    }

    /**
     * Uses the same length check as getDesensitizationPhone but adds no mask, so "13812345678"
     * gives "5678" and "123" gives "".
     */
    public String getLast4Phone() {
        if (null == saveData) {
            return "";
        }
        if (saveData.phone == null || saveData.phone.length() < 4) {
            return "";
        }
        String phone = saveData.phone;
        return phone.substring(phone.length() - 4);
    }

    /**
     * After updataWeChatInfo this returns the name passed there, because that method overwrites
     * nickName in memory.
     */
    public String getNickName() {
        String nickname = "";
        if (saveData != null && saveData.nickName != null) {
            nickname = saveData.nickName;
        }
        return nickname;
    }

    public String getOpenId() {
        String openId = "";
        if (saveData != null && saveData.openId != null) {
            openId = saveData.openId;
        }
        return openId;
    }

    public String getPhone() {
        String phone = "";
        if (saveData != null && saveData.phone != null) {
            phone = saveData.phone;
        }
        return phone;
    }

    public String getPushTag() {
        String pushTag = "";
        if (saveData != null && saveData.pushTags != null) {
            pushTag = saveData.pushTags;
        }
        return pushTag;
    }

    /**
     * Unlike most getters, a null field yields "1" rather than "", so after exitLogin this reports
     * "1".
     */
    public String getShowPromotionFee() {
        String showPromotionFee = "1";
        if (saveData != null && saveData.showPromotionFee != null) {
            showPromotionFee = saveData.showPromotionFee;
        }
        return showPromotionFee;
    }

    public String getSpecialType() {
        String specialType = "";
        if (saveData != null && saveData.specialType != null) {
            specialType = saveData.specialType;
        }
        return specialType;
    }
    public String getStudioId() {
        String studioId = "";
        if (saveData != null && saveData.studioId != null) {
            studioId = saveData.studioId;
        }
        return studioId;
    }
    /**
     * tenantLogo comes from updateTenantInfo, and from storage when initData runs.
     */
    public String getTenantLogo() {
        String tenantLogo = "";
        if (saveData != null && saveData.tenantLogo != null) {
            tenantLogo = saveData.tenantLogo;
        }
        return tenantLogo;
    }

    /**
     * isLogin checks the same token field, so an empty result here matches isLogin returning
     * false.
     */
    public String getToken() {
        String token = "";
        if (saveData != null && saveData.token != null) {
            token = saveData.token;
        }
        return token;
    }

    public String getUnionId() {
        String unionId = "";
        if (saveData != null && saveData.unionId != null) {
            unionId = saveData.unionId;
        }
        return unionId;
    }

    public String getUserId() {
        String userId = "";
        if (saveData != null && saveData.id != null) {
            userId = saveData.id;
        }
        return userId;
    }

    public String getUserName() {
        String userName = "";
        if (saveData != null && saveData.userName != null) {
            userName = saveData.userName;
        }
        return userName;
    }

    public String getUserType() {
        String userType = "";
        if (saveData != null && saveData.userType != null) {
            userType = saveData.userType;
        }
        return userType;
    }

    /**
     * Replaces saveData with a new object, which drops any in-memory value that was not persisted.
     * It then reads each key, with "" as fallback, or 3 for gender.
     */
    public void initData(Context context) {
        saveData = new UserInfoSaveData();
        saveData.token = PreferenceUtil.getInstance(context).getString("token", "");
        saveData.id = PreferenceUtil.getInstance(context).getString("id", "");
        saveData.userName = PreferenceUtil.getInstance(context).getString("userName", "");
        saveData.nickName = PreferenceUtil.getInstance(context).getString("nickName", "");
        saveData.phone =PreferenceUtil.getInstance(context).getString("phone", "");
        saveData.gender = PreferenceUtil.getInstance(context).getInt("gender",3);
        saveData.headImage = PreferenceUtil.getInstance(context).getString("headImage", "");
        saveData.authStatus = PreferenceUtil.getInstance(context).getString("authStatus", "");
        saveData.userType = PreferenceUtil.getInstance(context).getString("userType", "");
        saveData.employeeUser = PreferenceUtil.getInstance(context).getString("employeeUser", "");
        saveData.allowSalesOffline = PreferenceUtil.getInstance(context).getString("allowSalesOffline", "");
        saveData.setWalletPassword = PreferenceUtil.getInstance(context).getString("setWalletPassword", "");
        saveData.studioId = PreferenceUtil.getInstance(context).getString("studioId", "");
        saveData.setPassword = PreferenceUtil.getInstance(context).getString("setPassword", "");
        saveData.bindWechat = PreferenceUtil.getInstance(context).getString("bindWechat", "");
        saveData.openId = PreferenceUtil.getInstance(context).getString("openId", "");
        saveData.unionId = PreferenceUtil.getInstance(context).getString("unionId", "");
        saveData.pushTags = PreferenceUtil.getInstance(context).getString("pushTags", "");
        saveData.showPromotionFee = PreferenceUtil.getInstance(context).getString("showPromotionFee", "");
        saveData.agentCode = PreferenceUtil.getInstance(context).getString("agentCode", "");
        saveData.showShareinfo = PreferenceUtil.getInstance(context).getString("showShareinfo", "");
        saveData.showMyincome = PreferenceUtil.getInstance(context).getString("showMyincome", "");
        saveData.identityType = PreferenceUtil.getInstance(context).getString("identityType", "");
        saveData.identityCode = PreferenceUtil.getInstance(context).getString("identityCode", "");
        saveData.birthday = PreferenceUtil.getInstance(context).getString("birthday", "");
        saveData.signAlertStatus = PreferenceUtil.getInstance(context).getString("signAlertStatus", "");
        saveData.experienceImprovePlanSwitches = PreferenceUtil.getInstance(context).getString("experienceImprovePlanSwitches", "");
        saveData.specialType = PreferenceUtil.getInstance(context).getString("specialType", "");
        saveData.bankName = PreferenceUtil.getInstance(context).getString("bankName", "");
        saveData.bankAddress = PreferenceUtil.getInstance(context).getString("bankAddress", "");
        saveData.cardOwner = PreferenceUtil.getInstance(context).getString("cardOwner", "");
        saveData.allowLog = PreferenceUtil.getInstance(context).getString("allowLog", "");
        saveData.limitSalesReason = PreferenceUtil.getInstance(context).getString("limitSalesReason", "");
        saveData.tenantLogo = PreferenceUtil.getInstance(context).getString("tenantLogo", "");
        saveData.loadingGif = PreferenceUtil.getInstance(context).getString("loadingGif", "");
    }


    /**
     * Like several checks below, this reads saveData without a null test and relies on the
     * constructor having set it through initData. TextUtils.equals treats null as unequal to "1",
     * so null and "" both give false.
     */
    public boolean isAddExperienceImprove() {
        return TextUtils.equals(saveData.experienceImprovePlanSwitches, "1");
    }

    /**
     * Compares with "Y", not with "1" as most flags in this class do.
     */
    public boolean isAllowSalesOffline() {
        return TextUtils.equals(saveData.allowSalesOffline,"Y");
    }

    /**
     * Unlike its neighbours this checks for a null saveData first. It is true only when authStatus
     * is exactly "2".
     */
    public boolean isAuthorization() {
        if (saveData == null) {
            return false;
        }
        return TextUtils.equals(saveData.authStatus, "2");
    }

    public boolean isBindWeChat() {
        // The arguments are in the opposite order to its neighbours, which makes no difference
        // because TextUtils.equals is symmetric.
        return TextUtils.equals("1",saveData.bindWechat);
    }

    public boolean isEmployee() {
        return TextUtils.equals(saveData.employeeUser,"1");
    }

    /**
     * True when a reason is present and is anything except "02": "01" gives true, while "02", ""
     * or null give false. limitSalesReason is set by loginSuccessOrReFresh.
     */
    public boolean isLimitSalesReason() {
        return !TextUtils.isEmpty(saveData.limitSalesReason)&&!TextUtils.equals(saveData.limitSalesReason, "02");
    }

    /**
     * Logged in means a non-empty token. The null token left by exitLogin and the "" fallback from
     * initData both read as logged out.
     */
    public boolean isLogin() {
        if (null == saveData) {
            return false;
        }
        return !TextUtils.isEmpty(saveData.token);
    }

    public boolean isSetPassword() {
        return TextUtils.equals(saveData.setPassword,"1");
    }

    public boolean isSetWalletPassword() {
        return TextUtils.equals(saveData.setWalletPassword, "1");
    }

    /**
     * Returns the inverse of a match with "1": "1" gives false, while null, "" or any other value
     * gives true.
     */
    public boolean isShowMyIncome() {
        return !TextUtils.equals(saveData.showMyincome, "1");
    }

    public boolean isSpecialType() {
        return !TextUtils.isEmpty(saveData.specialType) && !TextUtils.equals(saveData.specialType,"0");
    }

    /**
     * A null datas returns before anything changes. Otherwise every field is copied from datas,
     * including nulls, which overwrite the earlier values. The same values are then written to
     * storage. allowLog and the tenant fields are not touched here.
     */
    public void loginSuccessOrReFresh(Context context, UserInfoBeanDatas datas) {
        if (null == datas) {
            return;
        }
        saveData.id = datas.id;
        saveData.userName  = datas.userName;
        saveData.nickName  = datas.nickName;
        // Routed through refreshToken, so an empty or null token in datas leaves the current token
        // in place rather than ending the session.
        refreshToken(context,datas.token);
        saveData.phone = datas.phone;
        saveData.gender = datas.gender;
        saveData.headImage = datas.headImage;
        saveData.authStatus = datas.authStatus;
        saveData.userType = datas.userType;
        saveData.employeeUser = datas.employeeUser;
        saveData.allowSalesOffline = datas.allowSalesOffline;
        saveData.setWalletPassword = datas.setWalletPassword;
        saveData.studioId = datas.studioId;
        saveData.setPassword = datas.setPassword;
        saveData.bindWechat = datas.bindWechat;
        saveData.openId = datas.openId;
        saveData.unionId = datas.unionId;
        saveData.pushTags = datas.pushTags;
        saveData.showPromotionFee = datas.showPromotionFee;
        saveData.agentCode = datas.agentCode;
        saveData.showShareinfo = datas.showShareinfo;
        saveData.showMyincome = datas.showMyincome;
        saveData.identityType = datas.identityType;
        saveData.identityCode = datas.identityCode;
        saveData.birthday = datas.birthday;
        saveData.signAlertStatus = datas.signAlertStatus;
        saveData.experienceImprovePlanSwitches = datas.experienceImprovePlanSwitches;
        saveData.specialType = datas.specialType;
        saveData.bankName = datas.bankName;
        saveData.bankAddress = datas.bankAddress;
        saveData.cardOwner = datas.cardOwner;
        saveData.limitSalesReason = datas.limitSalesReason;

        // Persists the same values so that initData restores them after a restart. gender goes
        // through saveInt to match the getInt that initData uses.
        PreferenceUtil.getInstance(context).saveString("id", datas.id);
        PreferenceUtil.getInstance(context).saveString("userName", datas.userName);
        PreferenceUtil.getInstance(context).saveString("nickName", datas.nickName);
        PreferenceUtil.getInstance(context).saveString("phone", datas.phone);
        PreferenceUtil.getInstance(context).saveInt("gender", datas.gender);
        PreferenceUtil.getInstance(context).saveString("headImage", datas.headImage);
        PreferenceUtil.getInstance(context).saveString("authStatus", datas.authStatus);
        PreferenceUtil.getInstance(context).saveString("userType", datas.userType);
        PreferenceUtil.getInstance(context).saveString("employeeUser", datas.employeeUser);
        PreferenceUtil.getInstance(context).saveString("allowSalesOffline", datas.allowSalesOffline);
        PreferenceUtil.getInstance(context).saveString("setWalletPassword", datas.setWalletPassword);
        PreferenceUtil.getInstance(context).saveString("studioId", datas.studioId);
        PreferenceUtil.getInstance(context).saveString("setPassword", datas.setPassword);
        PreferenceUtil.getInstance(context).saveString("bindWechat", datas.bindWechat);
        PreferenceUtil.getInstance(context).saveString("openId", datas.openId);
        PreferenceUtil.getInstance(context).saveString("unionId", datas.unionId);
        PreferenceUtil.getInstance(context).saveString("pushTags", datas.pushTags);
        PreferenceUtil.getInstance(context).saveString("showPromotionFee", datas.showPromotionFee);
        PreferenceUtil.getInstance(context).saveString("agentCode", datas.agentCode);
        PreferenceUtil.getInstance(context).saveString("showShareinfo", datas.showShareinfo);
        PreferenceUtil.getInstance(context).saveString("showMyincome", datas.showMyincome);
        PreferenceUtil.getInstance(context).saveString("identityType", datas.identityType);
        PreferenceUtil.getInstance(context).saveString("identityCode", datas.identityCode);
        PreferenceUtil.getInstance(context).saveString("birthday", datas.birthday);
        PreferenceUtil.getInstance(context).saveString("signAlertStatus", datas.signAlertStatus);
        PreferenceUtil.getInstance(context).saveString("experienceImprovePlanSwitches", datas.experienceImprovePlanSwitches);
        PreferenceUtil.getInstance(context).saveString("specialType", datas.specialType);
        PreferenceUtil.getInstance(context).saveString("bankName", datas.bankName);
        PreferenceUtil.getInstance(context).saveString("bankAddress", datas.bankAddress);
        PreferenceUtil.getInstance(context).saveString("cardOwner", datas.cardOwner);
        PreferenceUtil.getInstance(context).saveString("limitSalesReason", datas.limitSalesReason);
    }

    /**
     * Ignores a null or empty token, so this method cannot log the user out. Only exitLogin clears
     * the token.
     */
    public void refreshToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        saveData.token = token;
        PreferenceUtil.getInstance(context).saveString("token", token);
    }

    /**
     * Skips both writes when saveData is null. The value is stored as given, so passing null makes
     * getAllowLog fall back to "0".
     */
    public void setAllowLog(Context context, String allowLog) {
        if (null == saveData) {
            return;
        }
        saveData.allowLog = allowLog;
        PreferenceUtil.getInstance(context).saveString("allowLog", allowLog);
    }

    /**
     * Writes storage before memory. isAddExperienceImprove reads the memory copy and is true only
     * for "1".
     */
    public void updataAddExperience(Context context, String experienceImprovePlanSwitches) {
        PreferenceUtil.getInstance(context).saveString("experienceImprovePlanSwitches", experienceImprovePlanSwitches);
        saveData.experienceImprovePlanSwitches = experienceImprovePlanSwitches;
    }

    /**
     * The storage key is spelled "showMyincome", the same spelling that initData and exitLogin
     * use. isShowMyIncome returns false only when this value is "1".
     */
    public void updataShowMyIncome(Context context, String showMyIncome) {
        PreferenceUtil.getInstance(context).saveString("showMyincome", showMyIncome);
        saveData.showMyincome = showMyIncome;
    }

    /**
     * @param bindWechat 是否绑定微信
     * @param openId 绑定后的微信openId
     * @param unionId 绑定后的微信unionId
     * @param nickName 绑定后的微信账号名称
     */
    public void updataWeChatInfo(Context context, String bindWechat, String openId, String unionId, String nickName) {
        PreferenceUtil.getInstance(context).saveString("bindWechat", bindWechat);
        PreferenceUtil.getInstance(context).saveString("openId", openId);
        PreferenceUtil.getInstance(context).saveString("unionId", unionId);
        PreferenceUtil.getInstance(context).saveString("nickName", nickName);
        // Memory is updated after storage, so getOpenId, getUnionId, getNickName and isBindWeChat
        // return the new values right away.
        saveData.bindWechat = bindWechat;
        saveData.openId = openId;
        saveData.unionId = unionId;
        saveData.nickName = nickName;
    }

    /**
     * Parses the raw response text with GsonTransformUtil into a TenantInfoResult, and returns
     * before any change if the parse result is null.
     */
    public void updateTenantInfo(Context context, String responseResult) {
        TenantInfoResult tenantInfoResult = GsonTransformUtil.getInstance().stringToBean(responseResult, TenantInfoResult.class);
        if (tenantInfoResult == null || tenantInfoResult.datas == null || tenantInfoResult.datas.tenantInfo == null) {
            return;
        }
        // A result missing datas or tenantInfo returns above without any change. Memory is updated
        // first, then both values are saved under "tenantLogo" and "loadingGif".
        saveData.tenantLogo = tenantInfoResult.datas.tenantInfo.tenantLogo;
        saveData.loadingGif = tenantInfoResult.datas.tenantInfo.loadingGif;
        PreferenceUtil.getInstance(context).saveString("tenantLogo", tenantInfoResult.datas.tenantInfo.tenantLogo);
        PreferenceUtil.getInstance(context).saveString("loadingGif", tenantInfoResult.datas.tenantInfo.loadingGif);
    }
}

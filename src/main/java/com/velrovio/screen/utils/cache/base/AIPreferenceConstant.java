/*
 * String constants for a key-value store: most values name keys, and a few are fixed values rather
 * than key names. Because each value is itself the stored key, editing one makes data saved under
 * the old text unreadable through the constant.
 */
package com.velrovio.screen.utils.cache.base;

public class AIPreferenceConstant {
    /**
     * Holds the literal "T0001", not the key name "tenantId" that TENANT_ID_KEY holds, so the two
     * cannot replace each other.
     */
    public static final String TENANT_ID = "T0001";
    public static final String RSA_USERINFO = "yibao";

    /**
     * 基础数据
     **/
    public static final String KB_TOKEN = "token";
    public static final String KB_USER_ID = "id";

    /**
     * Distinct from KB_TOKEN and KB_USER_ID, so both token and id pairs can be stored side by side
     * without overwriting each other.
     */
    public static final String KXB_TOKEN = "kxb_token";
    public static final String KXB_USER_ID = "kxb_user_id";

    public static final String TENANT_ID_KEY = "tenantId";

    public static final String KXB_UNION_ID = "unionId";

    public static final String IS_SHOW_IDEA_HINT = "IS_SHOW_IDEA_HINT";

    /**
     * 保存清晰度
     */
    public static final String IS_CLARITY = "KXBHKT_isClarity_1";


    /**
     * 隐藏左侧列表
     */
    public static final String HIDDEN_LEFT_VIEW = "KXBHKT_hiddenLeftView";


    /**
     * 笔画的细度
     */
    public static final String BRUSH_THIN = "KXBHKT_Brush_thin";

    /**
     * 保存board
     */
    public static final String SAVE_BOARD_TEXT = "KXBHKT_SaveBoardText";

    /**
     * 基本设置
     */
    public static final String BASE_SETTING = "KXBHKT_baseSetting_1";

    /***
     * 美颜四个级别
     */
    public static final String BEAUTY_LEVEL = "KXBHKT_beautyLevel_1";

    /**
     * 是否开启美颜
     */
    public static final String IS_BEAUTY = "KXBHKT_IsBeauty_1";


    /**
     * 美颜类型
     */
    public static final String BEAUTY_STYLE = "KXBHKT_beautyStyle_1";
}

/*
 * Shared string keys, templates and numbers for a screen-sharing app. They cover intent extra
 * names, a page path with placeholders, stream profile tags, image-processing query fragments and
 * paging sizes. SAME_SCREEN contains {roomId} and {userId}, which PARAM_ROOM_ID and PARAM_USER_ID
 * spell out exactly so callers can replace them. UserProfile pairs each stream type with one of
 * the option tags. Most values are final, but the paging sizes, the image fragments and the
 * CharSequence fields at the end are plain static fields that any caller can reassign for
 * everyone.
 */
package com.velrovio.screen.utils;

import android.os.Environment;

public class Constant {

    /**
     * Matches the placeholder in SAME_SCREEN literally, braces included. Replacing it and
     * PARAM_USER_ID with, say, 42 and 7 gives roomID=42&userId=7.
     */
    public static final String PARAM_ROOM_ID = "{roomId}";

    /**
     * 同屏页面路径
     */
    public static final String SAME_SCREEN= "pages/white_bord/pages/index?roomID={roomId}&userId={userId}";

    public static final String MAIN_KBAO = "main-kbao";

    /**
     * Audio and brush each have an open tag and a close tag as separate strings. UserProfile uses
     * only the open tags.
     */
    public static final String AUDIO_OPTIONS_OPEN = "kbao-audio-open";

    public static final String AUDIO_OPTIONS_CLOSE = "kbao-audio-close";

    public static final String BRUSH_OPTIONS_OPEN = "kbao-brush-open";

    public static final String BRUSH_OPTIONS_CLOSE = "kbao-brush-close";

    public static final String AUX_KBAO = "aux-kbao";

    public static final String PARAM_USER_ID = "{userId}";

    public static final int SDK_APP_ID = 0;
    public static final int TEST_SDK_APP_ID = 0;

    public static final String DETAULT_COVER_IMAGE="https://assets.example/oss/listener/default_cover_url.jpg";

    public static final String AUDIO_FLAG="audio_flag";
    /**
     * 视频上下文图
     */
    public static final String VIDEO_VIEW="video_view";
    /**
     * Built once, when the class loads, from the external storage directory with /kxb appended. It
     * therefore reflects the directory as it was at that moment.
     */
    public static final String MEDIA_DIR = Environment.getExternalStorageDirectory()+"/kxb";
    public static final String IS_SHOW_IDEA_HINT="isShowIdeaHint";
    /**
     * 白板默认标识
     */
    public static final String  BOARD_DEFAULT="#DEFAULT";

    /**
     * 流类型
     */
    private static final String VIDEO_STREAM_TYPE= "screen";

    private static final String AUDIO_STREAM_TYPE= "audio";

    private static final String BRUSH_STREAM_TYPE= "brush";

    /**
     * The initial profile: screen maps to MAIN_KBAO, audio to AUDIO_OPTIONS_OPEN and brush to
     * BRUSH_OPTIONS_OPEN. The stream type keys are private, so callers can reach them only through
     * these entries.
     */
    public static final ProfileType[] UserProfile = new ProfileType[]{new ProfileType(VIDEO_STREAM_TYPE, MAIN_KBAO), new ProfileType(AUDIO_STREAM_TYPE, AUDIO_OPTIONS_OPEN), new ProfileType(BRUSH_STREAM_TYPE, BRUSH_OPTIONS_OPEN)};

    /**
     * A key/value pair whose fields are public and assignable, so a caller can change any
     * UserProfile entry in place.
     */
    public static class ProfileType {
        public String key;
        public String value;
        public ProfileType(String key,String value){
            this.key=key;
            this.value=value;
        }

    }
    /** 通用的分页进行的每页显示条目 */
    public static int IMAGE_PAGE_SIZE = 20;
    /**
     * Like IMAGE_PAGE_SIZE, this is not final and can be reassigned at runtime.
     */
    public static int MAX_PAGE_SIZE = 50;
    /**
     * 页面初始化定义
     */
    public static final int INITIAL_CAPACITY = 1;
    public static final int INITIAL_CAPACITY_3 = 3;
   public static final int THUMB_SIZE = 300;

    /**
     * 页面传参字段
     */
    public static final String IMAGE_FILES = "IMAGE_FILES";
    public static final String COVER_IMAGE = "coverImage";
    public static final String GENDER = "mGender";
    public static final String AVATAR_URL = "AVATAR_URL";
    public static final String IS_START_MICPHONE ="IS_START_MIC_PHONE";
    public static final String NICK_NAME = "NICK_NAME";
    public static final String USER_ID = "USER_ID";
    public static final String USER_ROOM = "USER_ROOM";
    public static final String USER_SIG = "USER_SIG";
    public static final String USER_INFO = "userInfo";
    public static final String USER_INFO_INTENT = "USER_INFO_INTENT";
    public static final String USER_ROLE = "USER_ROLE";
    public static final String WEBVIEW_URL="webViewUrl";
    public static final String WEBVIEW_TITLE_URL="webViewUrlTitle";
    public static final String REQUEST_CODE = "requestCode";
    public static final String PAGE_PARAM_SOURCE_ID = "pageSourceId";

    /** 公司公众号ID */
    public static final String WHK_USER_NAME = "gh_000000000000";
    /**
     * 外部接入传参key
     */
    public static final String H5_BEAN = "h5_bean";

    public static final String MATERIAL_TYPE = "MATERIAL_TYPE";
    public static final String MATERIAL_LIST = "MATERIAL_LIST";
    public static final String MATERIAL_CATEGORY = "material_category";
    public static final String MATERIAL_VIDEO_VALUES = "MATERIAL_VIDEO";
    public static final String MATERIAL_IMAGES_VALUES = "MATERIAL_IMAGES";

    public static final String MATERIAL_H5_VALUES ="h5";

    public static final String MATERIAL_CACHE_INTENT ="MATERIAL_CACHE_INTENT";

    public static final String SHOW_WEB_TITLE="showWebTitle";
    public static final String WEB_TITLE="webTitle";


    /** 获取到压缩的地址 */
    public static String BASE_IMAGE_ROTATE = "?x-oss-process=image/rotate,";
    /**
     * Query fragments that are appended to an image URL. BASE_IMAGE_ROTATE and RESIZE_IMAGE_ROTATE
     * end in a comma so a rotation value can follow; for example, BASE_IMAGE_ROTATE + 90 gives
     * ?x-oss-process=image/rotate,90.
     */
    public static String BASE_IMAGE_INFO = "?x-oss-process=image/info";
    public static String BASE_IMAGE_RESIZE = "?x-oss-process=image/resize,l_4096";
    public static String RESIZE_IMAGE_ROTATE = "/rotate,";

    /**
     * Combines resize and rotate in one process value, without the leading ?x-oss-process=, and
     * ends ready for a degree value to be appended.
     */
    public static String BASE_IMAGE_PROCESS="image/resize,l_4096/rotate,";

    public static final int GALLERY_CODE = 18;

    /**
     * Side indices 0 to 3, in left, top, right, bottom order.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /*** 互动白板菜单资源定义    */
    public static final int PEN=1;
    /**
     * PEN 1 and ERASER 2 equal the codes of the pencil and eraser rows in BoardTools.mToolMap.
     */
    public static final int ERASER=2;

    public static  CharSequence INSURANCE_SCHEME="insuranceScheme";
    public static CharSequence INSURANCE_PRODUCT="insuranceProduct";

}

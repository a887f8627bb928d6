/*
 * Static lookup tables for a whiteboard screen. Each ToolType row pairs a display label with
 * either an integer code or a color for the TEduBoardController board, and separate arrays hold
 * frame drawables and a layout resource. Callers pick an entry, usually from a menu, and read its
 * type or boardColor to pass on. The arrays are public, so any caller can read the same shared
 * rows.
 */
package com.velrovio.screen.utils;

import androidx.annotation.LayoutRes;

import com.velrovio.screen.R;
import com.tencent.teduboard.TEduBoardController;

public class BoardTools {
    /**
     * 绘制工具类
     */
    public static final ToolType[] mToolMap = new ToolType[]{new ToolType("鼠标", 0),
            new ToolType("铅笔", 1),
            new ToolType("橡皮", 2),
            new ToolType("直线", 4),
            new ToolType("激光教鞭", 3),
            new ToolType("空心椭圆", 5),
            new ToolType("空心矩形", 6),
            new ToolType("实心椭圆", 7),
            new ToolType("实心矩形", 8),
            new ToolType("点选", 9),
            new ToolType("框选", 10),
            new ToolType("文本", 11),
            new ToolType("手势缩放", 12),
            new ToolType("空心正方形", 13),
            new ToolType("实心正方形", 14),
            new ToolType("空心正圆形", 15),
            new ToolType("实心正圆形", 16),
            new ToolType("自定义图形", 17)};
    /**
     * 支持的动画帧数组
     */
    public static final int[] mipmap_2 = new int[]{R.mipmap.ai_mic_speaking_0,R.mipmap.ai_mic_speaking_1,
            R.mipmap.ai_mic_speaking_2,R.mipmap.ai_mic_speaking_3,R.mipmap.ai_mic_speaking_4,R.mipmap.ai_mic_speaking_5,
            R.mipmap.ai_mic_speaking_close};

    /**
     * 当前支持的UI
     */
    public static final UIType[] mUITools = new UIType[]{
            new UIType("会客厅页面", R.layout.ai_activity_same_screen_v2)
    };

    public static class UIType{
        @LayoutRes
        public int type;
        public String name;

        public UIType(String name, @LayoutRes int type){
            this.name = name;
            this.type = type;
        }

    }

    /**
     * 画布缩放类型
     */
    public static  final ToolType[] FitMode = new ToolType[]{new ToolType("默认模式", 0),
            new ToolType("填满白板", 1),
            new ToolType("填满容器", 2)};

    /**
     * One table row. name is the label. The int constructor fills type and leaves boardColor null;
     * the color constructor fills boardColor and leaves type at 0.
     */
    public static class ToolType {
        public ToolType(String name, int type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Because type stays at its default 0, every color row reports the same code as the first
         * tool row. Read boardColor for these rows instead.
         */
        public ToolType(String name, TEduBoardController.TEduBoardColor color) {
            this.boardColor = color;
            this.name = name;
        }

        public String name;
        //白板定义
        public int type;
        //画笔选择颜色定义
        public TEduBoardController.TEduBoardColor boardColor;
    }

    /**
     * 图片缩放模式
     */

    public static final ToolType[] boardImageFitMode = new ToolType[]{new ToolType("以宽度或者高度为基准居中对齐等比例放大", 0),
            new ToolType("以宽度或者高度为基准左对齐等比例放大", 4),
            new ToolType("以宽度或者高度为基准顶对齐等比例放大", 5),
            new ToolType("以宽度或者高度为基准右对齐等比例放大", 6),
            new ToolType("以宽度或者高度为基准底对齐等比例放大", 7)
    };

    /**
     * H5 is listed first with code 2, and img second with code 1. Array position and code also
     * differ elsewhere: in mToolMap, code 4 comes before code 3, and boardImageFitMode jumps from
     * 0 to 4. Select entries by their type value rather than by position.
     */
    public static final ToolType[] TEduBoardBackgroundType = new ToolType[]{new ToolType("H5", 2), new ToolType("img", 1)};

    /**
     *画笔颜色
     */
    public static final ToolType[] colorSelect = new ToolType[]{new ToolType("房主", new TEduBoardController.TEduBoardColor("#FF0000")),
            new ToolType("user1", new TEduBoardController.TEduBoardColor("#FF33CC")),
            new ToolType("user2", new TEduBoardController.TEduBoardColor("#0066CC")),
            new ToolType("user3", new TEduBoardController.TEduBoardColor("#FF6633")),
            new ToolType("user4", new TEduBoardController.TEduBoardColor("#996600")),
            new ToolType("user5", new TEduBoardController.TEduBoardColor("#66FFCC")),
            new ToolType("user6", new TEduBoardController.TEduBoardColor("#6600FF")),
            new ToolType("user7", new TEduBoardController.TEduBoardColor("#CCCC99")),
            new ToolType("user8", new TEduBoardController.TEduBoardColor("#669999")),
            new ToolType("user9", new TEduBoardController.TEduBoardColor("#66CC99")),
    };
}

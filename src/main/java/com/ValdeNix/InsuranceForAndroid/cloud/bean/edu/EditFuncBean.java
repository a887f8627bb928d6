/*
 * Builds the note editor's toolbar model: getFuncList makes one FunctionBean per formatting tool
 * from parallel arrays, and each FunctionBean fills its own colour and font-size picker lists from
 * getColorSelectorBean and getFontSizeSelectorBean when it is created. EditFuncBean itself only
 * groups a named set of FunctionBeans with a selected flag. The selection state and the chosen
 * colour, background and size are mutable fields on each FunctionBean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class EditFuncBean {
    public String funcName;
    public boolean isSelected;
    public List<FunctionBean> firstFunctionList;

    public static class FunctionBean {
        public FunctionBean(String funcName, int funcRes, boolean isSelected) {
            this.funcName = funcName;
            this.funcRes = funcRes;
            this.isSelected = isSelected;
        }

        public int funcSecRes;//速记笔记二级功能用的图标
        public String funcName;
        public int funcRes;
        public String funcAlias;
        public boolean isSelected;
        /**
         * The default font colour equals the "黑" entry's value 0xff333333 in the colour list, and
         * the default background equals the "白" entry's 0xffffffff.
         */
        public int selectFontColorValue=0xff333333;
        public int selectFontBgColorValue=0xffffffff;
        /**
         * The default size 3 matches the fontSizeValue of "小", the last entry in the size list.
         */
        public int selectFontSizeValue=3;
        public List<ColorSelectorBean> colorSelectorBeans;
        public List<FontSizeSelectorBean> fontSizeSelectorBeans;
        {
            // Runs before the constructor body of every new FunctionBean, so each tool gets its
            // own fresh lists: the 13 beans from getFuncList hold 13 separate colour lists, and
            // changing one leaves the others alone.
            colorSelectorBeans=getColorSelectorBean();
            fontSizeSelectorBeans=getFontSizeSelectorBean();
        }

        /**
         * Decides from the name passed in, not from this bean's own funcName, and is true only for
         * the three tools that open a second-level picker: text colour, text background and text
         * size.
         */
        public boolean hasSecFunc(String funcName) {
            if(TextUtils.equals("文字颜色",funcName)
                    ||TextUtils.equals("文字背景色",funcName)
                    ||TextUtils.equals("文字大小",funcName)){
                return true;
            }else{
                return false;
            }
        }
    }


    /**
     * All four arrays are read by the same index, so they must keep equal length and matching
     * order; a shorter array throws ArrayIndexOutOfBoundsException inside the loop. Every bean
     * starts unselected.
     */
    public static List<FunctionBean> getFuncList() {
        List<FunctionBean> functionBeans = new ArrayList<>();
        String[] funcNames = new String[]{"图片", "文字颜色", "文字背景色", "文字大小", "粗体", "斜体", "下划线", "删除线", "无序列表", "有序列表",
                "左对齐", "居中对齐", "右对齐"};
        String[] funcAlias = new String[]{"img", "textColor", "textBgColor", "textSize", "bold", "italic", "underline", "strikeThrough", "unorderedList",
                "orderedList", "justifyLeft", "justifyCenter", "justifyRight"};
        // Filled slot by slot below; the first four icons match funcSecRes, while the rest differ
        // from their second-level counterparts.
        int[] funcRes = new int[13];
        //速记笔记选项资源
        int[] funcSecRes = new int[]{R.drawable.edu_notes_img, R.drawable.edu_notes_font_color, R.drawable.edu_notes_font_bg,
                R.drawable.edu_notes_font_size, R.drawable.edu_notes_font_blod_sec,
                R.drawable.edu_notes_font_italics_sec, R.drawable.edu_notes_font_underline_sec, R.drawable.edu_notes_font_delete_sec,
                R.drawable.edu_notes_unorder_list_sec, R.drawable.edu_notes_order_list_sec, R.drawable.edu_notes_align_left_sec,
                R.drawable.edu_notes_align_center_sec, R.drawable.edu_notes_align_right_sec};
        funcRes[0] = R.drawable.edu_notes_img;
        funcRes[1] = R.drawable.edu_notes_font_color;
        funcRes[2] = R.drawable.edu_notes_font_bg;
        funcRes[3] = R.drawable.edu_notes_font_size;
        funcRes[4] = R.drawable.edu_notes_font_blod;
        funcRes[5] = R.drawable.edu_notes_font_italics;
        funcRes[6] = R.drawable.edu_notes_font_underline;
        funcRes[7] = R.drawable.edu_notes_font_delete;
        funcRes[8] = R.drawable.edu_notes_unorder_list;
        funcRes[9] = R.drawable.edu_notes_order_list;
        funcRes[10] = R.drawable.edu_notes_align_left;
        funcRes[11] = R.drawable.edu_notes_align_center;
        funcRes[12] = R.drawable.edu_notes_align_right;
        for (int i = 0; i < funcNames.length; i++) {
            FunctionBean bean = new FunctionBean(funcNames[i], funcRes[i], false);
            bean.funcAlias = funcAlias[i];
            bean.funcSecRes=funcSecRes[i];
            functionBeans.add(bean);
        }
        return functionBeans;
    }

    /**
     * Twelve colours built by pairing the name, ARGB, alpha-free and drawable arrays by index, so
     * entry i of each array must describe the same colour.
     */
    public static List<ColorSelectorBean> getColorSelectorBean() {
        List<ColorSelectorBean> colorSelectorBeans = new ArrayList<>();
        String[] colorNames = new String[]{"赤", "橙", "黄", "绿", "蓝", "靛", "紫", "黑", "深灰", "灰", "浅灰", "白"};
        int[] colors = new int[]{0xfffe2a1f,0xfff88228,0xfff5b132,0xff4ab357,0xff45affd,0xffff2dfe,0xff8e17fd,0xff333333,0xff666666,0xff989898,0xffcccccc,0xffffffff};
        int[] colorsHtmlValue = new int[]{0x00FE2A1F,0x00F88228,0x00F5B132,0x004AB357,0x0045AFFD,0x00FF2DFE,0x008E17FD,0x00333333,0x00666666,0x00989898,0x00cccccc,0x00FFFFFF};
        int[] colorResDrawable = new int[]{R.drawable.corner_radius10_redfe2a1f,R.drawable.corner_radius10_orangef88228,
                R.drawable.corner_radius10_yellowf5b132,R.drawable.corner_radius10_green4ab357,R.drawable.corner_radius10_blue45affd,
                R.drawable.corner_radius10_purpleff2dfe,R.drawable.corner_radius10_purple8e17fd,R.drawable.corner_radius10_black33,
                R.drawable.corner_radius10_black66,R.drawable.corner_radius10_gray98,R.drawable.corner_radius10_graycc,R.drawable.corner_radius10_white,};
        for (int i = 0; i < colorNames.length; i++) {
            colorSelectorBeans.add(new ColorSelectorBean(colorNames[i],colors[i],colorsHtmlValue[i],colorResDrawable[i]));
        }
        return colorSelectorBeans;
    }

    /**
     * Four sizes from largest to smallest, pairing each value from 6 down to 3 with a display
     * value, so "特大" gets 6 and 16 and "小" gets 3 and 12.
     */
    public static List<FontSizeSelectorBean> getFontSizeSelectorBean() {
        List<FontSizeSelectorBean> fontSizeSelectorBeans = new ArrayList<>();
        String[] fontSizeNames = new String[]{"特大", "大", "中", "小"};
        int[] fontSizes = new int[]{6,5,4,3};
        int[] fontSizesShowValue = new int[]{16,14,13,12};
        for (int i = 0; i < fontSizeNames.length; i++) {
            fontSizeSelectorBeans.add(new FontSizeSelectorBean(fontSizeNames[i],fontSizes[i],fontSizesShowValue[i]));
        }

        return fontSizeSelectorBeans;
    }

}

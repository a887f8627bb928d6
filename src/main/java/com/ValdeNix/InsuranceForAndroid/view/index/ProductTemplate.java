/*
 * Base for builders that turn TemplateBean data into views, with one layout per TemplateType
 * value. Each instance keeps the Context, a blank noneView and two listeners. It registers itself
 * as its own PageOnclickListener, so concrete subclasses must implement onClick(View, String).
 * They receive page-switch clicks unless setOnclickListener replaces them.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TemplateBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 多种模板
 */
public abstract class ProductTemplate implements PageOnclickListener {
    protected Context context;
    public static final int TYPE_ONE = 0;
    public static final int TYPE_ONE_1 = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_ACTIVE_IMG = -3;//活动图
    public static final int TYPE_SUPER_ACTIVE_IMG = -2;//头图
    public static final int TYPE_NONE = -1;


    public PageOnclickListener onclickListener;
    public IndexItemClickListener indexItemClickListener;
    protected View noneView;

    public ProductTemplate(Context context) {
        this.context = context;
        noneView = new View(context);
        setOnclickListener(this);
    }

    public void setIndexItemClickListener(IndexItemClickListener indexItemClickListener) {
        this.indexItemClickListener = indexItemClickListener;
    }

    public void setOnclickListener(PageOnclickListener onClickListener) {
        this.onclickListener = onClickListener;
    }

    /**
     * SOURCE retention means the annotation only guides lint and the compiler; nothing checks the
     * int at run time.
     */
    @IntDef({TYPE_NONE, TYPE_SUPER_ACTIVE_IMG, TYPE_ACTIVE_IMG, TYPE_ONE, TYPE_ONE_1,
            TYPE_TWO, TYPE_THREE, TYPE_FOUR, TYPE_FIVE, TYPE_SIX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TemplateType {
    }

    /**
     * template：多张轮播图
     */
    public abstract View getViewWithImageList(String url, List<TemplateBean> TemplateBeanList, String position);

    /**
     * The index is expected to be one of the TemplateType constants listed above.
     */
    public abstract View getViewWithImage(TemplateBean TemplateBean, @TemplateType int index);

}

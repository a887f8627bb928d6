/*
 * Builds the grid view that matches a template name and fills it from a list of content children
 * and the component's attributes. Before choosing a view, it tags every child's auth with a
 * HomeSensorBean holding the component name and that child's imgRemark. The switch then creates
 * the view for the name, registers the click callback and calls setData with the component
 * background and a corner radius. The radius is 5 for the Radius names and 0 otherwise. An empty
 * list or an unknown name yields null, so callers must check the result before adding it to a
 * layout.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import java.util.List;

public class GridImageFactory {


    /**
     * mAttr and every child's first model must be non-null. templateName must be non-null once the
     * list is non-empty, because a switch on a null String throws NullPointerException. The same
     * list object is passed on to setData, and the grid views shown here keep it to look up
     * children when tapped.
     */
    public static GridBaseView createGridImage(Context context, String templateName, List<ContentBean.ChildrenBean> mDatas, AttrBean mAttr, IOnViewClickCallBack onViewClickCallBack) {
        // This check comes first, so an empty or null list returns null even for a known template
        // name, and no sensor beans are attached.
        if (ListUtil.isEmpty(mDatas)) {
            return null;
        }
        for (ContentBean.ChildrenBean c:mDatas){
            // Children without auth get no sensor bean. model.get(0) still runs here, so a child
            // with an empty model list throws before any view is built.
            if(c.model.get(0).auth==null){
                continue;
            }
            // A new bean is made per child, so children never share sensor data. assemblyName is
            // the same for the whole component, while elementName comes from each child's
            // imgRemark.
            HomeSensorBean homeSensorBean=new HomeSensorBean();
            homeSensorBean.assemblyName=mAttr.componentName;
            homeSensorBean.elementName=c.model.get(0).attr.imgRemark;
            c.model.get(0).auth.sensorBean=homeSensorBean;
        }
        // Names match exactly and case-sensitively. Each pair of case labels falls through to one
        // branch and differs only in the radius passed to setData.
        switch (templateName) {
            case "imageGridOne"://图片一张
            case "imageGridOneRadius"://图片一张
                // Every branch follows the same order: construct with the context, register the
                // callback, then call setData. setData is last because it starts image loading and
                // attaches the tap listeners.
                GridOne gridOne = new GridOne(context);
                gridOne.setOnViewClickCallBack(onViewClickCallBack);
                // Example: "imageGridOneRadius" lands here and passes radius 5, while
                // "imageGridOne" reaches the same check and passes 0.
                if(TextUtils.equals(templateName,"imageGridOneRadius")){
                    gridOne.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridOne.setData(mAttr.componentBg, mDatas,0);
                }
                return gridOne;
            case "imageGridTwo"://图片二张
            case "imageGridTwoRadius"://图片二张
                GridTwo gridTwo = new GridTwo(context);
                gridTwo.setOnViewClickCallBack(onViewClickCallBack);
                // Same rule as above: "imageGridTwoRadius" gives rounded corners of 5 and
                // "imageGridTwo" gives square corners of 0.
                if(TextUtils.equals(templateName,"imageGridTwoRadius")){
                    gridTwo.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridTwo.setData(mAttr.componentBg, mDatas,0);
                }
                return gridTwo;
            case "imageGridThreeHorizontalRadius"://一行三列图片
                GridThree gridThree = new GridThree(context);
                gridThree.setOnViewClickCallBack(onViewClickCallBack);
                // This case has only the Radius label, so the check always selects radius 5 here.
                if(TextUtils.equals(templateName,"imageGridThreeHorizontalRadius")){
                    gridThree.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThree.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThree;
            // The scrolling row has a single name and a fixed radius of 5, with no square-cornered
            // variant.
            case "imageGridThreeHorizontalRadiusScroll"://一行三列自动滚动图片
                GridThreeScroll gridThreeScroll = new GridThreeScroll(context);
                gridThreeScroll.setOnViewClickCallBack(onViewClickCallBack);
                gridThreeScroll.setData(mAttr.componentBg, mDatas,5);
                return gridThreeScroll;
            case "imageGridThreeHorizontal"://一行三列图片
                // This is a different class from the one built for
                // "imageGridThreeHorizontalRadius" above, so the plain and Radius names here do
                // not produce the same view.
                GridThreeNoSpace gridThreeNoSpace = new GridThreeNoSpace(context);
                gridThreeNoSpace.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeHorizontalRadius")){
                    gridThreeNoSpace.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeNoSpace.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeNoSpace;
            case "imageGridThreeHorizontalShort"://一行三列定义短图片
                GridThreeNoSpaceShort gridThreeNoSpaceShort = new GridThreeNoSpaceShort(context);
                gridThreeNoSpaceShort.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeHorizontalRadius")){
                    gridThreeNoSpaceShort.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeNoSpaceShort.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeNoSpaceShort;
            case "imageGridThreeLeftTrapezoid"://三角形左
                GridThreeLeftNoSpace gridThreeLeftNoSpace = new GridThreeLeftNoSpace(context);
                gridThreeLeftNoSpace.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeLeftNoSpaceRadius")){
                    gridThreeLeftNoSpace.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeLeftNoSpace.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeLeftNoSpace;
            // The component background string is passed to setData unparsed. The grid views shown
            // here parse it with ColorParseUtil and ignore a result of 0.
            case "imageGridThreeHorizontalTitle"://一行三列图片title
            case "imageGridThreeHorizontalTitleRadius"://一行三列图片title
                GridThreeTitle gridThreeTitle = new GridThreeTitle(context);
                gridThreeTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeHorizontalTitleRadius")){
                    gridThreeTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeTitle;
            case "imageGridThreeRightTitle":
            case "imageGridThreeRightTitleRadius":
                GridThreeRightTitle gridThreeRightTitle = new GridThreeRightTitle(context);
                gridThreeRightTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeRightTitleRadius")){
                    gridThreeRightTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeRightTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeRightTitle;
            // Like the scroll, small-two and mini-two cases, this single name always passes radius
            // 5.
            case "imageGridThreeTitleLinkRadius"://三个左title右图片
                GridThreeTitleLink gridThreeTitleLink = new GridThreeTitleLink(context);
                gridThreeTitleLink.setOnViewClickCallBack(onViewClickCallBack);
                gridThreeTitleLink.setData(mAttr.componentBg, mDatas,5);
                return gridThreeTitleLink;
            case "smallImageGridTwoRadius"://两排小图片
                GridSmallTwo GridSmallTwo = new GridSmallTwo(context);
                GridSmallTwo.setOnViewClickCallBack(onViewClickCallBack);
                GridSmallTwo.setData(mAttr.componentBg, mDatas,5);
                return GridSmallTwo;
            // Example: "imageGridThreeLeft" builds GridThreeLeft with radius 0, and
            // "imageGridThreeLeftRadius" builds the same class with radius 5.
            case "imageGridThreeLeft"://左侧一列右侧待顶部
            case "imageGridThreeLeftRadius"://左侧一列右侧待顶部
                GridThreeLeft gridThreeLeft = new GridThreeLeft(context);
                gridThreeLeft.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeLeftRadius")){
                    gridThreeLeft.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeLeft.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeLeft;
            case "imageGridThreeTop":
            case "imageGridThreeTopRadius":
                GridThreeTop gridThreeTop = new GridThreeTop(context);
                gridThreeTop.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeTopRadius")){
                    gridThreeTop.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeTop.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeTop;
            case "imageGridThreeRight":
            case "imageGridThreeRightRadius":
                GridThreeRight gridThreeRight = new GridThreeRight(context);
                gridThreeRight.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeRightRadius")){
                    gridThreeRight.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeRight.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeRight;
            // Every Four template constructs a class spelled Fore, so this switch, not the class
            // name, is what ties a template to its view.
            case "imageGridFourLeft"://四个横着
            case "imageGridFourLeftRadius"://四个横着
                GridForeLeft gridForeLeft = new GridForeLeft(context);
                gridForeLeft.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourLeftRadius")){
                    gridForeLeft.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridForeLeft.setData(mAttr.componentBg, mDatas,0);
                }
                return gridForeLeft;
            case "imageGridFourRight"://四个竖着
            case "imageGridFourRightRadius"://四个竖着
                GridForeRight gridForeRight = new GridForeRight(context);
                gridForeRight.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourRightRadius")){
                    gridForeRight.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridForeRight.setData(mAttr.componentBg, mDatas,0);
                }
                return gridForeRight;
            case "imageGridFiveLeft"://左侧大，右侧四个排列
            // Only the exact string imageGridFiveLeftiRadius, spelled the same in the label and in
            // the check below, yields radius 5.
            case "imageGridFiveLeftiRadius"://左侧大，右侧四个排列
                GridFiveLeft gridFiveLeft = new GridFiveLeft(context);
                gridFiveLeft.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFiveLeftiRadius")){
                    gridFiveLeft.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridFiveLeft.setData(mAttr.componentBg, mDatas,0);
                }
                return gridFiveLeft;
            case "imageGridFiveRight"://右侧大，左侧四个排列
            case "imageGridFiveRightRadius"://右侧大，左侧四个排列
                GridFiveRight gridFiveRight = new GridFiveRight(context);
                gridFiveRight.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFiveRightRadius")){
                    gridFiveRight.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridFiveRight.setData(mAttr.componentBg, mDatas,0);
                }
                return gridFiveRight;
            // Example: "imageGridFourRadius" builds GridFore with radius 5, while
            // "imageGridFourTitleRadius" further down builds GridForeTitle instead.
            case "imageGridFour":
            case "imageGridFourRadius":
                GridFore gridFore = new GridFore(context);
                gridFore.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourRadius")){
                    gridFore.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridFore.setData(mAttr.componentBg, mDatas,0);
                }
                return gridFore;
            case "imageGridFiveLeftTitle"://上面两个小的，下面标题，下面最长的
            case "imageGridFiveLeftTitleRadius"://上面两个小的，下面标题，下面最长的
                GridFiveLeftTitle gridFiveLeftTitle = new GridFiveLeftTitle(context);
                gridFiveLeftTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFiveLeftTitleRadius")){
                    gridFiveLeftTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridFiveLeftTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridFiveLeftTitle;
            case "imageGridFiveRightTitle"://上面最长的，下面文字两个图片
            case "imageGridFiveRightTitleRadius"://上面最长的，下面文字两个图片
                GridFiveRightTitle gridFiveRightTitle = new GridFiveRightTitle(context);
                gridFiveRightTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFiveRightTitleRadius")){
                    gridFiveRightTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridFiveRightTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridFiveRightTitle;
            // Title variants follow the same radius rule as their untitled counterparts. How many
            // children each one reads is decided inside its own class.
            case "imageGridFourRightTitle"://四图纵排列 四图标题
            case "imageGridFourRightTitleRadius"://四图纵排列 四图标题
                GridForeRightTitle gridForeRightTitle = new GridForeRightTitle(context);
                gridForeRightTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourRightTitleRadius")){
                    gridForeRightTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridForeRightTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridForeRightTitle;
            case "imageGridFourLeftTitle":
            case "imageGridFourLeftTitleRadius":
                GridForeLeftTitle gridForeLeftTitle = new GridForeLeftTitle(context);
                gridForeLeftTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourLeftTitleRadius")){
                    gridForeLeftTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridForeLeftTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridForeLeftTitle;
            // GridSix and GridSixTitle receive the identical children list and background. They
            // differ only in which class is constructed.
            case "imageGridSix"://上面文字六个，下面对应六个图片横向排列
            case "imageGridSixRadius"://上面文字六个，下面对应六个图片横向排列//圆角
                GridSix gridSix = new GridSix(context);
                gridSix.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridSixRadius")){
                    gridSix.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridSix.setData(mAttr.componentBg, mDatas,0);
                }
                return gridSix;
            case "imageGridSixTitle":
            case "imageGridSixTitleRadius":
                GridSixTitle gridSixTitle = new GridSixTitle(context);
                gridSixTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridSixTitleRadius")){
                    gridSixTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridSixTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridSixTitle;
            case "imageGridThreeLeftTitle"://左侧图片，最上面是标题，底部两张图片
            case "imageGridThreeLeftTitleRadius"://左侧图片，最上面是标题，底部两张图片
                GridThreeLeftTitle gridThreeLeftTitle = new GridThreeLeftTitle(context);
                gridThreeLeftTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeLeftTitleRadius")){
                    gridThreeLeftTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeLeftTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeLeftTitle;
            case "imageGridThreeTopTitle"://顶部最大的，下面两个小的
            case "imageGridThreeTopTitleRadius"://顶部最大的，下面两个小的
                GridThreeTopTitle gridThreeTopTitle = new GridThreeTopTitle(context);
                gridThreeTopTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridThreeTopTitleRadius")){
                    gridThreeTopTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridThreeTopTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridThreeTopTitle;
            // As with the other pairs, the Radius label passes 5 and the plain label passes 0.
            case "imageGridTwoTitle":
            case "imageGridTwoTitleRadius":
                GridTwoTitle gridTwoTitle = new GridTwoTitle(context);
                gridTwoTitle.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridTwoTitleRadius")){
                    gridTwoTitle.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridTwoTitle.setData(mAttr.componentBg, mDatas,0);
                }
                return gridTwoTitle;
            // Only this exact name reaches GridMiniTwo. That view reads children 0 and 1 and
            // always gets radius 5.
            case "imageGridTwoRadius343":
                GridMiniTwo gridMiniTwoRadius = new GridMiniTwo(context);
                gridMiniTwoRadius.setOnViewClickCallBack(onViewClickCallBack);
                gridMiniTwoRadius.setData(mAttr.componentBg, mDatas,5);
                return gridMiniTwoRadius;
            // GridForeTitle takes its title from child 0 and its images from children 1 to 4, so
            // this template needs five children to fill every image. A missing image child is
            // logged rather than thrown, but a missing child 0 throws from its setData.
            case "imageGridFourTitle"://四个图片一起
            case "imageGridFourTitleRadius"://四个图片一起 圆角
                GridForeTitle gridTwoTitle33 = new GridForeTitle(context);
                gridTwoTitle33.setOnViewClickCallBack(onViewClickCallBack);
                if(TextUtils.equals(templateName,"imageGridFourTitleRadius")){
                    gridTwoTitle33.setData(mAttr.componentBg, mDatas,5);
                }else{
                    gridTwoTitle33.setData(mAttr.componentBg, mDatas,0);
                }
                return gridTwoTitle33;

            // Unknown names return null after the sensor beans have already been attached to the
            // children.
            default:
                return null;
        }
    }
}

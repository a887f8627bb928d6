/*
 * Style attributes of a page item as the page designer sends them (texts, colours, font sizes and weights, images, flags).
 */
package com.valdenix.net.beans.home;

import java.io.Serializable;

/**
 * Style values for one page item, read from the designer's JSON and held by ContentBean, ModelBean
 * and the icon beans; being Serializable, it is written along with the beans that hold it. Every
 * value is a string, so colours, font sizes and weights, radii and yes/no flags must be parsed or
 * compared by whatever draws the item.
 */
public class AttrBean implements Serializable {
    public String activeBtnImg;
    public String backToTop;
    public String backToTopImg;
    public String backToTopText;
    /**
     * The baseLinks, baseText, btnText, expand, headlinesText and titleText groups each repeat one
     * pattern: a Color, an FS font size, an FW font weight and a Line value, with a text or an
     * image beside it.
     */
    public String baseLinksColor;
    public String baseLinksFS;
    public String baseLinksFW;
    public String baseLinksImg;
    public String baseLinksLine;
    public String baseLinksText;
    public String baseText;
    public String baseTextColor;
    public String baseTextFS;
    public String baseTextFW;
    public String baseTextLine;
    public String btnImg;
    public String btnText;
    public String btnTextColor;
    public String btnTextFS;
    public String btnTextFW;
    public String btnTextLine;
    public String btnTitleText;
    public String collapseImg;
    public String collapseText;
    public String componentBg;
    public String componentName;
    public String enableSecurityPassword;
    public String encryptionType;
    public String expandColor;
    public String expandFS;
    public String expandFW;
    public String expandLine;
    public String headlinesImg;
    public String headlinesTextColor;
    public String headlinesTextFS;
    public String headlinesTextFW;
    public String headlinesTextLine;
    public String imgRemark;
    public String inputTextColor;
    /**
     * Flags such as isFixed, backToTop and linkTextShow are strings, not booleans, so readers
     * compare their text.
     */
    public String isFixed;
    public String linkText;
    public String linkTextShow;
    public String richTextContent;
    public String spaceWithComponent;
    public String subscriptBg;
    public String subscriptType;
    public String titleImg;
    public String titleText;
    public String titleTextColor;
    public String titleTextFS;
    public String titleTextFW;
    public String titleTextLine;
    public String topRadius;
    public String unfoldImg;
    public String unfoldText;
    public String uploadImg;
}

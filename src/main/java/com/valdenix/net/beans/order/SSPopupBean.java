package com.valdenix.net.beans.order;

/**
 *
 * 数据返回bean类
 *
 */

public class SSPopupBean {
    /**
     * 标题
     */
    public String tipsTitle;
    /**
     * 内容
     */
    public String tipsContent;
    /**
     * 跳转地址
     */
    public String tipsLink;
    /**
     * 按钮
     */
    public String tipsButton;

    /**
     * 被申请人和申请人的战队名称
     */
    public String memberName;
    /**
     * 被申请人的客户订单数
     */
    public int memberNum;
    /**
     * 申请人客户订单数
     */
    public int customerNum;
}

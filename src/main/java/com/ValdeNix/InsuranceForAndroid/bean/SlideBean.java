/*
 * Pairs a SlideView with one payload: an OrderBody, a CardBean or a
 * KB_XB_MyStudyCollectBean.CollectBodyBean. Each constructor fills the view and exactly one
 * payload, leaving the other two null. Code reading an item tells which kind it holds by which
 * payload getter returns non-null, and the setters can later replace either side.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_MyStudyCollectBean;
import com.ValdeNix.InsuranceForAndroid.view.SlideView;

import java.io.Serializable;

public class SlideBean implements Serializable {

    private SlideView slideView;
    private OrderBody orderBody;
    private KB_XB_MyStudyCollectBean.CollectBodyBean collectBean;
    private CardBean cardBean;


    /**
     * Unlike the other two constructors, this one takes the payload before the view.
     */
    public SlideBean(CardBean cardBean, SlideView slideView) {
        this.cardBean = cardBean;
        this.slideView = slideView;
    }

    public CardBean getCardBean() {
        return cardBean;
    }

    public void setCardBean(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public SlideBean(SlideView slideView, KB_XB_MyStudyCollectBean.CollectBodyBean collectBean){
        this.collectBean =collectBean;
        this.slideView=slideView;
    }
    public SlideBean(SlideView slideView, OrderBody orderBody) {
        this.slideView = slideView;
        this.orderBody = orderBody;
    }

    public SlideView getSlideView() {
        return slideView;
    }

    public OrderBody getOrderBody() {
        return orderBody;
    }
    public KB_XB_MyStudyCollectBean.CollectBodyBean getCollectBean() {
        return collectBean;
    }

    public void setSlideView(SlideView slideView) {
        this.slideView = slideView;
    }

    public void setOrderBody(OrderBody orderBody) {
        this.orderBody = orderBody;
    }
    public void setCollectBean(KB_XB_MyStudyCollectBean.CollectBodyBean collectBean) {
        this.collectBean = collectBean;
    }

}

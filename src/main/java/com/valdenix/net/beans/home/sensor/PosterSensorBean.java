package com.valdenix.net.beans.home.sensor;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * Holds the properties of one poster analytics event. Construction captures the current agent
 * code, the source module and access entry are preset, and the caller fills the poster and
 * relation fields before reporting.
 */
public class PosterSensorBean {
    public String agentCode ="";// 代理工号
    public String refererTitle ="";//  来源标题
    public String elementName ="";//   元素名称
    public String relatedNo ="";//   关联标识
    public String relatedName ="";//   关联名称
    public String posterName ="";//  海报名称
    public String posterNo ="";//  海报标识
    public String posterType ="";//  海报类型
    public String sourceModule ="海报";//   来源模块
    public String access ="Android";//   访问入口

    /**
     * Only agentCode is taken from the user data manager here; all other fields keep their empty
     * or preset defaults.
     */
    public PosterSensorBean(Context context) {
        this.agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public void setRelatedNo(String relatedNo) {
        this.relatedNo = relatedNo;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public void setPosterNo(String posterNo) {
        this.posterNo = posterNo;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public void setRefererTitle(String refererTitle) {
        this.refererTitle = refererTitle;
    }
}

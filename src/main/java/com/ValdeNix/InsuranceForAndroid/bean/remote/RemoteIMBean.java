/*
 * Holds a remote message record with id, stepId, msgType and expand. Its nested SignUserBean
 * carries the user's IM and TRTC ids and signatures, role, status, speed and a list of
 * StepInfoIMBean entries. It has no logic.
 */
package com.ValdeNix.InsuranceForAndroid.bean.remote;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.StepInfoIMBean;

import java.util.List;

public class RemoteIMBean {

    public String id;
    public String stepId;
    public String msgType;
    public SignUserBean signUser;
    public String expand;


    public static class SignUserBean {


        public String imUserId;
        public String imUserSig;
        public String roleType;
        public String trtcUserId;
        public String trtcUserSig;
        public String dataContent;
        public String personId;
        public String status;
        public String speed;

        public List<StepInfoIMBean> dataList;


    }
}

/*
 * Response model listing entries, each pairing a node name with an id.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import java.util.List;

/**
 * Description: 名字+id对应实体
 */
public class NameIdBean {

    public List<NameValueBody> body;

    public static class NameValueBody {

        public String nodeName;
        public String id;
    }


}

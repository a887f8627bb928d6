/*
 * Search response body holding history terms and hot terms as string lists.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class EduSearchBean {

    public BodyBean body;

    public static class BodyBean {
        public List<String> history;
        public List<String> hot;
    }
}

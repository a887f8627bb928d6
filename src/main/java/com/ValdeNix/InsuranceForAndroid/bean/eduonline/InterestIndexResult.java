/*
 * Response whose body is a list of CampCommonIndexBean entries, next to status, message and valid.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class InterestIndexResult {

    public String valid;
    public String status;
    public String message;
    public List<CampCommonIndexBean> body;
}

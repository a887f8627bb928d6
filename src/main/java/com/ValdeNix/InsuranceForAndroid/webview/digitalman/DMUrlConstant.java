/*
 * Base addresses for the digital-person code: release and test API roots plus the file upload
 * host.
 */
package com.ValdeNix.InsuranceForAndroid.webview.digitalman;

/**
 * <p>
 * 数字人
 *
 * </p>
 */
public class DMUrlConstant {

    public static final String RELEASE_URL = "https://service.example/api/dt";
    public static final String TEST_URL = "https://service-test.example/api/dt";

    public static final String UPLOAD_FILE_URL = "https://up-z2.qiniup.com";

}

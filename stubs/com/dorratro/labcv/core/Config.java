/*
 * Stand-in for the closed effects SDK's static configuration (com.dorratro.labcv): only the
 * licence file name that HSBeautyFacade.launchBeauty writes and the licence helper reads.
 */
package com.dorratro.labcv.core;

public class Config {
    public static String LICENSE_NAME = "";
}

/*
 * Wraps a single int drawable resource id supplied at construction.
 */
package com.valdenix.net.beans.splash;

public class SplashGuideBean {
    public int resDrawable;

    public SplashGuideBean(int resDrawable) {
        this.resDrawable = resDrawable;
    }
}

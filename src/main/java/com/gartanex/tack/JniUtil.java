/*
 * Exposes two string-returning native methods through plain Java wrappers; the static block loads
 * native-lib when the class initializes.
 */
package com.gartanex.tack;

public class JniUtil {

    public String gp2pk(){return gp2pkFromJNI();};
    public String ok(){return stringFromJNI();}
   public native String gp2pkFromJNI();
   public native String stringFromJNI();
    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }
}

/* Stand-in for the location SDK's listener (Baidu location is not served by any registry). */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

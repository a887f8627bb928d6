/*
 * Gets the device position in two ways. The static getLocation asks Android's LocationManager for
 * a cached fix. getBDLocation starts a Baidu LocationClient for a single asynchronous fix. In the
 * Baidu path, getBDLocation stores the WebView in the shared mWebView field, registers either the
 * caller's listener or MyLocationListener, and starts the client; MyLocationListener later reads
 * mWebView and passes latitude and longitude to the page through WebViewActivityJsUtils. Because
 * mWebView is one field on the singleton, each call replaces the WebView that later results go to.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;

import java.util.List;

@SuppressLint("CheckResult")
public class LocationUtil {

    /**
     * Set on every getBDLocation call, including to null by the listener-only overload; only
     * MyLocationListener reads it.
     */
    public WebView mWebView;
    public LocationClient locationClient = null;
    public static LocationUtil mInstance;

    public static LocationUtil getInstance() {
        if (mInstance == null) {
            synchronized (LocationUtil.class) {
                if (mInstance == null) mInstance = new LocationUtil();
            }
        }
        return mInstance;
    }

    /**
     * Prefers the network provider over GPS; returns null when neither is enabled or when neither
     * fine nor coarse location permission is granted.
     */
    public static Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return null;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            return null;
        }
        // A one-element array lets the anonymous listener store its result, since a captured local
        // variable cannot be reassigned.
        Location[] location = new Location[]{locationManager.getLastKnownLocation(locationProvider)};
        int locationTimes = 0;
        // Runs only when there is no cached fix, registering one GPS update listener (60 s
        // minimum interval, 1 m minimum distance) that removes itself after its first fix. The
        // method then returns whatever location[0] holds.
        if (location[0] == null && locationTimes < 9) {
            locationTimes++;
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 1, new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location locationG) {
                    location[0] = locationG;
                    locationManager.removeUpdates(this);
                }
            });
        }
        return location[0];
    }

    public void getBDLocation(Context context, WebView webView) {
        getBDLocation(context, webView, null);
    }

    public void getBDLocation(Context context, BDAbstractLocationListener myLocationListener) {
        getBDLocation(context, null, myLocationListener);
    }

    public void getBDLocation(Context context, WebView webView, BDAbstractLocationListener myLocationListener) {
        LoggerUtil.info("百度定位隐私协议是否同意状态", String.valueOf(((MemorySaveManager.getInstance().isPermissionsAgree == -1) ? false : true)));
        // An isPermissionsAgree value of -1 means not agreed; any other value counts as agreed.
        // The flag is set again on every call, before the client is built.
        LocationClient.setAgreePrivacy(!(MemorySaveManager.getInstance().isPermissionsAgree == -1));
        mWebView = webView;
        LocationClient client;
        try {
            // A failed construction becomes null, so a waiting page still gets a 0,0 answer
            // instead of none.
            client = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            client = null;
        }
        if (client == null) {
            if (mWebView != null) {
                LoggerUtil.error("定位失败:locationClient is null");
                WebViewActivityJsUtils.getInstance(mWebView).getLocationLL(0.0D, 0.0D);
            }
            return;
        }
        LocationClientOption option = new LocationClientOption();
        // When the caller passes a listener, MyLocationListener is not registered, so nothing is
        // sent to the WebView even if one was supplied.
        if (myLocationListener == null) {
            client.registerLocationListener(new MyLocationListener());
        } else {
            client.registerLocationListener(myLocationListener);
        }
        final LocationClient startedClient = client;
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                startedClient.stop();
            }
        });
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型，gcj02：国测局坐标
        option.setCoorType("gcj02");

        //设置发起定位请求的间隔，0代表单次定位
        option.setScanSpan(0);

        //不按固定频率输出GPS结果
        option.setLocationNotify(false);

        //定位SDK内部是一个service，并放到了独立进程。
        //设置在stop的时候不杀死这个进程
        option.setIgnoreKillProcess(true);

        //是否需要海拔信息
        option.setIsNeedAltitude(false);

        //设置是否收集Crash信息
        option.SetIgnoreCacheException(false);

        //是否需要地址信息
        option.setIsNeedAddress(true);
        //是否需要地址描述
        option.setIsNeedLocationDescribe(true);

        //是否需要设备方向结果
        option.setNeedDeviceDirect(false);

        //是否需要周边POI信息
        option.setIsNeedLocationPoiList(false);

        //最终不需要地址描述
        option.setIsNeedLocationDescribe(false);

        //是否使用卫星定位
        option.setOpenGnss(true);

        // The options must be set before start. The client is a local variable, so each call
        // creates and starts a separate client.
        client.setLocOption(option);
        client.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            //获取定位精度
            float radius = location.getRadius();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();
            String desc = location.getLocTypeDescription();
            if (!StringUtil.isNotEmpty(desc)) {

            }

            if (mWebView != null) {
                // Only GPS, offline and network fix types count as success. Any other location
                // type sends 0.0, 0.0, so the page always gets a reply.
                if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeOffLineLocation || errorCode == BDLocation.TypeNetWorkLocation) {
                    WebViewActivityJsUtils.getInstance(mWebView).getLocationLL(location.getLatitude(), location.getLongitude());
                } else {
                    LoggerUtil.error("定位失败", "errorCode", errorCode);
                    WebViewActivityJsUtils.getInstance(mWebView).getLocationLL(0.0D, 0.0D);
                }
            } else {
                // Without a WebView the result is only logged.
                LoggerUtil.info("定位:mWebView is null");
            }
        }
    }

}

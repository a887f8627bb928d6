/*
 * Reports connectivity and local IP addresses, using system services reached through
 * AppSingleton.instance or a passed Context. getNetType classifies only validated networks.
 * getIPAddress uses that class to pick where the address comes from: interface enumeration for
 * mobile data, WifiInfo for Wi-Fi, and an empty string otherwise. Every lookup falls back to
 * false, TYPE_NONE or an empty string instead of throwing.
 */
package com.volcengine.effectone.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import androidx.core.content.ContextCompat
import com.volcengine.effectone.base.EONetType
import com.volcengine.effectone.singleton.AppSingleton
import java.net.NetworkInterface
import java.util.Collections

object NetUtil {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            info != null && info.isAvailable
        } catch (ex: RuntimeException) {
            false
        }
    }

    /**
     * 获取网络类型 移动数据/ Wi-Fi/ 无网络
     */
    fun getNetType(): EONetType {
        val connectivityManager = ContextCompat.getSystemService(
            AppSingleton.instance,
            ConnectivityManager::class.java
        ) ?: return EONetType.TYPE_NONE

        val activeNetwork = connectivityManager.activeNetwork ?: return EONetType.TYPE_NONE
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return EONetType.TYPE_NONE

        // Only networks the system has validated as reaching the internet count. Cellular is
        // tested before Wi-Fi, so a network with both transports is reported as mobile, and
        // transports such as Ethernet map to TYPE_NONE.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> EONetType.TYPE_MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> EONetType.TYPE_WIFI
                else -> EONetType.TYPE_NONE // 其他网络类型（例如蓝牙或者VPN）
            }
        }
        return EONetType.TYPE_NONE // 网络不可用
    }

    /**
     * 获取本机 IP 地址（跳过回环地址和链路本地地址）
     */
    fun getLocalIpAddress(): String {
        val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
        // Returns from the whole function on the first address that is neither loopback nor
        // link-local, in enumeration order, so the result may be IPv4 or IPv6.
        Collections.list(networkInterfaces).forEach { intf ->
            Collections.list(intf.inetAddresses).forEach { inetAddress ->
                if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress) {
                    return inetAddress.hostAddress ?: run {
                        ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * 获取 IP 地址（仅适用于 Wi-Fi）
     */
    fun getWifiIpAddress(): String {
        // Before Android Q the WifiManager connection info is used. From Q onward WifiInfo is read
        // from the active network's transportInfo, which yields an empty string when that network
        // is not Wi-Fi.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager = ContextCompat.getSystemService(
                AppSingleton.instance, WifiManager::class.java
            ) ?: return ""
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            return Formatter.formatIpAddress(ipAddress)
        } else {
            val connectivityManager = ContextCompat.getSystemService(
                AppSingleton.instance, ConnectivityManager::class.java
            ) ?: return ""

            val activity = connectivityManager.activeNetwork ?: return ""
            val capabilities = connectivityManager.getNetworkCapabilities(activity)
            val wifiInfo = capabilities?.transportInfo as? WifiInfo ?: return ""
            val ipAddress = wifiInfo.ipAddress
            return Formatter.formatIpAddress(ipAddress)
        }

    }

    fun getIPAddress(): String {
        return when (getNetType()) {
            EONetType.TYPE_MOBILE -> getLocalIpAddress()
            EONetType.TYPE_WIFI -> getWifiIpAddress()
            EONetType.TYPE_NONE -> ""
        }
    }
}

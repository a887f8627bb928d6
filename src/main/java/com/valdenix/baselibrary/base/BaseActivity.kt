/*
 * Base activity that, in onCreate, sets a light status bar using the default status color. It also
 * caches the application context and builds the permission helpers that subclasses use, and it
 * offers a bottom slide transition.
 */
package com.valdenix.baselibrary.base

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.StatusBarUtil
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

open class BaseActivity : RxAppCompatActivity() {
    //全局ApplicationContext,以供后续少量使用
    @JvmField
    protected var appContext:Context? = null
    @JvmField
    protected var rxPermissions: RxPermissions? = null
    @JvmField
    protected var permissionUtils: BasePermissionUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏模式
        StatusBarUtil.setLightMode(this)
        //设置状态栏颜色
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.status_default_color), 0
        )
        // These fields stay null until onCreate runs, so subclasses must call super.onCreate
        // before reading them.
        appContext = applicationContext
        //获取请求权限类
        rxPermissions = RxPermissions(this)
        //获取权限工具类
        permissionUtils = BasePermissionUtils(this)

    }

    /**
     * Call this right after startActivity or finish so the animation override applies to that
     * transition.
     */
    fun transitionBottom() {
        overridePendingTransition(R.anim.trans_bottom_in, R.anim.trans_bottom_out)
    }
}

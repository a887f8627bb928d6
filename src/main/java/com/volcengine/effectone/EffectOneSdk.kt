/*
 * Holds process-wide settings as mutable properties on a single object. The flags default to
 * false. The activity manager and the permission and contract factories default to built-in
 * implementations, and can be swapped by assignment.
 */
package com.volcengine.effectone

import com.volcengine.ck.logkit.AbsLogger
import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.activity.DefaultActivityManager
import com.volcengine.effectone.activity.IActivityManager
import com.volcengine.effectone.base.PhotoEditingMode
import com.volcengine.effectone.contract.ActivityContractFactory
import com.volcengine.effectone.contract.IActivityContractFactory
import com.volcengine.effectone.image.ImageLoader
import com.volcengine.effectone.permission.IPermissionFactory
import com.volcengine.effectone.permission.PermissionFactory

object EffectOneSdk {
    var isDebugMode = false // 是否为 debug 模式
        get() = field

    // 只注入到 LogKit，不保存到本属性
    var logger: AbsLogger? = null
        set(value) {
            // Assigning null does nothing, so whatever logger LogKit already holds stays in place.
            value?.let {
                LogKit.inject(it)
            }
        }

    // 录像页是否开启实时动态帧率，默认false
    var openRecordRealTimeFrameRate = false

    // 编辑页是否将录制模式视频转成固定帧率视频，用于展示动态帧率视频， 默认false
    var openEditorRealTimeFrameRate = false

    // 编辑页是否异步导入媒体资源，默认false
    var asyncEditorImportMedias = false

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * it must be set during setup.
     */
    lateinit var imageLoader: ImageLoader

    // 编辑页是否异步导入媒体资源，默认false
    var asyncEditorProImportMedias = false

    /**
     * One shared instance, so every register, release and finishActivities call goes through the
     * same tracking map until this is replaced.
     */
    var activityManager: IActivityManager = DefaultActivityManager()

    // 相册的最大选择数量，默认35
    var albumMaxSelectedCount = 35

    var modelPath: String = "" // 模型相对路径

    /**
     * Empty until assigned; nothing here checks that a value was supplied.
     */
    var unionLicenseName: String = ""

    // 允许进入编辑器的媒体类型
    var photoEditingMode: PhotoEditingMode = PhotoEditingMode.MODE_NON_PICTURE

    var permissionFactory: IPermissionFactory = PermissionFactory()

    var enableSaveDraftBtn = true // 启用编辑页存草稿按钮

    var activityContractFactory: IActivityContractFactory = ActivityContractFactory()
}

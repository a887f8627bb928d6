package com.valdenix.baselibrary.utils.permission;

/**
 * 权限回调接口-结果回调
 */
public interface BasePermissionResultI {
    /**
     * 成功-回调
     */
     void onSuccess();

    /**
     * 失败-回调
     */
     void onFail();
}

/*
 * Notified when a denied permission request ends without the user going to settings.
 */
package com.valdenix.baselibrary.utils.permission;

/**
 * 弹窗被取消
 */
public interface PermissionDialogResult {

     void onCancel();
}

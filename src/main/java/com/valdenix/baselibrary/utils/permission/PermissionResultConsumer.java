/*
 * Carries the state of one permission request into the RxJava subscriber of
 * RxPermissions.requestEachCombined. Its emitted result then reaches
 * BasePermissionUtils.checkPermissionResult together with the activity, the groups, the callbacks
 * and the dialog texts. The three boolean arrays are shared by reference with requestPermissions
 * and its delayed dialog runnable, so a flag set on either side is seen by the other.
 */
package com.valdenix.baselibrary.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.functions.Consumer;

 public final class PermissionResultConsumer implements Consumer{
        public final BasePermissionUtils owner;
        /**
         * isRequestPermission, isShowPermission and isCancel are passed on to checkPermissionResult
         * under the same names.
         */
        public final boolean[] isRequestPermission;
        public final boolean[] isShowPermission;
        public final String[] permissionNames;
        public final FragmentActivity activity;
        public final BasePermissionsEnum[] permissionEnums;
        public final BasePermissionResultI resultCallback;
        public final PermissionDialogResult cancelCallback;
        public final boolean[] isCancel;
        public final String title;
        public final String message;

        public PermissionResultConsumer(BasePermissionUtils owner, boolean[] isRequestPermission, boolean[] isShowPermission, String[] permissionNames, FragmentActivity activity, BasePermissionsEnum[] permissionEnums, BasePermissionResultI resultCallback, PermissionDialogResult cancelCallback, boolean[] isCancel, String title, String message) {
            this.owner = owner;
            this.isRequestPermission = isRequestPermission;
            this.isShowPermission = isShowPermission;
            this.permissionNames = permissionNames;
            this.activity = activity;
            this.permissionEnums = permissionEnums;
            this.resultCallback = resultCallback;
            this.cancelCallback = cancelCallback;
            this.isCancel = isCancel;
            this.title = title;
            this.message = message;
        }

        /**
         * 申请权限结果
         */
        @Override
        public final void accept(final Object permission) throws Throwable {
            // The raw Consumer receives an Object, so the emission is cast to Permission; any
            // other type would throw ClassCastException into the subscription.
            owner.checkPermissionResult(isRequestPermission, isShowPermission, permissionNames, activity, permissionEnums, resultCallback, cancelCallback, isCancel, title, message, (Permission) permission);
        }
    };

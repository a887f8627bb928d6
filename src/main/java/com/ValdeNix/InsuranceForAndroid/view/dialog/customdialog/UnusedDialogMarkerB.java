/*
 * Empty final class with no members or behavior.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

public final class UnusedDialogMarkerB {
}

/*
 * Empty final class with no members, so there is nothing to construct or call.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

public final class TRTCPlaceholder {


}

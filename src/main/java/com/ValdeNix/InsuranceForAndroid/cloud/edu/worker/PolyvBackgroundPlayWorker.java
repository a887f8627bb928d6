/*
 * Runs as a WorkManager job that posts the background-play notification through
 * NotificationManagerUtil, then reports success.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.NotificationManagerUtil;

public class PolyvBackgroundPlayWorker extends Worker {
    public PolyvBackgroundPlayWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The application context is used because the worker has no activity, and the job returns
        // success without checking the outcome.
        NotificationManagerUtil.notificationPolyvBGPlay(getApplicationContext());
        return Result.success();
    }
}

/*
 * Renders a recording participant's tile: a meeting frame for the video, a name and a location
 * that each exist as a live and a holding copy, a status image and a network icon. startRecord
 * swaps each pair from the holding copy to the live copy. setAddress and hiddenLocation leave
 * flags that decide what startRecord may show. setNetworkLevel maps a signal level to an icon and
 * raises at most one toast per stretch of bad readings.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRemoteRecordBinding;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BaseView;

public class RemoteRecorderView extends BaseView {
    /**
     * Latch for the network toast: set after a toast for level 4, 5 or any unrecognised level, and
     * cleared only by level 1, 2 or 3.
     */
    private boolean isToast;
    private ViewRemoteRecordBinding mViewBinding;
    /**
     * Set by startRecord and never cleared here; setAddress reads it to choose between the live
     * and holding location label.
     */
    private boolean isStartRecord;
    /**
     * Once set by hiddenLocation, startRecord returns before touching the location labels.
     */
    private boolean isHiddenAddress;
    /**
     * Set by setAddress; startRecord leaves the location labels alone until it is true.
     */
    private boolean isSetAddress;

    public RemoteRecorderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RemoteRecorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemoteRecorderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    public FrameLayout getMeetingLayout() {
        return mViewBinding.flMeetingViewLayout;
    }

    /**
     * Hides both location labels and sets the flag that makes startRecord skip the location swap;
     * setAddress does not read this flag, so a later setAddress still shows a location label.
     */
    public void hiddenLocation() {
        isHiddenAddress = true;
        mViewBinding.tvMeetingViewLocation.setVisibility(GONE);
        mViewBinding.tvMeetingViewHoldLocation.setVisibility(GONE);
    }

    public void initView(Context context) {
        // The binding is inflated without attaching and then added once, so the binding root is
        // this view's only child.
        mViewBinding = ViewRemoteRecordBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public boolean isSetAddress() {
        return isSetAddress;
    }

    /**
     * Writes the text into both location labels and shows only the one matching the current record
     * state, so it gives the same visible result whether it runs before or after startRecord.
     */
    public RemoteRecorderView setAddress(String location) {
        isSetAddress = true;
        mViewBinding.tvMeetingViewLocation.setText(location);
        mViewBinding.tvMeetingViewHoldLocation.setText(location);
        if (isStartRecord) {
            mViewBinding.tvMeetingViewLocation.setVisibility(VISIBLE);
            mViewBinding.tvMeetingViewHoldLocation.setVisibility(GONE);
        } else {
            mViewBinding.tvMeetingViewLocation.setVisibility(GONE);
            mViewBinding.tvMeetingViewHoldLocation.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * A resource id of 0 hides the status image instead of loading a drawable.
     */
    public void setMeetingImageStatus(int res) {
        if (res != 0) {
            mViewBinding.ivMeetingViewStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), res));
            mViewBinding.ivMeetingViewStatus.setVisibility(VISIBLE);
        } else {
            mViewBinding.ivMeetingViewStatus.setVisibility(GONE);
        }
    }

    public RemoteRecorderView setMeetingName(String name) {
        mViewBinding.tvMeetingViewName.setText(name);
        mViewBinding.tvMeetingViewHoldName.setText(name);
        return this;
    }

    /**
     * Only the first bad reading in a run raises a toast. For levels 4, 5, 1, 0 in turn: 4 toasts,
     * 5 is silent, 1 clears the latch, and 0 toasts again.
     */
    public RemoteRecorderView setNetworkLevel(int rssi, boolean isRemotePeople, String streamID, int streamType) {
        if (1 == rssi) {
            mViewBinding.imgNet.setImageResource(R.drawable.remote_record_network_good);
            isToast = false;
        } else if (2 == rssi || 3 == rssi) {
            isToast = false;
            mViewBinding.imgNet.setImageResource(R.drawable.remote_record_network_poor);
        } else if (4 == rssi || 5 == rssi) {
            mViewBinding.imgNet.setImageResource(R.drawable.remote_record_network_bad);
            if (!isToast) {
                toastNetStatus(streamType, streamID, isRemotePeople);
                isToast = true;
            }
        } else {
            // Every level outside 1..5, such as 0, 6 or a negative value, lands here.
            mViewBinding.imgNet.setImageResource(R.drawable.remote_record_network_down);
            if (!isToast) {
                toastNetStatus(streamType, streamID, isRemotePeople);
                isToast = true;
            }
        }
        return this;
    }

    /**
     * The name always switches to the live label; the location switches only when an address was
     * set and hiddenLocation was never called.
     */
    public void startRecord() {
        isStartRecord = true;
        mViewBinding.tvMeetingViewName.setVisibility(VISIBLE);
        mViewBinding.tvMeetingViewHoldName.setVisibility(GONE);
        if (isHiddenAddress) {
            return;
        }
        if (!isSetAddress) {
            return;
        }
        mViewBinding.tvMeetingViewLocation.setVisibility(VISIBLE);
        mViewBinding.tvMeetingViewHoldLocation.setVisibility(GONE);
    }

    /**
     * Local streams always get net_status_bad, and remote streams other than type 4 get
     * net_remote_status_bad. Type 4 picks a message by streamID.
     */
    private void toastNetStatus(int streamType, String streamID, boolean isRemotePeople) {
        if (isRemotePeople) {
            // A type-4 stream whose ID is not "1", "2" or "4" shows no toast, yet the caller still
            // sets the latch, so no toast appears until the level returns to 1..3.
            if (streamType == 4) {
                if ("1".equals(streamID)) {
                    ToastUtil.showToastShort(getContext(), getContext().getString(R.string.net_remote_status_bad));
                } else if ("2".equals(streamID)) {
                    ToastUtil.showToastShort(getContext(), getContext().getString(R.string.net_insurant_status_bad));
                } else if ("4".equals(streamID)) {
                    ToastUtil.showToastShort(getContext(), getContext().getString(R.string.net_status_bad));
                }
            } else {
                ToastUtil.showToastShort(getContext(), getContext().getString(R.string.net_remote_status_bad));
            }
        } else {
            ToastUtil.showToastShort(getContext(), getContext().getString(R.string.net_status_bad));
        }
    }
}

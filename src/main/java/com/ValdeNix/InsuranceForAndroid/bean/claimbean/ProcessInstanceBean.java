/*
 * Holds a node's data (eight strings, a nested DurationBean and a list of TextOptionsBean) with
 * getters and setters, and makes the whole tree Parcelable. writeToParcel writes the strings, then
 * the duration, then the options list. The Parcel constructor reads them back in that order and
 * hands the nested parts to their own Parcelable code.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProcessInstanceBean implements Parcelable {

    private String nodeId;

    private String nodeName;
    private String actorAvatarUrl;
    private String isComplete;
    private String completeTime;
    private String btnType;
    private String completeDate;
    private String inDoing;
    /**
     * Written with writeParcelable, so this may be null and then comes back null.
     */
    private DurationBean duration;
    /**
     * Rebuilt as an ArrayList by createTypedArrayList, whatever List type was set here.
     */
    private List<TextOptionsBean> textOptions;
    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getActorAvatarUrl() {
        return actorAvatarUrl;
    }

    public void setActorAvatarUrl(String actorAvatarUrl) {
        this.actorAvatarUrl = actorAvatarUrl;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public DurationBean getDuration() {
        return duration;
    }

    public void setDuration(DurationBean duration) {
        this.duration = duration;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public String getInDoing() {
        return inDoing;
    }

    public void setInDoing(String inDoing) {
        this.inDoing = inDoing;
    }

    public List<TextOptionsBean> getTextOptions() {
        return textOptions;
    }

    public void setTextOptions(List<TextOptionsBean> textOptions) {
        this.textOptions = textOptions;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray for typed arrays.
     */
    public static final Creator<ProcessInstanceBean> CREATOR = new Creator<ProcessInstanceBean>() {
        @Override
        public ProcessInstanceBean createFromParcel(Parcel source) {
            return new ProcessInstanceBean(source);
        }

        @Override
        public ProcessInstanceBean[] newArray(int size) {
            return new ProcessInstanceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeId);
        dest.writeString(this.nodeName);
        dest.writeString(this.actorAvatarUrl);
        dest.writeString(this.isComplete);
        dest.writeString(this.completeTime);
        dest.writeString(this.btnType);
        dest.writeString(this.completeDate);
        dest.writeString(this.inDoing);
        // writeParcelable records the class name before the data, so readParcelable can find
        // DurationBean's CREATOR; flags are passed on unchanged.
        dest.writeParcelable(this.duration, flags);
        // writeTypedList writes the size and each element without class names, which is why the
        // reader must supply TextOptionsBean.CREATOR. A null list is written as a marker and read
        // back as null.
        dest.writeTypedList(this.textOptions);
    }

    /**
     * Leaves every field null, including duration and textOptions.
     */
    public ProcessInstanceBean() {
    }

    public ProcessInstanceBean(Parcel in) {
        this.nodeId = in.readString();
        this.nodeName = in.readString();
        this.actorAvatarUrl = in.readString();
        this.isComplete = in.readString();
        this.completeTime = in.readString();
        this.btnType = in.readString();
        this.completeDate = in.readString();
        this.inDoing = in.readString();
        // The class loader lets readParcelable resolve DurationBean from the class name written
        // earlier.
        this.duration = in.readParcelable(DurationBean.class.getClassLoader());
        this.textOptions = in.createTypedArrayList(TextOptionsBean.CREATOR);
    }
}

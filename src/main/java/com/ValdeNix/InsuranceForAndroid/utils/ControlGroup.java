/*
 * One line of /proc/<pid>/cgroup, "hierarchy-id:subsystems:path", e.g. "4:cpu,cpuacct:/bg".
 * subsystems is the comma-separated controller list (empty for cgroup v2).
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One immutable record per line; the fields are set once, either by parsing or from a Parcel.
 */
public class ControlGroup implements Parcelable {
    public final int id;
    public final String subsystems;
    public final String group;

    public ControlGroup(String line) throws NumberFormatException, IndexOutOfBoundsException {
        // The limit of 3 keeps any further colons inside the path, e.g. "0::/a:b" gives id 0,
        // subsystems "" and group "/a:b". Fewer than three fields throws
        // IndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
        String[] fields = line.split(":", 3);
        id = Integer.parseInt(fields[0]);
        subsystems = fields[1];
        group = fields[2];
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, subsystems, group.
     */
    protected ControlGroup(Parcel in) {
        id = in.readInt();
        subsystems = in.readString();
        group = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<ControlGroup> CREATOR = new Creator<ControlGroup>() {
        @Override
        public ControlGroup createFromParcel(Parcel in) {
            return new ControlGroup(in);
        }

        @Override
        public ControlGroup[] newArray(int size) {
            return new ControlGroup[size];
        }
    };
}

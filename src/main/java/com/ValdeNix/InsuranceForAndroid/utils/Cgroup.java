/*
 * Parses a process's cgroup listing into ControlGroup entries and makes the result Parcelable. The
 * constructor splits the content inherited from ProcFile into lines and keeps every line that
 * ControlGroup accepts. findByController then searches those entries by subsystem name.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;

final class Cgroup extends ProcFile {

    public static final Parcelable.Creator<Cgroup> CREATOR = new Parcelable.Creator<Cgroup>() {
        @Override
        public Cgroup createFromParcel(Parcel in) {
            return new Cgroup(in);
        }
        @Override
        public Cgroup[] newArray(int size) {
            return new Cgroup[size];
        }
    };
    public final ArrayList<ControlGroup> controlGroups;

    public static Cgroup forPid(int pid) throws IOException {
        return new Cgroup(String.format("/proc/%d/cgroup", pid));
    }

    /**
     * Lines that make ControlGroup throw are silently dropped, so controlGroups may end up empty
     * but is never null.
     */
    public Cgroup(String procFile) throws IOException {
        super(procFile);
        String[] lines = content.split("\n");
        controlGroups = new ArrayList<>();
        for (String line : lines) {
            try {
                ControlGroup cg = new ControlGroup(line);
                controlGroups.add(cg);
            } catch (Exception ignored) { }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields; Cgroup(Parcel) reads them back in the same order,
        // so the two must change together.
        dest.writeTypedList(controlGroups);
    }

    /**
     * Returns the first entry whose comma-separated subsystems contain controller as an exact
     * token, or null if none does.
     */
    public ControlGroup findByController(String controller) {
        for (ControlGroup entry : controlGroups) {
            String[] subGroups = entry.subsystems.split(",");
            for (String subGroup : subGroups) {
                if (subGroup.equals(controller)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Reads the superclass fields first, matching writeToParcel, then rebuilds the list with
     * ControlGroup.CREATOR.
     */
    public Cgroup(Parcel in) {
        super(in);
        controlGroups = in.createTypedArrayList(com.ValdeNix.InsuranceForAndroid.utils.ControlGroup.CREATOR);
    }
}

/*
 * Reads a process's statm file through the ProcFile base and splits its text into
 * whitespace-separated fields. It exposes the first two fields, each multiplied by 1024, as sizes.
 * Instances can travel in a Parcel: the base data is written first and the field array after it.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

final class Statm extends ProcFile {
	
	public static final Parcelable.Creator<Statm> CREATOR = new Parcelable.Creator<Statm>() {

		@Override
		public Statm createFromParcel(Parcel source) {
			return new Statm(source);
		}

		@Override
		public Statm[] newArray(int size) {
			return new Statm[size];
		}
		
	}; 
	
	public final String[] statFields;

	public Statm(Parcel source) {
		super(source);
		// Must read the array only after super(source) has consumed the base data, in the same
		// order writeToParcel writes it.
		this.statFields = source.createStringArray();
	}

	public Statm(String fileName) throws IOException {
		super(fileName);
		// A leading space would produce an empty first field and shift the indexes that getSize
		// and getResidentSize read.
		statFields = this.content.split("\\s+");
	}
	
	public static Statm forPid(int pid) throws IOException {
		String fileName = String.format("/proc/%d/statm", pid);
		return new Statm(fileName);
	}

	public long getSize() {
		return 1024l * Long.parseLong(statFields[0]);
	}

	public long getResidentSize() {
		return 1024l * Long.parseLong(statFields[1]);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringArray(this.statFields);
	}

}

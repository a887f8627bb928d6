/*
 * Keeps a per-class tally of instance count and total bytes, where each record call adds one
 * instance and its size. Static accessor helpers read the fields, and the comparators are built on
 * them to sort elements by count, bytes or class name. toString renders the class, instances and
 * bytes for display.
 */
package com.bytedance.jedi.model.util;

import java.util.Comparator;

final class ClassHistogramElement {

    public final Class<?> histogramClass;

    public long instances;

    public long bytes;

    public ClassHistogramElement(Class<?> histogramClass) {
        this.histogramClass = histogramClass;
    }

    /**
     * Called once per observed object. For example, record(16) then record(24) gives instances 2
     * and bytes 40. Neither counter is synchronized.
     */
    public void record(long instanceSize) {
        ++this.instances;
        this.bytes += instanceSize;
    }

    public long getBytes() {
        return this.bytes;
    }

    public Class<?> getHistogramClass() {
        return this.histogramClass;
    }

    public long getInstances() {
        return this.instances;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ClassHistogramElement.class.getSimpleName()).append("[");
        // getCanonicalName returns null for anonymous and local classes, and StringBuilder appends
        // that as the text null.
        builder.append("class=").append(this.histogramClass.getCanonicalName());
        builder.append(", instances=").append(this.instances);
        builder.append(", bytes=").append(this.bytes).append("]");
        return builder.toString();
    }

    public static final Comparator<ClassHistogramElement> instancesComparator = new Comparator<ClassHistogramElement>() {
        @Override
        public int compare(ClassHistogramElement o1, ClassHistogramElement o2) {
            return Long.compare(instancesOf(o1), instancesOf(o2));
        }
    };

    public static final Comparator<ClassHistogramElement> bytesComparator = new Comparator<ClassHistogramElement>() {
        @Override
        public int compare(ClassHistogramElement obj1, ClassHistogramElement obj2) {
            return Long.compare(bytesOf(obj1), bytesOf(obj2));
        }
    };

    /**
     * Orders by canonical class name using String.compareTo, which is case-sensitive and compares
     * UTF-16 code units.
     */
    public static final Comparator<ClassHistogramElement> classNameComparator = new Comparator<ClassHistogramElement>() {
        @Override
        public int compare(ClassHistogramElement obj1, ClassHistogramElement obj2) {
            return nameOf(classOf(obj1)).compareTo(nameOf(classOf(obj2)));
        }
    };

    public static long instancesOf(ClassHistogramElement histogramElement) {
        return histogramElement.instances;
    }

    public static long bytesOf(ClassHistogramElement histogramElement) {
        return histogramElement.bytes;
    }

    public static Class<?> classOf(ClassHistogramElement histogramElement) {
        return histogramElement.histogramClass;
    }

    private static String nameOf(Class<?> clazz) {
        String name = clazz.getCanonicalName();
        return name != null ? name : clazz.getName();
    }

}

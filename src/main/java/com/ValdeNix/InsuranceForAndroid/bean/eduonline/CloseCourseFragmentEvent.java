/*
 * Posted by the course comment list to have the course detail screen close that list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CloseCourseFragmentEvent {
}

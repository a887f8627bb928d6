/*
 * Declares an empty final class with no fields or methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.service;

public final class EduService {
}

package com.valdenix.net.utils;

/**
 * 空工具类
 */
public final class EmptyUtils {
}

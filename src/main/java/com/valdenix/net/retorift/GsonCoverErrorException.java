/*
 * Unchecked exception for a response that cannot become an accepted result.
 */
package com.valdenix.net.retorift;

/**
 * 类描述：GSON解析错误
 */
public class GsonCoverErrorException extends RuntimeException {

    public GsonCoverErrorException(String msg) {
        super(msg);
    }
}

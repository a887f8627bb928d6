/*
 * Callback for a compress-and-upload result: complete receives a path and fail receives an error
 * text.
 */
package com.velrovio.screen.utils.listener;

public interface ImageCompressUpload {

    void complete(String path);

    void fail(String error);

}

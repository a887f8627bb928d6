/*
 * Address of an uploaded note picture.
 */
package com.valdenix.net.beans.edu;

import com.valdenix.net.beans.BaseResult;

public class NoteImageUploadResult extends BaseResult {
    public String body;
}

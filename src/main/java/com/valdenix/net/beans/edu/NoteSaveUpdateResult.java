/*
 * Id of a saved note.
 */
package com.valdenix.net.beans.edu;

import com.valdenix.net.beans.BaseResult;

public class NoteSaveUpdateResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public String noteId;
    }
}

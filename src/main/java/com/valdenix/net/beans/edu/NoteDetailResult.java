/*
 * One study note.
 */
package com.valdenix.net.beans.edu;

import com.valdenix.net.beans.BaseResult;

/**
 * Wraps a single note in body, beside the shared resp_code and resp_msg fields.
 */
public class NoteDetailResult extends BaseResult {
    public NoteDetailBean body;
}

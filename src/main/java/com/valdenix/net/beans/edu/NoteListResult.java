/*
 * One page of the user's study notes.
 */
package com.valdenix.net.beans.edu;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class NoteListResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public List<NotesBean> records;
        public int total;
    }
}

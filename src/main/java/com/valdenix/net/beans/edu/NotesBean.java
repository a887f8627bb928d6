/*
 * One study note in a list.
 */
package com.valdenix.net.beans.edu;

/**
 * A list entry of a note: its title, its course's id, type, title, image and lecture, and its
 * update time, all strings.
 */
public class NotesBean {
    public String noteId;
    public String noteTitle;
    public String courseId;
    public String courseType;
    public String courseImg;
    public String courseTitle;
    public String lectureName;
    public String updateTime;
}

/*
 * A study note with its course.
 */
package com.valdenix.net.beans.edu;

/**
 * Holds one study note's text and the course it belongs to: ids, type, title, image, statuses,
 * relation and sort values, and the lecture name, each kept as a string.
 */
public class NoteDetailBean {
    public String noteId;
    public String content;
    public String campId;
    public String courseId;
    public String courseType;
    public String courseTitle;
    public String courseImg;
    public String courseStatus;
    public String liveStatue;
    public String relationCourseId;
    public String relationStsCode;
    public String relationGoodsId;
    public String relationSort;
    public String albumItemSort;
    public String goodsId;
    public String lectureName;
}

/*
 * Event object with no fields; its type alone is the signal it carries.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class CloseNoteEditPageEvent {


    /**
     * 笔记调查问卷提交成功后收起笔记，回到笔记详情
     */

    public CloseNoteEditPageEvent() {
    }
}

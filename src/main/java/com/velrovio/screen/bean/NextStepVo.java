/*
 * Holds two independent flags; nothing here stops both being true.
 */
package com.velrovio.screen.bean;

public class NextStepVo {

    public boolean isPreviousPage; //true  刚刚从下一页点击上一页
    public boolean isNextPage; //true  刚刚从上一页点击下一页

}

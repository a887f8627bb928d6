/*
 * What joinClassroom needs to enter a class: its id (IM group and RTC room), the whiteboard callback and
 * init parameters, and the RTC permission key the server issued for the room.
 */
package com.velrovio.screen.core;

import com.tencent.teduboard.TEduBoardController;

public class TICClassroomOption {
    public int classId;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
    public String privateMapKey;
}

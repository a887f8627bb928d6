/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.ppt.enums;

/** Paint tools and colours of the PPT mark mode. */
public class PLVLCMarkToolEnums {
    public enum MarkTool {
        BRUSH, ARROW, TEXT, ERASER, CLEAR
    }

    public enum Color {
        RED, BLUE, GREEN, YELLOW, GRAY, WHITE
    }
}

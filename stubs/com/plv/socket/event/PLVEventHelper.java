/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.socket.event;

public class PLVEventHelper {
    /** Whether the user type is one of the room's staff types (teacher, assistant, manager, guest). */
    public static boolean isSpecialType(String userType) {
        return "teacher".equals(userType) || "assistant".equals(userType) || "manager".equals(userType) || "guest".equals(userType);
    }
}

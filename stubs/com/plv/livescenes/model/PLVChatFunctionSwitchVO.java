/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.model;

/** Chat features the channel switches on or off. */
public class PLVChatFunctionSwitchVO {
    public static class DataBean {
        private String type;
        private boolean enabled;

        public String getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}

/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.socket;

/** The chat socket and who is logged in to it. */
public class PLVSocketWrapper {
    private static final PLVSocketWrapper INSTANCE = new PLVSocketWrapper();
    private final LoginVO loginVO = new LoginVO();

    public static PLVSocketWrapper getInstance() {
        return INSTANCE;
    }

    public LoginVO getLoginVO() {
        return loginVO;
    }

    /** The socket's login; the user id is "" while nobody is logged in. */
    public static class LoginVO {
        private String userId = "";

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId == null ? "" : userId;
        }
    }
}

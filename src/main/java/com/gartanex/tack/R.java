package com.gartanex.tack;

public final class R {

    /** Wrapper class for accessing the string resources. */
    public static final class string {

        /** An application name */
        public static int app_name = 2131820818;

        private string() {}
    }
}

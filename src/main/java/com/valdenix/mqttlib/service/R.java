package com.valdenix.mqttlib.service;

public final class R {

    public static final class style {

        public static int AppBaseTheme = 0x7f120012;

        public static int AppTheme = 0x7f120013;

        private style() {
        }

    }

}

package com.valdenix.share;

public final class R {
    public static final class anim {
        public static int share_dialog_in_bottom = 2130772125;
        public static int share_dialog_out_bottom = 2130772126;

        private anim() {
        }
    }

    public static final class color {
        public static int share_black_33 = 2131100847;
        public static int share_black_57 = 2131100848;
        public static int share_gray_de = 2131100849;
        public static int share_gray_e2e4e5 = 2131100850;
        public static int share_white = 2131100851;

        private color() {
        }
    }

    public static final class drawable {
        public static int icon_share_ding = 2131232231;
        public static int icon_share_link = 2131232232;
        public static int icon_share_mail = 2131232233;
        public static int icon_share_poster = 2131232235;
        public static int icon_share_qq = 2131232236;
        public static int icon_share_qzone = 2131232237;
        public static int icon_share_sms = 2131232238;
        public static int icon_share_wechat = 2131232239;
        public static int icon_share_wecircle = 2131232240;
        public static int icon_share_wxwork = 2131232242;
        public static int share_copy_success = 2131233379;
        public static int share_dotted_line = 2131233380;

        private drawable() {
        }
    }

    public static final class id {
        public static int cimShareIcon = 2131296683;
        public static int ivTextForeground = 2131297668;
        public static int ivTextSuccess = 2131297669;
        public static int rlTextContent = 2131299039;
        public static int rvShareBottom = 2131299194;
        public static int rvShareTop = 2131299195;
        public static int shareCancel = 2131299332;
        public static int tvShareName = 2131300148;
        public static int tvTextContent = 2131300176;
        public static int tvTextTitle = 2131300177;
        public static int viewHLine = 2131300526;

        private id() {
        }
    }

    public static final class layout {
        public static int share_item_share_dialog = 2131493701;
        public static int share_view_dialog_share = 2131493702;

        private layout() {
        }
    }

    public static final class string {
        public static int share_cancel = 2131824191;
        public static int share_confirm = 2131824194;
        public static int share_copy_link = 2131824195;
        public static int share_create_poster = 2131824198;
        public static int share_ding_task = 2131824199;
        public static int share_email = 2131824200;
        public static int share_qq_friend = 2131824210;
        public static int share_qq_space = 2131824211;
        public static int share_sms = 2131824216;
        public static int share_wei_chat_circle = 2131824224;
        public static int share_wei_chat_friend = 2131824225;
        public static int share_wei_chat_work = 2131824226;

        private string() {
        }
    }

    public static final class style {
        public static int ShareBottomDialogAnim = 2131886615;
        public static int circleImageStyle = 2131887306;

        private style() {
        }
    }
}

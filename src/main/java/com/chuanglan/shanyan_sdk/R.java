package com.chuanglan.shanyan_sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772005;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int umcsdk_check_image = 2131100147;
        public static final int umcsdk_load_dot_white = 2131100148;
        public static final int umcsdk_login_btn_bg = 2131100149;
        public static final int umcsdk_mobile_logo = 2131100150;
        public static final int umcsdk_return_bg = 2131100151;
        public static final int umcsdk_shanyan_authbackground = 2131100152;
        public static final int umcsdk_shanyan_btn_normal = 2131100153;
        public static final int umcsdk_shanyan_btn_press = 2131100154;
        public static final int umcsdk_shanyan_loading_bg = 2131100155;
        public static final int umcsdk_shanyan_progress_anim = 2131100156;
        public static final int umcsdk_shanyan_progress_bar_states = 2131100157;
        public static final int umcsdk_uncheck_image = 2131100158;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int layout_shanyan_loading_item = 2131362004;
        public static final int layout_shanyan_login = 2131362005;
        public static final int layout_shanyan_navigationbar_item = 2131362006;
        public static final int layout_shanyan_privacy = 2131362007;
        public static final int layout_shanyan_privacy_item = 2131362008;

        private layout() {
        }
    }

    public static final class id {
        public static final int shanyan_view_authority_finish = 2131165942;
        public static final int shanyan_view_baseweb_webview = 2131165943;
        public static final int shanyan_view_bt_one_key_login = 2131165944;
        public static final int shanyan_view_identify_tv = 2131165945;
        public static final int shanyan_view_loading = 2131165946;
        public static final int shanyan_view_loading_parent = 2131165947;
        public static final int shanyan_view_log_image = 2131165948;
        public static final int shanyan_view_login_boby = 2131165949;
        public static final int shanyan_view_login_layout = 2131165950;
        public static final int shanyan_view_navigationbar_back = 2131165951;
        public static final int shanyan_view_navigationbar_back_root = 2131165952;
        public static final int shanyan_view_navigationbar_include = 2131165953;
        public static final int shanyan_view_navigationbar_title = 2131165954;
        public static final int shanyan_view_onkeylogin_loading = 2131165955;
        public static final int shanyan_view_privacy_checkbox = 2131165956;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131165957;
        public static final int shanyan_view_privacy_include = 2131165958;
        public static final int shanyan_view_privacy_layout = 2131165959;
        public static final int shanyan_view_privacy_text = 2131165960;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131165961;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131165962;
        public static final int shanyan_view_slogan = 2131165963;
        public static final int shanyan_view_tv_per_code = 2131165964;

        private id() {
        }
    }
}

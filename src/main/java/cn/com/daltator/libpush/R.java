package cn.com.daltator.libpush;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2131034180;
        public static final int emui_color_gray_10 = 2131034181;
        public static final int emui_color_gray_7 = 2131034182;
        public static final int upsdk_blue_text_007dff = 2131034360;
        public static final int upsdk_category_button_select_pressed = 2131034361;
        public static final int upsdk_white = 2131034362;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int emui_master_body_2 = 2131099793;
        public static final int emui_master_subtitle = 2131099794;
        public static final int margin_l = 2131099811;
        public static final int margin_m = 2131099812;
        public static final int margin_xs = 2131099813;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int stat_sys_third_app_notify = 2131165427;
        public static final int upsdk_btn_emphasis_normal_layer = 2131165469;
        public static final int upsdk_cancel_bg = 2131165470;
        public static final int upsdk_cancel_normal = 2131165471;
        public static final int upsdk_cancel_pressed_bg = 2131165472;
        public static final int upsdk_third_download_bg = 2131165473;
        public static final int upsdk_update_all_button = 2131165474;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 2131230768;
        public static final int allsize_textview = 2131230793;
        public static final int appsize_textview = 2131230795;
        public static final int big_pic = 2131230802;
        public static final int cancel_bg = 2131230817;
        public static final int cancel_imageview = 2131230818;
        public static final int content_layout = 2131230840;
        public static final int content_textview = 2131230841;
        public static final int divider = 2131230859;
        public static final int download_info_progress = 2131230860;
        public static final int hms_message_text = 2131230896;
        public static final int hms_progress_bar = 2131230897;
        public static final int hms_progress_text = 2131230898;
        public static final int icon = 2131230902;
        public static final int line1 = 2131230969;
        public static final int line3 = 2131230970;
        public static final int linear_buttons = 2131230973;
        public static final int linear_icons = 2131230974;
        public static final int name_layout = 2131231000;
        public static final int name_textview = 2131231001;
        public static final int push_big_bigtext_defaultView = 2131231047;
        public static final int push_big_bigview_defaultView = 2131231048;
        public static final int push_big_defaultView = 2131231049;
        public static final int push_big_notification = 2131231050;
        public static final int push_big_notification_content = 2131231051;
        public static final int push_big_notification_date = 2131231052;
        public static final int push_big_notification_icon = 2131231053;
        public static final int push_big_notification_icon2 = 2131231054;
        public static final int push_big_notification_title = 2131231055;
        public static final int push_big_pic_default_Content = 2131231056;
        public static final int push_big_text_notification_area = 2131231057;
        public static final int push_pure_bigview_banner = 2131231058;
        public static final int push_pure_bigview_expanded = 2131231059;
        public static final int right_btn = 2131231064;
        public static final int scroll_layout = 2131231085;
        public static final int size_layout = 2131231105;
        public static final int small_btn = 2131231107;
        public static final int smallicon = 2131231108;
        public static final int status_bar_latest_event_content = 2131231131;
        public static final int text = 2131231146;
        public static final int third_app_dl_progress_text = 2131231160;
        public static final int third_app_dl_progressbar = 2131231161;
        public static final int third_app_warn_text = 2131231162;
        public static final int title = 2131231164;
        public static final int version_layout = 2131231252;
        public static final int version_textview = 2131231253;
    }

    public static final class layout {
        private layout() {
        }

        public static final int hms_download_progress = 2131427387;
        public static final int hwpush_buttons_layout = 2131427388;
        public static final int hwpush_icons_layout = 2131427389;
        public static final int hwpush_layout2 = 2131427390;
        public static final int hwpush_layout4 = 2131427391;
        public static final int hwpush_layout7 = 2131427392;
        public static final int hwpush_layout8 = 2131427393;
        public static final int push_expandable_big_image_notification = 2131427453;
        public static final int push_expandable_big_text_notification = 2131427454;
        public static final int push_pure_pic_notification = 2131427455;
        public static final int upsdk_app_dl_progress_dialog = 2131427471;
        public static final int upsdk_ota_update_view = 2131427472;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755036;
        public static final int hms_abort = 2131755058;
        public static final int hms_abort_message = 2131755059;
        public static final int hms_bindfaildlg_message = 2131755060;
        public static final int hms_bindfaildlg_title = 2131755061;
        public static final int hms_cancel = 2131755062;
        public static final int hms_check_failure = 2131755063;
        public static final int hms_check_no_update = 2131755064;
        public static final int hms_checking = 2131755065;
        public static final int hms_confirm = 2131755066;
        public static final int hms_download_failure = 2131755067;
        public static final int hms_download_no_space = 2131755068;
        public static final int hms_download_retry = 2131755069;
        public static final int hms_downloading = 2131755070;
        public static final int hms_downloading_loading = 2131755071;
        public static final int hms_downloading_new = 2131755072;
        public static final int hms_gamebox_name = 2131755073;
        public static final int hms_install = 2131755074;
        public static final int hms_install_message = 2131755075;
        public static final int hms_push_channel = 2131755076;
        public static final int hms_retry = 2131755077;
        public static final int hms_update = 2131755078;
        public static final int hms_update_message = 2131755079;
        public static final int hms_update_message_new = 2131755080;
        public static final int hms_update_title = 2131755081;
        public static final int upsdk_app_dl_installing = 2131755316;
        public static final int upsdk_app_download_info_new = 2131755317;
        public static final int upsdk_app_size = 2131755318;
        public static final int upsdk_app_version = 2131755319;
        public static final int upsdk_cancel = 2131755320;
        public static final int upsdk_checking_update_prompt = 2131755321;
        public static final int upsdk_choice_update = 2131755322;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131755323;
        public static final int upsdk_detail = 2131755324;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131755325;
        public static final int upsdk_install = 2131755326;
        public static final int upsdk_no_available_network_prompt_toast = 2131755327;
        public static final int upsdk_ota_app_name = 2131755328;
        public static final int upsdk_ota_cancel = 2131755329;
        public static final int upsdk_ota_force_cancel_new = 2131755330;
        public static final int upsdk_ota_notify_updatebtn = 2131755331;
        public static final int upsdk_ota_title = 2131755332;
        public static final int upsdk_storage_utils = 2131755333;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131755334;
        public static final int upsdk_third_app_dl_install_failed = 2131755335;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131755336;
        public static final int upsdk_update_check_no_new_version = 2131755337;
        public static final int upsdk_updating = 2131755338;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBase = 2131820551;
        public static final int AppTheme = 2131820552;
        public static final int PermissionDialog = 2131820749;
        public static final int upsdkDlDialog = 2131821078;
    }
}

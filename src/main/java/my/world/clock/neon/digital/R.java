package my.world.clock.neon.digital;

public final class R {
    public static final class anim {
        public static final int pulse = 2131034112;
        public static final int push_up_in = 2131034113;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int panningDurationInMs = 2130771985;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }
    public static final class bool {
        public static final int portrait = 2131492864;
    }
    public static final class color {
        public static final int black = 2131099661;
        public static final int clock_color = 2131099668;
        public static final int common_action_bar_splitter = 2131099657;
        public static final int common_signin_btn_dark_text_default = 2131099648;
        public static final int common_signin_btn_dark_text_disabled = 2131099650;
        public static final int common_signin_btn_dark_text_focused = 2131099651;
        public static final int common_signin_btn_dark_text_pressed = 2131099649;
        public static final int common_signin_btn_default_background = 2131099656;
        public static final int common_signin_btn_light_text_default = 2131099652;
        public static final int common_signin_btn_light_text_disabled = 2131099654;
        public static final int common_signin_btn_light_text_focused = 2131099655;
        public static final int common_signin_btn_light_text_pressed = 2131099653;
        public static final int common_signin_btn_text_dark = 2131099669;
        public static final int common_signin_btn_text_light = 2131099670;
        public static final int favorite_text_color = 2131099672;
        public static final int gray_text_color = 2131099659;
        public static final int green = 2131099667;
        public static final int navbar_bg_color = 2131099671;
        public static final int retweet_text_color = 2131099658;
        public static final int text_color_actionbar = 2131099664;
        public static final int text_color_description = 2131099666;
        public static final int text_color_title = 2131099665;
        public static final int view_bacroundcolor_daymode = 2131099662;
        public static final int view_bacroundcolor_nightmode = 2131099663;
        public static final int white = 2131099660;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361802;
        public static final int activity_vertical_margin = 2131361803;
        public static final int bar_length = 2131361799;
        public static final int bar_pointer_halo_radius = 2131361801;
        public static final int bar_pointer_radius = 2131361800;
        public static final int bar_thickness = 2131361798;
        public static final int color_center_halo_radius = 2131361794;
        public static final int color_center_radius = 2131361795;
        public static final int color_pointer_halo_radius = 2131361796;
        public static final int color_pointer_radius = 2131361797;
        public static final int color_wheel_radius = 2131361792;
        public static final int color_wheel_thickness = 2131361793;
        public static final int text_size_actionbar = 2131361804;
        public static final int text_size_description = 2131361806;
        public static final int text_size_title = 2131361805;
    }
    public static final class drawable {
        public static final int btn_gft = 2130837504;
        public static final int btnback = 2130837505;
        public static final int checkbox_checked = 2130837506;
        public static final int checkbox_unchecked = 2130837507;
        public static final int common_signin_btn_icon_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837511;
        public static final int common_signin_btn_icon_disabled_light = 2130837512;
        public static final int common_signin_btn_icon_focus_dark = 2130837513;
        public static final int common_signin_btn_icon_focus_light = 2130837514;
        public static final int common_signin_btn_icon_light = 2130837515;
        public static final int common_signin_btn_icon_normal_dark = 2130837516;
        public static final int common_signin_btn_icon_normal_light = 2130837517;
        public static final int common_signin_btn_icon_pressed_dark = 2130837518;
        public static final int common_signin_btn_icon_pressed_light = 2130837519;
        public static final int common_signin_btn_text_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837523;
        public static final int common_signin_btn_text_disabled_light = 2130837524;
        public static final int common_signin_btn_text_focus_dark = 2130837525;
        public static final int common_signin_btn_text_focus_light = 2130837526;
        public static final int common_signin_btn_text_light = 2130837527;
        public static final int common_signin_btn_text_normal_dark = 2130837528;
        public static final int common_signin_btn_text_normal_light = 2130837529;
        public static final int common_signin_btn_text_pressed_dark = 2130837530;
        public static final int common_signin_btn_text_pressed_light = 2130837531;
        public static final int exit_list_card_normal = 2130837532;
        public static final int i = 2130837533;
        public static final int ic_launcher = 2130837534;
        public static final int ic_plusone_medium_off_client = 2130837535;
        public static final int ic_plusone_small_off_client = 2130837536;
        public static final int ic_plusone_standard_off_client = 2130837537;
        public static final int ic_plusone_tall_off_client = 2130837538;
        public static final int icon_clock = 2130837539;
        public static final int name = 2130837540;
        public static final int no = 2130837541;
        public static final int rate = 2130837542;
        public static final int settingbtn = 2130837543;
        public static final int setwall = 2130837544;
        public static final int splesh = 2130837545;
        public static final int start = 2130837546;
        public static final int topbar = 2130837547;
        public static final int yes = 2130837548;
    }
    public static final class id {
        public static final int action_settings = 2131230756;
        public static final int adGrid = 2131230776;
        public static final int adView = 2131230780;
        public static final int app_exit_fixlink_lay = 2131230775;
        public static final int app_exit_list_top_layout = 2131230771;
        public static final int app_exit_txt_more_apps = 2131230772;
        public static final int app_name = 2131230789;
        public static final int appicon = 2131230788;
        public static final int btn = 2131230785;
        public static final int btnBack = 2131230745;
        public static final int btn_gft = 2131230784;
        public static final int btn_rate = 2131230783;
        public static final int btnsetting = 2131230787;
        public static final int btnsetwall = 2131230786;
        public static final int giftgride = 2131230781;
        public static final int grid = 2131230779;
        public static final int hex_code = 2131230740;
        public static final int hybrid = 2131230724;
        public static final int imageItem = 2131230751;
        public static final int imgDate = 2131230736;
        public static final int imgDayofweek = 2131230749;
        public static final int imgGlow = 2131230770;
        public static final int imgShowSeconds = 2131230732;
        public static final int imgTimeformat = 2131230728;
        public static final int layoutColor = 2131230757;
        public static final int layoutContent = 2131230744;
        public static final int layoutData = 2131230747;
        public static final int layoutDate = 2131230735;
        public static final int layoutDateformat = 2131230766;
        public static final int layoutDayofweek = 2131230739;
        public static final int layoutGlow = 2131230769;
        public static final int layoutShowSeconds = 2131230731;
        public static final int layoutSize = 2131230760;
        public static final int layoutTimeformat = 2131230727;
        public static final int listView1 = 2131230748;
        public static final int no = 2131230773;
        public static final int none = 2131230720;
        public static final int normal = 2131230721;
        public static final int opacitybar = 2131230743;
        public static final int panningView = 2131230777;
        public static final int picker = 2131230741;
        public static final int satellite = 2131230722;
        public static final int seekBar1 = 2131230764;
        public static final int start = 2131230778;
        public static final int svbar = 2131230742;
        public static final int terrain = 2131230723;
        public static final int textItem = 2131230750;
        public static final int top = 2131230782;
        public static final int txtActionBarTitle = 2131230746;
        public static final int txtColor = 2131230758;
        public static final int txtColor1 = 2131230759;
        public static final int txtDate = 2131230737;
        public static final int txtDate1 = 2131230738;
        public static final int txtDateformat = 2131230767;
        public static final int txtDateformat1 = 2131230768;
        public static final int txtDayofweek = 2131230752;
        public static final int txtDayofweek1 = 2131230755;
        public static final int txtGlow = 2131230725;
        public static final int txtGlow1 = 2131230726;
        public static final int txtLarge = 2131230765;
        public static final int txtSetWallpaper = 2131230753;
        public static final int txtSettings = 2131230754;
        public static final int txtShowSeconds = 2131230733;
        public static final int txtShowSeconds1 = 2131230734;
        public static final int txtSize = 2131230761;
        public static final int txtSize1 = 2131230762;
        public static final int txtSmall = 2131230763;
        public static final int txtTimeformat = 2131230729;
        public static final int txtTimeformat1 = 2131230730;
        public static final int yes = 2131230774;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }
    public static final class layout {
        public static final int activity_exit = 2130903045;
        public static final int activity_splash = 2130903046;
        public static final int activity_start = 2130903047;
        public static final int color_picker = 2130903040;
        public static final int dateformat = 2130903041;
        public static final int gft = 2130903048;
        public static final int liststyle = 2130903042;
        public static final int main = 2130903043;
        public static final int raw_gift = 2130903049;
        public static final int settingsactivity = 2130903044;
    }
    public static final class menu {
        public static final int main = 2131427328;
    }
    public static final class string {
        public static final int action_settings = 2131165211;
        public static final int app_name = 2131165210;
        public static final int auth_client_needs_enabling_title = 2131165205;
        public static final int auth_client_needs_installation_title = 2131165206;
        public static final int auth_client_needs_update_title = 2131165207;
        public static final int auth_client_play_services_err_notification_msg = 2131165208;
        public static final int auth_client_requested_by_msg = 2131165209;
        public static final int auth_client_using_bad_version_title = 2131165204;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165195;
        public static final int common_google_play_services_network_error_text = 2131165194;
        public static final int common_google_play_services_network_error_title = 2131165193;
        public static final int common_google_play_services_unknown_issue = 2131165197;
        public static final int common_google_play_services_unsupported_date_text = 2131165200;
        public static final int common_google_play_services_unsupported_text = 2131165199;
        public static final int common_google_play_services_unsupported_title = 2131165198;
        public static final int common_google_play_services_update_button = 2131165201;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int hello_world = 2131165212;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131558400;
        public static final int AppTheme = 2131558401;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int PanningView_panningDurationInMs = 0;
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int[] MapAttrs = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984 };
        public static final int[] PanningView = { 2130771985 };
    }
    public static final class xml {
        public static final int mywallpaper = 2130968576;
    }
}

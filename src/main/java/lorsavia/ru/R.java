package lorsavia.ru;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom = 0x7f040000;
        public static final int slide_in_from_top = 0x7f040001;
        public static final int slide_out_to_bottom = 0x7f040002;
        public static final int slide_out_to_top = 0x7f040003;
    }
    public static final class array {
        public static final int DrawerMenu = 0x7f0b0000;
        public static final int radio_bitrate = 0x7f0b0001;
        public static final int radio_bitrate_values = 0x7f0b0002;
    }
    public static final class attr {
        public static final int confirm_logout = 0x7f01000c;
        public static final int fetch_user_info = 0x7f01000d;
        public static final int login_text = 0x7f01000e;
        public static final int logout_text = 0x7f01000f;
        public static final int is_cropped = 0x7f010011;
        public static final int preset_size = 0x7f010010;
        public static final int done_button_background = 0x7f010006;
        public static final int show_pictures = 0x7f010000;
        public static final int done_button_text = 0x7f010004;
        public static final int extra_fields = 0x7f010001;
        public static final int show_title_bar = 0x7f010002;
        public static final int title_bar_background = 0x7f010005;
        public static final int title_text = 0x7f010003;
        public static final int multi_select = 0x7f010007;
        public static final int radius_in_meters = 0x7f010008;
        public static final int results_limit = 0x7f010009;
        public static final int search_text = 0x7f01000a;
        public static final int show_search_box = 0x7f01000b;
        public static final int ptrRefreshableViewBackground = 0x7f010012;
        public static final int ptrHeaderBackground = 0x7f010013;
        public static final int ptrHeaderTextColor = 0x7f010014;
        public static final int ptrHeaderSubTextColor = 0x7f010015;
        public static final int ptrMode = 0x7f010016;
        public static final int ptrShowIndicator = 0x7f010017;
        public static final int ptrDrawable = 0x7f010018;
        public static final int ptrDrawableStart = 0x7f010019;
        public static final int ptrDrawableEnd = 0x7f01001a;
        public static final int ptrOverScroll = 0x7f01001b;
        public static final int ptrHeaderTextAppearance = 0x7f01001c;
        public static final int ptrSubHeaderTextAppearance = 0x7f01001d;
        public static final int ptrAnimationStyle = 0x7f01001e;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01001f;
        public static final int ptrListViewExtrasEnabled = 0x7f010020;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010021;
        public static final int ptrAdapterViewBackground = 0x7f010022;
        public static final int ptrDrawableTop = 0x7f010023;
        public static final int ptrDrawableBottom = 0x7f010024;
    }
    public static final class color {
        public static final int com_facebook_blue = 0x7f080002;
        public static final int com_facebook_picker_search_bar_background = 0x7f080000;
        public static final int com_facebook_picker_search_bar_text = 0x7f080001;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080003;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080004;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f080005;
        public static final int com_facebook_loginview_text_color = 0x7f080006;
        public static final int vk_color = 0x7f080007;
        public static final int vk_grey_color = 0x7f080008;
        public static final int vk_white = 0x7f080009;
        public static final int vk_smoke_white = 0x7f08000a;
        public static final int vk_light_color = 0x7f08000b;
        public static final int Drawer_List_Item_TextColor = 0x7f08000c;
        public static final int DialogRowBackground = 0x7f08000d;
        public static final int DialogRowBackgroundPressed = 0x7f08000e;
        public static final int DialogRowBackgroundSelected = 0x7f08000f;
        public static final int Background = 0x7f080010;
        public static final int ActionBar_Background = 0x7f080011;
        public static final int ActionBar_Background_Home_Pressed = 0x7f080012;
        public static final int DJsName = 0x7f080013;
    }
    public static final class dimen {
        public static final int com_facebook_picker_place_image_size = 0x7f070000;

        /**  The width of the list divider. 
         */
        public static final int com_facebook_picker_divider_width = 0x7f070001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f070002;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f070003;
        public static final int com_facebook_loginview_padding_left = 0x7f070004;
        public static final int com_facebook_loginview_padding_right = 0x7f070005;
        public static final int com_facebook_loginview_padding_top = 0x7f070006;
        public static final int com_facebook_loginview_padding_bottom = 0x7f070007;
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f070008;
        public static final int com_facebook_loginview_text_size = 0x7f070009;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f07000a;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07000b;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f07000c;
        public static final int indicator_right_padding = 0x7f07000d;
        public static final int indicator_corner_radius = 0x7f07000e;
        public static final int indicator_internal_padding = 0x7f07000f;
        public static final int header_footer_left_right_padding = 0x7f070010;
        public static final int header_footer_top_bottom_padding = 0x7f070011;
    }
    public static final class drawable {
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020027;
        public static final int com_facebook_button_blue = 0x7f020008;

        /**  A blue button in the focused state. 
         */
        public static final int com_facebook_button_blue_focused = 0x7f020009;

        /**  A blue button in the unpressed state. 
         */
        public static final int com_facebook_button_blue_normal = 0x7f02000a;

        /**  A blue button in the pressed state. 
         */
        public static final int com_facebook_button_blue_pressed = 0x7f02000b;
        public static final int com_facebook_button_check = 0x7f02000c;
        public static final int com_facebook_button_check_off = 0x7f02000d;
        public static final int com_facebook_button_check_on = 0x7f02000e;
        public static final int com_facebook_inverse_icon = 0x7f020013;

        /**  A grey button in the focused state. 
         */
        public static final int com_facebook_button_grey_focused = 0x7f02000f;

        /**  A grey button in the unpressed state. 
         */
        public static final int com_facebook_button_grey_normal = 0x7f020010;

        /**  A grey button in the pressed state. 
         */
        public static final int com_facebook_button_grey_pressed = 0x7f020011;
        public static final int com_facebook_close = 0x7f020012;
        public static final int com_facebook_logo = 0x7f020017;
        public static final int com_facebook_list_divider = 0x7f020014;
        public static final int com_facebook_list_section_header_background = 0x7f020015;
        public static final int com_facebook_picker_item_background = 0x7f020018;

        /**  The background for a list item that has focus. 
         */
        public static final int com_facebook_picker_list_focused = 0x7f020019;

        /**  The background for a list item that has a long press in progress. 
         */
        public static final int com_facebook_picker_list_longpressed = 0x7f02001a;

        /**  The background for a list item that has a press in progress. 
         */
        public static final int com_facebook_picker_list_pressed = 0x7f02001b;
        public static final int com_facebook_picker_list_selector = 0x7f02001c;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f02001d;

        /**  The background for a list item that is disabled. 
         */
        public static final int com_facebook_picker_list_selector_disabled = 0x7f02001e;
        public static final int com_facebook_picker_magnifier = 0x7f02001f;
        public static final int com_facebook_picker_top_button = 0x7f020020;
        public static final int com_facebook_place_default_icon = 0x7f020021;
        public static final int com_facebook_profile_default_icon = 0x7f020022;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020023;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020024;
        public static final int com_facebook_top_background = 0x7f020025;
        public static final int com_facebook_top_button = 0x7f020026;
        public static final int ic_launcher = 0x7f020033;
        public static final int ic_menu_settings = 0x7f020035;
        public static final int ic_drawer = 0x7f020032;
        public static final int default_ptr_flip = 0x7f020029;
        public static final int default_ptr_rotate = 0x7f02002a;
        public static final int indicator_arrow = 0x7f020037;
        public static final int indicator_bg_bottom = 0x7f020038;
        public static final int indicator_bg_top = 0x7f020039;
        public static final int com_facebook_loginbutton_silver = 0x7f020016;
        public static final int ic_notification = 0x7f020036;
        public static final int bg_drawer_row = 0x7f020002;
        public static final int bg_drawer_row_default = 0x7f020003;
        public static final int bg_drawer_row_selected = 0x7f020004;
        public static final int header_top = 0x7f02002d;
        public static final int ic_ab_back_holo_dark = 0x7f02002e;
        public static final int ic_launcher_white = 0x7f020034;
        public static final int list_row_bg = 0x7f02003a;
        public static final int preloader = 0x7f02004f;
        public static final int bg_button_play = 0x7f020000;
        public static final int default_icon_live = 0x7f020028;
        public static final int ic_button_play = 0x7f020030;
        public static final int ic_button_pause = 0x7f02002f;
        public static final int ic_button_undo = 0x7f020031;
        public static final int play_01 = 0x7f02003b;
        public static final int play_02 = 0x7f02003c;
        public static final int play_03 = 0x7f02003d;
        public static final int play_04 = 0x7f02003e;
        public static final int play_05 = 0x7f02003f;
        public static final int play_06 = 0x7f020040;
        public static final int play_07 = 0x7f020041;
        public static final int play_09 = 0x7f020042;
        public static final int play_10 = 0x7f020043;
        public static final int play_11 = 0x7f020044;
        public static final int play_12 = 0x7f020045;
        public static final int play_13 = 0x7f020046;
        public static final int play_14 = 0x7f020047;
        public static final int play_15 = 0x7f020048;
        public static final int play_16 = 0x7f020049;
        public static final int play_17 = 0x7f02004a;
        public static final int play_18 = 0x7f02004b;
        public static final int play_19 = 0x7f02004c;
        public static final int play_20 = 0x7f02004d;
        public static final int play_21 = 0x7f02004e;
        public static final int bg_home = 0x7f020005;
        public static final int bg_home_pressed = 0x7f020006;
        public static final int button_add_comment = 0x7f020007;
        public static final int bg_dialog_row = 0x7f020001;
        public static final int facebook = 0x7f02002b;
        public static final int vkontakte = 0x7f020050;
        public static final int footer_comment_bg = 0x7f02002c;
        public static final int com_facebook_picker_default_separator_color = 0x7f020051;
    }
    public static final class id {
        public static final int small = 0x7f060000;
        public static final int normal = 0x7f060001;
        public static final int large = 0x7f060002;
        public static final int disabled = 0x7f060003;
        public static final int pullFromStart = 0x7f060004;
        public static final int pullFromEnd = 0x7f060005;
        public static final int both = 0x7f060006;
        public static final int manualOnly = 0x7f060007;
        public static final int pullDownFromTop = 0x7f060008;
        public static final int pullUpFromBottom = 0x7f060009;
        public static final int rotate = 0x7f06000a;
        public static final int flip = 0x7f06000b;
        public static final int gridview = 0x7f06000c;
        public static final int webview = 0x7f06000d;
        public static final int scrollview = 0x7f06000e;
        public static final int loader = 0x7f06000f;
        public static final int footer_layout = 0x7f060010;
        public static final int list = 0x7f060011;
        public static final int progress = 0x7f060012;
        public static final int list_header_title = 0x7f060013;
        public static final int undo_layout = 0x7f060014;
        public static final int undo = 0x7f060015;
        public static final int notification_download_layout_image = 0x7f060016;
        public static final int notification_download_layout_title = 0x7f060017;
        public static final int notification_download_layout_progressbar = 0x7f060018;
        public static final int dialog_title = 0x7f060019;
        public static final int image = 0x7f06001a;
        public static final int title = 0x7f06001b;
        public static final int refresh = 0x7f06001c;
        public static final int content = 0x7f06001d;
        public static final int left_drawer = 0x7f06001e;
        public static final int name = 0x7f06001f;
        public static final int footer = 0x7f060021;
        public static final int download = 0x7f060020;
        public static final int fb = 0x7f060027;
        public static final int message = 0x7f060028;
        public static final int com_facebook_picker_list_view = 0x7f060029;
        public static final int com_facebook_picker_activity_circle = 0x7f06002a;
        public static final int com_facebook_login_activity_progress_bar = 0x7f06002b;
        public static final int com_facebook_picker_row_activity_circle = 0x7f06002c;
        public static final int com_facebook_picker_checkbox = 0x7f06002d;
        public static final int com_facebook_picker_image = 0x7f06002e;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f06002f;
        public static final int com_facebook_picker_title = 0x7f060030;
        public static final int com_facebook_picker_list_section_header = 0x7f060032;
        public static final int com_facebook_picker_checkbox_stub = 0x7f060031;
        public static final int com_facebook_picker_top_bar = 0x7f060033;
        public static final int com_facebook_picker_done_button = 0x7f060034;
        public static final int com_facebook_picker_divider = 0x7f060035;
        public static final int com_facebook_picker_title_bar_stub = 0x7f060036;
        public static final int com_facebook_picker_title_bar = 0x7f060037;
        public static final int picker_subtitle = 0x7f060038;
        public static final int com_facebook_search_bar_view = 0x7f060039;
        public static final int com_facebook_picker_search_text = 0x7f06003a;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f06003b;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f06003c;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f06003d;
        public static final int captcha_container = 0x7f06003e;
        public static final int progressBar = 0x7f06003f;
        public static final int imageView = 0x7f060040;
        public static final int captchaAnswer = 0x7f060041;
        public static final int drawer_layout = 0x7f060042;
        public static final int day_layout = 0x7f060043;
        public static final int day = 0x7f060044;
        public static final int time = 0x7f060045;
        public static final int flag = 0x7f060046;
        public static final int genre = 0x7f060048;
        public static final int image_layout = 0x7f060049;
        public static final int description = 0x7f060054;
        public static final int play_pause = 0x7f06004a;
        public static final int player_artist = 0x7f06004b;
        public static final int player_title = 0x7f06004c;
        public static final int timer = 0x7f06004d;
        public static final int video = 0x7f06004e;
        public static final int fl_inner = 0x7f06004f;
        public static final int pull_to_refresh_image = 0x7f060050;
        public static final int pull_to_refresh_progress = 0x7f060051;
        public static final int pull_to_refresh_text = 0x7f060052;
        public static final int pull_to_refresh_sub_text = 0x7f060053;
        public static final int artist = 0x7f060047;
        public static final int settings = 0x7f060055;
        public static final int button_send = 0x7f060023;
        public static final int input = 0x7f060024;
        public static final int chat_input_layout = 0x7f060022;
        public static final int vk = 0x7f060026;
        public static final int chat_auth_layout = 0x7f060025;
    }
    public static final class integer {
        public static final int ListImage = 0x7f0c0000;
        public static final int ChatImage = 0x7f0c0001;

        /**  Number of columns in DJs GridView 
         */
        public static final int DJsGridColumn = 0x7f0c0002;
    }
    public static final class layout {

        /**  Layout for the friend picker. 
         */
        public static final int com_facebook_friendpickerfragment = 0x7f030002;
        public static final int com_facebook_login_activity_layout = 0x7f030003;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030004;

        /**  Layout for the base checkbox control. 
         */
        public static final int com_facebook_picker_checkbox = 0x7f030005;

        /**  Layout for the base image control. 
         */
        public static final int com_facebook_picker_image = 0x7f030006;

        /**  Shared layout for picker list items. 
         */
        public static final int com_facebook_picker_list_row = 0x7f030007;
        public static final int com_facebook_picker_list_section_header = 0x7f030008;
        public static final int com_facebook_picker_search_box = 0x7f030009;
        public static final int com_facebook_picker_title_bar = 0x7f03000a;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000b;
        public static final int com_facebook_placepickerfragment = 0x7f03000c;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000d;

        /**  Layout used to show a search bar. 
         */
        public static final int com_facebook_search_bar_layout = 0x7f03000e;

        /**  Layout for the user settings fragment. 
         */
        public static final int com_facebook_usersettingsfragment = 0x7f03000f;
        public static final int dialog_vkcaptcha = 0x7f030010;
        public static final int drawer = 0x7f030011;
        public static final int drawer_list_item = 0x7f030012;
        public static final int footer_loader = 0x7f030013;
        public static final int list = 0x7f030014;
        public static final int list_header = 0x7f030015;
        public static final int list_pull = 0x7f030016;
        public static final int live = 0x7f030017;
        public static final int live_row = 0x7f030018;
        public static final int notification_download_layout = 0x7f030019;
        public static final int player = 0x7f03001a;
        public static final int progress = 0x7f03001b;
        public static final int pull_to_refresh_header_horizontal = 0x7f03001c;
        public static final int pull_to_refresh_header_vertical = 0x7f03001d;
        public static final int resident = 0x7f03001e;
        public static final int style_dialog_list = 0x7f03001f;
        public static final int style_dialog_row = 0x7f030020;
        public static final int tv_row = 0x7f030021;
        public static final int video = 0x7f030022;
        public static final int chat = 0x7f030000;
        public static final int chat_row = 0x7f030001;
    }
    public static final class menu {
        public static final int main = 0x7f0d0000;
    }
    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f090000;
        public static final int com_facebook_loginview_log_out_button = 0x7f090001;
        public static final int com_facebook_loginview_log_in_button = 0x7f090002;
        public static final int com_facebook_loginview_logged_in_as = 0x7f090003;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f090004;
        public static final int com_facebook_loginview_log_out_action = 0x7f090005;
        public static final int com_facebook_loginview_cancel_action = 0x7f090006;
        public static final int com_facebook_logo_content_description = 0x7f090007;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f090008;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f090009;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f09000a;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f09000b;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f09000c;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f09000d;
        public static final int com_facebook_picker_done_button_text = 0x7f09000e;
        public static final int com_facebook_choose_friends = 0x7f09000f;
        public static final int com_facebook_nearby = 0x7f090010;
        public static final int com_facebook_loading = 0x7f090011;
        public static final int com_facebook_internet_permission_error_title = 0x7f090012;
        public static final int com_facebook_internet_permission_error_message = 0x7f090013;
        public static final int com_facebook_requesterror_web_login = 0x7f090014;
        public static final int com_facebook_requesterror_relogin = 0x7f090015;
        public static final int com_facebook_requesterror_password_changed = 0x7f090016;
        public static final int com_facebook_requesterror_reconnect = 0x7f090017;
        public static final int com_facebook_requesterror_permissions = 0x7f090018;
        public static final int vk_enter_captcha_text = 0x7f090019;
        public static final int vk_retry = 0x7f09001a;
        public static final int pull_to_refresh_pull_label = 0x7f09001b;
        public static final int pull_to_refresh_refreshing_label = 0x7f09001d;
        public static final int pull_to_refresh_release_label = 0x7f09001c;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f09001e;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f09001f;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090020;
        public static final int app_name = 0x7f090021;
        public static final int NotInternet = 0x7f090022;
        public static final int dialog_title = 0x7f090023;
        public static final int footer_loading = 0x7f090024;
        public static final int list_undo_remove = 0x7f090025;
        public static final int list_undo = 0x7f090026;
        public static final int refresh = 0x7f090027;
        public static final int drawer_open = 0x7f090028;
        public static final int drawer_close = 0x7f090029;
        public static final int facebook_app_id = 0x7f09002a;
        public static final int connecting = 0x7f09002b;
        public static final int listening = 0x7f09002c;
        public static final int login_error = 0x7f09002d;
        public static final int request_error = 0x7f09002e;
        public static final int settings = 0x7f09002f;
        public static final int settings_messages = 0x7f090030;
        public static final int settings_radio = 0x7f090031;
        public static final int settings_live_gsm = 0x7f090032;
        public static final int settings_live_gsm_desc = 0x7f090033;
        public static final int settings_live_gsm_default = 0x7f090034;
        public static final int settings_live_wifi = 0x7f090035;
        public static final int settings_live_wifi_desc = 0x7f090036;
        public static final int settings_live_wifi_default = 0x7f090037;
        public static final int vibrate = 0x7f090038;
        public static final int vibrate_desc = 0x7f090039;
        public static final int save_to_sd = 0x7f09003a;
        public static final int save_to_sd_desc = 0x7f09003b;
        public static final int error_video_play = 0x7f09003c;
        public static final int start_video_broadcast = 0x7f09003d;
        public static final int loading = 0x7f09003f;
        public static final int button_send = 0x7f090040;
        public static final int label_comment = 0x7f090041;
        public static final int write_message = 0x7f090042;
        public static final int Title_Player = 0x7f090043;
        public static final int Title_Live = 0x7f090044;
        public static final int Title_Chat = 0x7f090045;
        public static final int Title_Resident = 0x7f090046;
        public static final int Title_TV = 0x7f090047;
        public static final int VideoBroadcast = 0x7f09003e;
    }
    public static final class style {
        public static final int com_facebook_loginview_default_style = 0x7f0a0000;
        public static final int com_facebook_loginview_silver_style = 0x7f0a0001;
        public static final int NotificationText = 0x7f0a0002;
        public static final int NotificationTitle = 0x7f0a0003;
        public static final int fill_parent = 0x7f0a0004;
        public static final int fill_width = 0x7f0a0005;
        public static final int wrap_content = 0x7f0a0006;
        public static final int List = 0x7f0a0007;
        public static final int ListLayout = 0x7f0a0008;
        public static final int ListHeader = 0x7f0a0009;
        public static final int ListUndoLayout = 0x7f0a000a;
        public static final int ListUndoText = 0x7f0a000b;
        public static final int ListUndoButton = 0x7f0a000c;
        public static final int Drawer = 0x7f0a000e;
        public static final int Drawer_Row = 0x7f0a000f;
        public static final int StyleDialog = 0x7f0a0010;
        public static final int Dialog = 0x7f0a0011;
        public static final int Dialog_Image = 0x7f0a0012;
        public static final int Dialog_List = 0x7f0a0013;
        public static final int Dialog_Title = 0x7f0a0014;
        public static final int Dialog_Row = 0x7f0a0015;
        public static final int Dialog_RowText = 0x7f0a0016;
        public static final int Theme = 0x7f0a0017;
        public static final int Theme_ActionBar = 0x7f0a0018;
        public static final int Theme_ActionBar_Title = 0x7f0a0019;
        public static final int Player = 0x7f0a001a;
        public static final int Player_Background = 0x7f0a001b;
        public static final int Player_Content = 0x7f0a001c;
        public static final int Player_Image = 0x7f0a001d;
        public static final int Player_Timer = 0x7f0a001e;
        public static final int Player_ButtonLayout = 0x7f0a001f;
        public static final int Player_Artist = 0x7f0a0020;
        public static final int Player_Track = 0x7f0a0021;
        public static final int VideoBroadcast = 0x7f0a0022;
        public static final int List_Row = 0x7f0a0023;
        public static final int List_Image = 0x7f0a0024;
        public static final int List_Desc = 0x7f0a0025;
        public static final int Feed = 0x7f0a0026;
        public static final int Feed_Title = 0x7f0a0027;
        public static final int Feed_OtherText = 0x7f0a0028;
        public static final int Chat = 0x7f0a0029;
        public static final int Chat_Image = 0x7f0a002a;
        public static final int Chat_Title = 0x7f0a002b;
        public static final int Chat_Message = 0x7f0a002c;
        public static final int Form = 0x7f0a002e;
        public static final int Form_Input = 0x7f0a002f;
        public static final int ButtonComment = 0x7f0a0030;
        public static final int FooterComment = 0x7f0a002d;
        public static final int FB = 0x7f0a0032;
        public static final int VK = 0x7f0a0031;
        public static final int VideoTextLayout = 0x7f0a0033;
        public static final int VideoTime = 0x7f0a0034;
        public static final int VideoTitle = 0x7f0a0035;
        public static final int DJs = 0x7f0a0036;
        public static final int DJs_GridView = 0x7f0a0037;
        public static final int DJs_Row = 0x7f0a0038;
        public static final int DJs_Time = 0x7f0a0039;
        public static final int DJs_LayoutName = 0x7f0a003a;
        public static final int DJs_Name = 0x7f0a003b;
        public static final int DJs_Genre = 0x7f0a003c;
        public static final int DJs_Description = 0x7f0a003d;
        public static final int DJs_Image = 0x7f0a003e;
        public static final int DJs_Flag = 0x7f0a003f;
        public static final int DJs_ChartLayout = 0x7f0a0040;
        public static final int DJs_ChartTitle = 0x7f0a0041;
        public static final int ButtonRefresh = 0x7f0a000d;
    }
    public static final class styleable {
        public static final int[] com_facebook_login_view = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };

        /**  These are the XML attributes that are specific to the FriendPickerFragment.
         */
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };

        /**  These are the XML attributes that are shared between all or some of the pickers.
         */
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
        };

        /**  These are the XML attributes that are specific to the PlacePickerFragment. 
         */
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };

        /**  The attributes for the ProfilePictureView 
         */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010, 0x7f010011
        };

        /**  Attributes for PullToRefresh 
         */
        public static final int[] PullToRefresh = {
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024
        };

        /**  This symbol is the offset where the <code>confirm_logout</code>
          attribute's value can be found in the <code>com_facebook_login_view</code> array.
         */
        public static final int com_facebook_login_view_confirm_logout = 0;

        /**  This symbol is the offset where the <code>fetch_user_info</code>
          attribute's value can be found in the <code>com_facebook_login_view</code> array.
         */
        public static final int com_facebook_login_view_fetch_user_info = 1;

        /**  This symbol is the offset where the <code>login_text</code>
          attribute's value can be found in the <code>com_facebook_login_view</code> array.
         */
        public static final int com_facebook_login_view_login_text = 2;

        /**  This symbol is the offset where the <code>logout_text</code>
          attribute's value can be found in the <code>com_facebook_login_view</code> array.
         */
        public static final int com_facebook_login_view_logout_text = 3;

        /**  The index for the only attribute in the FriendPickerFragment array. 
         */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;

        /**  The index for the attribute that controls which fields are returned for a user. 
         */
        public static final int com_facebook_picker_fragment_extra_fields = 1;

        /**  The index for the attribute that controls whether basic pictures are shown in list rows. 
         */
        public static final int com_facebook_picker_fragment_show_pictures = 0;

        /**  The index for the attribute that controls the text in the done button. 
         */
        public static final int com_facebook_picker_fragment_done_button_text = 4;

        /**  The index for the attribute that controls whether the title bar is shown. 
         */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;

        /**  The index for the attribute that controls the background of done button. 
         */
        public static final int com_facebook_picker_fragment_done_button_background = 6;

        /**  The index for the attribute that controls the background of the title bar. 
         */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;

        /**  The index for the attribute that controls the text of the title in the title bar. 
         */
        public static final int com_facebook_picker_fragment_title_text = 3;

        /**  The index for the attribute that controls the radius of places to return. 
         */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;

        /**  The index for the attribute that controls the max number of results. 
         */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;

        /**  The index for the attribute that controls the search text. 
         */
        public static final int com_facebook_place_picker_fragment_search_text = 2;

        /**  The index for the attribute the controls whether the search box is shown. 
         */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;

        /**  The index for the attribute that controls which preset size to use. 
         */
        public static final int com_facebook_profile_picture_view_preset_size = 0;

        /**  The index for the attribute that controls whether the picture should be cropped. 
         */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;

        /**  Sets a ref to background drawable for the ptr refreshable View. 
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

        /**  Sets a ref to a background drawable for the ptr header. 
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;

        /**  Text Color for the header View. 
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;

        /**  Text Color for the sub-header View. 
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

        /**  Changes the behaviour of the Pull-to-Refresh gesture. 
         */
        public static final int PullToRefresh_ptrMode = 4;

        /**  Whether the indicator overlay(s) should be used 
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;

        /**  Drawable to display the Pulling state. 
         */
        public static final int PullToRefresh_ptrDrawable = 6;

        /**  Drawable to display the Pulling state when at the start of the View. 
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;

        /**  Drawable to display the Pulling state when at the end of the View. 
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;

        /**  Whether Pull-to-Refresh should use an OverScroller. 
         */
        public static final int PullToRefresh_ptrOverScroll = 9;

        /**  Textappearance for the TextViews in header and subheader 
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

        /**  Textappearance for the subheader TextViews 
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

        /**  The Pull-to-Refresh animation style 
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;

        /**  Whether the refreshable view should still respond to scrolling while Refreshing 
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

        /**  Whether the Header should show when 'Refreshing' on Vertical Lists/GridViews 
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

        /**  Whether the drawable should be rotated when pulling, or not 
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

        /**  Drawable/Colour to display as background of the Adapter View, behind everything else. 
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;

        /**  Drawable to display the Pulling state when at the top of the View. 
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;

        /**  Drawable to display the Pulling state when at the bottom of the View. 
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
    }
    public static final class xml {
        public static final int settings = 0x7f050000;
    }
}

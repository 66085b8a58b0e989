package com.sytatix.malaysia;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int list_animation = 0x7f01001d;

    public static final int list_item_animation = 0x7f01001e;

    public static final int slide_in_from_left = 0x7f010026;

    public static final int slide_in_from_right = 0x7f010027;

    public static final int slide_out_to_left = 0x7f010028;

    public static final int slide_out_to_right = 0x7f010029;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050026;

    public static final int list_card_background = 0x7f05006f;

    public static final int primary = 0x7f05024b;

    public static final int primary_dark = 0x7f05024c;

    public static final int primary_light = 0x7f05024f;

    public static final int screen_background = 0x7f050259;

    public static final int status_bar_background = 0x7f05025e;

    public static final int top_bar_background = 0x7f05026a;

    public static final int white = 0x7f0502a1;
  }

  public static final class drawable {
    private drawable() {}

    public static final int back = 0x7f070062;

    public static final int chrome = 0x7f07006b;

    public static final int external_link = 0x7f070084;

    public static final int ic_launcher_background = 0x7f070089;

    public static final int ic_launcher_foreground = 0x7f07008a;

    public static final int no_internet = 0x7f0700af;

    public static final int overflow_menu = 0x7f0700bc;

    public static final int pause = 0x7f0700bd;

    public static final int play = 0x7f0700be;

    public static final int screen_rotation = 0x7f0700bf;

    public static final int share = 0x7f0700c0;

    public static final int splash_logo = 0x7f0700c1;

    public static final int splash_screen_background = 0x7f0700c2;

    public static final int youtube = 0x7f070159;
  }

  public static final class font {
    private font() {}

    public static final int ubuntu_bold = 0x7f080000;

    public static final int ubuntu_regular = 0x7f080001;
  }

  public static final class id {
    private id() {}

    public static final int about_option = 0x7f09000e;

    public static final int app_navigation_graph = 0x7f090054;

    public static final int banner_container = 0x7f09005c;

    public static final int card_logo = 0x7f09006c;

    public static final int card_title = 0x7f09006d;

    public static final int dailymotion_loading_spinner = 0x7f090098;

    public static final int dailymotion_player = 0x7f090099;

    public static final int dailymotion_player_fragment = 0x7f09009a;

    public static final int fragment_container = 0x7f0900db;

    public static final int hls_player_fragment = 0x7f0900eb;

    public static final int home_fragment = 0x7f0900ee;

    public static final int home_list = 0x7f0900ef;

    public static final int home_options_button = 0x7f0900f0;

    public static final int home_share_button = 0x7f0900f1;

    public static final int home_to_dailymotion = 0x7f0900f2;

    public static final int home_to_hls = 0x7f0900f3;

    public static final int home_to_info = 0x7f0900f4;

    public static final int home_to_redirect = 0x7f0900f5;

    public static final int home_to_youtube = 0x7f0900f6;

    public static final int home_top_bar = 0x7f0900f7;

    public static final int info_back_button = 0x7f090104;

    public static final int info_fragment = 0x7f090105;

    public static final int info_loading_failure_icon = 0x7f090106;

    public static final int info_loading_failure_text = 0x7f090107;

    public static final int info_loading_spinner = 0x7f090108;

    public static final int info_retry_button = 0x7f090109;

    public static final int info_retry_layout = 0x7f09010a;

    public static final int info_title = 0x7f09010b;

    public static final int info_top_bar = 0x7f09010c;

    public static final int info_web_viewer = 0x7f09010d;

    public static final int loading_failure_icon = 0x7f090121;

    public static final int loading_failure_text = 0x7f090122;

    public static final int loading_fragment = 0x7f090123;

    public static final int loading_retry_button = 0x7f090124;

    public static final int loading_retry_layout = 0x7f090125;

    public static final int loading_spinner = 0x7f090126;

    public static final int loading_to_home = 0x7f090127;

    public static final int player_back_button = 0x7f09018f;

    public static final int player_controls_layout = 0x7f090190;

    public static final int player_loading_spinner = 0x7f090191;

    public static final int player_play_pause_button = 0x7f090192;

    public static final int player_rotate_button = 0x7f090193;

    public static final int player_title_text = 0x7f090194;

    public static final int player_video_surface = 0x7f090195;

    public static final int privacy_policy_option = 0x7f090198;

    public static final int rate_option = 0x7f09019d;

    public static final int redirect_back_button = 0x7f0901a3;

    public static final int redirect_button = 0x7f0901a4;

    public static final int redirect_fragment = 0x7f0901a5;

    public static final int redirect_icon = 0x7f0901a6;

    public static final int redirect_text = 0x7f0901a7;

    public static final int splash_fragment = 0x7f0901dc;

    public static final int splash_to_loading = 0x7f0901dd;

    public static final int youtube_player = 0x7f090346;

    public static final int youtube_player_fragment = 0x7f090347;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b001c;

    public static final int fragment_dailymotion_player = 0x7f0b0031;

    public static final int fragment_hls_player = 0x7f0b0032;

    public static final int fragment_home = 0x7f0b0033;

    public static final int fragment_info = 0x7f0b0034;

    public static final int fragment_loading = 0x7f0b0035;

    public static final int fragment_redirect = 0x7f0b0036;

    public static final int fragment_splash = 0x7f0b0037;

    public static final int fragment_youtube_player = 0x7f0b0038;

    public static final int list_item_card = 0x7f0b0039;
  }

  public static final class menu {
    private menu() {}

    public static final int home_options_menu = 0x7f0c0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0001;
  }

  public static final class navigation {
    private navigation() {}

    public static final int app_navigation_graph = 0x7f0e0000;
  }

  public static final class string {
    private string() {}

    public static final int about = 0x7f11001b;

    public static final int app_name = 0x7f11001e;

    public static final int cancel_button = 0x7f110029;

    public static final int default_web_client_id = 0x7f110041;

    public static final int disclaimer_dialog_message = 0x7f110042;

    public static final int disclaimer_dialog_title = 0x7f110043;

    public static final int firebase_database_url = 0x7f110051;

    public static final int gcm_defaultSenderId = 0x7f110052;

    public static final int google_api_key = 0x7f110053;

    public static final int google_app_id = 0x7f110054;

    public static final int google_crash_reporting_api_key = 0x7f110055;

    public static final int google_storage_bucket = 0x7f110056;

    public static final int loading_failure_text = 0x7f11005b;

    public static final int privacy_policy = 0x7f1100ab;

    public static final int project_id = 0x7f1100ac;

    public static final int rate = 0x7f1100ad;

    public static final int redirect_button_text = 0x7f1100ae;

    public static final int redirect_web_text = 0x7f1100af;

    public static final int redirect_youtube_text = 0x7f1100b0;

    public static final int retry_button_text = 0x7f1100b1;

    public static final int stream_loading_failure_toast_text = 0x7f1100b5;

    public static final int tap_to_exit_toast_text = 0x7f1100b6;

    public static final int update_button = 0x7f11013e;

    public static final int update_dialog_message = 0x7f11013f;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogButtonStyle = 0x7f120002;

    public static final int AlertDialogStyle = 0x7f120003;

    public static final int LoadingFailureIcon = 0x7f120114;

    public static final int LoadingFailureText = 0x7f120115;

    public static final int LoadingSpinner = 0x7f120116;

    public static final int RetryLoadingButton = 0x7f120138;

    public static final int Theme_MalaysiaTV = 0x7f12021e;
  }
}

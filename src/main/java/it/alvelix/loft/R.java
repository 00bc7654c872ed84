package it.alvelix.loft;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int cast_expanded_controller_control_buttons = 0x7f030000;
  }

  public static final class attr {
    private attr() {}

    public static final int image = 0x7f040325;

    public static final int outerShadowRadius = 0x7f0404a1;

    public static final int strokeColor = 0x7f0405d6;

    public static final int strokeJoinStyle = 0x7f0405d7;

    public static final int strokeMiter = 0x7f0405d8;

    public static final int strokeWidth = 0x7f0405d9;

    public static final int text = 0x7f040619;
  }

  public static final class bool {
    private bool() {}

    public static final int isTablet = 0x7f050003;
  }

  public static final class color {
    private color() {}

    public static final int alpha_overlay = 0x7f06001b;

    public static final int background = 0x7f06001e;

    public static final int backgroundAlpha = 0x7f06001f;

    public static final int backgroundDisabled = 0x7f060020;

    public static final int backgroundGradient = 0x7f060021;

    public static final int backgroundLight = 0x7f060022;

    public static final int backgroundLightAlpha = 0x7f060023;

    public static final int background_main = 0x7f060026;

    public static final int background_menu = 0x7f060029;

    public static final int background_pdf = 0x7f06002a;

    public static final int black = 0x7f06002b;

    public static final int bottom_nav_color = 0x7f06002c;

    public static final int colorOnPrimary = 0x7f060055;

    public static final int default_border = 0x7f060063;

    public static final int default_icon = 0x7f060064;

    public static final int loader_bkg = 0x7f0600f6;

    public static final int md_theme_background = 0x7f060354;

    public static final int md_theme_error = 0x7f060355;

    public static final int md_theme_errorContainer = 0x7f060356;

    public static final int md_theme_inverseOnSurface = 0x7f060357;

    public static final int md_theme_inversePrimary = 0x7f060358;

    public static final int md_theme_inverseSurface = 0x7f060359;

    public static final int md_theme_onBackground = 0x7f06035a;

    public static final int md_theme_onError = 0x7f06035b;

    public static final int md_theme_onErrorContainer = 0x7f06035c;

    public static final int md_theme_onPrimary = 0x7f06035d;

    public static final int md_theme_onPrimaryContainer = 0x7f06035e;

    public static final int md_theme_onSecondary = 0x7f06035f;

    public static final int md_theme_onSecondaryContainer = 0x7f060360;

    public static final int md_theme_onSurface = 0x7f060361;

    public static final int md_theme_onSurfaceVariant = 0x7f060362;

    public static final int md_theme_onTertiary = 0x7f060363;

    public static final int md_theme_onTertiaryContainer = 0x7f060364;

    public static final int md_theme_outline = 0x7f060365;

    public static final int md_theme_outlineVariant = 0x7f060366;

    public static final int md_theme_primary = 0x7f060367;

    public static final int md_theme_primaryContainer = 0x7f060368;

    public static final int md_theme_scrim = 0x7f060369;

    public static final int md_theme_secondary = 0x7f06036a;

    public static final int md_theme_secondaryContainer = 0x7f06036b;

    public static final int md_theme_shadow = 0x7f06036c;

    public static final int md_theme_surface = 0x7f06036d;

    public static final int md_theme_surfaceTint = 0x7f06036e;

    public static final int md_theme_surfaceVariant = 0x7f06036f;

    public static final int md_theme_tertiary = 0x7f060370;

    public static final int md_theme_tertiaryContainer = 0x7f060371;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0603b5;

    public static final int primaryColor = 0x7f0603be;

    public static final int statusBarColor = 0x7f0603d1;

    public static final int test = 0x7f0603d8;

    public static final int text_light = 0x7f0603d9;

    public static final int text_main_color = 0x7f0603da;

    public static final int text_menu = 0x7f0603db;

    public static final int text_ranked = 0x7f0603dc;

    public static final int toolbar_background = 0x7f0603dd;

    public static final int toolbar_main = 0x7f0603de;

    public static final int tvFocusGlare = 0x7f0603e2;

    public static final int tvSelection = 0x7f0603e3;

    public static final int tv_button = 0x7f0603e8;

    public static final int tvloft_500 = 0x7f0603e9;

    public static final int tvloft_700 = 0x7f0603ea;

    public static final int white = 0x7f0603ec;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int bottom_sheet_margin = 0x7f070054;

    public static final int button_radius = 0x7f070057;

    public static final int carousel_hero_dot_h = 0x7f07005b;

    public static final int carousel_hero_logo_height = 0x7f07005c;

    public static final int detail_icon = 0x7f0700ba;

    public static final int episode_number = 0x7f0700bd;

    public static final int ic_button_normal = 0x7f0700eb;

    public static final int icon_button = 0x7f0700ec;

    public static final int icon_button_large = 0x7f0700ed;

    public static final int icon_menu = 0x7f0700ee;

    public static final int icon_tag = 0x7f0700ef;

    public static final int menu_icon = 0x7f0703ba;

    public static final int notification_image_height = 0x7f070495;

    public static final int offline_image_height = 0x7f0704a1;

    public static final int padding_border = 0x7f0704a2;

    public static final int padding_episode = 0x7f0704a3;

    public static final int padding_large = 0x7f0704a4;

    public static final int padding_normal = 0x7f0704a5;

    public static final int padding_normal_half = 0x7f0704a6;

    public static final int padding_small = 0x7f0704a7;

    public static final int player_btn_icon = 0x7f0704ad;

    public static final int player_btn_large = 0x7f0704ae;

    public static final int player_btn_normal = 0x7f0704af;

    public static final int profile_image = 0x7f0704b5;

    public static final int profile_image_small = 0x7f0704b6;

    public static final int text_large = 0x7f0704c4;

    public static final int text_normal = 0x7f0704c5;

    public static final int text_small = 0x7f0704c6;

    public static final int text_xlarge = 0x7f0704c7;

    public static final int text_xsmall = 0x7f0704c8;

    public static final int tv_carousel_hero_logo_height = 0x7f0704d1;

    public static final int tv_carousel_hero_logo_height_min = 0x7f0704d2;

    public static final int tv_menu = 0x7f0704de;

    public static final int tv_menu_icon = 0x7f0704df;

    public static final int tv_menu_margin = 0x7f0704e0;

    public static final int tv_menu_pad = 0x7f0704e1;

    public static final int tv_menu_pad_rv = 0x7f0704e2;

    public static final int tv_player_button = 0x7f0704e3;

    public static final int tv_player_button_half = 0x7f0704e4;

    public static final int tv_profile_box = 0x7f0704e5;

    public static final int tv_rl_margin = 0x7f0704e7;

    public static final int tv_tb_margin = 0x7f0704e8;

    public static final int user_image = 0x7f07050a;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon_tv = 0x7f080077;

    public static final int app_icon_tv_square = 0x7f080078;

    public static final int avatar_alberti = 0x7f080079;

    public static final int avatar_gigio = 0x7f08007a;

    public static final int avatar_gomez = 0x7f08007b;

    public static final int avatar_icon_add = 0x7f08007c;

    public static final int avatar_lillo = 0x7f08007d;

    public static final int avatar_montanari = 0x7f08007e;

    public static final int avatar_on_alberti = 0x7f08007f;

    public static final int avatar_on_gigio = 0x7f080080;

    public static final int avatar_on_gomez = 0x7f080081;

    public static final int avatar_on_lillo = 0x7f080082;

    public static final int avatar_on_montanari = 0x7f080083;

    public static final int avatar_on_padellaro = 0x7f080084;

    public static final int avatar_on_scanzi = 0x7f080085;

    public static final int avatar_on_sommi = 0x7f080086;

    public static final int avatar_on_travaglio = 0x7f080087;

    public static final int avatar_on_truzzi = 0x7f080088;

    public static final int avatar_padellaro = 0x7f080089;

    public static final int avatar_scanzi = 0x7f08008a;

    public static final int avatar_sommi = 0x7f08008b;

    public static final int avatar_travaglio = 0x7f08008c;

    public static final int avatar_truzzi = 0x7f08008d;

    public static final int base_button = 0x7f080090;

    public static final int bkg_sku = 0x7f0800a8;

    public static final int carousel_hero_dot = 0x7f0800b3;

    public static final int carousel_hero_dot_selected = 0x7f0800b4;

    public static final int category_tag = 0x7f0800ed;

    public static final int disabled = 0x7f080106;

    public static final int dropdown_background = 0x7f080107;

    public static final int fragment_bottom_sheet_round = 0x7f08015a;

    public static final int gradient_bgg_bottom_top = 0x7f08015d;

    public static final int gradient_bgg_bottom_top_light = 0x7f08015e;

    public static final int gradient_bgg_l_r = 0x7f08015f;

    public static final int gradient_bgg_l_r_ = 0x7f080160;

    public static final int ic_arrow_down = 0x7f080162;

    public static final int ic_back = 0x7f080166;

    public static final int ic_cast = 0x7f08016d;

    public static final int ic_cast_backward = 0x7f08016e;

    public static final int ic_cast_connected = 0x7f08016f;

    public static final int ic_cast_forward = 0x7f080170;

    public static final int ic_cast_pause = 0x7f080171;

    public static final int ic_cast_play = 0x7f080172;

    public static final int ic_classification = 0x7f080176;

    public static final int ic_date = 0x7f080179;

    public static final int ic_delete = 0x7f08017a;

    public static final int ic_delete_small = 0x7f08017b;

    public static final int ic_download = 0x7f08017e;

    public static final int ic_download_small = 0x7f080181;

    public static final int ic_downloaded = 0x7f080182;

    public static final int ic_downloaded_small = 0x7f080183;

    public static final int ic_duration = 0x7f080184;

    public static final int ic_edit = 0x7f080185;

    public static final int ic_edit_small = 0x7f080186;

    public static final int ic_ep_next = 0x7f080187;

    public static final int ic_ep_next_small = 0x7f080188;

    public static final int ic_ep_prev = 0x7f080189;

    public static final int ic_ep_prev_small = 0x7f08018a;

    public static final int ic_fake = 0x7f08018b;

    public static final int ic_fake_small = 0x7f08018c;

    public static final int ic_info = 0x7f0801ad;

    public static final int ic_info_small = 0x7f0801ae;

    public static final int ic_large_cart = 0x7f0801cd;

    public static final int ic_large_download = 0x7f0801ce;

    public static final int ic_large_error = 0x7f0801cf;

    public static final int ic_large_like = 0x7f0801d0;

    public static final int ic_large_offline = 0x7f0801d1;

    public static final int ic_large_preferred = 0x7f0801d2;

    public static final int ic_like = 0x7f0801d3;

    public static final int ic_like_small = 0x7f0801d4;

    public static final int ic_logout = 0x7f0801d5;

    public static final int ic_logout_small = 0x7f0801d6;

    public static final int ic_menu = 0x7f0801e0;

    public static final int ic_menu_back = 0x7f0801e1;

    public static final int ic_open_arrow = 0x7f080269;

    public static final int ic_play = 0x7f08026a;

    public static final int ic_play_fill = 0x7f08026b;

    public static final int ic_play_fill_small = 0x7f08026c;

    public static final int ic_play_small = 0x7f08026d;

    public static final int ic_player_backward = 0x7f08026e;

    public static final int ic_player_forward = 0x7f08026f;

    public static final int ic_player_pause = 0x7f080270;

    public static final int ic_player_play = 0x7f080271;

    public static final int ic_preferred = 0x7f080272;

    public static final int ic_preferred_small = 0x7f080273;

    public static final int ic_purchase = 0x7f080274;

    public static final int ic_purchase_small = 0x7f080275;

    public static final int ic_search_small = 0x7f080277;

    public static final int ic_search_toolbar = 0x7f080278;

    public static final int ic_share = 0x7f080279;

    public static final int ic_share_small = 0x7f08027a;

    public static final int ic_stat_ic_notification = 0x7f08027b;

    public static final int ic_tab_category = 0x7f08027c;

    public static final int ic_tab_home = 0x7f08027d;

    public static final int ic_tab_like = 0x7f08027e;

    public static final int ic_tab_login = 0x7f08027f;

    public static final int ic_tab_mytvloft = 0x7f080280;

    public static final int ic_tab_notification = 0x7f080281;

    public static final int ic_tab_preferred = 0x7f080282;

    public static final int ic_tab_purchase = 0x7f080283;

    public static final int ic_tab_search = 0x7f080284;

    public static final int ic_tab_settings = 0x7f080285;

    public static final int ic_trailer = 0x7f080288;

    public static final int ic_trailer_fill = 0x7f080289;

    public static final int ic_trailer_fill_small = 0x7f08028a;

    public static final int ic_trailer_small = 0x7f08028b;

    public static final int ic_undo = 0x7f08028d;

    public static final int ic_undo_small = 0x7f08028e;

    public static final int item_border_radius = 0x7f080298;

    public static final int menu_header = 0x7f0802eb;

    public static final int menu_ic_cast = 0x7f0802ec;

    public static final int menu_ic_menu = 0x7f0802ed;

    public static final int placeholder_horizontal = 0x7f08033f;

    public static final int placeholder_square = 0x7f080341;

    public static final int placeholder_vertical = 0x7f080342;

    public static final int player_control_gradient = 0x7f080343;

    public static final int profile_edit_overlay = 0x7f080345;

    public static final int profile_icon = 0x7f080346;

    public static final int profile_icon_disabled = 0x7f080347;

    public static final int ripple = 0x7f080371;

    public static final int ripple_oval = 0x7f080372;

    public static final int search_background = 0x7f080373;

    public static final int spinner_outline = 0x7f080374;

    public static final int spinner_outline_arrow = 0x7f080375;

    public static final int splash_logo = 0x7f080376;

    public static final int tag = 0x7f080377;

    public static final int toolbar_logo = 0x7f080379;

    public static final int tv_button = 0x7f08037d;

    public static final int tv_button_bkg = 0x7f08037e;

    public static final int tv_glare = 0x7f08037f;

    public static final int tv_gradient_menu = 0x7f080380;

    public static final int tv_gradient_menu_divider = 0x7f080381;

    public static final int tv_gradient_top = 0x7f080382;

    public static final int tv_logo = 0x7f080383;

    public static final int tv_selection = 0x7f080384;
  }

  public static final class font {
    private font() {}

    public static final int montserrat = 0x7f090000;

    public static final int montserrat_bold = 0x7f090001;

    public static final int montserrat_light = 0x7f090002;

    public static final int montserrat_medium = 0x7f090003;

    public static final int montserrat_rank = 0x7f090004;

    public static final int montserrat_rank_ext = 0x7f090005;

    public static final int montserrat_regular = 0x7f090006;

    public static final int montserrat_semibold = 0x7f090007;

    public static final int sourcesanspro = 0x7f09000b;

    public static final int sourcesanspro_bold = 0x7f09000c;

    public static final int sourcesanspro_light = 0x7f09000d;

    public static final int sourcesanspro_regular = 0x7f09000e;

    public static final int sourcesanspro_semibold = 0x7f09000f;
  }

  public static final class id {
    private id() {}

    public static final int account = 0x7f0b003a;

    public static final int account_info = 0x7f0b003b;

    public static final int action_account = 0x7f0b0041;

    public static final int action_add_like = 0x7f0b0042;

    public static final int action_add_preferred = 0x7f0b0043;

    public static final int action_cmp = 0x7f0b004b;

    public static final int action_code_login = 0x7f0b004c;

    public static final int action_conditions = 0x7f0b004d;

    public static final int action_container = 0x7f0b004e;

    public static final int action_delete = 0x7f0b0050;

    public static final int action_download = 0x7f0b0052;

    public static final int action_edit = 0x7f0b0053;

    public static final int action_faq = 0x7f0b0054;

    public static final int action_help = 0x7f0b0058;

    public static final int action_login = 0x7f0b005a;

    public static final int action_logout = 0x7f0b005b;

    public static final int action_manifest = 0x7f0b005c;

    public static final int action_policy = 0x7f0b0062;

    public static final int action_restore = 0x7f0b0063;

    public static final int action_share = 0x7f0b0064;

    public static final int action_subscribe = 0x7f0b0065;

    public static final int action_trailer = 0x7f0b0067;

    public static final int action_user_delete = 0x7f0b0068;

    public static final int action_user_edit = 0x7f0b0069;

    public static final int actions = 0x7f0b006a;

    public static final int actions_2 = 0x7f0b006b;

    public static final int add_icon = 0x7f0b0076;

    public static final int back = 0x7f0b008c;

    public static final int back_container = 0x7f0b008d;

    public static final int bevel = 0x7f0b009d;

    public static final int bottom = 0x7f0b00a0;

    public static final int btn_back = 0x7f0b00b5;

    public static final int btn_backward = 0x7f0b00b6;

    public static final int btn_cast = 0x7f0b00b7;

    public static final int btn_forward = 0x7f0b00b8;

    public static final int btn_play_pause = 0x7f0b00ba;

    public static final int carousel = 0x7f0b00c8;

    public static final int carousel_indicator = 0x7f0b00c9;

    public static final int castMiniController = 0x7f0b00cb;

    public static final int categoty_tag = 0x7f0b00e2;

    public static final int center = 0x7f0b00e3;

    public static final int cmp = 0x7f0b010e;

    public static final int code = 0x7f0b010f;

    public static final int conditions = 0x7f0b0114;

    public static final int container = 0x7f0b0118;

    public static final int content = 0x7f0b0129;

    public static final int controls = 0x7f0b0146;

    public static final int data_container = 0x7f0b0157;

    public static final int date = 0x7f0b0158;

    public static final int delete = 0x7f0b015e;

    public static final int description = 0x7f0b0161;

    public static final int detail = 0x7f0b0168;

    public static final int detail_loader = 0x7f0b0169;

    public static final int divider = 0x7f0b017e;

    public static final int document = 0x7f0b017f;

    public static final int document_content = 0x7f0b0180;

    public static final int downloaded = 0x7f0b0181;

    public static final int duration = 0x7f0b018c;

    public static final int edit_container = 0x7f0b0192;

    public static final int empty = 0x7f0b0197;

    public static final int empty_image = 0x7f0b0198;

    public static final int empty_text_content = 0x7f0b0199;

    public static final int empty_text_title = 0x7f0b019a;

    public static final int ep_next = 0x7f0b01a2;

    public static final int episode = 0x7f0b01a3;

    public static final int episode_duration = 0x7f0b01a4;

    public static final int episode_info = 0x7f0b01a5;

    public static final int episode_number = 0x7f0b01a6;

    public static final int episodes = 0x7f0b01a7;

    public static final int extras = 0x7f0b01ea;

    public static final int faq = 0x7f0b01eb;

    public static final int focus_list = 0x7f0b01ff;

    public static final int focus_rv = 0x7f0b0200;

    public static final int help = 0x7f0b022e;

    public static final int image = 0x7f0b023f;

    public static final int image_container = 0x7f0b0240;

    public static final int image_overlay_x = 0x7f0b0241;

    public static final int image_overlay_y = 0x7f0b0242;

    public static final int info = 0x7f0b0248;

    public static final int info_classification = 0x7f0b024c;

    public static final int info_classification_text = 0x7f0b024d;

    public static final int info_container = 0x7f0b024e;

    public static final int info_duration = 0x7f0b024f;

    public static final int info_duration_text = 0x7f0b0250;

    public static final int info_year = 0x7f0b0252;

    public static final int info_year_text = 0x7f0b0253;

    public static final int input = 0x7f0b0255;

    public static final int keep = 0x7f0b025f;

    public static final int label = 0x7f0b0261;

    public static final int leftBar = 0x7f0b0285;

    public static final int liked = 0x7f0b0286;

    public static final int liked_percentage = 0x7f0b0287;

    public static final int list = 0x7f0b028f;

    public static final int list_scroller = 0x7f0b0292;

    public static final int list_scroller_container = 0x7f0b0293;

    public static final int loader = 0x7f0b0297;

    public static final int logo = 0x7f0b029a;

    public static final int logout = 0x7f0b029b;

    public static final int manifest = 0x7f0b02a2;

    public static final int menu = 0x7f0b02c8;

    public static final int menu_cast = 0x7f0b02ca;

    public static final int menu_categories = 0x7f0b02cb;

    public static final int menu_close = 0x7f0b02cd;

    public static final int menu_divider = 0x7f0b02cf;

    public static final int menu_expanded = 0x7f0b02d0;

    public static final int menu_home = 0x7f0b02d1;

    public static final int menu_liked = 0x7f0b02d2;

    public static final int menu_login = 0x7f0b02d3;

    public static final int menu_open = 0x7f0b02d9;

    public static final int menu_overlay = 0x7f0b02da;

    public static final int menu_preferred = 0x7f0b02db;

    public static final int menu_profile = 0x7f0b02dc;

    public static final int menu_purchased = 0x7f0b02dd;

    public static final int menu_search = 0x7f0b02df;

    public static final int menu_settings = 0x7f0b02e0;

    public static final int menu_user = 0x7f0b02e7;

    public static final int mini_player = 0x7f0b02eb;

    public static final int miter = 0x7f0b02ec;

    public static final int mobile_navigation = 0x7f0b02ed;

    public static final int nav_host_fragment_activity_main = 0x7f0b034c;

    public static final int nav_view = 0x7f0b034e;

    public static final int navigation_categories = 0x7f0b0355;

    public static final int navigation_category = 0x7f0b0356;

    public static final int navigation_detail = 0x7f0b0357;

    public static final int navigation_home = 0x7f0b0359;

    public static final int navigation_my_tv_loft = 0x7f0b035a;

    public static final int navigation_notification = 0x7f0b035b;

    public static final int navigation_offline_series = 0x7f0b035c;

    public static final int navigation_search = 0x7f0b035d;

    public static final int navigation_tv_categories = 0x7f0b035e;

    public static final int navigation_tv_category = 0x7f0b035f;

    public static final int navigation_tv_detail = 0x7f0b0360;

    public static final int navigation_tv_detail_list = 0x7f0b0361;

    public static final int navigation_tv_home = 0x7f0b0362;

    public static final int navigation_tv_liked = 0x7f0b0363;

    public static final int navigation_tv_login = 0x7f0b0364;

    public static final int navigation_tv_preferred = 0x7f0b0365;

    public static final int navigation_tv_profiles = 0x7f0b0366;

    public static final int navigation_tv_purchase = 0x7f0b0367;

    public static final int navigation_tv_search = 0x7f0b0368;

    public static final int navigation_tv_settings = 0x7f0b0369;

    public static final int number = 0x7f0b037f;

    public static final int offline_view = 0x7f0b0381;

    public static final int offline_view_image = 0x7f0b0382;

    public static final int offline_view_label = 0x7f0b0383;

    public static final int old_purchase = 0x7f0b0384;

    public static final int open = 0x7f0b038b;

    public static final int open_home = 0x7f0b038c;

    public static final int overlay = 0x7f0b039d;

    public static final int overlay_bottom = 0x7f0b039e;

    public static final int percentage = 0x7f0b03b1;

    public static final int percentage_bar = 0x7f0b03b2;

    public static final int play = 0x7f0b03b5;

    public static final int play_trailer = 0x7f0b03b6;

    public static final int player_view = 0x7f0b03bb;

    public static final int policy = 0x7f0b03d1;

    public static final int position = 0x7f0b03d3;

    public static final int preferred = 0x7f0b03d5;

    public static final int price = 0x7f0b03d8;

    public static final int profile_container = 0x7f0b03d9;

    public static final int profile_container_loader = 0x7f0b03da;

    public static final int profile_icon = 0x7f0b03db;

    public static final int profile_icon_1 = 0x7f0b03dc;

    public static final int profile_icon_10 = 0x7f0b03dd;

    public static final int profile_icon_2 = 0x7f0b03de;

    public static final int profile_icon_3 = 0x7f0b03df;

    public static final int profile_icon_4 = 0x7f0b03e0;

    public static final int profile_icon_5 = 0x7f0b03e1;

    public static final int profile_icon_6 = 0x7f0b03e2;

    public static final int profile_icon_7 = 0x7f0b03e3;

    public static final int profile_icon_8 = 0x7f0b03e4;

    public static final int profile_icon_9 = 0x7f0b03e5;

    public static final int profile_manage = 0x7f0b03e6;

    public static final int profile_name = 0x7f0b03e7;

    public static final int profile_name_input = 0x7f0b03e8;

    public static final int protagonists = 0x7f0b03ec;

    public static final int rank = 0x7f0b03ef;

    public static final int resolve = 0x7f0b03f5;

    public static final int retry = 0x7f0b03f7;

    public static final int round = 0x7f0b03ff;

    public static final int rv = 0x7f0b0408;

    public static final int save = 0x7f0b0409;

    public static final int scroller = 0x7f0b0415;

    public static final int scroller_container = 0x7f0b0416;

    public static final int search = 0x7f0b0417;

    public static final int search_category = 0x7f0b041b;

    public static final int search_category_input = 0x7f0b041c;

    public static final int search_container = 0x7f0b041e;

    public static final int search_options = 0x7f0b0422;

    public static final int search_type = 0x7f0b0426;

    public static final int search_type_input = 0x7f0b0427;

    public static final int season = 0x7f0b0429;

    public static final int seek = 0x7f0b042b;

    public static final int similar = 0x7f0b0442;

    public static final int tab = 0x7f0b047a;

    public static final int tag = 0x7f0b047d;

    public static final int tag_image = 0x7f0b0483;

    public static final int tag_text = 0x7f0b048a;

    public static final int text = 0x7f0b048f;

    public static final int textField = 0x7f0b0492;

    public static final int time_container = 0x7f0b04a6;

    public static final int time_elapsed = 0x7f0b04a7;

    public static final int time_total = 0x7f0b04a8;

    public static final int title = 0x7f0b04a9;

    public static final int toolbar = 0x7f0b04b3;

    public static final int toolbar_divider = 0x7f0b04b4;

    public static final int toolbar_logo = 0x7f0b04b5;

    public static final int trailer = 0x7f0b04bd;

    public static final int user_email = 0x7f0b054a;

    public static final int user_name = 0x7f0b054b;

    public static final int user_name_label = 0x7f0b054c;

    public static final int user_subscription = 0x7f0b054d;

    public static final int user_subscription_expire = 0x7f0b054e;

    public static final int user_subscription_expire_container = 0x7f0b054f;

    public static final int versions = 0x7f0b055a;

    public static final int viewPager = 0x7f0b0560;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0e001c;

    public static final int activity_player = 0x7f0e001d;

    public static final int activity_splash = 0x7f0e001e;

    public static final int activity_tv_main = 0x7f0e001f;

    public static final int activity_tv_player = 0x7f0e0020;

    public static final int activity_tv_splash = 0x7f0e0021;

    public static final int cell_detail_episode = 0x7f0e002a;

    public static final int cell_detail_episode_divider = 0x7f0e002b;

    public static final int cell_detail_header = 0x7f0e002c;

    public static final int cell_detail_header_episode = 0x7f0e002d;

    public static final int cell_notification = 0x7f0e002e;

    public static final int cell_offline_series = 0x7f0e002f;

    public static final int cell_offline_show = 0x7f0e0030;

    public static final int cell_profile = 0x7f0e0031;

    public static final int cell_purchase_header = 0x7f0e0032;

    public static final int cell_purchase_item = 0x7f0e0033;

    public static final int cell_purchase_title = 0x7f0e0034;

    public static final int cell_tv_profile = 0x7f0e0035;

    public static final int dialog_code_login = 0x7f0e004e;

    public static final int dropdown_generic = 0x7f0e004f;

    public static final int dropdown_item = 0x7f0e0050;

    public static final int fragment_account = 0x7f0e005c;

    public static final int fragment_categories = 0x7f0e005d;

    public static final int fragment_category = 0x7f0e005e;

    public static final int fragment_detail = 0x7f0e005f;

    public static final int fragment_home = 0x7f0e0060;

    public static final int fragment_menu = 0x7f0e0061;

    public static final int fragment_mytvloft = 0x7f0e0062;

    public static final int fragment_mytvloft_offline = 0x7f0e0063;

    public static final int fragment_mytvloft_table = 0x7f0e0064;

    public static final int fragment_notification = 0x7f0e0065;

    public static final int fragment_profile = 0x7f0e0066;

    public static final int fragment_profiles = 0x7f0e0067;

    public static final int fragment_purchase = 0x7f0e0068;

    public static final int fragment_search = 0x7f0e0069;

    public static final int fragment_tv_detail = 0x7f0e006b;

    public static final int fragment_tv_detail_list = 0x7f0e006c;

    public static final int fragment_tv_login = 0x7f0e006d;

    public static final int fragment_tv_profiles = 0x7f0e006e;

    public static final int fragment_tv_rv_generic = 0x7f0e006f;

    public static final int fragment_tv_rv_preview_generic = 0x7f0e0070;

    public static final int fragment_tv_search = 0x7f0e0071;

    public static final int fragment_tv_settings = 0x7f0e0072;

    public static final int item_categories = 0x7f0e0078;

    public static final int item_tv_categories = 0x7f0e0079;

    public static final int item_tv_detail = 0x7f0e007a;

    public static final int tv_button = 0x7f0e0120;

    public static final int tv_menu = 0x7f0e0121;

    public static final int tv_menu_item = 0x7f0e0122;

    public static final int view_carousel = 0x7f0e014e;

    public static final int view_carousel_hero = 0x7f0e014f;

    public static final int view_carousel_hero_item = 0x7f0e0150;

    public static final int view_carousel_item = 0x7f0e0151;

    public static final int view_carousel_keep_watching_item = 0x7f0e0152;

    public static final int view_carousel_ranked_item = 0x7f0e0153;

    public static final int view_offline = 0x7f0e0154;

    public static final int view_text_item = 0x7f0e0155;

    public static final int view_tv_carousel = 0x7f0e0156;

    public static final int view_tv_carousel_item = 0x7f0e0157;

    public static final int view_tv_carousel_keep_watching_item = 0x7f0e0158;

    public static final int view_tv_carousel_ranked_item = 0x7f0e0159;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f100000;

    public static final int cast = 0x7f100001;

    public static final int empty = 0x7f100002;

    public static final int home = 0x7f100003;

    public static final int main = 0x7f100004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f110000;

    public static final int ic_launcher_background = 0x7f110001;

    public static final int ic_launcher_foreground = 0x7f110002;

    public static final int ic_launcher_monochrome = 0x7f110003;
  }

  public static final class navigation {
    private navigation() {}

    public static final int mobile_navigation = 0x7f120000;

    public static final int tv_navigation = 0x7f120001;
  }

  public static final class string {
    private string() {}

    public static final int ACCESSIBILITY_PLAYER_BACK = 0x7f150000;

    public static final int ACCESSIBILITY_PLAYER_BACKWARD = 0x7f150001;

    public static final int ACCESSIBILITY_PLAYER_FORWARD = 0x7f150002;

    public static final int ACCESSIBILITY_PLAYER_PLAY_PAUSE = 0x7f150003;

    public static final int ACCESSIBILITY_SPLASH_LOGO = 0x7f150004;

    public static final int ACCESSIBILITY_TOOLBAR_LOGO = 0x7f150005;

    public static final int ACCOUNT_BTN_CODE_LOGIN = 0x7f150006;

    public static final int ACCOUNT_BTN_CODE_LOGOUT = 0x7f150007;

    public static final int ACCOUNT_BTN_DELETE = 0x7f150008;

    public static final int ACCOUNT_BTN_EDIT = 0x7f150009;

    public static final int ACCOUNT_BTN_RESTORE = 0x7f15000a;

    public static final int ACCOUNT_DELETE_DELETED = 0x7f15000b;

    public static final int ACCOUNT_DELETE_DIAL_CONFIRM = 0x7f15000c;

    public static final int ACCOUNT_DELETE_DIAL_CONTENT = 0x7f15000d;

    public static final int ACCOUNT_DELETE_DIAL_TITLE = 0x7f15000e;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_CONFIRM = 0x7f15000f;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_CONTENT = 0x7f150010;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_ERROR = 0x7f150011;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_FIELD = 0x7f150012;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_FORM_ERROR = 0x7f150013;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_SUCCESS = 0x7f150014;

    public static final int ACCOUNT_DIAL_CODE_LOGIN_TITLE = 0x7f150015;

    public static final int ACCOUNT_EMAIL = 0x7f150016;

    public static final int ACCOUNT_NAME = 0x7f150017;

    public static final int ACCOUNT_SUBSCRIPTION = 0x7f150018;

    public static final int ACCOUNT_SUBSCRIPTION_ACTIVE = 0x7f150019;

    public static final int ACCOUNT_SUBSCRIPTION_EXPIRE = 0x7f15001a;

    public static final int ACCOUNT_SUBSCRIPTION_INACTIVE = 0x7f15001b;

    public static final int ACCOUNT_TITLE = 0x7f15001c;

    public static final int CAROUSEL_HERO_INFO = 0x7f15001d;

    public static final int CAROUSEL_HERO_PLAY = 0x7f15001e;

    public static final int CAROUSEL_HERO_TRAILER = 0x7f15001f;

    public static final int CAROUSEL_KEEP_WATCH = 0x7f150020;

    public static final int CATEGORIES_TITLE = 0x7f150021;

    public static final int CATEGORY_CAROUSEL_SERIES = 0x7f150022;

    public static final int CATEGORY_CAROUSEL_SHOW = 0x7f150023;

    public static final int CONTENT_ACTION_AUTH = 0x7f150024;

    public static final int CONTENT_ACTION_PLAY = 0x7f150025;

    public static final int CONTENT_ACTION_PURCHASE = 0x7f150026;

    public static final int CONTENT_ACTION_SUBSCRIPTION = 0x7f150027;

    public static final int CONTENT_ACTION_SUBSCRIPTION_OR_PURCHASE = 0x7f150028;

    public static final int CONTENT_VISIBILITY_FREE = 0x7f150029;

    public static final int DEEP_LINK_TITLE = 0x7f15002a;

    public static final int DETAIL_EPISODES = 0x7f15002b;

    public static final int DETAIL_EXTRA = 0x7f15002c;

    public static final int DETAIL_LIKED_PERCENTAGE = 0x7f15002d;

    public static final int DETAIL_PROTAGONIST = 0x7f15002e;

    public static final int DETAIL_SEASON = 0x7f15002f;

    public static final int DETAIL_SIMILAR = 0x7f150030;

    public static final int DETAIL_TAG = 0x7f150031;

    public static final int DETAIL_TRAILER = 0x7f150032;

    public static final int DETAIL_TV_ADD_LIKED = 0x7f150033;

    public static final int DETAIL_TV_ADD_PREFERRED = 0x7f150034;

    public static final int DETAIL_TV_REMOVE_LIKED = 0x7f150035;

    public static final int DETAIL_TV_REMOVE_PREFERRED = 0x7f150036;

    public static final int DETAIL_TV_TRAILER = 0x7f150037;

    public static final int DOWNLOAD_CONCURRENT = 0x7f150038;

    public static final int DOWNLOAD_DESCRIPTION = 0x7f150039;

    public static final int DOWNLOAD_ERROR = 0x7f15003a;

    public static final int DOWNLOAD_ERROR_MEMORY = 0x7f15003b;

    public static final int DOWNLOAD_TITLE = 0x7f15003c;

    public static final int GENERIC_APP_NAME = 0x7f15003d;

    public static final int GENERIC_DELETE = 0x7f15003e;

    public static final int GENERIC_ERROR = 0x7f15003f;

    public static final int GENERIC_FORM_ERROR = 0x7f150040;

    public static final int GENERIC_OFFLINE = 0x7f150041;

    public static final int GENERIC_OK = 0x7f150042;

    public static final int GENERIC_OPEN_HOME = 0x7f150043;

    public static final int GENERIC_RETRY = 0x7f150044;

    public static final int GENERIC_UNDO = 0x7f150045;

    public static final int LOGIN_TV_CONTENT = 0x7f150046;

    public static final int LOGOUT_DIAL_CONFIRM = 0x7f150047;

    public static final int LOGOUT_DIAL_CONTENT = 0x7f150048;

    public static final int LOGOUT_DIAL_DONE = 0x7f150049;

    public static final int LOGOUT_DIAL_TITLE = 0x7f15004a;

    public static final int MENU_ACCOUNT = 0x7f15004b;

    public static final int MENU_CMP = 0x7f15004c;

    public static final int MENU_CONDITIONS = 0x7f15004d;

    public static final int MENU_FAQ = 0x7f15004e;

    public static final int MENU_HELP = 0x7f15004f;

    public static final int MENU_LOGIN = 0x7f150050;

    public static final int MENU_MANAGE_PROFILE = 0x7f150051;

    public static final int MENU_MANIFEST = 0x7f150052;

    public static final int MENU_POLICY = 0x7f150053;

    public static final int MENU_SUBSCRIBE = 0x7f150054;

    public static final int MENU_TV_TITLE = 0x7f150055;

    public static final int MYTVLOFT_TAB_LIKED = 0x7f150056;

    public static final int MYTVLOFT_TAB_LIKED_CONTENT_EMPTY = 0x7f150057;

    public static final int MYTVLOFT_TAB_LIKED_TITLE_EMPTY = 0x7f150058;

    public static final int MYTVLOFT_TAB_OFFLINE = 0x7f150059;

    public static final int MYTVLOFT_TAB_OFFLINE_CONTENT_EMPTY = 0x7f15005a;

    public static final int MYTVLOFT_TAB_OFFLINE_TITLE_EMPTY = 0x7f15005b;

    public static final int MYTVLOFT_TAB_PREFERRED = 0x7f15005c;

    public static final int MYTVLOFT_TAB_PREFERRED_CONTENT_EMPTY = 0x7f15005d;

    public static final int MYTVLOFT_TAB_PREFERRED_TITLE_EMPTY = 0x7f15005e;

    public static final int MYTVLOFT_TAB_PURCHASED = 0x7f15005f;

    public static final int MYTVLOFT_TAB_PURCHASED_CONTENT_EMPTY = 0x7f150060;

    public static final int MYTVLOFT_TAB_PURCHASED_TITLE_EMPTY = 0x7f150061;

    public static final int MYTVLOFT_TITLE = 0x7f150062;

    public static final int NOTIFICATION_DIALOG_ACCEPT = 0x7f150063;

    public static final int NOTIFICATION_DIALOG_CONTENT = 0x7f150064;

    public static final int NOTIFICATION_DIALOG_DECLINE = 0x7f150065;

    public static final int NOTIFICATION_TITLE = 0x7f150066;

    public static final int OFFLINE_DIAL_DELETE_SERIES_CONTENT = 0x7f150067;

    public static final int OFFLINE_DIAL_DELETE_SERIES_TITLE = 0x7f150068;

    public static final int OFFLINE_DIAL_DELETE_SHOW_CONTENT = 0x7f150069;

    public static final int OFFLINE_DIAL_DELETE_SHOW_TITLE = 0x7f15006a;

    public static final int OFFLINE_DONE = 0x7f15006b;

    public static final int OFFLINE_EDIT = 0x7f15006c;

    public static final int OFFLINE_EPISODE = 0x7f15006d;

    public static final int OFFLINE_EPISODES = 0x7f15006e;

    public static final int PARENTAL_ALL = 0x7f15006f;

    public static final int PARENTAL_EIGHTEENPLUS = 0x7f150070;

    public static final int PARENTAL_FOURTEENPLUS = 0x7f150071;

    public static final int PARENTAL_SIXPLUS = 0x7f150072;

    public static final int PLAYER_EP_NEXT = 0x7f150073;

    public static final int PROFILES_NEW = 0x7f150074;

    public static final int PROFILES_TITLE = 0x7f150075;

    public static final int PROFILES_TV_INFO = 0x7f150076;

    public static final int PROFILES_TV_SELECT_PROFILE = 0x7f150077;

    public static final int PROFILE_DELETE = 0x7f150078;

    public static final int PROFILE_DELETE_DELETED = 0x7f150079;

    public static final int PROFILE_DELETE_DIAL_CONFIRM = 0x7f15007a;

    public static final int PROFILE_DELETE_DIAL_CONTENT = 0x7f15007b;

    public static final int PROFILE_DELETE_DIAL_TITLE = 0x7f15007c;

    public static final int PROFILE_NAME = 0x7f15007d;

    public static final int PROFILE_SAVE = 0x7f15007e;

    public static final int PROFILE_UPDATED = 0x7f15007f;

    public static final int PURCHASE_CELL_PURCHASE = 0x7f150080;

    public static final int PURCHASE_CELL_SUBSCRIBE = 0x7f150081;

    public static final int PURCHASE_NO_SKU_HEADER_DESCRIPTION = 0x7f150082;

    public static final int PURCHASE_NO_SKU_HEADER_TITLE = 0x7f150083;

    public static final int PURCHASE_PAID_OR_SUBS_HEADER_DESCRIPTION = 0x7f150084;

    public static final int PURCHASE_PAID_OR_SUBS_HEADER_TITLE = 0x7f150085;

    public static final int PURCHASE_PENDING_ACTION_RESOLVE = 0x7f150086;

    public static final int PURCHASE_PENDING_CONTENT = 0x7f150087;

    public static final int PURCHASE_PENDING_TITLE = 0x7f150088;

    public static final int PURCHASE_PURCHASE_HEADER_DESCRIPTION = 0x7f150089;

    public static final int PURCHASE_PURCHASE_HEADER_TITLE = 0x7f15008a;

    public static final int PURCHASE_RESTORE_ERROR = 0x7f15008b;

    public static final int PURCHASE_RESTORE_NO_ITEM = 0x7f15008c;

    public static final int PURCHASE_RESTORE_RESTORED = 0x7f15008d;

    public static final int PURCHASE_SUBS_HEADER_DESCRIPTION = 0x7f15008e;

    public static final int PURCHASE_SUBS_HEADER_TITLE = 0x7f15008f;

    public static final int PURCHASE_SUCCESS = 0x7f150090;

    public static final int SEARCH_CATEGORY_ALL = 0x7f150091;

    public static final int SEARCH_FIELD_CATEGORY = 0x7f150092;

    public static final int SEARCH_FIELD_SEARCH = 0x7f150093;

    public static final int SEARCH_FIELD_SEARCH_HINT = 0x7f150094;

    public static final int SEARCH_FIELD_TYPE = 0x7f150095;

    public static final int SEARCH_NO_RESULT = 0x7f150096;

    public static final int SEARCH_RESULT = 0x7f150097;

    public static final int SEARCH_SUGGESTED_TITLE = 0x7f150098;

    public static final int SEARCH_TYPE_ALL = 0x7f150099;

    public static final int SEARCH_TYPE_GRATIS = 0x7f15009a;

    public static final int SEARCH_TYPE_PAID = 0x7f15009b;

    public static final int SEARCH_TYPE_PROMO = 0x7f15009c;

    public static final int SEARCH_TYPE_SUBSCRIPTION = 0x7f15009d;

    public static final int SHARE = 0x7f15009e;

    public static final int SPLASH_APP_DEPRECATED_DIAL_CONTENT = 0x7f15009f;

    public static final int SPLASH_APP_DEPRECATED_DIAL_LATER = 0x7f1500a0;

    public static final int SPLASH_APP_DEPRECATED_DIAL_TITLE = 0x7f1500a1;

    public static final int SPLASH_APP_DEPRECATED_DIAL_UPDATE = 0x7f1500a2;

    public static final int SPLASH_MAINTENANCE_CONTENT = 0x7f1500a3;

    public static final int SPLASH_MAINTENANCE_RETRY = 0x7f1500a4;

    public static final int SPLASH_NEED_UPDATE_DIAL_CONTENT = 0x7f1500a5;

    public static final int SPLASH_NEED_UPDATE_DIAL_TITLE = 0x7f1500a6;

    public static final int SPLASH_NEED_UPDATE_DIAL_UPDATE = 0x7f1500a7;

    public static final int TAB_CATEGORY = 0x7f1500a8;

    public static final int TAB_HOME = 0x7f1500a9;

    public static final int TAB_LIKED = 0x7f1500aa;

    public static final int TAB_MENU_LOGIN = 0x7f1500ab;

    public static final int TAB_MY_TV_LOFT = 0x7f1500ac;

    public static final int TAB_NOTIFICATION = 0x7f1500ad;

    public static final int TAB_PREFERRED = 0x7f1500ae;

    public static final int TAB_PURCHASED = 0x7f1500af;

    public static final int TAB_SEARCH = 0x7f1500b0;

    public static final int TAB_SETTINGS = 0x7f1500b1;

    public static final int UNAVAILABILITY_MOTIVATION_PURCHASE = 0x7f1500b2;

    public static final int UNAVAILABILITY_MOTIVATION_PURCHASE_SUBSCRIBE = 0x7f1500b3;

    public static final int UNAVAILABILITY_MOTIVATION_SUBSCRIBE = 0x7f1500b4;

    public static final int app_name = 0x7f1500d2;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f150113;

    public static final int default_notification_channel_id = 0x7f150129;

    public static final int default_web_client_id = 0x7f15012a;

    public static final int gcm_defaultSenderId = 0x7f150171;

    public static final int google_api_key = 0x7f150172;

    public static final int google_app_id = 0x7f150173;

    public static final int google_crash_reporting_api_key = 0x7f150174;

    public static final int google_storage_bucket = 0x7f150175;

    public static final int placeholder_date = 0x7f150286;

    public static final int placeholder_number = 0x7f150287;

    public static final int placeholder_paragraph = 0x7f150288;

    public static final int placeholder_period = 0x7f150289;

    public static final int placeholder_player_time = 0x7f15028a;

    public static final int placeholder_price = 0x7f15028b;

    public static final int placeholder_title = 0x7f15028c;

    public static final int placeholder_word_short = 0x7f15028d;

    public static final int project_id = 0x7f150290;

    public static final int purchase_invalid_env = 0x7f150291;
  }

  public static final class style {
    private style() {}

    public static final int AppBottomSheetDialogTheme = 0x7f16000b;

    public static final int AppModalStyle = 0x7f16000c;

    public static final int CustomCastExpandedController = 0x7f160129;

    public static final int CustomCastMiniController = 0x7f16012a;

    public static final int CustomMediaRouteButtonStyle = 0x7f16012c;

    public static final int CustomMediaRouterTheme = 0x7f16012d;

    public static final int MyTab = 0x7f1601e6;

    public static final int Theme_TvLoft = 0x7f16038c;

    public static final int Theme_TvLoftTv = 0x7f1603b0;

    public static final int Theme_TvLoft_AlertDialog = 0x7f16038d;

    public static final int Theme_TvLoft_AlertDialog_Body = 0x7f16038e;

    public static final int Theme_TvLoft_AlertDialog_Title = 0x7f16038f;

    public static final int Theme_TvLoft_BottomNavigationView_ActiveIndicator = 0x7f160390;

    public static final int Theme_TvLoft_Button_IconButton = 0x7f160391;

    public static final int Theme_TvLoft_Button_Normal = 0x7f160392;

    public static final int Theme_TvLoft_Button_Outline = 0x7f160393;

    public static final int Theme_TvLoft_Button_Outline_Icon = 0x7f160394;

    public static final int Theme_TvLoft_Button_Outline_Semibold = 0x7f160395;

    public static final int Theme_TvLoft_Button_Square_Transparent = 0x7f160396;

    public static final int Theme_TvLoft_Button_TV = 0x7f160397;

    public static final int Theme_TvLoft_Button_TV_Lower = 0x7f160398;

    public static final int Theme_TvLoft_Button_Transparent = 0x7f160399;

    public static final int Theme_TvLoft_Divider = 0x7f16039a;

    public static final int Theme_TvLoft_ExposedDropdownMenu = 0x7f16039b;

    public static final int Theme_TvLoft_Player = 0x7f16039c;

    public static final int Theme_TvLoft_Tabs = 0x7f16039d;

    public static final int Theme_TvLoft_TextView_Alt_Label_Large = 0x7f16039e;

    public static final int Theme_TvLoft_TextView_Alt_Label_Normal = 0x7f16039f;

    public static final int Theme_TvLoft_TextView_Alt_Label_Small = 0x7f1603a0;

    public static final int Theme_TvLoft_TextView_Alt_Title_Large = 0x7f1603a1;

    public static final int Theme_TvLoft_TextView_Alt_Title_Normal = 0x7f1603a2;

    public static final int Theme_TvLoft_TextView_Alt_Title_Small = 0x7f1603a3;

    public static final int Theme_TvLoft_TextView_Headline1 = 0x7f1603a4;

    public static final int Theme_TvLoft_TextView_Label_Large = 0x7f1603a5;

    public static final int Theme_TvLoft_TextView_Label_Normal = 0x7f1603a6;

    public static final int Theme_TvLoft_TextView_Label_Small = 0x7f1603a7;

    public static final int Theme_TvLoft_TextView_Menu_Button = 0x7f1603a8;

    public static final int Theme_TvLoft_TextView_Subtitle_Large = 0x7f1603a9;

    public static final int Theme_TvLoft_TextView_Subtitle_Normal = 0x7f1603aa;

    public static final int Theme_TvLoft_TextView_Subtitle_Small = 0x7f1603ab;

    public static final int Theme_TvLoft_TextView_Title_Large = 0x7f1603ac;

    public static final int Theme_TvLoft_TextView_Title_Normal = 0x7f1603ad;

    public static final int Theme_TvLoft_TextView_Title_Small = 0x7f1603ae;

    public static final int Theme_TvLoft_Toolbar_Title = 0x7f1603af;

    public static final int TvLoftButtonBaseAppearance = 0x7f160426;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] StrokeTextView = {0x7f0404a1, 0x7f0405d6, 0x7f0405d7, 0x7f0405d8, 0x7f0405d9};

    public static final int StrokeTextView_outerShadowRadius = 0;

    public static final int StrokeTextView_strokeColor = 1;

    public static final int StrokeTextView_strokeJoinStyle = 2;

    public static final int StrokeTextView_strokeMiter = 3;

    public static final int StrokeTextView_strokeWidth = 4;

    public static final int[] TvMenuItem = {0x7f040325, 0x7f040619};

    public static final int TvMenuItem_image = 0;

    public static final int TvMenuItem_text = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f190000;

    public static final int data_extraction_rules = 0x7f190002;

    public static final int network_security_config = 0x7f190004;
  }
}

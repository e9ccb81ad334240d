/*
 * Declares a flat table of named int constants and nothing else: no methods, no instance state and
 * no behaviour. The values rise by one down the list, from 2131230720 to 2131231272, so each name
 * maps to its own distinct number. Other code reads a field by name and passes the plain int on.
 * Because every field is a public static final int set from a literal, it is a compile-time
 * constant, and javac copies the number into each class that reads it rather than loading it from
 * here at run time. The rules to keep are that every name is a distinct Java identifier and every
 * value stays unique.
 */
package co.taltevio.scannr;

/**
 * Marked final so no subclass can add or hide fields. Every member is static, so code reaches a
 * value as ViewIds.name without creating an instance, and the same value is visible to any caller.
 */
public final class ViewIds {

    /**
     * Sets the base of the sequence. Any later field equals this base plus its position counted
     * from zero. For example SYM, the tenth field, is 2131230720 + 9 = 2131230729.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * Names that start with a capital letter sit at the top because capitals come before small
     * letters in character order. TOP_START (2131230731) is therefore followed directly by
     * accessibility_action_clickable_span (2131230732).
     */
    public static final int CTRL = 2131230723;
    public static final int FUNCTION = 2131230724;
    /**
     * The next constant's name would sort after SYM and before TOP_END, yet its value 2131230725
     * lies between FUNCTION and META. Value order is not a safe guide to name order, so read a
     * neighbour's value from its own line rather than counting from a name.
     */
    public static final int TaltevioCreditLayout = 2131230725;
    /**
     * Java identifiers are case-sensitive, so this META (2131230726) and the lowercase meta
     * further down (2131230981) are two separate fields with separate values. Using the wrong case
     * compiles as long as both names exist, and it yields the other number.
     */
    public static final int META = 2131230726;
    public static final int MicroBlinkCreditLayout = 2131230727;
    public static final int SHIFT = 2131230728;
    public static final int SYM = 2131230729;
    public static final int TOP_END = 2131230730;
    public static final int TOP_START = 2131230731;
    public static final int accessibility_action_clickable_span = 2131230732;
    /**
     * The 32 numbered fields from _0 to _31 take 2131230733 through 2131230764, ordered as strings
     * rather than as numbers. So _10 through _19 (2131230735 to 2131230744) fall between _1 and
     * _2, and _2 is 2131230745. Adding n to the value of _0 does not give field _n: 2131230733 + 2
     * = 2131230735, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131230733;
    public static final int accessibility_custom_action_1 = 2131230734;
    public static final int accessibility_custom_action_10 = 2131230735;
    public static final int accessibility_custom_action_11 = 2131230736;
    public static final int accessibility_custom_action_12 = 2131230737;
    public static final int accessibility_custom_action_13 = 2131230738;
    public static final int accessibility_custom_action_14 = 2131230739;
    public static final int accessibility_custom_action_15 = 2131230740;
    public static final int accessibility_custom_action_16 = 2131230741;
    public static final int accessibility_custom_action_17 = 2131230742;
    public static final int accessibility_custom_action_18 = 2131230743;
    public static final int accessibility_custom_action_19 = 2131230744;
    public static final int accessibility_custom_action_2 = 2131230745;
    public static final int accessibility_custom_action_20 = 2131230746;
    public static final int accessibility_custom_action_21 = 2131230747;
    public static final int accessibility_custom_action_22 = 2131230748;
    public static final int accessibility_custom_action_23 = 2131230749;
    public static final int accessibility_custom_action_24 = 2131230750;
    public static final int accessibility_custom_action_25 = 2131230751;
    public static final int accessibility_custom_action_26 = 2131230752;
    public static final int accessibility_custom_action_27 = 2131230753;
    public static final int accessibility_custom_action_28 = 2131230754;
    public static final int accessibility_custom_action_29 = 2131230755;
    public static final int accessibility_custom_action_3 = 2131230756;
    public static final int accessibility_custom_action_30 = 2131230757;
    public static final int accessibility_custom_action_31 = 2131230758;
    public static final int accessibility_custom_action_4 = 2131230759;
    public static final int accessibility_custom_action_5 = 2131230760;
    public static final int accessibility_custom_action_6 = 2131230761;
    public static final int accessibility_custom_action_7 = 2131230762;
    public static final int accessibility_custom_action_8 = 2131230763;
    public static final int accessibility_custom_action_9 = 2131230764;
    /**
     * The digit 0 (code 48) sorts before the underscore (code 95), so action0 takes 2131230765
     * ahead of action_bar at 2131230766, even though a reader might expect the underscore names to
     * come first.
     */
    public static final int action0 = 2131230765;
    public static final int action_bar = 2131230766;
    public static final int action_bar_activity_content = 2131230767;
    public static final int action_bar_container = 2131230768;
    public static final int action_bar_root = 2131230769;
    public static final int action_bar_spinner = 2131230770;
    public static final int action_bar_subtitle = 2131230771;
    public static final int action_bar_title = 2131230772;
    public static final int action_container = 2131230773;
    public static final int action_context_bar = 2131230774;
    public static final int action_divider = 2131230775;
    public static final int action_image = 2131230776;
    public static final int action_menu_divider = 2131230777;
    public static final int action_menu_presenter = 2131230778;
    public static final int action_mode_bar = 2131230779;
    public static final int action_mode_bar_stub = 2131230780;
    public static final int action_mode_close_button = 2131230781;
    public static final int action_text = 2131230782;
    public static final int actions = 2131230783;
    public static final int activity_chooser_view_content = 2131230784;
    /**
     * Fields whose names are plain words, such as add, all, always, never, none or auto, are just
     * identifiers holding distinct ints here. Nothing in this class links the word to the value,
     * and code that reads them gets only the number.
     */
    public static final int add = 2131230785;
    public static final int adjust_height = 2131230786;
    public static final int adjust_width = 2131230787;
    public static final int ageLimitLayout = 2131230788;
    public static final int agePicker = 2131230789;
    public static final int alertTitle = 2131230790;
    public static final int all = 2131230791;
    public static final int always = 2131230792;
    public static final int appbar = 2131230793;
    public static final int async = 2131230794;
    public static final int auto = 2131230795;
    public static final int barrier = 2131230796;
    public static final int basicAuthenticationLayout = 2131230797;
    public static final int basicAuthenticationSwitch = 2131230798;
    public static final int beginning = 2131230799;
    public static final int blocking = 2131230800;
    public static final int body = 2131230801;
    public static final int borderLine = 2131230802;
    public static final int bottom = 2131230803;
    public static final int bottomBoundary = 2131230804;
    public static final int bottomLayout = 2131230805;
    public static final int bottom_space = 2131230806;
    public static final int bottom_space_holder = 2131230807;
    public static final int browse_sql = 2131230808;
    /**
     * Each value is written as a literal, so inserting a new name between btnAccept and
     * btnBuyRenewLicence would not renumber its neighbours. A new field needs a value no other
     * field holds. Anything inside 2131230720 to 2131231272 is taken, so the next free number
     * above the range is 2131231273.
     */
    public static final int btnAccept = 2131230809;
    public static final int btnBuyRenewLicence = 2131230810;
    public static final int btnLogin = 2131230811;
    public static final int btnMonths = 2131230812;
    public static final int btnRegister = 2131230813;
    public static final int btnResetPassword = 2131230814;
    /**
     * Code that compiled against this field holds its own copy of 2131230815. If the literal here
     * is changed, any class that reads it keeps the old number until it is recompiled, and the two
     * can silently disagree.
     */
    public static final int btnSaveSendScanSettings = 2131230815;
    public static final int btnSendPassword = 2131230816;
    public static final int btnSet = 2131230817;
    public static final int btnSkip = 2131230818;
    public static final int btnTestRequest = 2131230819;
    public static final int btnYear = 2131230820;
    public static final int buttonPanel = 2131230821;
    public static final int calligraphy_tag_id = 2131230822;
    public static final int cameraOverlay = 2131230823;
    public static final int camera_ask_main = 2131230824;
    public static final int camera_ask_permission_button = 2131230825;
    public static final int cancel_action = 2131230826;
    public static final int cancel_button = 2131230827;
    public static final int cardAnimationView = 2131230828;
    public static final int center = 2131230829;
    public static final int center_horizontal = 2131230830;
    public static final int center_vertical = 2131230831;
    public static final int chains = 2131230832;
    public static final int checkPassedOrNotLayout = 2131230833;
    public static final int checkbox = 2131230834;
    public static final int checked = 2131230835;
    public static final int chip = 2131230836;
    public static final int chip_group = 2131230837;
    public static final int chooseLicenceToolbar = 2131230838;
    public static final int chronometer = 2131230839;
    public static final int circle = 2131230840;
    public static final int clear = 2131230841;
    public static final int clear_text = 2131230842;
    public static final int clip_horizontal = 2131230843;
    public static final int clip_vertical = 2131230844;
    public static final int closeButton = 2131230845;
    public static final int code = 2131230846;
    public static final int collapseActionView = 2131230847;
    public static final int confirm_button = 2131230848;
    public static final int container = 2131230849;
    public static final int content = 2131230850;
    public static final int contentPanel = 2131230851;
    public static final int coordinator = 2131230852;
    public static final int coordinatorBottomSheetLayout = 2131230853;
    public static final int currentPlanLayoutChooseLicence = 2131230854;
    public static final int custom = 2131230855;
    public static final int customPanel = 2131230856;
    public static final int cut = 2131230857;
    public static final int dark = 2131230858;
    public static final int date_picker_actions = 2131230859;
    public static final int decor_content_parent = 2131230860;
    public static final int defaultBackButton = 2131230861;
    public static final int defaultHelpButton = 2131230862;
    public static final int defaultStatusTextSwitcher = 2131230863;
    public static final int defaultTorchButton = 2131230864;
    public static final int default_activity_button = 2131230865;
    public static final int default_photopay_viewfinder = 2131230866;
    public static final int design_bottom_sheet = 2131230867;
    public static final int design_menu_item_action_area = 2131230868;
    public static final int design_menu_item_action_area_stub = 2131230869;
    public static final int design_menu_item_text = 2131230870;
    public static final int design_navigation_view = 2131230871;
    public static final int dialog_button = 2131230872;
    public static final int dimensions = 2131230873;
    public static final int direct = 2131230874;
    public static final int disableHome = 2131230875;
    public static final int documentScanInstructions = 2131230876;
    public static final int dropdown_menu = 2131230877;
    public static final int duration = 2131230878;
    public static final int edit_query = 2131230879;
    public static final int end = 2131230880;
    public static final int end_padder = 2131230881;
    public static final int enterAlways = 2131230882;
    public static final int enterAlwaysCollapsed = 2131230883;
    /**
     * etEmail (2131230885), etEmailForgotPassword (2131230886) and etRegisterEmail (2131230890)
     * are three separate ids. All are plain int, so the compiler accepts one where another was
     * meant. Only the exact name a caller writes decides which number it gets.
     */
    public static final int etConfirmNewPasswordInRP = 2131230884;
    public static final int etEmail = 2131230885;
    public static final int etEmailForgotPassword = 2131230886;
    public static final int etNewPasswordInRP = 2131230887;
    public static final int etPassword = 2131230888;
    public static final int etRegisterConfirmPassword = 2131230889;
    public static final int etRegisterEmail = 2131230890;
    public static final int etRegisterNewPassword = 2131230891;
    public static final int etServicePassword = 2131230892;
    public static final int etServiceUrl = 2131230893;
    public static final int etServiceUsername = 2131230894;
    public static final int exitUntilCollapsed = 2131230895;
    public static final int expand_activities_button = 2131230896;
    public static final int expanded_menu = 2131230897;
    public static final int expiryDateLayout = 2131230898;
    public static final int fade = 2131230899;
    public static final int feedbackButton = 2131230900;
    public static final int fill = 2131230901;
    public static final int fill_horizontal = 2131230902;
    public static final int fill_vertical = 2131230903;
    public static final int filled = 2131230904;
    public static final int filter_chip = 2131230905;
    public static final int fit = 2131230906;
    public static final int fitToContents = 2131230907;
    public static final int fixed = 2131230908;
    public static final int flashButton = 2131230909;
    public static final int flashLayout = 2131230910;
    public static final int flipCardView = 2131230911;
    public static final int forever = 2131230912;
    public static final int forgotPasswordToolbar = 2131230913;
    public static final int ghost_view = 2131230914;
    public static final int ghost_view_holder = 2131230915;
    public static final int gone = 2131230916;
    /**
     * graphFemale, graphLine and graphMale take three adjacent values, 2131230917 to 2131230919.
     * They are adjacent only because of name order: graphL sorts between graphF and graphM.
     */
    public static final int graphFemale = 2131230917;
    public static final int graphLine = 2131230918;
    public static final int graphMale = 2131230919;
    public static final int group_divider = 2131230920;
    public static final int groups = 2131230921;
    public static final int headers = 2131230922;
    public static final int hideable = 2131230923;
    public static final int home = 2131230924;
    public static final int homeAsUp = 2131230925;
    public static final int horizontal_container = 2131230926;
    public static final int host = 2131230927;
    public static final int icon = 2131230928;
    public static final int icon_group = 2131230929;
    public static final int icon_only = 2131230930;
    public static final int ifRoom = 2131230931;
    public static final int image = 2131230932;
    public static final int imageChart = 2131230933;
    public static final int imageCheckPassedOrNot = 2131230934;
    /**
     * The next field's value, 2131230935, sits between imageCheckPassedOrNot (2131230934) and
     * imageLogin (2131230936), out of line with name order. Code that assumes the image fields
     * follow their names alphabetically would pick the wrong number.
     */
    public static final int imageTaltevio = 2131230935;
    public static final int imageLogin = 2131230936;
    public static final int imageMicroBlink = 2131230937;
    public static final int imageRegister = 2131230938;
    public static final int imageScannr = 2131230939;
    public static final int imageSettings = 2131230940;
    /**
     * The four img fields imgLL, imgLR, imgUL and imgUR hold 2131230941 to 2131230944. Their order
     * comes from comparing the last two capitals character by character, with L before U.
     */
    public static final int imgLL = 2131230941;
    public static final int imgLR = 2131230942;
    public static final int imgUL = 2131230943;
    public static final int imgUR = 2131230944;
    public static final int indicator = 2131230945;
    public static final int info = 2131230946;
    public static final int instructionsView = 2131230947;
    public static final int inversePortrait = 2131230948;
    public static final int invisible = 2131230949;
    public static final int italic = 2131230950;
    public static final int item_touch_helper_previous_elevation = 2131230951;
    public static final int ivCardIcon = 2131230952;
    public static final int label_btn_skip = 2131230953;
    public static final int labeled = 2131230954;
    public static final int landscapeLeft = 2131230955;
    public static final int landscapeRight = 2131230956;
    public static final int largeLabel = 2131230957;
    public static final int layResult = 2131230958;
    public static final int laySkip = 2131230959;
    public static final int layoutAvarage = 2131230960;
    public static final int layoutDates = 2131230961;
    public static final int layoutFrom = 2131230962;
    public static final int layoutGenderAge = 2131230963;
    public static final int layoutTo = 2131230964;
    public static final int layoutTotal = 2131230965;
    public static final int left = 2131230966;
    public static final int left_space_holder = 2131230967;
    public static final int light = 2131230968;
    public static final int line = 2131230969;
    /**
     * line1 (2131230970) and line3 (2131230971) are consecutive values. There is no field named
     * line2 between them, so a caller cannot build a name from a number here.
     */
    public static final int line1 = 2131230970;
    public static final int line3 = 2131230971;
    public static final int list = 2131230972;
    public static final int listMode = 2131230973;
    public static final int list_item = 2131230974;
    public static final int loader = 2131230975;
    public static final int main_content = 2131230976;
    public static final int masked = 2131230977;
    public static final int mbAdImg = 2131230978;
    public static final int media_actions = 2131230979;
    public static final int message = 2131230980;
    public static final int meta = 2131230981;
    public static final int method = 2131230982;
    public static final int middle = 2131230983;
    public static final int mini = 2131230984;
    public static final int month_grid = 2131230985;
    public static final int month_navigation_bar = 2131230986;
    public static final int month_navigation_fragment_toggle = 2131230987;
    public static final int month_navigation_next = 2131230988;
    public static final int month_navigation_previous = 2131230989;
    public static final int month_title = 2131230990;
    /**
     * The twenty mtrl_ fields run from 2131230991 to 2131231010. They stay together because they
     * share a prefix, and the suffix after the prefix decides their order among themselves:
     * calendar before card before child.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131230991;
    public static final int mtrl_calendar_days_of_week = 2131230992;
    public static final int mtrl_calendar_frame = 2131230993;
    public static final int mtrl_calendar_main_pane = 2131230994;
    public static final int mtrl_calendar_months = 2131230995;
    public static final int mtrl_calendar_selection_frame = 2131230996;
    public static final int mtrl_calendar_text_input_frame = 2131230997;
    public static final int mtrl_calendar_year_selector_frame = 2131230998;
    public static final int mtrl_card_checked_layer_id = 2131230999;
    public static final int mtrl_child_content_container = 2131231000;
    public static final int mtrl_internal_children_alpha_tag = 2131231001;
    public static final int mtrl_picker_fullscreen = 2131231002;
    public static final int mtrl_picker_header = 2131231003;
    public static final int mtrl_picker_header_selection_text = 2131231004;
    public static final int mtrl_picker_header_title_and_selection = 2131231005;
    public static final int mtrl_picker_header_toggle = 2131231006;
    public static final int mtrl_picker_text_input_date = 2131231007;
    public static final int mtrl_picker_text_input_range_end = 2131231008;
    public static final int mtrl_picker_text_input_range_start = 2131231009;
    public static final int mtrl_picker_title_text = 2131231010;
    public static final int multiply = 2131231011;
    public static final int navigation_header_container = 2131231012;
    public static final int never = 2131231013;
    public static final int noScroll = 2131231014;
    public static final int none = 2131231015;
    public static final int normal = 2131231016;
    /**
     * The three notification_ fields take 2131231017 to 2131231019. notification_main_column comes
     * before notification_main_column_container because a name that is a prefix of another sorts
     * first.
     */
    public static final int notification_background = 2131231017;
    public static final int notification_main_column = 2131231018;
    public static final int notification_main_column_container = 2131231019;
    /**
     * off (2131231020) and on (2131231021) are ordinary ints, not flags. Their values carry no
     * true or false meaning, so code that needs a state has to compare against the field by name
     * rather than against 0 or 1.
     */
    public static final int off = 2131231020;
    public static final int on = 2131231021;
    public static final int outline = 2131231022;
    public static final int overlayContainer = 2131231023;
    public static final int packed = 2131231024;
    public static final int parallax = 2131231025;
    public static final int parent = 2131231026;
    public static final int parentPanel = 2131231027;
    public static final int parent_matrix = 2131231028;
    public static final int passwordLayout = 2131231029;
    public static final int password_toggle = 2131231030;
    public static final int path = 2131231031;
    public static final int peekHeight = 2131231032;
    public static final int percent = 2131231033;
    public static final int pin = 2131231034;
    public static final int portrait = 2131231035;
    public static final int poweredByMicroblinkView = 2131231036;
    public static final int progressBar = 2131231037;
    public static final int progress_circular = 2131231038;
    public static final int progress_horizontal = 2131231039;
    public static final int protocol = 2131231040;
    public static final int pulseView = 2131231041;
    public static final int radio = 2131231042;
    public static final int rateButton = 2131231043;
    public static final int recognizerRunnerView = 2131231044;
    /**
     * The capital R (code 82) sorts before the underscore (code 95), so recognizerRunnerView takes
     * 2131231044 and recognizer_runner_view_container follows at 2131231045.
     */
    public static final int recognizer_runner_view_container = 2131231045;
    public static final int rectangle = 2131231046;
    public static final int rectangles = 2131231047;
    public static final int registerToolbar = 2131231048;
    public static final int request_size = 2131231049;
    public static final int request_time = 2131231050;
    public static final int resetPasswordToolbar = 2131231051;
    public static final int response = 2131231052;
    public static final int response_size = 2131231053;
    public static final int response_time = 2131231054;
    public static final int reticleView = 2131231055;
    public static final int right = 2131231056;
    public static final int right_icon = 2131231057;
    public static final int right_side = 2131231058;
    public static final int right_space_holder = 2131231059;
    public static final int roi_overlay = 2131231060;
    public static final int roi_window = 2131231061;
    public static final int rounded = 2131231062;
    public static final int save_non_transition_alpha = 2131231063;
    public static final int save_overlay_view = 2131231064;
    public static final int scale = 2131231065;
    /**
     * Capitals sort before the underscore, so the camel-case scan fields scanInstructionsTv
     * through scanResultsLayout (2131231066 to 2131231069) come before scan_activity_root at
     * 2131231070. The other scan_ names follow from there.
     */
    public static final int scanInstructionsTv = 2131231066;
    public static final int scanLineImg = 2131231067;
    public static final int scanOcr = 2131231068;
    public static final int scanResultsLayout = 2131231069;
    public static final int scan_activity_root = 2131231070;
    public static final int scan_frame_layout = 2131231071;
    public static final int scan_message_holder = 2131231072;
    public static final int scan_message_left_space_holder = 2131231073;
    public static final int scan_message_right_space_holder = 2131231074;
    public static final int screen = 2131231075;
    public static final int scroll = 2131231076;
    /**
     * scrollIndicatorDown (2131231077) comes before scrollIndicatorUp (2131231078) only because D
     * precedes U. The values say nothing about direction.
     */
    public static final int scrollIndicatorDown = 2131231077;
    public static final int scrollIndicatorUp = 2131231078;
    public static final int scrollView = 2131231079;
    public static final int scrollable = 2131231080;
    public static final int search = 2131231081;
    public static final int search_badge = 2131231082;
    public static final int search_bar = 2131231083;
    public static final int search_button = 2131231084;
    public static final int search_close_btn = 2131231085;
    public static final int search_edit_frame = 2131231086;
    public static final int search_go_btn = 2131231087;
    public static final int search_mag_icon = 2131231088;
    public static final int search_plate = 2131231089;
    public static final int search_src_text = 2131231090;
    public static final int search_voice_btn = 2131231091;
    public static final int select_dialog_listview = 2131231092;
    public static final int selected = 2131231093;
    /**
     * sendScanSwitch and sendScanToolbar share the prefix sendScan and take 2131231094 and
     * 2131231095. The suffix letters S and T decide their order.
     */
    public static final int sendScanSwitch = 2131231094;
    public static final int sendScanToolbar = 2131231095;
    public static final int settingsToolbar = 2131231096;
    public static final int shadowLeft = 2131231097;
    public static final int shadowRight = 2131231098;
    public static final int shareButton = 2131231099;
    public static final int share_curl = 2131231100;
    public static final int share_text = 2131231101;
    public static final int shortcut = 2131231102;
    public static final int showCustom = 2131231103;
    public static final int showHome = 2131231104;
    public static final int showTitle = 2131231105;
    public static final int size = 2131231106;
    public static final int skipCollapsed = 2131231107;
    public static final int slide = 2131231108;
    public static final int smallLabel = 2131231109;
    public static final int snackbar_action = 2131231110;
    public static final int snackbar_text = 2131231111;
    public static final int snap = 2131231112;
    public static final int snapMargins = 2131231113;
    public static final int spacer = 2131231114;
    public static final int split_action_bar = 2131231115;
    public static final int spread = 2131231116;
    public static final int spread_inside = 2131231117;
    public static final int src_atop = 2131231118;
    public static final int src_in = 2131231119;
    public static final int src_over = 2131231120;
    public static final int ssl = 2131231121;
    public static final int standard = 2131231122;
    public static final int start = 2131231123;
    public static final int statisticsToolbar = 2131231124;
    public static final int status = 2131231125;
    public static final int status_bar_latest_event_content = 2131231126;
    public static final int stretch = 2131231127;
    public static final int submenuarrow = 2131231128;
    public static final int submit_area = 2131231129;
    public static final int successFlashView = 2131231130;
    /**
     * The four switch fields hold 2131231131 to 2131231134. Any code that stores one of them must
     * keep the exact value, since the neighbouring switches differ by only one.
     */
    public static final int switchAgeLimit = 2131231131;
    public static final int switchSendAnalytics = 2131231132;
    public static final int switchTrackStatistics = 2131231133;
    public static final int switchWarningExpiredID = 2131231134;
    public static final int tabMode = 2131231135;
    public static final int tabs = 2131231136;
    /**
     * The eight tag_ fields occupy 2131231137 to 2131231144. They are the same kind of int as
     * every other field here, so nothing in the type separates a tag key from a view id.
     */
    public static final int tag_accessibility_actions = 2131231137;
    public static final int tag_accessibility_clickable_spans = 2131231138;
    public static final int tag_accessibility_heading = 2131231139;
    public static final int tag_accessibility_pane_title = 2131231140;
    public static final int tag_screen_reader_focusable = 2131231141;
    public static final int tag_transition_group = 2131231142;
    public static final int tag_unhandled_key_event_manager = 2131231143;
    public static final int tag_unhandled_key_listeners = 2131231144;
    public static final int test_checkbox_android_button_tint = 2131231145;
    public static final int test_checkbox_app_button_tint = 2131231146;
    /**
     * text (2131231147) and text2 (2131231148) come before textAddress because the shorter name
     * sorts first and the digit 2 (code 50) sorts before the capital A (code 65).
     */
    public static final int text = 2131231147;
    public static final int text2 = 2131231148;
    /**
     * Each label field and its Result partner sit next to each other, as here: textAddress is
     * 2131231149 and textAddressResult is 2131231150. The same holds for City, State, Height and
     * the date pairs that follow.
     */
    public static final int textAddress = 2131231149;
    public static final int textAddressResult = 2131231150;
    public static final int textAgeLimit = 2131231151;
    public static final int textAgeOldest = 2131231152;
    public static final int textAgeYoungest = 2131231153;
    public static final int textAppVersion = 2131231154;
    public static final int textAvarageYears = 2131231155;
    public static final int textBirthDay = 2131231156;
    public static final int textBirthDayResult = 2131231157;
    public static final int textCheckPassedOrNot = 2131231158;
    public static final int textChooseLicencePlan = 2131231159;
    public static final int textChooseLicenceTitle = 2131231160;
    public static final int textCity = 2131231161;
    public static final int textCityResult = 2131231162;
    public static final int textCredits = 2131231163;
    public static final int textCurrentPlanEndOn = 2131231164;
    public static final int textCurrentPlanEndsChooseLicence = 2131231165;
    public static final int textCurrentPlanOrNoLicence = 2131231166;
    public static final int textDateFrom = 2131231167;
    public static final int textDateOfIssue = 2131231168;
    public static final int textDateOfIssueResult = 2131231169;
    public static final int textDateTo = 2131231170;
    public static final int textDaysLeft = 2131231171;
    public static final int textDaysLeftChooseLicence = 2131231172;
    public static final int textDisclaimer = 2131231173;
    public static final int textDontHaveAccount = 2131231174;
    public static final int textEmpty = 2131231175;
    public static final int textEnd = 2131231176;
    public static final int textExpiryDate = 2131231177;
    public static final int textExpiryDateResult = 2131231178;
    public static final int textEyeColor = 2131231179;
    public static final int textEyeColorResult = 2131231180;
    public static final int textFlashOnOff = 2131231181;
    public static final int textForgotPassword = 2131231182;
    public static final int textFullName = 2131231183;
    public static final int textGenderAndAge = 2131231184;
    public static final int textGraphFemalePercent = 2131231185;
    public static final int textGraphMalePercent = 2131231186;
    public static final int textHaveAnAccount = 2131231187;
    public static final int textHeight = 2131231188;
    public static final int textHeightResult = 2131231189;
    public static final int textIdExpired = 2131231190;
    /**
     * The next field's value, 2131231191, lies between textIdExpired (2131231190) and
     * textLegalNotice (2131231192), although its name would sort further down. Do not derive its
     * value from alphabetical position.
     */
    public static final int textTaltevioCredit = 2131231191;
    public static final int textLegalNotice = 2131231192;
    public static final int textLogin = 2131231193;
    public static final int textLogoutFromDevices = 2131231194;
    public static final int textLogoutSettings = 2131231195;
    public static final int textMicroBlinkCredit = 2131231196;
    public static final int textMonths = 2131231197;
    public static final int textNumberOfMen = 2131231198;
    public static final int textNumberOfWomen = 2131231199;
    public static final int textPercentMen = 2131231200;
    public static final int textPercentWomen = 2131231201;
    public static final int textPrivacyPolicy = 2131231202;
    public static final int textRegister = 2131231203;
    public static final int textResetStatistics = 2131231204;
    public static final int textScanBarCode = 2131231205;
    public static final int textScansLeft = 2131231206;
    public static final int textSendScanningResults = 2131231207;
    public static final int textShowData = 2131231208;
    public static final int textSpacerNoButtons = 2131231209;
    public static final int textSpacerNoTitle = 2131231210;
    public static final int textStart = 2131231211;
    public static final int textState = 2131231212;
    public static final int textStateResult = 2131231213;
    public static final int textTermsOfService = 2131231214;
    public static final int textTotalNumOfScans = 2131231215;
    public static final int textUnlimitedMonths = 2131231216;
    public static final int textUnlimitedYear = 2131231217;
    public static final int textYear = 2131231218;
    /**
     * textYear ends the camel-case text fields at 2131231218. The underscore (code 95) sorts
     * before the small i (code 105), so text_input_end_icon at 2131231219 comes before
     * textinput_counter at 2131231222.
     */
    public static final int text_input_end_icon = 2131231219;
    public static final int text_input_start_icon = 2131231220;
    public static final int text_loading = 2131231221;
    public static final int textinput_counter = 2131231222;
    public static final int textinput_error = 2131231223;
    public static final int textinput_helper_text = 2131231224;
    public static final int time = 2131231225;
    public static final int title = 2131231226;
    public static final int titleDividerNoCustom = 2131231227;
    public static final int title_template = 2131231228;
    public static final int toolbar = 2131231229;
    public static final int toolbarSpace = 2131231230;
    public static final int toolbar_title = 2131231231;
    public static final int top = 2131231232;
    public static final int topPanel = 2131231233;
    public static final int top_buttons_container = 2131231234;
    public static final int top_space_holder = 2131231235;
    public static final int torchContainer = 2131231236;
    public static final int total_size = 2131231237;
    public static final int touch_outside = 2131231238;
    /**
     * The five transition_ fields hold 2131231239 to 2131231243. transition_scene_layoutid_cache
     * precedes transition_transform because s sorts before t.
     */
    public static final int transition_current_scene = 2131231239;
    public static final int transition_layout_save = 2131231240;
    public static final int transition_position = 2131231241;
    public static final int transition_scene_layoutid_cache = 2131231242;
    public static final int transition_transform = 2131231243;
    /**
     * tvCardMessage, tvGlareMessage and the txt fields after them are separate names with values
     * 2131231244 to 2131231248. The v-then-x order of the second letter places the tv fields
     * first.
     */
    public static final int tvCardMessage = 2131231244;
    public static final int tvGlareMessage = 2131231245;
    public static final int txtMessage = 2131231246;
    public static final int txtResult = 2131231247;
    public static final int txtTitle = 2131231248;
    public static final int unchecked = 2131231249;
    public static final int uniform = 2131231250;
    public static final int unlabeled = 2131231251;
    public static final int up = 2131231252;
    public static final int url = 2131231253;
    public static final int useLogo = 2131231254;
    public static final int view_offset_helper = 2131231255;
    /**
     * viewfinder (2131231256) is followed by the camel-case viewfinderContainer,
     * viewfinderMarginTop and viewfinderRectangle, because capitals sort before the underscore.
     * Only after those come the viewfinder_ fields, starting at 2131231260.
     */
    public static final int viewfinder = 2131231256;
    public static final int viewfinderContainer = 2131231257;
    public static final int viewfinderMarginTop = 2131231258;
    public static final int viewfinderRectangle = 2131231259;
    public static final int viewfinder_bottom_space_holder = 2131231260;
    public static final int viewfinder_horizontal_container = 2131231261;
    public static final int viewfinder_left_space_holder = 2131231262;
    public static final int viewfinder_right_space_holder = 2131231263;
    public static final int viewfinder_top_space_holder = 2131231264;
    public static final int viewpager = 2131231265;
    /**
     * viewpump_layout_res (2131231266) and viewpump_tag_id (2131231267) are plain int fields like
     * the rest. Whatever code reads them sees only these two distinct numbers.
     */
    public static final int viewpump_layout_res = 2131231266;
    public static final int viewpump_tag_id = 2131231267;
    public static final int visible = 2131231268;
    public static final int wide = 2131231269;
    public static final int withText = 2131231270;
    public static final int wrap = 2131231271;
    /**
     * The last and largest value closes the range: 2131231272 − 2131230720 + 1 = 553 fields. The
     * range sits well below the int limit of 2147483647, so new values added after it cannot
     * overflow.
     */
    public static final int wrap_content = 2131231272;
}

package com.syretor.tehran.treasure;

public final class R {

	public static final class anim {
		public static final int appear = 2130968576;
		public static final int block_appear = 2130968577;
		public static final int block_open = 2130968578;
		public static final int disappear = 2130968579;
	}

	public static final class array {
		public static final int dealPoints = 2131165185;
		public static final int finishLines = 2131165184;
		public static final int fix_deal_messages = 2131165187;
		public static final int middle_deal_messages = 2131165186;
		public static final int placeKeys = 2131165188;
	}

	public static final class attr {
		public static final int buttonBarButtonStyle = 2130771969;
		public static final int buttonBarStyle = 2130771968;
	}

	public static final class bool {
		public static final int ga_autoActivityTracking = 2131361792;
		public static final int ga_reportUncaughtExceptions = 2131361793;
	}

	public static final class color {
		public static final int food_order_button = 2131427343;
		public static final int food_row_category = 2131427344;
		public static final int hint = 2131427337;
		public static final int main_menu_button = 2131427339;
		public static final int main_menu_textview = 2131427340;
		public static final int registry_button = 2131427342;
		public static final int registry_title = 2131427341;
		public static final int text = 2131427334;
		public static final int textCount = 2131427335;
		public static final int textInvoiceHeader = 2131427338;
		public static final int textTotal = 2131427336;
		public static final int theme1 = 2131427328;
		public static final int theme2 = 2131427329;
		public static final int theme3 = 2131427330;
		public static final int theme4 = 2131427331;
		public static final int theme5 = 2131427332;
		public static final int theme6 = 2131427333;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131492864;
		public static final int activity_vertical_margin = 2131492865;
	}

	public static final class drawable {
		public static final int bg_blocks = 2130837504;
		public static final int bg_main = 2130837505;
		public static final int bitmap_bg_blocks = 2130837506;
		public static final int bitmap_bg_footer = 2130837507;
		public static final int bitmap_bg_main = 2130837508;
		public static final int bitmap_spliter = 2130837509;
		public static final int box = 2130837510;
		public static final int dandelion = 2130837511;
		public static final int footer_blocks = 2130837512;
		public static final int gradient_drawer = 2130837513;
		public static final int gradient_header = 2130837514;
		public static final int handle = 2130837515;
		public static final int handle_gray = 2130837516;
		public static final int header_blocks = 2130837517;
		public static final int header_main = 2130837518;
		public static final int ic_action_block = 2130837519;
		public static final int ic_action_block_gold = 2130837520;
		public static final int ic_action_block_gray = 2130837521;
		public static final int ic_action_exit = 2130837522;
		public static final int ic_action_exit_gold = 2130837523;
		public static final int ic_action_help = 2130837524;
		public static final int ic_action_help_gold = 2130837525;
		public static final int ic_action_map = 2130837526;
		public static final int ic_action_map_gray = 2130837527;
		public static final int ic_action_scan = 2130837528;
		public static final int ic_action_scan_gray = 2130837529;
		public static final int ic_action_start = 2130837530;
		public static final int ic_action_start_gold = 2130837531;
		public static final int ic_action_start_gray = 2130837532;
		public static final int ic_help = 2130837533;
		public static final int ic_launcher = 2130837534;
		public static final int ic_logo_atd = 2130837535;
		public static final int ic_marker_attractions = 2130837536;
		public static final int selector_action_block = 2130837537;
		public static final int selector_action_block_disabled = 2130837538;
		public static final int selector_ic_action_exit = 2130837539;
		public static final int selector_ic_action_help = 2130837540;
		public static final int selector_ic_action_map = 2130837541;
		public static final int selector_ic_action_scan = 2130837542;
		public static final int selector_ic_action_start = 2130837543;
		public static final int selector_ic_handle = 2130837544;
		public static final int splash = 2130837545;
		public static final int spliter = 2130837546;
	}

	public static final class id {
		public static final int TableRow3 = 2131558425;
		public static final int TableRow6 = 2131558434;
		public static final int View01 = 2131558426;
		public static final int btAnswer1 = 2131558471;
		public static final int btAnswer2 = 2131558470;
		public static final int btAnswer3 = 2131558473;
		public static final int btAnswer4 = 2131558472;
		public static final int btAnswerCancel = 2131558448;
		public static final int btAnswerConfirm = 2131558447;
		public static final int btCloseHelp = 2131558459;
		public static final int btCloseTreasure = 2131558477;
		public static final int btDeal = 2131558406;
		public static final int btDealCancel = 2131558454;
		public static final int btDealConfirm = 2131558453;
		public static final int btExit = 2131558411;
		public static final int btHelp = 2131558410;
		public static final int btMap = 2131558466;
		public static final int btScan = 2131558467;
		public static final int btSend = 2131558441;
		public static final int btStart = 2131558409;
		public static final int content = 2131558413;
		public static final int etBirthYear = 2131558436;
		public static final int etEmail = 2131558439;
		public static final int etFname = 2131558420;
		public static final int etLname = 2131558423;
		public static final int etMelliCode = 2131558427;
		public static final int handle = 2131558414;
		public static final int imgHandle = 2131558415;
		public static final int imgHeader = 2131558401;
		public static final int imgHeaderMain = 2131558407;
		public static final int imgPlace = 2131558461;
		public static final int imgSplash = 2131558442;
		public static final int llAddress = 2131558463;
		public static final int llAnswer = 2131558445;
		public static final int llAnswerConfirm = 2131558444;
		public static final int llAnswers = 2131558468;
		public static final int llButtons = 2131558408;
		public static final int llCloseHelp = 2131558456;
		public static final int llCloseTreasure = 2131558475;
		public static final int llDeal = 2131558451;
		public static final int llDealConfirm = 2131558450;
		public static final int llDetails = 2131558457;
		public static final int llScan = 2131558460;
		public static final int personalInfoScrollView = 2131558416;
		public static final int rbFemale = 2131558432;
		public static final int rbMale = 2131558431;
		public static final int rgSex = 2131558430;
		public static final int sdAbout = 2131558412;
		public static final int svAnswer = 2131558443;
		public static final int svBlocks = 2131558402;
		public static final int svDeal = 2131558449;
		public static final int svDetails = 2131558455;
		public static final int svTreasure = 2131558474;
		public static final int tableRow1 = 2131558419;
		public static final int tableRow2 = 2131558422;
		public static final int tableRow4 = 2131558429;
		public static final int tableRow7 = 2131558438;
		public static final int tlBlocks = 2131558403;
		public static final int tvAbout = 2131558400;
		public static final int tvAddress = 2131558464;
		public static final int tvAddressLabel = 2131558465;
		public static final int tvAnswer = 2131558446;
		public static final int tvAnswersCount = 2131558405;
		public static final int tvAnswersCountLable = 2131558404;
		public static final int tvBirthYear = 2131558437;
		public static final int tvDeal = 2131558452;
		public static final int tvDetails = 2131558462;
		public static final int tvEmail = 2131558440;
		public static final int tvFname = 2131558421;
		public static final int tvHelp = 2131558458;
		public static final int tvLname = 2131558424;
		public static final int tvMelliCode = 2131558428;
		public static final int tvQuestion = 2131558469;
		public static final int tvRegisterDetails = 2131558418;
		public static final int tvSex = 2131558433;
		public static final int tvTitle = 2131558417;
		public static final int tvTreasure = 2131558476;
		public static final int view1 = 2131558435;
		public static final int wvNotification = 2131558478;
	}

	public static final class integer {
		public static final int animtime = 2131099648;
		public static final int connectionTimeout = 2131099649;
	}

	public static final class layout {
		public static final int activity_about = 2130903040;
		public static final int activity_blocks = 2130903041;
		public static final int activity_main = 2130903042;
		public static final int activity_register = 2130903043;
		public static final int activity_splash = 2130903044;
		public static final int dialog_answer = 2130903045;
		public static final int dialog_deal = 2130903046;
		public static final int dialog_help = 2130903047;
		public static final int dialog_place = 2130903048;
		public static final int dialog_question = 2130903049;
		public static final int dialog_treasure = 2130903050;
		public static final int notification = 2130903051;
	}

	public static final class raw {
		public static final int start = 2131034112;
		public static final int tada = 2131034113;
		public static final int usekey = 2131034114;
	}

	public static final class string {
		public static final int abort = 2131230725;
		public static final int about = 2131230758;
		public static final int app_name = 2131230732;
		public static final int atd_url = 2131230721;
		public static final int back = 2131230813;
		public static final int btCloseHelp = 2131230733;
		public static final int btCloseTreasure = 2131230734;
		public static final int btDeal = 2131230740;
		public static final int btDealCancel = 2131230742;
		public static final int btDealConfirm = 2131230741;
		public static final int btExit = 2131230754;
		public static final int btHelp = 2131230753;
		public static final int btMap = 2131230749;
		public static final int btRegister = 2131230751;
		public static final int btScan = 2131230748;
		public static final int btSendSMS = 2131230791;
		public static final int btStart = 2131230752;
		public static final int callCenter = 2131230746;
		public static final int deal_sent = 2131230750;
		public static final int dialog_answer_back = 2131230763;
		public static final int dialog_answer_confirm = 2131230762;
		public static final int dialog_answer_text1 = 2131230760;
		public static final int dialog_answer_text2 = 2131230761;
		public static final int dialog_answer_title = 2131230759;
		public static final int dialog_deal_text1 = 2131230765;
		public static final int dialog_deal_text2 = 2131230766;
		public static final int dialog_deal_title = 2131230764;
		public static final int dialog_place_title = 2131230757;
		public static final int download_scanner_link = 2131230743;
		public static final int downloading = 2131230744;
		public static final int error = 2131230722;
		public static final int error_title = 2131230723;
		public static final int etBirthYearHint = 2131230795;
		public static final int etPhoneCodeHint = 2131230789;
		public static final int exit = 2131230724;
		public static final int ga_trackingId = 2131230731;
		public static final int ghasedakContent = 2131230730;
		public static final int ghasedakTitle = 2131230729;
		public static final int help_title = 2131230735;
		public static final int invalid_barcode = 2131230774;
		public static final int invalid_qrcode = 2131230773;
		public static final int library_name = 2131230720;
		public static final int msg_exit = 2131230755;
		public static final int no_connection = 2131230726;
		public static final int no_connection_title = 2131230727;
		public static final int powered = 2131230756;
		public static final int progress_text = 2131230793;
		public static final int progress_title = 2131230792;
		public static final int qrcode_message = 2131230769;
		public static final int qrcode_no = 2131230771;
		public static final int qrcode_title = 2131230768;
		public static final int qrcode_yes = 2131230770;
		public static final int qrism_code = 2131230772;
		public static final int rdFemale = 2131230785;
		public static final int rdMale = 2131230784;
		public static final int registration_sent = 2131230808;
		public static final int registration_sent_title = 2131230809;
		public static final int retry = 2131230812;
		public static final int send = 2131230814;
		public static final int settings = 2131230728;
		public static final int sms_confirm = 2131230815;
		public static final int sms_confirm_title = 2131230816;
		public static final int sms_error = 2131230810;
		public static final int sms_error_title = 2131230811;
		public static final int strDialogRegPerInfoErrorText = 2131230796;
		public static final int strRegFormBirthYearError = 2131230806;
		public static final int strRegFormBirthYearError2 = 2131230807;
		public static final int strRegFormEmailError = 2131230805;
		public static final int strRegFormFnameError = 2131230797;
		public static final int strRegFormLnameError = 2131230798;
		public static final int strRegFormMelliCodeError = 2131230799;
		public static final int strRegFormMelliCodeError2 = 2131230800;
		public static final int strRegFormPhoneCodeError = 2131230801;
		public static final int strRegFormPhoneCodeError2 = 2131230802;
		public static final int strRegFormPhoneNoError = 2131230803;
		public static final int strRegFormPhoneNoError2 = 2131230804;
		public static final int title_activity_register = 2131230776;
		public static final int title_activity_splash = 2131230767;
		public static final int treasure_title = 2131230736;
		public static final int tvAddress = 2131230747;
		public static final int tvAnswersCount = 2131230739;
		public static final int tvBirthYear = 2131230794;
		public static final int tvDetails = 2131230778;
		public static final int tvEmail = 2131230790;
		public static final int tvFname = 2131230779;
		public static final int tvFnameHint = 2131230780;
		public static final int tvHelp = 2131230737;
		public static final int tvLname = 2131230781;
		public static final int tvLnameHint = 2131230782;
		public static final int tvMelliCode = 2131230786;
		public static final int tvPhone = 2131230787;
		public static final int tvPhoneCode = 2131230788;
		public static final int tvRegister = 2131230777;
		public static final int tvSex = 2131230783;
		public static final int tvTreasure = 2131230738;
		public static final int update_download_error = 2131230745;
		public static final int wrong_qrcode_key = 2131230775;
	}

	public static final class style {
		public static final int Animations = 2131296262;
		public static final int Animations_SplashScreen = 2131296263;
		public static final int AppBaseTheme = 2131296256;
		public static final int AppTheme = 2131296257;
		public static final int AppThemeDialog = 2131296261;
		public static final int RightJustifyDialogWindowTitle = 2131296259;
		public static final int RightJustifyTextView = 2131296258;
		public static final int RightJustifyTheme = 2131296260;
		public static final int SettingsFormContainer = 2131296265;
		public static final int Theme_Transparent = 2131296264;
	}

	public static final class styleable {
		public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
		public static final int[] ButtonBarContainerTheme = {R.attr.buttonBarStyle, R.attr.buttonBarButtonStyle};
	}
}

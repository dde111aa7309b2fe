package ru.rustore.unitysdk.payclient;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int anim_fade_in = 0x7f01000c;
        public static int anim_fade_in_move_left = 0x7f01000d;
        public static int anim_fade_in_move_up = 0x7f01000e;
        public static int anim_fade_out = 0x7f01000f;
        public static int anim_fade_out_move_right = 0x7f010010;
    }

    public static final class color {
        private color() {
        }

        public static int bg_secondary = 0x7f050036;
        public static int divider_primary = 0x7f050080;
        public static int icon_accent = 0x7f0500a1;
        public static int icon_constant = 0x7f0500a2;
        public static int icon_quaternary = 0x7f0500a3;
        public static int icon_tertiary = 0x7f0500a4;
        public static int overlay_primary_alpha = 0x7f0502eb;
        public static int rainbow_green = 0x7f0502f6;
        public static int rainbow_purple = 0x7f0502f7;
        public static int rainbow_purple_subdued = 0x7f0502f8;
        public static int rainbow_raspberry_pink = 0x7f0502f9;
        public static int rainbow_red = 0x7f0502fa;
        public static int rainbow_violet = 0x7f0502fb;
        public static int ripple_effect = 0x7f0502fd;
        public static int sbp_button_color = 0x7f050300;
        public static int snackbar_color = 0x7f050305;
        public static int stroke_accent = 0x7f050307;
        public static int stroke_negative = 0x7f050308;
        public static int stroke_primary = 0x7f050309;
        public static int stroke_tertiary = 0x7f05030a;
        public static int surface_accent = 0x7f05030b;
        public static int surface_input = 0x7f05030c;
        public static int surface_primary = 0x7f05030d;
        public static int surface_secondary = 0x7f05030e;
        public static int surface_tertiary = 0x7f05030f;
        public static int text_accent = 0x7f050319;
        public static int text_negative = 0x7f05031a;
        public static int text_primary = 0x7f05031b;
        public static int text_quaternary_constant = 0x7f05031c;
        public static int text_secondary = 0x7f05031d;
        public static int text_tertiary = 0x7f05031e;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int bank_app_logo_size = 0x7f06005b;
        public static int border_radius_l = 0x7f06005f;
        public static int border_radius_m = 0x7f060060;
        public static int border_radius_pill = 0x7f060061;
        public static int border_radius_s = 0x7f060062;
        public static int border_radius_xl = 0x7f060063;
        public static int border_radius_xs = 0x7f060064;
        public static int border_radius_xxl = 0x7f060065;
        public static int border_radius_xxxl = 0x7f060066;
        public static int bottom_sheet_dialog_content_min_height = 0x7f060067;
        public static int bottom_sheet_dialog_max_width = 0x7f060068;
        public static int bottom_sheet_image_product_radius = 0x7f060069;
        public static int component_horizontal_padding = 0x7f060077;
        public static int drop_handle_height = 0x7f0600ad;
        public static int drop_handle_radius = 0x7f0600ae;
        public static int drop_handle_width = 0x7f0600af;
        public static int payment_method_bank_icon_size = 0x7f06028d;
        public static int payment_method_item_done_icon_size = 0x7f06028e;
        public static int payment_method_item_height = 0x7f06028f;
        public static int payment_method_item_icon_size = 0x7f060290;
        public static int payment_method_item_logo_size = 0x7f060291;
        public static int payment_method_item_min_height = 0x7f060292;
        public static int payment_method_item_sbp_selected_margin_top = 0x7f060293;
        public static int payment_method_item_stroke_width = 0x7f060294;
        public static int payment_method_item_system_logo_width = 0x7f060295;
        public static int payment_method_item_width = 0x7f060296;
        public static int payment_method_system_height = 0x7f060297;
        public static int payment_method_system_width = 0x7f060298;
        public static int payment_result_image_margin_top = 0x7f060299;
        public static int product_image_size = 0x7f06029a;
        public static int progress_bar_radius = 0x7f06029b;
        public static int progress_bar_size = 0x7f06029c;
        public static int purchase_with_new_card_close_icon_vertical_margin = 0x7f06029d;
        public static int receipt_sending_error_image_size = 0x7f06029e;
        public static int select_payment_method_layout_horizontal_margin = 0x7f06029f;
        public static int small_progress_bar_size = 0x7f0602a0;
        public static int spacer_l = 0x7f0602a1;
        public static int spacer_m = 0x7f0602a2;
        public static int spacer_s = 0x7f0602a3;
        public static int spacer_xl = 0x7f0602a4;
        public static int spacer_xs = 0x7f0602a5;
        public static int spacer_xxl = 0x7f0602a6;
        public static int spacer_xxs = 0x7f0602a7;
        public static int spacer_xxxl = 0x7f0602a8;
        public static int spacer_xxxs = 0x7f0602a9;
        public static int toolbar_title_margin_end = 0x7f0602b8;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int action_button_background = 0x7f07005f;
        public static int background_initial_dialog = 0x7f070096;
        public static int bg_coupon_count = 0x7f070097;
        public static int bg_coupon_segment_a = 0x7f070098;
        public static int bg_coupon_segment_b = 0x7f070099;
        public static int bg_coupon_segment_c = 0x7f07009a;
        public static int bg_coupon_segment_d = 0x7f07009b;
        public static int bg_coupon_selected_segment_a = 0x7f07009c;
        public static int bg_coupon_selected_segment_b = 0x7f07009d;
        public static int bg_coupon_selected_segment_c = 0x7f07009e;
        public static int bg_coupon_selected_segment_d = 0x7f07009f;
        public static int bg_drop_handle = 0x7f0700a0;
        public static int bg_product_details = 0x7f0700a1;
        public static int bg_selected_coupon = 0x7f0700a2;
        public static int bg_snack_bar = 0x7f0700a3;
        public static int bg_test_mode = 0x7f0700a4;
        public static int custom_email_cursor = 0x7f070150;
        public static int ic_arrow_back_outline = 0x7f070172;
        public static int ic_arrow_down = 0x7f070173;
        public static int ic_arrow_right = 0x7f070174;
        public static int ic_bank_logo = 0x7f070175;
        public static int ic_clear = 0x7f07017c;
        public static int ic_close = 0x7f07017e;
        public static int ic_coupon = 0x7f07017f;
        public static int ic_done = 0x7f070180;
        public static int ic_empty_bank_logo = 0x7f070181;
        public static int ic_new_card = 0x7f07018b;
        public static int ic_payment_system_placeholder = 0x7f07018c;
        public static int ic_product_image_placeholder = 0x7f07018d;
        public static int ic_right = 0x7f07018e;
        public static int ic_rustore_logo_sdk_pay = 0x7f07018f;
        public static int ic_sbp = 0x7f070190;
        public static int ic_selected_coupon = 0x7f070191;
        public static int ic_snackbar_error = 0x7f070192;
        public static int illustration_fail_result = 0x7f070193;
        public static int illustration_mail_success = 0x7f070194;
        public static int illustration_sbp_full_logo = 0x7f070195;
        public static int illustration_success_result = 0x7f070196;
        public static int im_coupon_connection_error = 0x7f07019b;
        public static int medium_button_background = 0x7f070267;
        public static int payment_method_background = 0x7f070283;
        public static int payment_method_item_background = 0x7f070284;
        public static int ripple_foreground = 0x7f070285;
        public static int selected_payment_method_background = 0x7f070286;
        public static int selected_payment_method_item_background = 0x7f070287;
    }

    public static final class id {
        private id() {
        }

        public static int bank_app_logo = 0x7f08006a;
        public static int bank_app_name = 0x7f08006b;
        public static int bank_apps_content = 0x7f08006c;
        public static int bank_apps_list = 0x7f08006d;
        public static int bank_apps_progress_indicator = 0x7f08006e;
        public static int bank_logo = 0x7f08006f;
        public static int basic_purchase_button_layout = 0x7f080076;
        public static int bottom_sheet_root = 0x7f0800c0;
        public static int cancel_button = 0x7f0800cf;
        public static int card_bank_icon = 0x7f0800d0;
        public static int card_info = 0x7f0800d1;
        public static int card_number = 0x7f0800d2;
        public static int card_payment_system = 0x7f0800d3;
        public static int close_button = 0x7f0800ea;
        public static int conditions_link = 0x7f0800f0;
        public static int content_layout = 0x7f0800f6;
        public static int coupon_connection_error = 0x7f0800fb;
        public static int coupon_content_layout = 0x7f0800fc;
        public static int coupon_item = 0x7f0800fd;
        public static int coupon_item_description = 0x7f0800fe;
        public static int coupon_item_interval = 0x7f0800ff;
        public static int coupon_item_nominal = 0x7f080100;
        public static int coupon_progress_indicator = 0x7f080101;
        public static int coupon_selected_check = 0x7f080102;
        public static int coupon_unselect_progress_indicator = 0x7f080103;
        public static int coupons_cell_layout = 0x7f080104;
        public static int coupons_count = 0x7f080105;
        public static int coupons_list = 0x7f080106;
        public static int details_discount_icon = 0x7f080117;
        public static int discount = 0x7f08011e;
        public static int discount_layout = 0x7f08011f;
        public static int email_field = 0x7f08012f;
        public static int email_input = 0x7f080130;
        public static int email_input_content = 0x7f080131;
        public static int email_value_text = 0x7f080133;
        public static int empty_content = 0x7f080134;
        public static int error_buttons_content = 0x7f080139;
        public static int error_message_content = 0x7f08013a;
        public static int no_bank_apps_text = 0x7f0803c4;
        public static int open_coupon_list_icon = 0x7f0803cf;
        public static int original_price = 0x7f0803d0;
        public static int pay_container = 0x7f0803dc;
        public static int pay_title = 0x7f0803dd;
        public static int payment_method_block = 0x7f0803de;
        public static int payment_methods = 0x7f0803df;
        public static int payment_methods_button = 0x7f0803e0;
        public static int payment_methods_list = 0x7f0803e1;
        public static int payment_methods_progress_indicator = 0x7f0803e2;
        public static int payment_methods_toolbar = 0x7f0803e3;
        public static int payment_system_logo = 0x7f0803e4;
        public static int payment_web_view = 0x7f0803e5;
        public static int price = 0x7f0803ec;
        public static int price_cell = 0x7f0803ed;
        public static int price_details_layout = 0x7f0803ee;
        public static int product_details = 0x7f0803f0;
        public static int product_image = 0x7f0803f1;
        public static int product_subtitle = 0x7f0803f2;
        public static int product_title = 0x7f0803f3;
        public static int progress_indicator = 0x7f0803f6;
        public static int progress_indicator_layout = 0x7f0803f7;
        public static int purchase_button = 0x7f0803f8;
        public static int receipt_sending_progress_indicator = 0x7f0803fb;
        public static int result_content = 0x7f0803ff;
        public static int result_image = 0x7f080400;
        public static int result_message = 0x7f080401;
        public static int result_progress_indicator = 0x7f080402;
        public static int retry_button = 0x7f080403;
        public static int root_bottom_sheet = 0x7f08040b;
        public static int sbp_button_icon = 0x7f080411;
        public static int sbp_item_content_layout = 0x7f080412;
        public static int sbp_logo = 0x7f080413;
        public static int sbp_purchase_button = 0x7f080414;
        public static int sbp_purchase_button_price = 0x7f080415;
        public static int sdk_pay_rustore_logo = 0x7f08041d;
        public static int selected_coupon_nominal = 0x7f08042b;
        public static int selected_coupon_nominal_layout = 0x7f08042c;
        public static int selection_marker = 0x7f08042d;
        public static int send_receipt_button = 0x7f08042f;
        public static int test_mode_marker = 0x7f080467;
        public static int toolbar_close_icon = 0x7f080480;
        public static int toolbar_title = 0x7f080481;
        public static int total_price = 0x7f080484;
        public static int unauthorized_conditions_content = 0x7f080490;
        public static int unselect_coupon_icon = 0x7f080495;
    }

    public static final class integer {
        private integer() {
        }

        public static int fade_anim_duration_ms = 0x7f090008;
        public static int translate_anim_duration_ms = 0x7f090032;
    }

    public static final class layout {
        private layout() {
        }

        public static int bank_app_item = 0x7f0b001f;
        public static int bank_apps_fragment = 0x7f0b0020;
        public static int calculations_cell = 0x7f0b00d5;
        public static int coupon_item = 0x7f0b00d6;
        public static int coupon_list_layout = 0x7f0b00d7;
        public static int coupons_cell = 0x7f0b00d8;
        public static int coupons_connection_error_layout = 0x7f0b00d9;
        public static int external_payment_result_fragment = 0x7f0b00ec;
        public static int initial_bottom_sheet_layout = 0x7f0b00fb;
        public static int new_card_item = 0x7f0b017e;
        public static int pay_title_layout = 0x7f0b0186;
        public static int payment_method_cell = 0x7f0b0187;
        public static int payment_method_new_card_item = 0x7f0b0188;
        public static int payment_method_saved_card_item = 0x7f0b0189;
        public static int payment_method_sbp_item = 0x7f0b018a;
        public static int payment_methods_fragment = 0x7f0b018b;
        public static int product_details_layout = 0x7f0b018c;
        public static int purchase_button_layout = 0x7f0b018d;
        public static int purchase_creation_layout = 0x7f0b018e;
        public static int purchase_price_cell = 0x7f0b018f;
        public static int purchase_result_fragment = 0x7f0b0190;
        public static int purchase_with_new_card_fragment = 0x7f0b0191;
        public static int purchase_with_saved_card_fragment = 0x7f0b0192;
        public static int receipt_sending_fragment = 0x7f0b0193;
        public static int saved_card_item = 0x7f0b0194;
        public static int sbp_item = 0x7f0b0195;
        public static int sbp_purchase_button = 0x7f0b0196;
        public static int success_receipt_sending_fragment = 0x7f0b019a;
        public static int toolbar_layout = 0x7f0b01ac;
        public static int touch_listener_layout_ts = 0x7f0b01ad;
        public static int unauthorized_conditions_layout = 0x7f0b01ae;
    }

    public static final class raw {
        private raw() {
        }

        public static int harica_dv_tls_rsa = 0x7f0f0006;
        public static int harica_tls_rsa_root = 0x7f0f0007;
        public static int mail_ru_infrastructure_root = 0x7f0f000a;
        public static int ministry_of_digital_root = 0x7f0f000b;
        public static int ministry_of_digital_sub = 0x7f0f000c;
        public static int vk_ca = 0x7f0f000f;
        public static int vk_mail_ca = 0x7f0f0010;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f100022;
        public static int application_purchase_subtitle = 0x7f100024;
        public static int bank_apps_empty_text = 0x7f100030;
        public static int bank_apps_subtitle = 0x7f100031;
        public static int bank_apps_title = 0x7f100032;
        public static int cancel_action = 0x7f100072;
        public static int coast_title = 0x7f100078;
        public static int coupon_connection_error_message = 0x7f10008e;
        public static int coupon_connection_error_title = 0x7f10008f;
        public static int coupon_connection_update = 0x7f100090;
        public static int coupon_end_date_title = 0x7f100091;
        public static int coupon_select_locked_message = 0x7f100092;
        public static int coupon_selection_error = 0x7f100093;
        public static int coupon_unselect_error = 0x7f100094;
        public static int coupon_unselect_locked_message = 0x7f100095;
        public static int coupons_title = 0x7f100096;
        public static int default_open_error = 0x7f100097;
        public static int discount_title = 0x7f100099;
        public static int email_hint = 0x7f1000ab;
        public static int empty_field_text = 0x7f1000ac;
        public static int enter_email_text = 0x7f1000ad;
        public static int failure_receipt_sending_text = 0x7f1000bb;
        public static int one_time_purchase_title = 0x7f10017d;
        public static int pay_error_already_purchased_app = 0x7f100183;
        public static int pay_error_already_purchased_product = 0x7f100184;
        public static int pay_error_cannot_purchase_app = 0x7f100185;
        public static int pay_error_cannot_purchase_product = 0x7f100186;
        public static int pay_error_cant_pay = 0x7f100187;
        public static int pay_error_common = 0x7f100188;
        public static int pay_error_invalid_console_app_id = 0x7f100189;
        public static int pay_error_invalid_purchase = 0x7f10018a;
        public static int pay_error_rustore_not_installed = 0x7f10018b;
        public static int pay_error_rustore_outdated = 0x7f10018c;
        public static int pay_error_rustore_unauthorized = 0x7f10018d;
        public static int payment_method_more = 0x7f10018e;
        public static int payment_method_new_card = 0x7f10018f;
        public static int payment_method_sbp = 0x7f100190;
        public static int payment_method_title = 0x7f100191;
        public static int payment_result_bank_app_error_message = 0x7f100192;
        public static int payment_result_failure_message = 0x7f100193;
        public static int payment_result_payment_methods_button = 0x7f100194;
        public static int payment_result_success_message = 0x7f100195;
        public static int proceed_purchase_button = 0x7f100197;
        public static int product_purchase_subtitle = 0x7f100198;
        public static int purchase_button = 0x7f10019a;
        public static int retry_action = 0x7f10019b;
        public static int send_check_text = 0x7f1001a7;
        public static int send_receipt_by_mail_text = 0x7f1001a8;
        public static int success_receipt_sending_action_text = 0x7f1001aa;
        public static int success_receipt_sending_text = 0x7f1001ab;
        public static int test_purchase_mode = 0x7f1001ac;
        public static int to_pay_title = 0x7f1001ad;
        public static int unauthorized_user_purchase_conditions_end = 0x7f10024c;
        public static int unauthorized_user_purchase_conditions_start = 0x7f10024d;
        public static int wrong_email_text = 0x7f10024f;
    }

    public static final class style {
        private style() {
        }

        public static int Body_Body10 = 0x7f110115;
        public static int Body_Body30 = 0x7f110116;
        public static int BottomSheetStyle = 0x7f110117;
        public static int Captions_Caption20 = 0x7f110118;
        public static int EmailTextInputHandle = 0x7f11011d;
        public static int Headlines_Headline20 = 0x7f11011f;
        public static int RuStorePayBottomSheetDialogTheme = 0x7f110157;
        public static int Subheadline10 = 0x7f110179;
        public static int Subheadline20 = 0x7f11017a;
        public static int Theme_ActionButton = 0x7f1101ec;
        public static int Theme_MediumButton = 0x7f110255;
        public static int Theme_RuStorePay = 0x7f110257;
    }
}

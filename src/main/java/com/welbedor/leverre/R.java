package com.welbedor.leverre;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int ic_launcher_background = 0x7f050041;
        public static int purple_200 = 0x7f050058;
        public static int purple_500 = 0x7f050059;
        public static int purple_700 = 0x7f05005a;
        public static int teal_200 = 0x7f050067;
        public static int teal_700 = 0x7f050068;
        public static int white = 0x7f05006d;
    }

    public static final class drawable {
        private drawable() {}

        public static int aboutus = 0x7f070050;
        public static int appearance = 0x7f070051;
        public static int cart = 0x7f07005c;
        public static int couplain = 0x7f070070;
        public static int coutetus = 0x7f070071;
        public static int fav = 0x7f070072;
        public static int foryou = 0x7f070073;
        public static int home = 0x7f070076;
        public static int ic_launcher_background = 0x7f07007d;
        public static int ic_launcher_foreground = 0x7f07007e;
        public static int market = 0x7f07007f;
        public static int marketitem = 0x7f070080;
        public static int mtorder = 0x7f070081;
        public static int myorder = 0x7f070082;
        public static int profile = 0x7f070090;
        public static int resource_default = 0x7f070091;
        public static int translation = 0x7f070095;
        public static int user = 0x7f070096;
    }

    public static final class font {
        private font() {}

        public static int alexandria_black = 0x7f080000;
        public static int alexandria_bold = 0x7f080001;
        public static int alexandria_extrabold = 0x7f080002;
        public static int alexandria_extralight = 0x7f080003;
        public static int alexandria_light = 0x7f080004;
        public static int alexandria_medium = 0x7f080005;
        public static int alexandria_regular = 0x7f080006;
        public static int alexandria_semibold = 0x7f080007;
        public static int alexandria_thin = 0x7f080008;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class string {
        private string() {}

        public static int NEW = 0x7f0e0000;
        public static int about_us = 0x7f0e001c;
        public static int add_a_new_address = 0x7f0e001d;
        public static int app_name = 0x7f0e001f;
        public static int apply = 0x7f0e0020;
        public static int ar = 0x7f0e0021;
        public static int arrival_time = 0x7f0e0022;
        public static int birth_date = 0x7f0e0023;
        public static int branch = 0x7f0e0028;
        public static int cancel = 0x7f0e0030;
        public static int carDetails = 0x7f0e0031;
        public static int car_details = 0x7f0e0032;
        public static int car_pickup_details = 0x7f0e0033;
        public static int cart = 0x7f0e0034;
        public static int cart_empty = 0x7f0e0035;
        public static int cash = 0x7f0e0036;
        public static int change_appearance = 0x7f0e0037;
        public static int change_language = 0x7f0e0038;
        public static int check_out = 0x7f0e0039;
        public static int complaints = 0x7f0e004f;
        public static int contact_us = 0x7f0e0050;
        public static int currently_locations = 0x7f0e0051;
        public static int currently_order = 0x7f0e0052;
        public static int dark = 0x7f0e0053;
        public static int delete_account = 0x7f0e0075;
        public static int delivery_details = 0x7f0e0076;
        public static int edit_profile = 0x7f0e0079;
        public static int en = 0x7f0e007a;
        public static int enter_address = 0x7f0e007b;
        public static int error = 0x7f0e007c;
        public static int fav = 0x7f0e007e;
        public static int first_name = 0x7f0e007f;
        public static int for_you = 0x7f0e0080;
        public static int home = 0x7f0e0081;
        public static int keep_this_page_here = 0x7f0e0084;
        public static int lastName = 0x7f0e0085;
        public static int light = 0x7f0e0086;
        public static int location = 0x7f0e0087;
        public static int login = 0x7f0e0088;
        public static int logout = 0x7f0e0089;
        public static int market = 0x7f0e008b;
        public static int milk = 0x7f0e008c;
        public static int mobile = 0x7f0e008d;
        public static int my_order = 0x7f0e008e;
        public static int no = 0x7f0e0090;
        public static int no_data = 0x7f0e0091;
        public static int note = 0x7f0e0093;
        public static int old_orders = 0x7f0e0095;
        public static int order = 0x7f0e0097;
        public static int order_type = 0x7f0e0098;
        public static int payment_method = 0x7f0e0099;
        public static int product = 0x7f0e009a;
        public static int profile = 0x7f0e009b;
        public static int register = 0x7f0e009e;
        public static int save = 0x7f0e009f;
        public static int search_products = 0x7f0e00a2;
        public static int select_delivery_address = 0x7f0e00a3;
        public static int settings = 0x7f0e00a5;
        public static int sugar = 0x7f0e00a8;
        public static int system = 0x7f0e00ab;
        public static int thanks = 0x7f0e00ae;
        public static int total = 0x7f0e00bf;
        public static int total_with_tax = 0x7f0e00c0;
        public static int type = 0x7f0e00c1;
    }

    public static final class style {
        private style() {}

        public static int Theme_Leverre = 0x7f0f010d;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f110000;
        public static int data_extraction_rules = 0x7f110001;
        public static int locale_configs = 0x7f110002;
    }
}

package com.renvato.asbz.mi;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int asbz_black = 0x7f070001;
		public static final int asbz_blue = 0x7f070004;
		public static final int asbz_light_gray = 0x7f070002;
		public static final int asbz_red = 0x7f070000;
		public static final int asbz_white = 0x7f070003;
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
		public static final int icon = 0x7f020001;
	}

	public static final class id {
		public static final int midpform = 0x7f080000;
		public static final int midpgauge = 0x7f080001;
		public static final int midpgauge_label = 0x7f080002;
		public static final int midpgauge_progressbar = 0x7f080003;
		public static final int midplist = 0x7f080004;
		public static final int midplistitem = 0x7f080005;
		public static final int midplistitem_image = 0x7f080006;
		public static final int midplistitem_text = 0x7f080007;
		public static final int midpstringitem = 0x7f080008;
		public static final int midpstringitem_label = 0x7f080009;
		public static final int midpstringitem_value = 0x7f08000a;
		public static final int splash_text = 0x7f08000b;
	}

	public static final class layout {
		public static final int absolutelayout = 0x7f030000;
		public static final int commandarea = 0x7f030001;
		public static final int linearlayout = 0x7f030002;
		public static final int main = 0x7f030003;
		public static final int midpform = 0x7f030004;
		public static final int midpgauge = 0x7f030005;
		public static final int midplist = 0x7f030006;
		public static final int midplistitem = 0x7f030007;
		public static final int midpstringitem = 0x7f030008;
		public static final int scrollview = 0x7f030009;
		public static final int splash = 0x7f03000a;
		public static final int textviewcontent = 0x7f03000b;
	}

	public static final class raw {
		public static final int arrow = 0x7f040000;
		public static final int attack1 = 0x7f040001;
		public static final int battle = 0x7f040002;
		public static final int big_arrow = 0x7f040003;
		public static final int box = 0x7f040004;
		public static final int building_complete = 0x7f040005;
		public static final int building_construction = 0x7f040006;
		public static final int click = 0x7f040007;
		public static final int dead_house = 0x7f040008;
		public static final int effect1 = 0x7f040009;
		public static final int equip_up = 0x7f04000a;
		public static final int fight = 0x7f04000b;
		public static final int login = 0x7f04000c;
		public static final int lose = 0x7f04000d;
		public static final int move_house = 0x7f04000e;
		public static final int rock = 0x7f04000f;
		public static final int stage_switch = 0x7f040010;
		public static final int town = 0x7f040011;
		public static final int win = 0x7f040012;
	}

	public static final class string {
		public static final int app_id = 0x7f060006;
		public static final int app_name = 0x7f060000;
		public static final int asbz_cancel = 0x7f060005;
		public static final int asbz_confirm = 0x7f060004;
		public static final int button_text_login = 0x7f060008;
		public static final int button_text_purchase = 0x7f060009;
		public static final int demo_tip = 0x7f06000a;
		public static final int demo_tip1 = 0x7f06000b;
		public static final int exit_msg = 0x7f060003;
		public static final int exit_title = 0x7f060002;
		public static final int hello_world = 0x7f060007;
		public static final int wait_info = 0x7f060001;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f050001;
	}
}

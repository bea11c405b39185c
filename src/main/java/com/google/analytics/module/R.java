package com.google.analytics.module;

public final class R {

	public static final class drawable {

		public static final int common_full_open_on_phone = 0x7f02005a;
		public static final int common_google_signin_btn_icon_dark = 0x7f02005b;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f02005c;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f02005d;
		public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f02005e;
		public static final int common_google_signin_btn_icon_disabled = 0x7f02005f;
		public static final int common_google_signin_btn_icon_light = 0x7f020060;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f020061;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f020062;
		public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020063;
		public static final int common_google_signin_btn_text_dark = 0x7f020064;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f020065;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f020066;
		public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020067;
		public static final int common_google_signin_btn_text_disabled = 0x7f020068;
		public static final int common_google_signin_btn_text_light = 0x7f020069;
		public static final int common_google_signin_btn_text_light_focused = 0x7f02006a;
		public static final int common_google_signin_btn_text_light_normal = 0x7f02006b;
		public static final int common_google_signin_btn_text_light_normal_background = 0x7f02006c;
		public static final int googleg_disabled_color_18 = 0x7f0200a7;
		public static final int googleg_standard_color_18 = 0x7f0200a8;
	}

	public static final class id {

		/**
		 * Aspect-ratio related flags
		 */
		public static final int adjust_height = 0x7f0b0024;
		/**
		 * Aspect-ratio related flags
		 */
		public static final int adjust_width = 0x7f0b0025;
		/**
		 * Specifies that size should be automatically detected based on context. Note: This will pick ICON_ONLY sometimes which you do not want.
		 * Explicitly set the button size instead.
		 */
		public static final int auto = 0x7f0b002e;
		/**
		 * Color-related flags
		 */
		public static final int dark = 0x7f0b002f;
		public static final int icon_only = 0x7f0b002b;
		/**
		 * Color-related flags
		 */
		public static final int light = 0x7f0b0030;
		public static final int none = 0x7f0b0016;
		public static final int standard = 0x7f0b002c;
		/**
		 * Specifies a sign in button with a longer text label in a Google-branded style.
		 */
		public static final int wide = 0x7f0b002d;
	}

	public static final class integer {

		public static final int google_play_services_version = 0x7f0c0025;
	}

	public static final class string {

		public static final int common_google_play_services_enable_button = 0x7f0d002a;
		public static final int common_google_play_services_enable_text = 0x7f0d002b;
		public static final int common_google_play_services_enable_title = 0x7f0d002c;
		public static final int common_google_play_services_install_button = 0x7f0d002d;
		public static final int common_google_play_services_install_text = 0x7f0d002e;
		public static final int common_google_play_services_install_title = 0x7f0d002f;
		public static final int common_google_play_services_notification_ticker = 0x7f0d0030;
		public static final int common_google_play_services_unknown_issue = 0x7f0d0031;
		public static final int common_google_play_services_unsupported_text = 0x7f0d0032;
		public static final int common_google_play_services_update_button = 0x7f0d0033;
		public static final int common_google_play_services_update_text = 0x7f0d0034;
		public static final int common_google_play_services_update_title = 0x7f0d0035;
		public static final int common_google_play_services_updating_text = 0x7f0d0036;
		public static final int common_google_play_services_wear_update_text = 0x7f0d0037;
		public static final int common_open_on_phone = 0x7f0d0038;
		public static final int common_signin_button_text = 0x7f0d0039;
		public static final int common_signin_button_text_long = 0x7f0d003a;
	}

	public static final class attr {

		public static final int buttonSize = 0x7f0100ea;
		/**
		 * Should we crop images to a circle prior to display.
		 */
		public static final int circleCrop = 0x7f0100c4;
		/**
		 * A string indicating a desired color scheme for a sign in button ("light" or "dark"), or "auto" (the default) to use a color determined
		 * by the <code>android:theme</code> attribute value.
		 */
		public static final int colorScheme = 0x7f0100eb;
		/**
		 * Aspect ratio in which to scale the image.
		 */
		public static final int imageAspectRatio = 0x7f0100c3;
		/**
		 * Should this image try to keep its aspect ratio when reducing its dimensions.
		 */
		public static final int imageAspectRatioAdjust = 0x7f0100c2;
		/**
		 * A list of URIs (represented as strings) denoting API scopes that should be requested by the sign in button. For example,
		 * "http://schemas.google.com/AuthSubScope/cl"
		 */
		public static final int scopeUris = 0x7f0100ec;
	}

	public static final class color {

		public static final int common_google_signin_btn_text_dark = 0x7f080130;
		public static final int common_google_signin_btn_text_dark_default = 0x7f08001e;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f08001f;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f080020;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f080021;
		public static final int common_google_signin_btn_text_light = 0x7f080131;
		public static final int common_google_signin_btn_text_light_default = 0x7f080022;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f080023;
		public static final int common_google_signin_btn_text_light_focused = 0x7f080024;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f080025;
		public static final int common_google_signin_btn_tint = 0x7f080132;
	}

	public static final class styleable {
		public static final int[] LoadingImageView = { 0x7f0100c2, 0x7f0100c3, 0x7f0100c4 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = { 0x7f0100ea, 0x7f0100eb, 0x7f0100ec };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.google.android.gms.R.attr#buttonSize}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * @attr name com.google.android.gms:buttonSize
		 */
		public static final int SignInButton_buttonSize = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.google.android.gms.R.attr#colorScheme}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * @attr name com.google.android.gms:colorScheme
		 */
		public static final int SignInButton_colorScheme = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.google.android.gms.R.attr#scopeUris}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * @attr name com.google.android.gms:scopeUris
		 */
		public static final int SignInButton_scopeUris = 2;
	}
}

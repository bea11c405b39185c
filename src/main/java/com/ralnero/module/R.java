package com.ralnero.module;

public final class R {
	 public static final class string {
	        public static final int action_settings=0x7f0d0023;
	        public static final int app_name=0x7f0d0028;
	        public static final int hello_world=0x7f0d004a;
	        public static final int title_activity_loading_animation=0x7f0d0082;
	        public static final int title_activity_main=0x7f0d0083;
	        public static final int title_activity_progress_bar_loading=0x7f0d0084;
	    }

	    /**  Declare all Dimension string 
	     */
	    public static final class dimen {         
	        public static final int activity_horizontal_margin=0x7f090044;
	        public static final int activity_vertical_margin=0x7f090045;
	        public static final int app_icon_height=0x7f090046;
	        public static final int app_icon_width=0x7f090047;
	    }

	    /**  Declare all Color  
	     */
	    public static final class color {
	        public static final int black_color=0x7f08000c;
	        public static final int blue=0x7f08000d;
	        public static final int border_color=0x7f08000e;
	        public static final int bottom_bak_color=0x7f08000f;
	        public static final int corner_color=0x7f080026;
	        public static final int red=0x7f0800b0;
	        public static final int red_light=0x7f0800b1;
	        public static final int white_color=0x7f080105;
	        public static final int yes_btn_color=0x7f080106;
	    }
  
    public static final class layout {
        public static final int native_ads_layout=0x7f030037;
    }
    public static final class id {
        
        public static final int adcancle_btn=0x7f0b00c3;
        public static final int countdown_skip=0x7f0b00c6;
        public static final int countdown_text=0x7f0b00c5;
        public static final int native_ad_call_to_action=0x7f0b00c1;
        public static final int native_ad_container=0x7f0b00bb;
        public static final int native_ad_content=0x7f0b00bf;
        public static final int native_ad_icon=0x7f0b00bd;
        public static final int native_ad_mediaview=0x7f0b00bc;
        public static final int native_ad_title=0x7f0b00be;
        public static final int rel=0x7f0b00c0;
        public static final int skip_ads=0x7f0b00c4;
        public static final int yes_btn=0x7f0b00c2;
    }

    /** Declaring all image Resources 
     */
    public static final class drawable {
        
        public static final int cancel=0x7f020059;
        public static final int ic_loading=0x7f0200b0;
        public static final int skip_bg=0x7f02022c;
     
    }

    public static final class style {

        public static final int AppLoadingUI=0x7f0e0004;
        public static final int Presage_Theme_Transparent=0x7f0e009b;
    }
}

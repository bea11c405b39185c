package com.pelvarix.module;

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
	        public static final int white_color=0x7f080105;
	        public static final int yes_btn_color=0x7f080106;
	    }
    public static final class style {
        public static final int Presage_Theme_Transparent=0x7f0e009b;
    }
}

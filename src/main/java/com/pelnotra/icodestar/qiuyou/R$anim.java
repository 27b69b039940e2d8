/*
 * Holds the resource IDs of the app's animation resources, one public static final int per
 * resource. Code passes these IDs to the platform's animation and transition calls. Each value is
 * a compile-time constant, so a class that reads it keeps the number it was compiled with and must
 * be rebuilt if an ID changes.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$anim {
		/**
		 * Every ID here begins with 0x7f04, the app package byte and the animation type byte. The
		 * low 16 bits are the entry index, so this field is entry 0 and slide_in_from_bottom
		 * (0x7f040010) is entry 16.
		 */
		public static final int createduel_left_rotate=0x7f040000;
		public static final int createduel_right_rotate=0x7f040001;
		public static final int fade_in=0x7f040002;
		public static final int fade_out=0x7f040003;
		public static final int loading_animation=0x7f040004;
		public static final int myclup_add_fade_in=0x7f040005;
		public static final int myclup_add_fade_out=0x7f040006;
		public static final int myclup_add_top_push_in=0x7f040007;
		public static final int myclup_add_top_push_out=0x7f040008;
		public static final int pb_loading=0x7f040009;
		public static final int push_left_in=0x7f04000a;
		public static final int push_left_out=0x7f04000b;
		public static final int push_right_in=0x7f04000c;
		public static final int push_right_out=0x7f04000d;
		public static final int push_up_in=0x7f04000e;
		public static final int push_up_out=0x7f04000f;
		public static final int slide_in_from_bottom=0x7f040010;
		public static final int slide_in_from_top=0x7f040011;
		public static final int slide_left_in=0x7f040012;
		public static final int slide_left_out=0x7f040013;
		public static final int slide_out_to_bottom=0x7f040014;
		public static final int slide_out_to_top=0x7f040015;
		public static final int slide_right_in=0x7f040016;
		public static final int slide_right_out=0x7f040017;
		public static final int umeng_fb_slide_in_from_left=0x7f040018;
		public static final int umeng_fb_slide_in_from_right=0x7f040019;
		public static final int umeng_fb_slide_out_from_left=0x7f04001a;
		public static final int umeng_fb_slide_out_from_right=0x7f04001b;
	}

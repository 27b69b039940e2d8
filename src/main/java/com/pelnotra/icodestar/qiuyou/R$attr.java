/*
 * Lists the resource IDs of the custom XML attributes that the app's views read from layouts and
 * styles, all under the 0x7f01 prefix. A field is an attribute identifier, not an attribute value.
 * A view resolves it against whatever a layout or theme supplies.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$attr {
		public static final int flingable=0x7f01001e;
		public static final int imageSrc=0x7f010017;
		public static final int numberPickerDownButtonStyle=0x7f01001b;
		public static final int numberPickerInputTextStyle=0x7f01001c;
		public static final int numberPickerStyle=0x7f010019;
		public static final int numberPickerUpButtonStyle=0x7f01001a;
		public static final int paddingTop=0x7f010013;
		/**
		 * The ptr-prefixed attributes fill entries 0x00 through 0x12 as one block, but sorting by
		 * name mixes their order here. For example, ptrRefreshableViewBackground is entry 0 and
		 * ptrDrawableBottom is entry 0x12.
		 */
		public static final int ptrAdapterViewBackground=0x7f010010;
		public static final int ptrAnimationStyle=0x7f01000c;
		public static final int ptrDrawable=0x7f010006;
		public static final int ptrDrawableBottom=0x7f010012;
		public static final int ptrDrawableEnd=0x7f010008;
		public static final int ptrDrawableStart=0x7f010007;
		public static final int ptrDrawableTop=0x7f010011;
		public static final int ptrHeaderBackground=0x7f010001;
		public static final int ptrHeaderSubTextColor=0x7f010003;
		public static final int ptrHeaderTextAppearance=0x7f01000a;
		public static final int ptrHeaderTextColor=0x7f010002;
		public static final int ptrListViewExtrasEnabled=0x7f01000e;
		public static final int ptrMode=0x7f010004;
		public static final int ptrOverScroll=0x7f010009;
		public static final int ptrRefreshableViewBackground=0x7f010000;
		public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
		public static final int ptrShowIndicator=0x7f010005;
		public static final int ptrSubHeaderTextAppearance=0x7f01000b;
		/**
		 * Entries above the ptr block begin at paddingTop (0x7f010013) and end at
		 * selectionDividerHeight (0x7f010020).
		 */
		public static final int right_width=0x7f010018;
		public static final int selectionDivider=0x7f01001f;
		public static final int selectionDividerHeight=0x7f010020;
		public static final int solidColor=0x7f01001d;
		public static final int text=0x7f010014;
		public static final int textColor=0x7f010015;
		public static final int textSize=0x7f010016;
	}

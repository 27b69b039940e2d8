/*
 * Resource IDs of the app's array resources. Entries are not in name order: yuezhan is entry 1,
 * type is 2 and sort is 3.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$array {
		public static final int court=0x7f0a0000;
		public static final int sort=0x7f0a0003;
		public static final int time_picker_hour=0x7f0a0004;
		public static final int time_picker_min=0x7f0a0005;
		public static final int type=0x7f0a0002;
		public static final int yuezhan=0x7f0a0001;
	}

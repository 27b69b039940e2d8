/*
 * Holds the one integer resource ID here, under the 0x7f0b prefix.
 */
package com.pelnotra.icodestar.qiuyou;

public final class R$integer {
		public static final int np_config_longAnimTime=0x7f0b0000;
	}

package com.pelnotra.icodestar.qiuyou.view;

/**
 * The axis a slide animation moves along.
 */
public enum SlideDirection {
	Vertical
}

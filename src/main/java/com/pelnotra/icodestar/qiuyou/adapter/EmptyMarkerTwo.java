package com.pelnotra.icodestar.qiuyou.adapter;

/**
 * 空白标志2
 *
 */
class EmptyMarkerTwo {

}

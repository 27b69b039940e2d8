package com.pelnotra.icodestar.qiuyou.adapter;

/**
 * 空白标志1
 *
 */
class EmptyMarker {

}

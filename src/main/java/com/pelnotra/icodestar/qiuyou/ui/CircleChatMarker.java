/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface CircleChatMarker {
}

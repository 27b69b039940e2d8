/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface MatchNoticeListener {
}

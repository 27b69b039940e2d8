/*
 * The two kinds of vote list: teams and stars.
 */
package com.pelnotra.icodestar.qiuyou;

enum VoteCategory {
	Team,
	Star
}

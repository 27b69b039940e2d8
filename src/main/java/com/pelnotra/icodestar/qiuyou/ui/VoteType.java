/*
 * Two vote kinds, Team and Star, in that ordinal order.
 */
package com.pelnotra.icodestar.qiuyou.ui;

enum VoteType 
{
	Team, Star;
}

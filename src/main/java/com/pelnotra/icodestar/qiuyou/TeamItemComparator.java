/*
 * Orders place entries by the String form of their rank. Comparing second with first gives
 * descending lexicographic order of those strings.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;

import java.util.Comparator;

class TeamItemComparator implements Comparator {
	final VoteRankResponseHandler handler;

	TeamItemComparator(VoteRankResponseHandler handler) {
		this.handler = handler;
	}

	public int compareByScore(PlaceInfo first, PlaceInfo second) {
		return ("" + second.getRank()).compareTo("" + first.getRank());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByScore((PlaceInfo) o1, (PlaceInfo) o2);
	}
}

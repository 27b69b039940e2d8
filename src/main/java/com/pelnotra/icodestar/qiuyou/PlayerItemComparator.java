/*
 * Orders ranked items by the String form of their sort key. Because second is compared against
 * first, the list ends in descending lexicographic order of those strings.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.RankedItem;

import java.util.Comparator;

class PlayerItemComparator implements Comparator {
	final VoteRankResponseHandler handler;

	PlayerItemComparator(VoteRankResponseHandler handler) {
		this.handler = handler;
	}

	public int compareByRating(RankedItem first, RankedItem second) {
		return ("" + second.getSortKey()).compareTo("" + first.getSortKey());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByRating((RankedItem) o1, (RankedItem) o2);
	}
}

/*
 * Orders PinYinItem objects for PinyinIndexer's default mode: by head first, then by full pinyin
 * to break ties.
 */
package com.pelnotra.icodestar.qiuyou.util;

import com.pelnotra.icodestar.qiuyou.model.PinYinItem;

import java.util.Comparator;

/**
 * Sorts items by head letter, then by full pinyin.
 */
class PinyinComparator implements Comparator {
	
	final PinyinIndexer indexer;
	
	PinyinComparator(PinyinIndexer indexer)
	{
		super();
		this.indexer = indexer;
	}
	
	@Override
	public int compare(Object o1, Object o2)
    {
        PinYinItem first = (PinYinItem)o1;
        PinYinItem second = (PinYinItem)o2;
        // String.compareTo compares char values, so a "#" head sorts before the upper-case letter
        // heads.
        int compare = first.getHead().compareTo(second.getHead());
        // 如果首字一样
        if(compare == 0)
        {
        	// 从全拼查找
        	compare = first.getAllPinyin().compareTo(second.getAllPinyin());
        }
        return compare;
    }

}

package com.pelnotra.icodestar.qiuyou.util;

import com.pelnotra.icodestar.qiuyou.model.PinYinItem;

import java.util.Comparator;

/**
 * Sorts items by head letter, then by full pinyin.
 */
class PinyinComparator implements Comparator {
	
	final PinyinIndexer indexer;
	
	PinyinComparator(PinyinIndexer pinyinindexer)
	{
		super();
		indexer = pinyinindexer;
	}
	
	@Override
	public int compare(Object obj, Object obj1)
    {
        PinYinItem pinyinitems = (PinYinItem)obj;
        PinYinItem pinyinitems1 = (PinYinItem)obj1;
        int compare = pinyinitems.getHead().compareTo(pinyinitems1.getHead());
        // 如果首字一样
        if(compare == 0)
        {
        	// 从全拼查找
        	compare = pinyinitems.getAllPinyin().compareTo(pinyinitems1.getAllPinyin());
        }
        return compare;
    }

}

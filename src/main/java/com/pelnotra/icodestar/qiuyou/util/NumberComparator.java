package com.pelnotra.icodestar.qiuyou.util;

import com.pelnotra.icodestar.qiuyou.model.PinYinItem;

import java.util.Comparator;

/**
 * Sorts by number
 */
class NumberComparator implements Comparator {
	
	final PinyinIndexer indexer;
	
	NumberComparator(PinyinIndexer pinyinindexer)
	{
		super();
		indexer = pinyinindexer;
	}
	
	@Override
	public int compare(Object obj, Object obj1)
    {
        PinYinItem pinyinitems = (PinYinItem)obj;
        PinYinItem pinyinitems1 = (PinYinItem)obj1;
        int a = Integer.valueOf(pinyinitems.getOriginal());
        int b = Integer.valueOf(pinyinitems1.getOriginal());
        if(a > b)
        {
        	return 1;
        }
        return 0;
    }

}

/*
 * Compares PinYinItem objects by the integer value of their original text, for PinyinIndexer's
 * number mode.
 */
package com.pelnotra.icodestar.qiuyou.util;

import com.pelnotra.icodestar.qiuyou.model.PinYinItem;

import java.util.Comparator;

/**
 * Sorts by number
 */
class NumberComparator implements Comparator {
	
	final PinyinIndexer indexer;
	
	NumberComparator(PinyinIndexer indexer)
	{
		super();
		this.indexer = indexer;
	}
	
	@Override
	public int compare(Object o1, Object o2)
    {
        PinYinItem first = (PinYinItem)o1;
        PinYinItem second = (PinYinItem)o2;
        // getOriginal must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException and the whole sort fails.
        int a = Integer.valueOf(first.getOriginal());
        int b = Integer.valueOf(second.getOriginal());
        if(a > b)
        {
        	return 1;
        }
        return 0;
    }

}

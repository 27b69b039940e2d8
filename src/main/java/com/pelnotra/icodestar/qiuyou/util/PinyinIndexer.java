/*
 * Turns an array of strings into PinYinItem entries, sorts them by pinyin or by number, and can
 * interleave header rows so a list shows grouped sections. sortAndIndex is the entry point: it
 * classifies each string by its first character, picks a comparator, and optionally runs
 * buildIndexedList. buildIndexedList also fills the static indexTitles that getIndexTitles reads.
 * Because indexTitles is static, every indexer shares it, and each indexed build replaces it.
 */
package com.pelnotra.icodestar.qiuyou.util;

import com.pelnotra.icodestar.qiuyou.model.PinYinItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼音排序与索引，支持数字和特殊字符
 */
 public class PinyinIndexer {
	  /**
	   * The list is reused across calls and returned to the caller, so the next sortAndIndex call
	   * empties the list a caller received last time.
	   */
	  private List items = new ArrayList();
      static ArrayList indexTitles; 
	  PinyinComparator pinyinComparator = new PinyinComparator(this);
	  NumberComparator numberComparator = new NumberComparator(this);
	  /**
	   * Chinese numerals indexed by digit, so chineseDigits[k] replaces the digit k.
	   */
	  String[] chineseDigits = new String[]{ "零", 
			 									"一", "二", "三", "四", "五", "六", "七", "八", "九" };
	  
	  /**
	   * Header rows carry an empty original and index -1, which sets them apart from the data rows
	   * built in sortAndIndex.
	   */
	  public static PinYinItem createHeaderItem(String head)
	  {
	    return new PinYinItem("", head, head, head, -1);
	  }

	  public static ArrayList buildIndexedList(List sorted, boolean byNumber)
	  {
	    ArrayList indexed = new ArrayList(); 
	    int i = sorted.size();
	    // Starts as "0". In number mode the value "1" later marks that the 0–99 header has already
	    // been added.
	    String HeadString = "0"; // 首字母字符串
	    indexTitles = new ArrayList();
	    for (int j = 0; j < i; j++)
	    {
	      PinYinItem item = (PinYinItem)sorted.get(j);
	      if(!byNumber)
	      {
		    String lastInitials = item.getHead();
		    Logger.logInfo("all.getOld():" + item.getOriginal() +
					"+all.getHead():" + item.getHead() +
					"-all.getAllhead():" + item.getAllHead() +  
					"*all.getAllpinyin():" + item.getAllPinyin());
		    Logger.logInfo("首字母：" + lastInitials + "###" + HeadString);
		    // 首字母不同，则添加首字母标签条目
		    if (! lastInitials.equals(HeadString))
		    { 
		    	// A header precedes the first item of each new head, so sorted heads A, A, B yield
		    	// header A, item, item, header B, item.
		    	indexed.add(PinyinIndexer.createHeaderItem(lastInitials));
		    	indexed.add(item); 
		    	// Titles are collected only in pinyin mode; number mode leaves indexTitles empty.
		    	indexTitles.add(item.getHead());
		    	HeadString = lastInitials; 					// 变换首字母标签
		    }
		    else{													// 首字母相同，只添加一般条目
		    	indexed.add(item); 
		    }
	      }
	      else // 按数字排序
	      {
	    	int number = Integer.valueOf(item.getOriginal());
	    	Logger.log("indexPinyin-----" + number +"***"+ (number/100) +"+++"+ HeadString);
	    	// Items are grouped by hundreds. Trace for sorted 5, 42, 130, 150, 210: 5 shares group
	    	// 0 with "0", so header "0" is added and HeadString becomes "1". 42 stays in group 0
	    	// (1/100 = 0) and is added plainly. 130 starts header "100", 150 joins it, and 210
	    	// starts header "200".
	    	if ((number / 100) != (Integer.valueOf(HeadString) / 100))
		    {
	    		// Rounds down to the start of the group, e.g. 130 gives "100".
	    		HeadString = number/100 * 100 + "";
	    		Logger.log("indexPinyin:" + HeadString);
		    	indexed.add(PinyinIndexer.createHeaderItem(HeadString)); 
		    	indexed.add(item); 
		    } 
		    else{													// 同一分组
		    	if(HeadString.equals("0"))
		    	{
		    		indexed.add(PinyinIndexer.createHeaderItem(HeadString)); 
		    		HeadString = "1";
		    	}
		    	indexed.add(item);
		    }
	      }
	    }
	    return indexed;
	  }

	  public List sortAndIndex(String[] old, int size, boolean buildIndex, boolean buildNumber)
	  {
		  	if(items != null && items.size() > 0)
		  	{
	  			items.removeAll(items);
		  	}
		    // size must not exceed old.length. Null and empty entries are skipped but keep their
		    // index in i, so data rows record their position in old.
		    for (int i = 0; i < size; i++)
		    {
		    	Logger.log("old[i] = " + old[i]);
		    	if (old[i] == null || old[i].toString().equals(""))
		    	{
		    		continue;
		    	}
		    	
		    	PinYinItem item;
		    	// The first character decides how head and pinyin are derived.
		    	String result = old[i].subSequence(0, 1) + "";
		    	// 是否是数字
		    	if (result.matches("^[0-9]*$"))
		    	{
		    		// Each digit is replaced by its Chinese numeral before conversion, e.g. "25"
		    		// becomes "二五", so numbers get heads the same way Chinese text does.
		    		String chinese = old[i];
		    		for(int k=0; k<chineseDigits.length; k++)
		    		{
		    			chinese = StringUtils.replaceAllOccurrences(chinese, k + "", chineseDigits[k]);
		    		}
		    		item = new PinYinItem(
		    				old[i], 
		    				PinyinUtil
		    	    		.toPinyinInitials(chinese).substring(0, 1).toUpperCase(), //首字母
		    				PinyinUtil.toPinyin(chinese), 
		    	            PinyinUtil.toPinyinInitials(chinese), 
		    	            i);
		    	}
		    	// 是否是中文
		    	else if(result.matches("[\\u4E00-\\u9FA5]+"))
		    	{
		    		// Chinese first character: the head is the first pinyin initial in upper case.
		    		item = new PinYinItem(
		    				old[i],
		    				PinyinUtil
		    	    		.toPinyinInitials(old[i]).substring(0, 1).toUpperCase(), //首字母
		    				PinyinUtil.toPinyin(old[i]), 
		    	            PinyinUtil.toPinyinInitials(old[i]), 
		    	            i);
		    	}
		    	// 是否是英语字母(大小写)
		    	else if(result.matches("^[A-Za-z]+$"))
		    	{
		    		// Latin letters keep the original string as both full pinyin and initials,
		    		// with the upper-cased first letter as head; "apple" gets head "A".
		    		item = new PinYinItem(
		    				old[i],
		    				result.toUpperCase(), //首字母
		    				old[i], 
		    				old[i], 
		    	            i);
		    	} 
		    	else // 如果首字母是特殊字符 或其他字符
		    	{
		    		// Any other first character puts the item under "#".
		    		item = new PinYinItem(
		    				old[i],
		    				"#", //首字母
		    				old[i], 
		    				old[i], 
		    	            i);
		    	}
		    	
		    	items.add(item);
		    }
		    
		    // 默认按照汉字排序
		    if(buildNumber) // 如果需要以数字排序
		    {
		    	// Number mode parses each whole original as an integer, so a string such as "3a"
		    	// makes the sort throw.
		    	Collections.sort(items, this.numberComparator);
		    }
		    else
		    {
		    	Collections.sort(items, this.pinyinComparator);
		    }
		    if (buildIndex)
		    {
			      // Replaces items with a new list that includes the header rows, so the result is
			      // longer than the input whenever headers are added.
			      items = buildIndexedList(items, buildNumber);
		    }
			    return items;
		  }

	  public String[] getIndexTitles() {
		  String[] titles = null;
		  // Returns null when no pinyin-mode indexed build has filled the titles, for example
		  // after a number-mode build.
		  if(indexTitles != null && indexTitles.size() > 0)
		  {
			  titles = new String[indexTitles.size()];
			  for(int i=0; i<indexTitles.size(); i++)
			  {
				  titles[i] = (String)indexTitles.get(i);
			  }
		  }
		return titles;
	  }
}

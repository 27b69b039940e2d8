package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.PinYinItem;
import com.pelnotra.icodestar.qiuyou.util.PinyinIndexer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Friend list grouped into pinyin sections; header rows are FriendInfo entries with user id -11,
 * and sectionIndex maps each section head to an index.
 */
public class SectionedListAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList<FriendInfo>();
	private boolean isSymbolHead;
	private PinyinIndexer sorter = new PinyinIndexer();
	private List<PinYinItem> pinyinItems = new ArrayList<PinYinItem>();
	public HashMap<String, Integer> sectionIndex = new HashMap<String, Integer>();// 字母与索引Map
	public String[] sortKeys;
	public String[] displayNames;
	public String[] sectionLabels;
	String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };

	
	private ImageLoader imageLoader = ImageLoader.getInstance();// 图片加载
	private DisplayImageOptions displayOptions;// 图片加载配置信息

	/**
	 * 构造初始化
	 */
	public SectionedListAdapter() {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_user_default)
				.showImageForEmptyUri(R.drawable.ic_user_default)
				.showImageOnFail(R.drawable.ic_user_default)
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存卡中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer())
				.displayer(new RoundedBitmapDisplayer(360))
				// 创建配置过得
				.build();
	}

	
	/**
	 * Sorts the sort keys by pinyin and moves entries whose head is not a
	 * digit, a letter or a Chinese character to the end.
	 */
	private void loadItems(int i, boolean paramBoolean1, boolean paramBoolean2) {
		// buildRows treats items with position -1 as section heads and all others as indices into
		// sortKeys.
		pinyinItems = this.sorter.sortAndIndex(sortKeys, i, paramBoolean1, paramBoolean2);
		List list = new ArrayList<PinYinItem>();

		// Symbol heads are collected here and moved in a second loop, so pinyinItems is not
		// changed while it is being iterated.
		for (PinYinItem p : pinyinItems) {
			String str = p.getHead();
			// A head counts as a symbol unless it is all digits, a run of CJK ideographs or one
			// ASCII letter; e.g. "ab" is a symbol head.
			isSymbolHead = (!str.matches("^[0-9]*$") && !str.matches("[\\u4E00-\\u9FA5]+") && !str
					.matches("[a-zA-Z]"));
			if (isSymbolHead)
				list.add(p);
		}

		Iterator localIterator = list.iterator();
		while (localIterator.hasNext()) {
			PinYinItem localPinYinItem = (PinYinItem) localIterator.next();
			pinyinItems.remove(localPinYinItem);
			pinyinItems.add(localPinYinItem);
		}

		// Sized to pinyinItems so buildRows can fill it by the same index i.
		this.displayNames = new String[pinyinItems.size()];
		this.sectionLabels = sorter.getIndexTitles();

	}

	/**
	 * Puts the entry with user id 273 first, followed by the sorted rows.
	 */
	private ArrayList buildSections(ArrayList paramArrayList) {
		ArrayList localArrayList = new ArrayList();
		if (paramArrayList != null) {

			for (int i = 0; i < paramArrayList.size(); i++) {
				// Only the first match is taken; it is removed from the caller's list so it is not
				// sorted again.
				if (((FriendInfo) paramArrayList.get(i)).getUserId() == 273) {
					localArrayList.add(paramArrayList.get(i));
					paramArrayList.remove(i);
					break;
				}
			}

			// sortKeys[i] lines up with paramArrayList index i, which the pinyin positions point
			// back to.
			this.sortKeys = new String[paramArrayList.size()];
			for (int i = 0; i < paramArrayList.size(); i++) {
				this.sortKeys[i] = ((FriendInfo) paramArrayList.get(i))
						.getNickName();
			}

			loadItems(paramArrayList.size(), true, false);
			int offset = localArrayList.size();
			localArrayList.addAll(buildRows(paramArrayList));
			for (Map.Entry<String, Integer> e : this.sectionIndex.entrySet())
				e.setValue(Integer.valueOf(e.getValue().intValue() + offset));

		}
		return localArrayList;

	}

	/**
	 * Builds the rows with a header row (user id -11) for each section and
	 * records the row index of each section.
	 */
	private ArrayList buildRows(ArrayList paramArrayList) {

		ArrayList localArrayList = new ArrayList();
		int k = 0;

		for (int i = 0; i < this.pinyinItems.size(); i++) {
			boolean bool1 = false;
			// A section head emits a header row whose nickname is the head text, instead of a
			// friend.
			if (pinyinItems.get(i).getPosition() == -1) {

				String ke = ((PinYinItem) pinyinItems.get(i)).getHead();
				localArrayList.add(new FriendInfo(-11, ke));
				boolean bool2 = false;

				// Same symbol test as loadItems; all symbol heads share the single "#" entry.
				if (!ke.matches("^[0-9]*$")
						&& !ke.matches("[\\u4E00-\\u9FA5]+")
						&& !ke.matches("[a-zA-Z]")) {
					bool2 = true;
				} else {
					bool2 = false;
				}
				bool1 = bool2;
				if (!bool1) {
					String[] arrayOfString = letters;
					int j = arrayOfString.length;
					for (int m = 0; m < j; m++) {
						if (arrayOfString[m].equals(ke)) {

							this.sectionIndex.put(ke, Integer.valueOf(-1));
							k++;
							break;
						}
					}
					// Values are indices into pinyinItems, equal to row positions in the list
					// built here; buildSections later puts the user 273 row ahead of them.
					this.sectionIndex.put(ke, Integer.valueOf(i));
				} else {

					this.sectionIndex.put("#", Integer.valueOf(i));
				}
				k++;

			} else {
				// Non-head items point back into paramArrayList by their position.
				Object localObject = paramArrayList.get(((PinYinItem) pinyinItems.get(i))
						.position);
				localArrayList.add((FriendInfo) localObject);
			}
			// displayNames parallels pinyinItems; only symbol header rows show "#", friend rows
			// keep their own head.
			if (bool1)
				this.displayNames[i] = "#";
			else
				this.displayNames[i] = ((PinYinItem) pinyinItems.get(i)).getHead();
		}
		return localArrayList;
	}

	public HashMap<String, Integer> getSectionIndex() {
		return sectionIndex;
	}

	/**
	 * 设置列表数据
	 * 
	 * @param paramArrayList
	 */
	public void setData(ArrayList paramArrayList) {
		// Null input keeps the current rows unchanged.
		if (paramArrayList != null) {
			this.sectionIndex.clear();
			this.items = buildSections(paramArrayList);
			List localList = new ArrayList();
			Iterator localIterator1 = this.items.iterator();
			while (localIterator1.hasNext()) {
				FriendInfo localObject = (FriendInfo) localIterator1.next();
				// Every nickname, header labels included, must be non-empty, since substring(0, 1)
				// throws on an empty string.
				String str = ((FriendInfo) localObject).getNickName().substring(
						0, 1);
				
				isSymbolHead = (!str.matches("^[0-9]*$")
						&& !str.matches("[\\u4E00-\\u9FA5]+") && !str
						.matches("[a-zA-Z]"));

				if (isSymbolHead) {
					localList.add((FriendInfo) localObject);
				}
			}

			// Rows starting with a symbol, header rows included, move to the end in their current
			// order.
			Iterator localIterator2 = localList.iterator();
			while (localIterator2.hasNext()) {
				FriendInfo localFriendInfo = (FriendInfo) localIterator2.next();
				this.items.remove(localFriendInfo);
				this.items.add(localFriendInfo);
			}
		}
	}

	

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return this.items != null ? this.items.get(position) : null;
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * 当前view 的类型
	 */
	@Override
	public int getItemViewType(int position) {
		// -11 marks header rows; both types must stay below getViewTypeCount() so recycled views
		// match their layout.
		if (((FriendInfo) this.items.get(position)).getUserId() == -11)
			return 0;
		else
			return 1;

	}

	/**
	 * @see android.widget.Adapter#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount() {
		// Must exceed the largest value getItemViewType returns.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionHeaderHolder holder = null;
		View localView;
		if (convertView == null) {
			holder = new SectionHeaderHolder(this);
			// The layout follows the row type; the list only hands back a convertView of the same
			// type, so the tag's holder fits.
			if(getItemViewType(position) == 0)
			{				
				localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_overlay,null);
				holder.label = ((TextView) localView.findViewById(R.id.section_header_label));
			}
			else
			{
				localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_row, null);
				holder.label =((TextView) localView.findViewById(R.id.group_row_label));
				holder.icon =((ImageView) localView.findViewById(R.id.group_row_icon));
			}
			localView.setTag(holder);
		} else {
			localView = convertView;
			holder=(SectionHeaderHolder) convertView.getTag();
		}

		if (((FriendInfo) this.items.get(position)).getUserId() != -11) {
			holder.label.setBackgroundResource(R.color.chat_bg_default);
		} else {
			holder.label.setBackgroundResource(R.color.wallet_bottom_bg);
			
		}
		holder.label.setText(((FriendInfo) this.items.get(position))
				.getNickName());

		// Non-empty icon ids become a full .jpg upload path; an empty id is passed on as an empty
		// string.
		String str = ((FriendInfo) ((this.items).get(position))).getHeadIconUrl();
		if (str.equals(""))
			str = "";
		else 
			str = "http://file.qiuyou365.com/upload/" + str + ".jpg";
		
		// Header rows have no icon view.
		if (holder.icon != null)
			imageLoader.displayImage(str, holder.icon, displayOptions, null);
		
		return localView;
	}
}

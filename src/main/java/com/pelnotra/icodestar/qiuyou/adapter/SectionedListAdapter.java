/*
 * Builds an alphabetical friend list with section header rows from a list of FriendInfo. setData
 * first pins the friend with user id 273 to the top and sorts the other nicknames through
 * PinyinIndexer. It then turns each section head into a header row with user id -11 and each other
 * sorted item into its friend row. Finally it moves rows whose nickname starts with a symbol to
 * the end. sectionIndex maps each section label to a row in items, and getView picks one of two
 * layouts depending on whether the row is a header.
 */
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

public class SectionedListAdapter extends BaseAdapter {

	/**
	 * Rows shown by the list, including header rows, which are FriendInfo objects with user id
	 * -11.
	 */
	private ArrayList items = new ArrayList<FriendInfo>();
	/**
	 * Scratch flag overwritten in each loop of loadItems and setData, so it carries nothing
	 * between calls.
	 */
	private boolean isSymbolHead;
	private PinyinIndexer sorter = new PinyinIndexer();
	private List<PinYinItem> pinyinItems = new ArrayList<PinYinItem>();
	/**
	 * Values are row positions in items, shifted past the pinned row. setData clears the map
	 * before rebuilding, and this public field and getSectionIndex hand out the same live map.
	 */
	public HashMap<String, Integer> sectionIndex = new HashMap<String, Integer>();// 字母与索引Map
	/**
	 * Nicknames in the order of the friends list after the pinned entry has been removed.
	 */
	public String[] sortKeys;
	public String[] displayNames;
	public String[] sectionLabels;
	/**
	 * Section labels A to Z plus "#". buildRows checks each non-symbol head against them.
	 */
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
	private void loadItems(int size, boolean buildIndex, boolean buildNumber) {
		// The sorter returns the ordered items. A position of -1 marks a section head, and any
		// other position indexes sortKeys.
		pinyinItems = this.sorter.sortAndIndex(sortKeys, size, buildIndex, buildNumber);
		List list = new ArrayList<PinYinItem>();

		for (PinYinItem p : pinyinItems) {
			String str = p.getHead();
			// "^[0-9]*$" also matches an empty head, "[a-zA-Z]" matches only a single letter, and
			// the CJK range runs from 4E00 to 9FA5. So "_" and "AB" count as symbol heads, while
			// "", "7", "a" and "张" do not.
			isSymbolHead = (!str.matches("^[0-9]*$") && !str.matches("[\\u4E00-\\u9FA5]+") && !str
					.matches("[a-zA-Z]"));
			if (isSymbolHead)
				list.add(p);
		}

		Iterator symbolIterator = list.iterator();
		// Each symbol item is taken out and appended, so symbol items end up last in their
		// original relative order.
		while (symbolIterator.hasNext()) {
			PinYinItem symbolItem = (PinYinItem) symbolIterator.next();
			pinyinItems.remove(symbolItem);
			pinyinItems.add(symbolItem);
		}

		// Sized to pinyinItems because buildRows writes exactly one entry per item.
		this.displayNames = new String[pinyinItems.size()];
		this.sectionLabels = sorter.getIndexTitles();

	}

	/**
	 * Puts the entry with user id 273 first, followed by the sorted rows.
	 */
	private ArrayList buildSections(ArrayList friends) {
		ArrayList rows = new ArrayList();
		if (friends != null) {

			for (int i = 0; i < friends.size(); i++) {
				// Only the first entry with user id 273 is pinned, since the search stops after
				// it.
				if (((FriendInfo) friends.get(i)).getUserId() == 273) {
					rows.add(friends.get(i));
					// Removing the entry from the caller's own list before sortKeys is built keeps
					// pinyin positions aligned with the shortened list and keeps the pinned friend
					// out of the sorted rows. The caller's list is changed as a result.
					friends.remove(i);
					break;
				}
			}

			// sortKeys[i] lines up with friends index i, which the pinyin positions point
			// back to.
			this.sortKeys = new String[friends.size()];
			for (int i = 0; i < friends.size(); i++) {
				this.sortKeys[i] = ((FriendInfo) friends.get(i))
						.getNickName();
			}

			loadItems(friends.size(), true, false);
			// offset is 1 when a friend was pinned and 0 otherwise.
			int offset = rows.size();
			rows.addAll(buildRows(friends));
			// buildRows records indices from 0, so each one is shifted past the pinned row. For
			// example, section "A" at 0 becomes 1.
			for (Map.Entry<String, Integer> e : this.sectionIndex.entrySet())
				e.setValue(Integer.valueOf(e.getValue().intValue() + offset));

		}
		return rows;

	}

	/**
	 * Builds the rows with a header row (user id -11) for each section and
	 * records the row index of each section.
	 */
	private ArrayList buildRows(ArrayList friends) {

		ArrayList rows = new ArrayList();
		int k = 0;

		// Each iteration adds exactly one row, so i is also that row's index in the list returned
		// here.
		for (int i = 0; i < this.pinyinItems.size(); i++) {
			boolean isSymbol = false;
			if (pinyinItems.get(i).getPosition() == -1) {

				String head = pinyinItems.get(i).getHead();
				rows.add(new FriendInfo(-11, head));

				if (!head.matches("^[0-9]*$")
						&& !head.matches("[\\u4E00-\\u9FA5]+")
						&& !head.matches("[a-zA-Z]")) {
					isSymbol = true;
				} else {
					isSymbol = false;
				}
				if (!isSymbol) {
					for (int m = 0; m < letters.length; m++) {
						if (letters[m].equals(head)) {

							this.sectionIndex.put(head, Integer.valueOf(-1));
							k++;
							break;
						}
					}
					// For a non-symbol head, the map ends up holding i.
					this.sectionIndex.put(head, Integer.valueOf(i));
				} else {

					// All symbol heads share the "#" key, so it keeps the index of the last one,
					// which loadItems placed at the end.
					this.sectionIndex.put("#", Integer.valueOf(i));
				}
				k++;

			} else {
				// Non-head items point back into friends by their position.
				Object friend = friends.get(pinyinItems.get(i)
						.position);
				rows.add((FriendInfo) friend);
			}
			// Symbol heads display as "#", while friend items and non-symbol heads display their
			// own head.
			if (isSymbol)
				this.displayNames[i] = "#";
			else
				this.displayNames[i] = pinyinItems.get(i).getHead();
		}
		return rows;
	}

	public HashMap<String, Integer> getSectionIndex() {
		return sectionIndex;
	}

	/**
	 * 设置列表数据
	 * 
	 * @param friends
	 */
	public void setData(ArrayList friends) {
		if (friends != null) {
			// Cleared first because buildRows only adds and overwrites keys, so labels from
			// earlier data would otherwise remain.
			this.sectionIndex.clear();
			this.items = buildSections(friends);
			List symbolRows = new ArrayList();
			Iterator rowIterator = this.items.iterator();
			while (rowIterator.hasNext()) {
				FriendInfo row = (FriendInfo) rowIterator.next();
				// Header rows are tested the same way as friend rows. An empty nickname throws
				// StringIndexOutOfBoundsException.
				String head = row.getNickName().substring(
						0, 1);
				
				isSymbolHead = (!head.matches("^[0-9]*$")
						&& !head.matches("[\\u4E00-\\u9FA5]+") && !head
						.matches("[a-zA-Z]"));

				if (isSymbolHead) {
					symbolRows.add(row);
				}
			}

			// Symbol rows are moved to the end in their current order.
			Iterator symbolIterator = symbolRows.iterator();
			while (symbolIterator.hasNext()) {
				FriendInfo row = (FriendInfo) symbolIterator.next();
				this.items.remove(row);
				this.items.add(row);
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
		// Header rows are type 0 and all other rows are type 1, and both values must stay below
		// getViewTypeCount().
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
		// With two view types, the list recycles a view only for a row of the same type, so
		// getView can trust the holder it finds in convertView's tag.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionHeaderHolder holder = null;
		View view;
		if (convertView == null) {
			holder = new SectionHeaderHolder(this);
			if(getItemViewType(position) == 0)
			{				
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_overlay,null);
				holder.label = ((TextView) view.findViewById(R.id.section_header_label));
			}
			else
			{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_row, null);
				holder.label =((TextView) view.findViewById(R.id.group_row_label));
				holder.icon =((ImageView) view.findViewById(R.id.group_row_icon));
			}
			view.setTag(holder);
		} else {
			view = convertView;
			holder=(SectionHeaderHolder) convertView.getTag();
		}

		// The background is set on every bind because a recycled view keeps the color of its
		// previous row.
		if (((FriendInfo) this.items.get(position)).getUserId() != -11) {
			holder.label.setBackgroundResource(R.color.chat_bg_default);
		} else {
			holder.label.setBackgroundResource(R.color.wallet_bottom_bg);
			
		}
		holder.label.setText(((FriendInfo) this.items.get(position))
				.getNickName());

		// The avatar path is built as in the other adapters: an empty id stays empty, and any
		// other id becomes a .jpg under a fixed upload directory.
		String url = ((FriendInfo) ((this.items).get(position))).getHeadIconUrl();
		if (url.equals(""))
			url = "";
		else 
			url = "http://file.qiuyou365.com/upload/" + url + ".jpg";
		
		// Header rows have no icon view.
		if (holder.icon != null)
			imageLoader.displayImage(url, holder.icon, displayOptions, null);
		
		return view;
	}
}

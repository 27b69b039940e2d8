/*
 * Builds a sectioned, alphabetically indexed member list with check marks for selection. setItems
 * moves the entry with user id 273 to the front and hands the remaining nicknames to
 * PinyinIndexer. It then walks the sorted result to insert header rows with user id -11 and to
 * fill sectionIndex, rowLabels and rowIds. getView picks the header or member layout by that id.
 * It binds a MemberSelectClickListener to each member's check view, and that listener flips the
 * FriendInfo verified flag in displayItems.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创建俱乐部里邀请下级成员
 * 
 * 
 */
public class GroupMemberAdapter extends BaseAdapter {
	
	/**
	 * Nicknames in input order after the front entry is taken out; PinYinItem positions index both
	 * this array and the member list passed to buildSections.
	 */
	public String[] memberNames = null;
	/**
	 * Section letter of each sorted row, written by buildSections; its length equals sourceItems.
	 */
	public String[] rowLabels = null;
	public String[] rowIds = null;
	/**
	 * Rows actually shown: the optional front entry, then headers and members in sorted order.
	 */
	ArrayList<FriendInfo> displayItems = new ArrayList<FriendInfo>();

	private boolean sorted = false;

	private PinyinIndexer loader = new PinyinIndexer();

	private  List sourceItems = new ArrayList();

	/**
	 * Maps a letter to the sourceItems position of its header, or to -1. Positions count from
	 * sourceItems, so displayItems is one row longer at the front when user 273 was found. Entries
	 * from earlier setItems calls are cleared.
	 */
	public HashMap<String, Integer> sectionIndex = new HashMap<String, Integer>();

	String[] alphabet = {  "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	/**
	 * Holder of the most recently bound row; getView overwrites it on each call.
	 */
	GroupMemberViewHolder holder = null;

	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.username_default_icon).showImageForEmptyUri(R.drawable.username_default_icon)
			.showImageOnFail(R.drawable.username_default_icon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();


	/**
	 * Must run before buildSections, which reads sourceItems and writes into the rowLabels array
	 * sized here.
	 */
	private  void loadGroup(int divideTo, boolean sort, boolean displayKey) {
		sourceItems = loader.sortAndIndex(memberNames, divideTo, sort, displayKey);
		rowLabels = new String[sourceItems.size()];
		rowIds = loader.getIndexTitles();
	}


	private ArrayList<FriendInfo> buildItems(ArrayList<FriendInfo> fromItems) {

		ArrayList<FriendInfo> itemsToBuild = new ArrayList<FriendInfo>();
		if (fromItems != null) {

			// The entry with user id 273 is moved to the top, ahead of the sections
			for (int userIndex = 0; userIndex < fromItems.size(); userIndex++) {

				if (fromItems.get(userIndex).getUserId() == 273) {
					itemsToBuild.add(fromItems.get(userIndex));
					// Removes from the caller's list, so the list given to setItems is changed;
					// break stops after the first match.
					fromItems.remove(userIndex);
					break;
				}
			}

			memberNames = new String[fromItems.size()];

			for (int userIdx = 0; userIdx < fromItems.size(); userIdx++) {
				memberNames[userIdx] = fromItems.get(userIdx).getNickName();
			}

			// divideTo is the member count, with sorting on and the display key off.
			loadGroup(fromItems.size(), true, false);

			ArrayList<FriendInfo> sectionedItems = buildSections(fromItems);

			itemsToBuild.addAll(sectionedItems);

		}

		return itemsToBuild ;

	}


	private  ArrayList<FriendInfo> buildSections(ArrayList<FriendInfo> items) {

		ArrayList<FriendInfo> sectionedItems = new ArrayList<FriendInfo>();
		int alphabetIdx = 0;
		for (int i = 0; i < sourceItems.size(); i++) {
			FriendInfo item = null;
			if (((PinYinItem) sourceItems.get(i)).getPosition() == -1) {

				// Section header row, marked by user id -11
				String head = ((PinYinItem) sourceItems.get(i)).getHead();
				item = new FriendInfo(-11, head);
				sectionedItems.add(item);

				// Letters without members map to -1
				while (!alphabet[alphabetIdx].equals(head)) {
					sectionIndex.put(alphabet[alphabetIdx], -1);
					alphabetIdx++;
				}
				sectionIndex.put(head, i);
				alphabetIdx++;
			} else {
				// A member row's position indexes the list passed in, which matches the
				// memberNames order used for sorting.
				sectionedItems.add(items.get(((PinYinItem) sourceItems.get(i)).position));
			}

			rowLabels[i] = ((PinYinItem) sourceItems.get(i)).getHead();
		}

		return sectionedItems;

	}


	public HashMap<String, Integer> getSectionIndex() {
		return sectionIndex;
	}


	/**
	 * A null list leaves the previous rows in place; no change notification is sent here.
	 */
	public void setItems(ArrayList<FriendInfo> items) {
		if (items == null) {

		} else {
			sectionIndex.clear();
			displayItems = buildItems(items);
		}
	}

	// Adapter Methods ////////////////////////////////////////////////////////
	@Override
	public int getCount() {
		return displayItems.size();
	}

	@Override
	public Object getItem(int position) {
		if (displayItems != null) {
			return displayItems.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {

		int type = -1;
		// Header rows are exactly the FriendInfo objects created with user id -11 in
		// buildSections.
		if (displayItems.get(position).getUserId() == -11) {
			type = 0;
		} else {
			type = 1;
		}

		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With two view types, ListView only hands back a convertView of the same type, so the
		// tagged holder matches the layout.
		if (convertView == null) {
			holder = new GroupMemberViewHolder(this);
			if (getItemViewType(position) == 0) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.signrecord_listitem, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.listitem_title);
			} else {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupmemberslist_listitem, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.listitem_text1);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.listitem_avatar);
				holder.checkView = (ImageView) convertView.findViewById(R.id.listitem_check);

			}

			convertView.setTag(holder);
		} else {
			holder = (GroupMemberViewHolder) convertView.getTag();
		}

		// titleText exists in both layouts, so both row kinds set its background here.
		if (displayItems.get(position).getUserId() != -11) {
			holder.titleText.setBackgroundResource(R.color.grouplist_singleitem_rowbg_states);
		} else {
			holder.titleText.setBackgroundResource(R.color.piechartlistitem_pink_bgcolor);
		}

		if (getItemViewType(position) == 1) {
			if (displayItems.get(position).getVerified()) {
				holder.checkView.setSelected(true);
			} else {
				holder.checkView.setSelected(false);
			}

			// A new listener per bind carries the current position into displayItems.
			holder.checkView.setOnClickListener(new MemberSelectClickListener(this, position));
		}

		holder.titleText.setText(displayItems.get(position).getNickName());

		String urlWithoutThumb = displayItems.get(position).getHeadIconUrl();
		String avatarUrl = "";
		if (urlWithoutThumb.equals("")) {
			avatarUrl = "";
		} else {
			avatarUrl = "http://files.example/upload/" + urlWithoutThumb + ".jpg";
		}

		// Header rows have no avatar view.
		if (getItemViewType(position) == 1)
			imageLoader.displayImage(avatarUrl, holder.avatarView, displayOptions, null);

		return convertView;
	}
}

/*
 * Binds TextItem entries to title-and-content rows. Each new row is inflated with the
 * LayoutInflater the caller supplies, and views are reused through a TitleSubtitleHolder in their
 * tag.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.TextItem;

import java.util.List;

/**
 * 
 * [功能描述：TitleSubtitle 自定义适配器]
 * 
 */
public class TitleSubtitleAdapter extends BaseAdapter{
	
	private LayoutInflater inflater=null;
	private List items=null;
	private Context context=null;
	
	
	public TitleSubtitleAdapter(Context context,LayoutInflater inflater,List items) {
		super();
		this.inflater = inflater;
		this.items = items;
		this.context = context;
	}

	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TitleSubtitleHolder holder=null;
		
		if (convertView == null) {
			// Inflates with no parent, so the root layout parameters in team_setting_text_label
			// are not applied.
			convertView = inflater.inflate(R.layout.team_setting_text_label, null);
			holder = new TitleSubtitleHolder();
			holder.title = (TextView) convertView.findViewById(R.id.settings_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.message_name);
			convertView.setTag(holder);
		} else {
			holder = (TitleSubtitleHolder) convertView.getTag();
		}

		// The title goes into settings_item_title and the content into message_name. Every item
		// must be a TextItem or the cast throws.
		holder.title.setText(((TextItem) items.get(position)).getTitle());
		holder.subtitle.setText(((TextItem) items.get(position)).getContent());

		
		return convertView;
	}
}

/*
 * Lists match notices in two row kinds from one notices list. Rows whose count equals
 * NOTICE_TYPE_CODE are title rows showing a single label. Every other row is cast to
 * MatchAgainstInfo and shows date, score, team names and match type, or only its label when that
 * is set. Row position decides whether the separator and spacer lines show.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchAgainstInfo;
import com.pelnotra.icodestar.qiuyou.ui.MatchNotice;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;

import java.util.ArrayList;

/**
 * 公告Adapter
 * 
 */
public class MatchNoticeAdapter extends BaseAdapter {

	private ArrayList notices = null;
	private Context context = null;
	
	
	/**
	 * Count value marking a title row; any other count makes a match row.
	 */
	private static int NOTICE_TYPE_CODE=101;

	public MatchNoticeAdapter(ArrayList items) {
		notices = items;

	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (((CountedItem) notices.get(position)).count==NOTICE_TYPE_CODE) {
			return 0;

		} else {

			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The context is taken from the first parent seen and reused for inflation and for match
		// type names.
		if (context == null) {
			context = parent.getContext();
		}

		int itemType = getItemViewType(position);

		if (itemType == 1) {
			NoticeViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.notice_battlelistitem, null);

				viewHolder = new NoticeViewHolder(this);
				viewHolder.dateText = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_datetext);
				viewHolder.scoreText = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_scoretext);
				viewHolder.homeTeamText = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_hometeamtext);
				viewHolder.guestTeamText = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_guestteamtext);
				viewHolder.statusText = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_statustext);
				viewHolder.separatorView = (TextView) convertView
						.findViewById(R.id.noticebattlelistitem_separatorview);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (NoticeViewHolder) convertView.getTag();
			}

			MatchAgainstInfo matchAgainstInfo = (MatchAgainstInfo) notices.get(position);

			if (matchAgainstInfo != null) {
				// A non-null label turns the match row into one line of text in the score slot.
				// The other fields are cleared and the separator hidden, so recycled rows keep no
				// stale values.
				if (matchAgainstInfo.label != null) {
					viewHolder.scoreText.setText(matchAgainstInfo.label);
					viewHolder.dateText.setText("");
					viewHolder.homeTeamText.setText("");
					viewHolder.guestTeamText.setText("");
					viewHolder.statusText.setText("");
					viewHolder.separatorView.setVisibility(View.GONE);

				} else {
					// Visibility is set in both branches because a recycled row may have had its
					// separator hidden by an earlier bind.
					if (position == 1) {
						viewHolder.separatorView.setVisibility(View.GONE);
					} else {
						viewHolder.separatorView.setVisibility(View.VISIBLE);
					}

					// The game time is Unix seconds held as text, and Long.parseLong throws if it
					// is not numeric. The yyyy.MM.dd result loses its first two characters,
					// leaving yy.MM.dd.
					String date = DateUtils.formatUnixSeconds(
							Long.parseLong(matchAgainstInfo.getGameTime()), "yyyy.MM.dd");
					viewHolder.dateText.setText(date.substring(2));
					String vs = matchAgainstInfo.getHomePoint() + "-"
							+ matchAgainstInfo.getGuestPoint();
					viewHolder.scoreText.setText(vs);

					viewHolder.homeTeamText.setText(matchAgainstInfo
							.getHomeTeamName());
					viewHolder.guestTeamText.setText(matchAgainstInfo
							.getGuestTeamName());
					// The type text is parsed to an int, and MatchNotice maps it to a display
					// name.
					viewHolder.statusText.setText(
							MatchNotice.getMatchTypeName(context,
									Integer.parseInt(matchAgainstInfo.getType())));
				}

			}

		} else if (itemType == 0) {

			 NoticeTextHolder headerViewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.notice_battleheaderlistitem, null);

				headerViewHolder = new NoticeTextHolder(this);

				headerViewHolder.titleText = (TextView) convertView
						.findViewById(R.id.noticebattleheaderlistitem_titletext);
				headerViewHolder.spacerView = (TextView) convertView
						.findViewById(R.id.noticebattleheaderlistitem_spacerrow);

				convertView.setTag(headerViewHolder);
			} else {
				headerViewHolder = (NoticeTextHolder) convertView
						.getTag();
			}

			// The spacer is hidden only on the row at position 0 and shown on every later title
			// row.
			if (position == 0) {
				headerViewHolder.spacerView.setVisibility(View.GONE);
			} else {
				headerViewHolder.spacerView.setVisibility(View.VISIBLE);
			}

			String weekday = ((CountedItem) notices.get(position)).label;
			headerViewHolder.titleText.setText(weekday);
		}

		return convertView;
	}
}

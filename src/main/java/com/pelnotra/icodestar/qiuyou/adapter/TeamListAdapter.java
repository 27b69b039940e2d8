/*
 * Lists teams with logo, name and description, plus a manage mark shown only when the signed-in
 * user leads the team. Each bind attaches a TeamClickListener that opens the team's details and a
 * TeamLongClickListener that offers deletion. The deletion chain reaches back into this adapter
 * for its context, teamHelper uuid and listener. The adapter does not change the list itself; the
 * caller learns of a deletion through the ResultCallback set with setOnResultListener.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class TeamListAdapter extends BaseAdapter {

	/**
	 * Must be non-null, because getCount calls size on it directly.
	 */
	private ArrayList teams;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	Context context = null;
	private DisplayImageOptions displayOptions;
	/**
	 * Created once per adapter. Its uuid serves as the httpPostId of the delete request and as the
	 * id ClearTeamCallback cancels.
	 */
	UniqueIdHolder teamHelper = null;
	/**
	 * Set through setOnResultListener. DeleteTeamCallback calls onResult(null) on it after a
	 * successful delete, so it has to be set before a delete completes.
	 */
	ResultCallback listener = null;

	public TeamListAdapter(ArrayList teams, Context context) {
		super();
		this.context = context;
		this.teams = teams;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_default_avatar_chat)
				.showImageForEmptyUri(R.drawable.img_default_avatar_chat)
				.showImageOnFail(R.drawable.img_default_avatar_chat).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
		teamHelper = new UniqueIdHolder();
	}

	public void setOnResultListener(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * holder.teamId is written only when a view is inflated, not when a recycled view is rebound.
	 */
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		TeamViewHolder holder;
		Team team = (Team) teams.get(position);
		if (contentView == null) {
			contentView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_item_team, null);
			holder = new TeamViewHolder(this);
			holder.container = (RelativeLayout) contentView
					.findViewById(R.id.relative_team_container);
			holder.nameText = (TextView) contentView
					.findViewById(R.id.activity_name);
			holder.manageMark = (TextView) contentView
					.findViewById(R.id.team_manage_mark);
			holder.extraText = (TextView) contentView
					.findViewById(R.id.activity_extra);
			holder.descText = (TextView) contentView
					.findViewById(R.id.activity_description);
			holder.avatar = (ImageView) contentView.findViewById(R.id.avatar);
			holder.teamId = team.getTeamId();
			contentView.setTag(holder);
		} else {
			holder = (TeamViewHolder) contentView.getTag();
		}
		// An empty logo name goes to the loader as an empty URI, which displayOptions maps to the
		// default avatar. Any other name becomes an upload-path URL ending in the name plus
		// ".jpg".
		String teamLogo = team.getTeamLogo();
		if (teamLogo.equals("")) {
			teamLogo = "";
		} else {
			teamLogo = "http://files.example/upload/" + teamLogo
					+ ".jpg";
		}
		imageLoader.displayImage(teamLogo, holder.avatar, displayOptions, null);
		holder.nameText.setText(team.getTeamName());
		// the manage mark is only shown to the team leader
		if (team.getTeamLeaderId().equals("" + AppInfo.getAccountInfo().getUserId())) {
			holder.manageMark.setVisibility(View.VISIBLE);
		} else {
			holder.manageMark.setVisibility(View.GONE);
		}
		holder.descText.setText(team.getTeamDesc());
		// Listeners are recreated on every bind, so they capture this row's Team rather than the
		// one the recycled view showed before.
		holder.container.setOnClickListener(new TeamClickListener(this, team));
		holder.container
				.setOnLongClickListener(new TeamLongClickListener(this, team));
		return contentView;
	}

}

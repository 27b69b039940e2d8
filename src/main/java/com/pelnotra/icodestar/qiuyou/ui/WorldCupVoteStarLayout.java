/*
 * A player ranking panel with a list, expand and collapse icons, and a back icon. setPlayerList
 * stores the full list. showPlayers binds either a whole list or its first three items to a new
 * RankAdapter and sets the icons to match. The expand and collapse icons rebind from the stored
 * list, so setPlayerList must come first or the clicks only flip the icons. The back icon calls
 * the OnTabSwitchBack listener when one is set.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.RankAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorldCupVoteStarLayout extends LinearLayout implements View.OnClickListener {
	
	private Context context = null;
	private OnTabSwitchBack listener = null;
	
	private List players = null;
	
	// list view
	private ListView playerListView = null;
	// buttons
	private ImageView expandButton = null;
	private ImageView collapseButton = null;
	private ImageView backButton = null;
	
	// adapter
	private RankAdapter playerAdapter = null;
	
	public WorldCupVoteStarLayout(Context context) {
		super(context);
		init(context);
	}

	public WorldCupVoteStarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context ctx){
		// Runs from both constructors. It leaves the list empty and the expand icon showing until
		// showPlayers is called.
		this.context = ctx;
		
		LayoutInflater flater = LayoutInflater.from(context);
		ViewGroup contentView = (ViewGroup) flater.inflate(R.layout.layout_vote_star, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		addView(contentView);
		
		playerListView = (ListView) contentView.findViewById(R.id.vote_map_available_players);
		expandButton = (ImageView) contentView.findViewById(R.id.vote_map_available_players_expand);
		collapseButton = (ImageView) contentView.findViewById(R.id.vote_map_available_players_collapse);
		backButton = (ImageView) contentView.findViewById(R.id.vote_map_content_back);
		
		backButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		collapseButton.setOnClickListener(this);
		
		expandButton.setVisibility(View.VISIBLE);
		collapseButton.setVisibility(View.GONE);		
	}
	
	/**
	 * type true shows the whole list. type false builds a list of items 0 to 2, or of all items
	 * when there are fewer. The button states set here match those set in onClick.
	 */
	public void showPlayers(List list, boolean type){
		if(type){
			// all players
			playerAdapter = new RankAdapter(context, LayoutInflater.from(context), list);

			expandButton.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
		}else{
			// first three players
			List flags = new ArrayList(list.subList(0, Math.min(3, list.size())));
			playerAdapter = new RankAdapter(context, LayoutInflater.from(context), flags);
			
			expandButton.setVisibility(View.VISIBLE);
			collapseButton.setVisibility(View.GONE);
		}
		
		// refresh 
		playerListView.setAdapter(playerAdapter);
	}
	
	@Override
	public void onClick(View v) {
		// The icons are flipped before the list check. With fewer than three stored players, or
		// none, the icons change but the list stays as it was.
		if(v == expandButton){
			// expand or shrink list, set buttons
			expandButton.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
			
			// refresh list
			if(players != null && players.size() >= 3){
				showPlayers(players, true);
			}
		}else if(v == collapseButton){
			// expand or shrink list, set buttons
			expandButton.setVisibility(View.VISIBLE);
			collapseButton.setVisibility(View.GONE);
			
			// refresh list
			if(players != null){
				showPlayers(players, false);
			}
		}else if(v == backButton){
			// 返回上一级菜单
			if(listener != null)
				listener.onTabSwitchBack();
		}
	}

	public void setBackPageVisible(boolean visible){
		// INVISIBLE rather than GONE keeps the back icon's space in the layout while it is hidden.
		backButton.setVisibility(visible ? VISIBLE : View.INVISIBLE);
	}
	
	public void setListener(OnTabSwitchBack listener) {
		this.listener = listener;
	}

	public void setPlayerList(List players) {
		this.players = players;
	}
	
}

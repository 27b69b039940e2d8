package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.MainActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.StringCallback;
import com.pelnotra.icodestar.qiuyou.ui.MatchNews;
import com.pelnotra.icodestar.qiuyou.ui.MatchNotice;
import com.pelnotra.icodestar.qiuyou.ui.MatchVideo;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

/**
 * Match tab: notices, news and videos of the chosen leagues, one shown at a time under the
 * notice/news/video switches. The league filter of MainActivity reaches it through
 * MainActivity.callback.
 */
public class MatchFragment extends BaseTabFragment implements View.OnClickListener, StringCallback {

	Context context;
	private View rootView;
	private MatchNotice matchNotice;
	private MatchNews matchNews;
	private MatchVideo matchVideo;
	private TextView networkTips;
	private View noticeLayout, newsLayout, videoLayout;
	/** The league types (comma-joined codes) chosen last; empty means all. */
	String leagueTypes = "";
	private boolean newsLoaded = false;

	private void initViews() {
		matchNotice = (MatchNotice) rootView.findViewById(R.id.match_notice_uc);
		matchNews = (MatchNews) rootView.findViewById(R.id.match_news_uc);
		matchVideo = (MatchVideo) rootView.findViewById(R.id.match_video_uc);
		networkTips = (TextView) rootView.findViewById(R.id.match_network_tips_tv);
		noticeLayout = rootView.findViewById(R.id.notice_rl);
		newsLayout = rootView.findViewById(R.id.news_rl);
		videoLayout = rootView.findViewById(R.id.video_rl);
		noticeLayout.setOnClickListener(this);
		newsLayout.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		MainActivity.setCallback(this);
		showPanel(R.id.notice_rl);
		matchNotice.load(leagueTypes);
	}

	/** Shows the panel of the given switch and marks that switch selected. */
	private void showPanel(int id) {
		networkTips.setVisibility(HttpHelper.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
		matchNotice.setVisibility(id == R.id.notice_rl ? View.VISIBLE : View.GONE);
		matchNews.setVisibility(id == R.id.news_rl ? View.VISIBLE : View.GONE);
		matchVideo.setVisibility(id == R.id.video_rl ? View.VISIBLE : View.GONE);
		noticeLayout.setSelected(id == R.id.notice_rl);
		newsLayout.setSelected(id == R.id.news_rl);
		videoLayout.setSelected(id == R.id.video_rl);
		if (id == R.id.news_rl && !newsLoaded) {
			newsLoaded = true;
			matchNews.load(leagueTypes);
		} else if (id == R.id.video_rl) {
			matchVideo.changeType(leagueTypes);
		}
	}

	/** Confirmed league filter: every panel reloads with the chosen types. */
	@Override
	public void onResult(String data) {
		leagueTypes = data;
		matchNotice.load(data);
		newsLoaded = matchNews.getVisibility() == View.VISIBLE;
		if (newsLoaded) {
			matchNews.load(data);
		}
		if (matchVideo.getVisibility() == View.VISIBLE) {
			matchVideo.changeType(data);
		}
	}

	@Override
	public void onClick(View v) {
		showPanel(v.getId());
	}

	@Override
	public void onTabReselected() {
	}

	@Override
	public void onTabDeselected() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// A reused rootView must be detached from its old parent first.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_match, null);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
}

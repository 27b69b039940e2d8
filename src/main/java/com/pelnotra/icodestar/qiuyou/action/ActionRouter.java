/*
 * A lazily created singleton builds a fixed table from action names to ActionHandler instances,
 * once, in its constructor. Callers reach it through getInstance and then call dispatch or
 * doAction, which look the name up and run the handler synchronously on the caller's thread. Three
 * account actions go through the AccountApi singleton; every other entry is a method reference to
 * a static ApiRequests method.
 */
package com.pelnotra.icodestar.qiuyou.action;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.request.ApiRequests;
import com.pelnotra.icodestar.qiuyou.util.AccountApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an action by its name: each name goes to the request method whose answer is parsed under
 * that name. An unknown name gives null.
 */
public class ActionRouter {

	/**
	 * Set on the first getInstance call and kept for the life of the process.
	 */
	private static ActionRouter instance = null;

	/**
	 * Filled only in the constructor and only read afterwards. Keys are matched exactly as they
	 * are written below.
	 */
	private final Map<String, ActionHandler> handlers = new HashMap<String, ActionHandler>();

	/**
	 * Synchronized, so two threads making the first call still build only one router and both see
	 * its filled table.
	 */
	public static synchronized ActionRouter getInstance() {
		if (instance == null) instance = new ActionRouter();
		return instance;
	}

	private ActionRouter() {
		// Accounts
		handlers.put("action_login", (c, b) -> AccountApi.getInstance().login(c, b));
		handlers.put("action_reg", (c, b) -> AccountApi.getInstance().register(c, b));
		handlers.put("action_forgetpwd", (c, b) -> AccountApi.getInstance().forgetPassword(c, b));
		// A static method can stand in as a handler only if it takes (Context, Bundle) and returns
		// ExtendableBean.
		handlers.put("action_modifypwd", ApiRequests::modifyPassword);
		handlers.put("action_get_version_msg", ApiRequests::getVersionMsg);
		handlers.put("action_modif_userinfo", ApiRequests::modifyUserInfo);
		handlers.put("action_upload_head_photo", ApiRequests::uploadHeadPhoto);
		handlers.put("action_setting_head_photo", ApiRequests::setHeadPhoto);
		handlers.put("action_update_location", ApiRequests::updateLocation);
		handlers.put("action_discover_pic", ApiRequests::getDiscoverPics);
		handlers.put("action_upload_msgcount", ApiRequests::uploadMsgCount);
		// Friends and notices
		handlers.put("action_add_friend", ApiRequests::addFriend);
		handlers.put("action_del_friend", ApiRequests::deleteFriend);
		handlers.put("action_accept_friend", ApiRequests::acceptFriend);
		handlers.put("action_get_friendlist", ApiRequests::getFriendList);
		handlers.put("action_search_ballfriend", ApiRequests::searchBallFriends);
		handlers.put("action_get_nearby_people", ApiRequests::getNearbyPeople);
		handlers.put("action_get_usernotice", ApiRequests::getUserNotices);
		handlers.put("action_set_noticedispose", ApiRequests::setNoticeDispose);
		// Clubs
		handlers.put("action_createteam", ApiRequests::createTeam);
		handlers.put("action_get_team_info", ApiRequests::getTeamInfo);
		handlers.put("action_get_myteamlist", ApiRequests::getMyTeamList);
		handlers.put("action_get_all_team", ApiRequests::getAllTeams);
		handlers.put("action_jointeam", ApiRequests::joinTeam);
		handlers.put("action_modify_teaminfo", ApiRequests::modifyTeamInfo);
		handlers.put("action_delete_team", ApiRequests::deleteTeam);
		handlers.put("action_get_league_type", ApiRequests::getLeagueTypes);
		// Matches
		handlers.put("action_match_notice", ApiRequests::getMatchNotices);
		handlers.put("action_match_against_data", ApiRequests::getMatchAgainstData);
		handlers.put("action_match_news", ApiRequests::getMatchNews);
		handlers.put("action_match_video", ApiRequests::getMatchVideos);
		handlers.put("action_watterbar_get_comment", ApiRequests::getWatterbarComments);
		handlers.put("action_matchbar_send_comment", ApiRequests::sendMatchbarComment);
		handlers.put("action_matchbar_check_more", ApiRequests::checkMatchbarMore);
		// World Cup
		handlers.put("action_worldcup_match_schedule", ApiRequests::getWorldCupSchedule);
		handlers.put("action_worldcup_integral", ApiRequests::getWorldCupIntegral);
		handlers.put("action_worldcup_shooter", ApiRequests::getWorldCupShooters);
		handlers.put("action_worldcup_vote", ApiRequests::addWorldCupVote);
		handlers.put("action_worldcup_vote_rank", ApiRequests::getWorldCupVoteRank);
		handlers.put("action_worldcup_vote_comment", ApiRequests::getWorldCupVoteComments);
		handlers.put("action_worldcup_send_comment", ApiRequests::sendWorldCupComment);
		// Football fields and places to watch games
		handlers.put("action_get_nearby_playground", ApiRequests::getNearbyPlaygrounds);
		handlers.put("actoin_search_playground", ApiRequests::searchPlayground);
		handlers.put("action_add_playground", ApiRequests::addPlayground);
		handlers.put("action_where_watch_ball", ApiRequests::getWatchBallClubs);
		handlers.put("action_where_get_club_info", ApiRequests::getClubInfo);
		handlers.put("action_where_watch_ball_review", ApiRequests::getWatchBallReviews);
		handlers.put("action_where_watch_ball_add_review", ApiRequests::addWatchBallReview);
		handlers.put("action_where_watch_ball_add_place", ApiRequests::addClubPlace);
	}

	/**
	 * Runs the action on the calling thread (callers run it from a TaskRunner's worker).
	 */
	public ExtendableBean dispatch(Context context, String action, Bundle parameters) {
		// An unknown name, or null (HashMap accepts a null key), finds no handler. For example,
		// dispatch(ctx, "action_login", b) runs AccountApi.getInstance().login(ctx, b), while
		// "action_unknown" returns null without calling anything.
		ActionHandler handler = handlers.get(action);
		return handler == null ? null : handler.handle(context, parameters);
	}

	/**
	 * Forwards to dispatch, so both entry points give the same result for the same name.
	 */
	public ExtendableBean doAction(Context context, String action, Bundle parameters) {
		return dispatch(context, action, parameters);
	}
}

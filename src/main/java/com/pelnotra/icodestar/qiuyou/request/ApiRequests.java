/*
 * Wraps each server endpoint the app calls in one static method that reads the caller's values out
 * of a Bundle, packs them into a list of name/value pairs, posts them through the HttpHelper
 * singleton and passes the returned string, with a fixed action key, to
 * ResponseParser.parseResponse, whose ExtendableBean is returned unchanged. No state is kept
 * between calls, and no method depends on another having run first. Every method reads httpPostId
 * from the bundle and forwards it to the helper, so a null bundle fails with a
 * NullPointerException before any request is made. Bundle keys often differ from the names sent to
 * the server, and their case varies from method to method, so callers must use the exact key and
 * value type each method reads.
 */
package com.pelnotra.icodestar.qiuyou.request;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.adapter.ResponseParser;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 各接口的网络请求封装
 */
public class ApiRequests {
	/**
	 * 获取世界杯射手
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getWorldCupShooters(Context context, Bundle bundle) {
		// No parameters are sent for this request; an empty list is still built and passed,
		// because doPost takes the parameter list as an argument even when there is nothing to
		// send.
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The endpoint is chosen by the m value in the URL's query string, and the name/value
		// pairs go in the POST body. httpPostId comes straight from the bundle, so a missing key
		// hands null to the helper. The method waits for doPost to return its string before
		// parsing anything.
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getcupgamearcher",
				false,
				bundle.getString("httpPostId"));
		
		// The action key tells ResponseParser which reply format to expect; it must match the key
		// the parser handles, letter for letter. Whatever bean the parser returns, including any
		// error or empty result, reaches the caller as is.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_shooter");
		return result;
	}
	
	/**
	 * 获取世界杯投票排行榜
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getWorldCupVoteRank(Context context, Bundle bundle) {
		// As with the shooter request, this endpoint takes no parameters, so only httpPostId is
		// read from the bundle.
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getvote",
				false,
				bundle.getString("httpPostId"));
		
		// A distinct action key per endpoint lets one parse entry point serve every request in
		// this class.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_vote_rank");
		return result;
	}
	/**
	 * 获取世界杯投票评论列表
	 * @param context
	 * @return
	 */
	public static ExtendableBean getWorldCupVoteComments(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// page is read with getInt, so the caller must store it as an int. A missing key, or a
		// value stored as a String, reads as 0 and is sent as the text 0. For example, page 3
		// becomes "3" through the empty-string concatenation.
		paraList.add(new BasicNameValuePair("page", "" + bundle.getInt("page")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getvotemes",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_vote_comment");
		return result;
	}
	/**
	 * 世界杯投票
	 * @param context
	 * @return
	 */
	public static ExtendableBean addWorldCupVote(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The empty-string prefix turns a missing value into the four-letter text null rather than
		// a null value. With no UserId in the bundle, the server receives userid=null.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("UserId")));
		// The bundle keys TeamId and StarId are sent under the wire names cid and aid. A renamed
		// key on either side breaks the pairing without any error here.
		paraList.add(new BasicNameValuePair("cid", "" + bundle.getString("TeamId")));
		paraList.add(new BasicNameValuePair("aid", "" + bundle.getString("StarId")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=addvote",
				false,
				bundle.getString("httpPostId"));
		
		// Voting and commenting each have their own action key, even though both post a user id to
		// the same family of endpoints.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_vote");
		return result;
	}
	/**
	 * 世界杯发表评论
	 * @param context
	 * @return
	 */
	public static ExtendableBean sendWorldCupComment(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// This method reads the capitalised keys UserId and Content, whereas the team and friend
		// methods further down read lowercase userid. A caller that fills the wrong case sends the
		// text null.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("UserId")));
		paraList.add(new BasicNameValuePair("content", "" + bundle.getString("Content")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=addvotemes",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_send_comment");
		return result;
	}
	/**
	 * 上传用户头像
	 * @param context
	 * @return
	 */
	public static ExtendableBean uploadHeadPhoto(Context context, Bundle bundle){
		
		// This request uses uploadImage instead of doPost. The user id and the local file path are
		// passed as separate string arguments rather than as a name/value list, and each is
		// prefixed with the empty string, so a missing value arrives as the text null.
		String xmlResult = HttpHelper.getInstance().uploadImage(context,
				"" + bundle.getString("UserId"),
				"" + bundle.getString("PhotoLocalPath"),
				"http://api.ballapp.example/appv4/api/index.php?m=uploadphoto",
				bundle.getString("httpPostId"));
		
		// The reply from the upload is parsed through the same ResponseParser entry point as the
		// plain posts, under its own action key.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_upload_head_photo");
		return result;
	}
	/**
	 * 设置用户头像
	 * @param context
	 * @return
	 */
	public static ExtendableBean setHeadPhoto(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// As in the other UserId methods, the capitalised key is read, and the prefix turns a
		// missing value into the text null.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("UserId")));
		// The bundle key ServicePhotoName is sent under the wire name path. Only this string is
		// posted; no file is read or sent here.
		paraList.add(new BasicNameValuePair("path", "" + bundle.getString("ServicePhotoName")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=setphoto",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_setting_head_photo");
		return result;
	}
	
	/**
	 * 修改用户基本信息
	 * @param context
	 * @return
	 */
	public static ExtendableBean modifyUserInfo(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// These values have no empty-string prefix, so a missing key passes a null value to
		// BasicNameValuePair instead of the text null. Seven pairs go out, several of them renamed
		// on the wire: City as location, Signature as sign and CityId as cityid.
		paraList.add(new BasicNameValuePair("userid", bundle.getString("UserId")));
		paraList.add(new BasicNameValuePair("nickname", bundle.getString("NickName")));
		paraList.add(new BasicNameValuePair("sex", bundle.getString("Sex")));
		paraList.add(new BasicNameValuePair("email", bundle.getString("Email")));
		paraList.add(new BasicNameValuePair("location", bundle.getString("City")));
		paraList.add(new BasicNameValuePair("sign", bundle.getString("Signature")));
		paraList.add(new BasicNameValuePair("cityid", bundle.getString("CityId")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=setuserinfo",
				false,
				bundle.getString("httpPostId"));
		
		// The action key is passed exactly as written; it has to equal the key the parser handles
		// for this reply.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_modif_userinfo");
		return result;
	}
	
	/**获取指定赛事圈评论列表
	 * @param context
	 * @return
	 */
	public static ExtendableBean getWatterbarComments(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
	
		// This method reads Page with a capital P as an int, while getWorldCupVoteComments reads
		// lowercase page. A missing key reads as 0 and is sent as "0".
		paraList.add(new BasicNameValuePair("page", "" + bundle.getInt("Page")));
		// MatchId has no prefix, so when the key is missing a null value is passed on rather than
		// the text null.
		paraList.add(new BasicNameValuePair("id", bundle.getString("MatchId")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgamemes",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_watterbar_get_comment");
		return result;
	}
	
	/**
	 * 发表关注圈评论
	 * @param context
	 * @return
	 */
	public static ExtendableBean sendMatchbarComment(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// Only userid is prefixed here. MatchId and Content go out unprefixed, so a missing user
		// id is sent as the text null, while a missing match id or content is passed as a null
		// value.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("UserId")));
		paraList.add(new BasicNameValuePair("id", bundle.getString("MatchId")));
		paraList.add(new BasicNameValuePair("content", bundle.getString("Content")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=addgamemes",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_matchbar_send_comment");
		return result;
	}
	
	/**
	 * 检查指定时间后新的关注圈评论
	 * @param context
	 * @return
	 */
	public static ExtendableBean checkMatchbarMore(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		paraList.add(new BasicNameValuePair("id", bundle.getString("MatchId")));
		// TimeStamp is read as a String and sent unchanged as time. The method does no formatting
		// or parsing, so the caller must supply the form the server expects.
		paraList.add(new BasicNameValuePair("time", bundle.getString("TimeStamp")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=checkgamemes",
				false,
				bundle.getString("httpPostId"));
		
		// The reply tells the caller whether newer comments exist after the given time, parsed
		// under its own action key.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_matchbar_check_more");
		return result;
	}
	
	/**
	 * 修改密码
	 * @param context
	 * @return
	 */
	public static ExtendableBean modifyPassword(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The bundle keys and the wire names are identical for all three values. None of them is
		// prefixed, so a missing key passes a null value.
		paraList.add(new BasicNameValuePair("username", bundle.getString("username")));
		paraList.add(new BasicNameValuePair("oldpsw", bundle.getString("oldpsw")));
		paraList.add(new BasicNameValuePair("newpsw", bundle.getString("newpsw")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=setpassword",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_modifypwd");
		return result;
	}
	
	/**
	 * 获取最新版本信息
	 * @param context
	 * @return
	 */
	public static ExtendableBean getVersionMsg(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// This is the one request in the class aimed at a different host. type and worksid are
		// fixed literals, so httpPostId is the only value read from the bundle.
		paraList.add(new BasicNameValuePair("type", "1"));
		paraList.add(new BasicNameValuePair("worksid", "2"));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://version.devstudio.example/index.php?m=getDownLoadMsg",
				false,
				bundle.getString("httpPostId"));
		
		// The version reply goes through the same parser as the ball-app endpoints and is told
		// apart only by its action key.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_version_msg");
		return result;
	}
	
	/**
	 * 获取发现页面图片
	 * @param context
	 * @return
	 */
	public static ExtendableBean getDiscoverPics(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The title is a fixed literal rather than a bundle value, so every call sends the same
		// single parameter.
		paraList.add(new BasicNameValuePair("title", "发现图片"));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getpic",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_discover_pic");
		return result;
	}
	/**
	 * 获取未处理的消息总数
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getUnhandledMsgSum(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// From here on, most methods read lowercase userid, unlike the capitalised UserId used by
		// the user-profile methods above.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getnodisposenewscount",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_unhandle_msgsum");
		return result;
	}
	/**
	 * 获取球队详情
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getTeamInfo(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// The user id and the team id are both prefixed, so a missing key sends the text null
		// rather than a null value.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("teamid", "" + bundle.getString("teamid")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getteaminfo",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_team_info");
		return result;
	}
	/**
	 * 获取附近的队员
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getNearbyPeople(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		// page is read with getString here, so the caller must store it as a String. A page stored
		// with putInt reads as null and, through the prefix, is sent as the text null.
		paraList.add(new BasicNameValuePair("page", "" + bundle.getString("page")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getnearbypeople",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_nearby_people");
		return result;
	}
	/**
	 * 获取我的球队列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getMyTeamList(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		// This method shares the String page convention of getNearbyPeople;
		// getWorldCupVoteComments and getWatterbarComments expect an int instead.
		paraList.add(new BasicNameValuePair("page", "" + bundle.getString("page")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getteamlist",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_myteamlist");
		return result;
	}
	/**
	 * 加入球队
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean joinTeam(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("teamid", "" + bundle.getString("teamid")));
		// description and type both come from the bundle, so each call chooses the kind of
		// application rather than relying on a fixed value.
		paraList.add(new BasicNameValuePair("description", "" + bundle.getString("description")));
		paraList.add(new BasicNameValuePair("type", "" + bundle.getString("type")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=applyteam",
				false,
				bundle.getString("httpPostId"));
		// The application reply is parsed under its own action key, kept apart from the
		// team-creation and team-edit replies.
		ExtendableBean	result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_jointeam");
		return result;
	}
	/**
	 * 设置球队基本信息
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean modifyTeamInfo(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// Nine pairs go out, each with the empty-string prefix, so any missing key is sent as the
		// text null instead of being left out.
		paraList.add(new BasicNameValuePair("userid", "" + bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("teamid", "" + bundle.getString("teamid")));
		paraList.add(new BasicNameValuePair("teamname", "" + bundle.getString("teamname")));
		paraList.add(new BasicNameValuePair("address", "" + bundle.getString("address")));
		paraList.add(new BasicNameValuePair("cityid", "" + bundle.getString("cityid")));
		paraList.add(new BasicNameValuePair("phone", "" + bundle.getString("phone")));
		paraList.add(new BasicNameValuePair("description", "" + bundle.getString("description")));
		// logo is sent as an ordinary string value in the list; no file is uploaded by this
		// method.
		paraList.add(new BasicNameValuePair("logo", "" + bundle.getString("logo")));
		paraList.add(new BasicNameValuePair("publication", "" + bundle.getString("publication")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=setteam",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_modify_teaminfo");
		return result;
	}
	/**
	 * 获取联赛类型列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getLeagueTypes(Context context, Bundle bundle) {
		// League types are fetched with no parameters, so the list stays empty and only httpPostId
		// is read.
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgametype",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_league_type");
		return result;
	}
	/**
	 * 获取所有球队列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getAllTeams(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// page is read as a String with no prefix, so a missing key passes a null value rather
		// than the text null.
		paraList.add(new BasicNameValuePair("page", bundle.getString("page")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getallteamlist",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_all_team");
		return result;
	}
	/**
	 * 删除球队
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean deleteTeam(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// Both ids go out unprefixed, so a missing key passes a null value straight into the pair.
		paraList.add(new BasicNameValuePair("userid", bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("teamid", bundle.getString("teamid")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=delteam",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_delete_team");
		return result;
	}
	/**
	 * 搜索球友，模糊查找
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean searchBallFriends(Context context, Bundle bundle) {
        // Reading every value into a local first changes nothing on the wire; the pairs are built
        // from these locals in the order below.
        String userid = bundle.getString("userid");
        String friend = bundle.getString("friend");
        String page = bundle.getString("page");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("friend", friend));
        paraList.add(new BasicNameValuePair("page", page));
        // type is fixed at "2" for every search, and the search text itself comes from the friend
        // key.
        paraList.add(new BasicNameValuePair("type", "2"));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=searchfriend",
                false,
                httpPostId);
        // The search reply is parsed under its own action key, separate from the friend-list
        // reply.
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_search_ballfriend");
        return result;
    }
	/**
	 * 获取附近的球场，获取球场列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getNearbyPlaygrounds(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        // cityid and page are read as Strings and sent without a prefix, so a missing key passes a
        // null value.
        String cityid = bundle.getString("cityid");
        String page = bundle.getString("page");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("cityid", cityid));
        paraList.add(new BasicNameValuePair("page", page));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=getplayground",
                false,
                httpPostId);
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_get_nearby_playground");
        return result;
    }
	 /**
     * 更新位置
     * 
     * @param context
     * @param bundle
     *            包含：userid, latitude, longitude
     * @return
     */
    public static ExtendableBean updateLocation(Context context, Bundle bundle) { 
        String userid = bundle.getString("userid");
        // The coordinates are read as Strings, so the caller formats the numbers; this method does
        // no conversion. Longitude is added to the list before latitude.
        String longitude = bundle.getString("longitude");
        String latitude = bundle.getString("latitude");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("longitude", longitude));
        paraList.add(new BasicNameValuePair("latitude", latitude));
        // The endpoint name in the URL is used as written; this method only selects it.
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=updatalocation",
                false,
                httpPostId);
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_update_location");
        return result;
    }
    /**
     * 添加队友，添加为好友
     * 
     * @param context
     * @param bundle
     *            包含：userid, otheruserid, description
     * @return 
     */
    public static ExtendableBean addFriend(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        // otheruserid names the user to be added, and description is sent as given, which may be
        // null if the key is missing.
        String otheruserid = bundle.getString("otheruserid");
        String description = bundle.getString("description");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("otheruserid", otheruserid));
        paraList.add(new BasicNameValuePair("description", description));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=addfriend",
                false,
                httpPostId);
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_add_friend");
        return result;
    }
    /**
     * 获取通知，系统消息、加好友、球队消息
     * 
     * @param context
     * @param bundle
     * @return 
     */
    public static ExtendableBean getUserNotices(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        String page = bundle.getString("page");
        String style = bundle.getString("style");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("page", page));
        paraList.add(new BasicNameValuePair("style", style));
        // dispose is always sent as an empty string. setNoticeDispose is the method here that
        // sends a dispose value taken from the bundle.
        paraList.add(new BasicNameValuePair("dispose", ""));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=getusernew",
                false,
                httpPostId);
        // style is read from the bundle, so one method serves each of the notice kinds the server
        // distinguishes.
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_get_usernotice");
        return result;
    }
    /**
     * 同意好友申请，添加好友
     * 
     * @param context
     * @param bundle
     *            包含：userid, otheruserid
     * @return
     */
    public static ExtendableBean acceptFriend(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        String otheruserid = bundle.getString("otheruserid");
        String httpPostId = bundle.getString("httpPostId");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        // Accepting a request sends the same userid/otheruserid pair that addFriend sends, to a
        // different endpoint.
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("otheruserid", otheruserid));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=acceptfriend",
                false,
                httpPostId);
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_accept_friend");
        return result;
    }
    /**
     * 设置通知处理状态，系统消息、加好友、球队消息
     * 
     * @param context
     * @param bundle
     *            包含：userid, newid, dispose, style
     * @return 
     */
    public static ExtendableBean setNoticeDispose(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        String httpPostId = bundle.getString("httpPostId");
        // newid picks the notice to update, and dispose and style come from the caller. All four
        // values are unprefixed, so missing keys pass null values.
        String newid = bundle.getString("newid");
        String dispose = bundle.getString("dispose");
        String style = bundle.getString("style");
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("newid", newid));
        paraList.add(new BasicNameValuePair("dispose", dispose));
        paraList.add(new BasicNameValuePair("style", style));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=setusernew",
                false,
                httpPostId);
        // The result is parsed under its own action key, separate from the notice-list key used by
        // getUserNotices.
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_set_noticedispose");
        return result;
    }
    
    /**
	 * 好友-删除好友
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean deleteFriend(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// Deleting a friend reads the same two keys as acceptFriend, but the values are passed
		// inline instead of through locals.
		paraList.add(new BasicNameValuePair("userid", bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("otheruserid", bundle.getString("otheruserid")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=delfriend",
				false,
				bundle.getString("httpPostId"));
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_del_friend");
		return result;
	}
	/**
	 * 获取好友列表
	 * 
	 * @param context
	 * @param bundle
	 *            包含：userid
	 * @return
	 */
	public static ExtendableBean getFriendList(Context context, Bundle bundle) {
		String userid = bundle.getString("userid");
		String httpPostId = bundle.getString("httpPostId");
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// The friend list takes only the user id. There is no page parameter, unlike the other
		// list requests.
		paraList.add(new BasicNameValuePair("userid", userid));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getfriendlist",
				false,
				httpPostId);
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_get_friendlist");
		return result;
	}
	
	/**
	 * 请求--添加球场
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean addPlayground(Context context, Bundle bundle) {
		// Eleven values are read as Strings. None is prefixed, so any missing key passes a null
		// value into its pair.
		String userid = bundle.getString("userid");
		String playgroundname = bundle.getString("playgroundname");
		String address = bundle.getString("address");
		String cityid = bundle.getString("cityid");
		String longitude = bundle.getString("longitude");
		String latitude = bundle.getString("latitude");
		String telephone = bundle.getString("telephone");
		String description = bundle.getString("description");
		String payment = bundle.getString("payment");
		String type = bundle.getString("type");
		String consumption = bundle.getString("consumption");
		String httpPostId = bundle.getString("httpPostId");
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("userid", userid));
		paraList.add(new BasicNameValuePair("playgroundname", playgroundname));
		paraList.add(new BasicNameValuePair("address", address));
		paraList.add(new BasicNameValuePair("cityid", cityid));
		// The coordinates are sent as caller-formatted strings, longitude before latitude, the
		// same as in updateLocation.
		paraList.add(new BasicNameValuePair("longitude", longitude));
		paraList.add(new BasicNameValuePair("latitude", latitude));
		paraList.add(new BasicNameValuePair("telephone", telephone));
		paraList.add(new BasicNameValuePair("description", description));
		paraList.add(new BasicNameValuePair("payment", payment));
		paraList.add(new BasicNameValuePair("type", type));
		paraList.add(new BasicNameValuePair("consumption", consumption));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=addplayground",
				false,
				httpPostId);
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_add_playground");
		return result;
	}
	
	/**
	 * 请求-- 搜索球场
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean searchPlayground(Context context, Bundle bundle) {
		String userid = bundle.getString("userid");
		String playgroundname = bundle.getString("playgroundname");
		String cityid = bundle.getString("cityid");
		String page = bundle.getString("page");
		String httpPostId = bundle.getString("httpPostId");
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("userid", userid));
		paraList.add(new BasicNameValuePair("playgroundname", playgroundname));
		paraList.add(new BasicNameValuePair("cityid", cityid));
		paraList.add(new BasicNameValuePair("page", page));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=searchplayground",
				false,
				httpPostId);
		// The action key is passed exactly as written and must match the parser's entry for this
		// reply, letter for letter.
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"actoin_search_playground");
		return result;
	}

	
	/**
	 * 获取赛事情报列表
	 * @param context 上下文
	 * @param bundle 参数
	 * @return
	 */
	public static ExtendableBean getMatchNotices(Context context, Bundle bundle) {
		String type = bundle.getString("type");
		String page = bundle.getString("page");
		String tag = bundle.getString("tag");
		String httpPostId = bundle.getString("httpPostId");
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("type", type));
		paraList.add(new BasicNameValuePair("page", page));
		// compatible is fixed at "1" for every call, while type, page and tag come from the
		// caller.
		paraList.add(new BasicNameValuePair("compatible", "1"));
		paraList.add(new BasicNameValuePair("tag", tag));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgameoracle",
				false,
				httpPostId);
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_match_notice");
		return result;
	}
	
	/**
	 * 赛事对阵数据
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getMatchAgainstData(Context context,
			Bundle bundle) {
		// GameDataId keeps its capitalised spelling both as the bundle key and as the wire name.
		String gameDataId = bundle.getString("GameDataId");
		String time = bundle.getString("time");
		String httpPostId = bundle.getString("httpPostId");
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("GameDataId", gameDataId));
		// time is read as a String and sent unchanged; no formatting happens here.
		paraList.add(new BasicNameValuePair("time", time));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgameoracleshow",
				false,
				httpPostId);
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_match_against_data");
		return result;
	}
	
	/**
	 * 赛事新闻
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getMatchNews(Context context, Bundle bundle) {
		String type = bundle.getString("type");
		String page = bundle.getString("page");
		String httpPostId = bundle.getString("httpPostId");

		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("type", type));
		// News is paged by a String page value, following the same convention as the match
		// notices.
		paraList.add(new BasicNameValuePair("page", page));

		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgamenews",
				false,
				httpPostId);
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_match_news");
		return result;
	}
	
	/**
	 * 赛事视频
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getMatchVideos(Context context, Bundle bundle) {
		// system is a caller-supplied value sent alongside type and page; this method gives it no
		// default.
		String system = bundle.getString("system");
		String type = bundle.getString("type");
		String page = bundle.getString("page");
		String httpPostId = bundle.getString("httpPostId");

		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		paraList.add(new BasicNameValuePair("system", system));
		paraList.add(new BasicNameValuePair("type", type));
		paraList.add(new BasicNameValuePair("page", page));

		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getgamevideo",
				false,
				httpPostId);
		ExtendableBean	 result = ResponseParser.parseResponse(context,  
				xmlResult,
				"action_match_video");
		return result;
	}
	
	/**
	 * 创建球队
	 * @param context
	 * @param bundle
	 * @return 
	 */
	public static ExtendableBean createTeam(Context context, Bundle bundle) {
        String userid = bundle.getString("userid");
        String teamname = bundle.getString("teamname");
        String address = bundle.getString("address");
        String cityid= bundle.getString("cityid");
        String description = bundle.getString("description");
        String logo = bundle.getString("logo");
        String httpPostId = bundle.getString("httpPostId");
        // The pairs are added in a different order from the reads above. The order of this list is
        // the order passed to doPost.
        List<NameValuePair> paraList = new ArrayList<NameValuePair>();
        paraList.add(new BasicNameValuePair("userid", userid));
        paraList.add(new BasicNameValuePair("cityid", cityid));
        paraList.add(new BasicNameValuePair("description", description));
        paraList.add(new BasicNameValuePair("address", address));
        paraList.add(new BasicNameValuePair("teamname", teamname));
        paraList.add(new BasicNameValuePair("logo", logo));
        // phone is always sent as an empty string on creation, whereas modifyTeamInfo reads phone
        // from the bundle.
        paraList.add(new BasicNameValuePair("phone", ""));
        String xmlResult = HttpHelper.getInstance().doPost(context,
                paraList,
                "http://api.ballapp.example/appv4/api/index.php?m=addteam",
                false,
                httpPostId);
        
        // The creation reply is parsed under a key separate from the team-edit key used by
        // modifyTeamInfo.
        ExtendableBean result = ResponseParser.parseResponse(context,
                xmlResult,
                "action_createteam");
        return result;
    }
	
	/**
	 * 哪里看球--获取酒吧评论列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getWatchBallReviews(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// id is read with getInt here, while addWatchBallReview reads id with getString. The
		// caller must store id with the type each method expects, or it reads as 0 or null.
		// pageNum is read as a String.
		paraList.add(new BasicNameValuePair("id", "" + bundle.getInt("id")));
		paraList.add(new BasicNameValuePair("pageNum", bundle.getString("pageNum")));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=clubMesShow",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_where_watch_ball_review");
		return result;
	}
	/**
	 * 添加酒吧评论
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean addWatchBallReview(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The bundle key userid is sent under the wire name user_id, with an underscore, unlike
		// the userid used by the other endpoints.
		paraList.add(new BasicNameValuePair("user_id", bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("id", bundle.getString("id")));
		// stars, consumption, milieu and service are read as Strings and sent as given; this
		// method checks no range.
		paraList.add(new BasicNameValuePair("stars", bundle.getString("stars")));
		paraList.add(new BasicNameValuePair("consumption", bundle.getString("consumption")));
		paraList.add(new BasicNameValuePair("milieu", bundle.getString("milieu")));
		paraList.add(new BasicNameValuePair("service", bundle.getString("service")));
		paraList.add(new BasicNameValuePair("content", bundle.getString("content")));
		
		System.out.println("devuser content : " + bundle.getString("content"));
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=clubMesAdd",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_where_watch_ball_add_review");
		return result;
	}
	
	/**
	 * 请求添加新场所
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean addClubPlace(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// Adding a place also sends the user id as user_id. The ten values are unprefixed, so any
		// missing key passes a null value.
		paraList.add(new BasicNameValuePair("user_id", bundle.getString("userid")));
		paraList.add(new BasicNameValuePair("title", bundle.getString("title")));
		paraList.add(new BasicNameValuePair("type", bundle.getString("type")));
		paraList.add(new BasicNameValuePair("hours", bundle.getString("hours")));
		paraList.add(new BasicNameValuePair("cityid", bundle.getString("cityid")));
		paraList.add(new BasicNameValuePair("phone", bundle.getString("phone")));
		paraList.add(new BasicNameValuePair("address", bundle.getString("address")));
		paraList.add(new BasicNameValuePair("longitude", bundle.getString("longitude")));
		paraList.add(new BasicNameValuePair("latitude", bundle.getString("latitude")));
		paraList.add(new BasicNameValuePair("consumption", bundle.getString("consumption")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=addclubplace",
				false,
				bundle.getString("httpPostId"));

		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_where_watch_ball_add_place");
		return result;
	}
	
	/**
	 * 哪里看球--获取酒吧列表
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getWatchBallClubs(Context context, Bundle bundle){
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// Seven values go out, among them keyword and sort. All are read as Strings, so the caller
		// formats the coordinates and the page number.
		paraList.add(new BasicNameValuePair("longitude", bundle.getString("longitude")));
		paraList.add(new BasicNameValuePair("latitude", bundle.getString("latitude")));
		paraList.add(new BasicNameValuePair("type", bundle.getString("type")));	
		paraList.add(new BasicNameValuePair("cityid", bundle.getString("cityid")));
		paraList.add(new BasicNameValuePair("pageNum", bundle.getString("pageNum")));
		paraList.add(new BasicNameValuePair("keyword", bundle.getString("keyword")));
		paraList.add(new BasicNameValuePair("sort", bundle.getString("sort")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=clubsInfo",
				false,
				bundle.getString("httpPostId"));
		
		// The club-list reply is parsed under its own action key, separate from the club-detail
		// and review keys.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_where_watch_ball");
		return result;
	}
	
	/**
	 * 哪里看球-获取酒吧信息
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean getClubInfo(Context context, Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		// The club id is read with getInt, so a missing key is sent as "0". This matches
		// getWatchBallReviews but not addWatchBallReview.
		paraList.add(new BasicNameValuePair("id", "" + bundle.getInt("id")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getclubinfo",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_where_get_club_info");
		return result;
	}
	
	/**
	 * 上传服务器消息条数
	 * @param context
	 * @param bundle
	 * @return
	 */
	public static ExtendableBean uploadMsgCount(Context context, Bundle bundle){
		
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		// CountDate is the only parameter. It is read as a String and sent unchanged under the
		// same name.
		paraList.add(new BasicNameValuePair("CountDate", bundle.getString("CountDate")));
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=stat_chat",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_upload_msgcount");
		return result;
	}
	
	/**
	 * Fetches the cup match schedule with no parameters, posting an empty list and parsing the
	 * reply under the schedule action key.
	 */
	public static ExtendableBean getWorldCupSchedule(Context context,
			Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getcupgame",
				false,
				bundle.getString("httpPostId"));
		
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_match_schedule");
		return result;
	}
	
	/**
	 * Fetches the cup standings the same way as the schedule: an empty parameter list, with only
	 * httpPostId read from the bundle.
	 */
	public static ExtendableBean getWorldCupIntegral(Context context,
			Bundle bundle) {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		String xmlResult = HttpHelper.getInstance().doPost(context,
				paraList,
				"http://api.ballapp.example/appv4/api/index.php?m=getcupgamerank",
				false,
				bundle.getString("httpPostId"));
		
		// The standings reply is parsed under its own action key, so the caller receives a bean
		// built for the standings format.
		ExtendableBean result = ResponseParser.parseResponse(context,
				xmlResult,
				"action_worldcup_integral");
		return result;
	}
}

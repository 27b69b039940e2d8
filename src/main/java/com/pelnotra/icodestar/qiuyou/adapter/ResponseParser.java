/*
 * Turns the raw text of server replies into ExtendableBean results, with one private parser per
 * request and the public parseResponse choosing the parser from an action string. Most parsers
 * share one pattern. A raw-text check for "timed out" gives name "2", version "1" and the
 * request_fault label. A non-empty errorCode in the parsed JSON gives version "1", the code as
 * name and, for known codes, a localized label. Otherwise version "0" is set and the payload is
 * attached under a Class key. The parsers are static and independent of each other, use the
 * Context only for string resources, and return a new bean on every call.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.WhereWatchGameActivity;
import com.pelnotra.icodestar.qiuyou.WhereWatchGameDetailActivity;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.ActivityInfo;
import com.pelnotra.icodestar.qiuyou.model.ContactBean;
import com.pelnotra.icodestar.qiuyou.model.Counter;
import com.pelnotra.icodestar.qiuyou.model.DetailBean;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.ListResult;
import com.pelnotra.icodestar.qiuyou.model.MatchAgainstInfo;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.model.RankedItem;
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.model.TextItem;
import com.pelnotra.icodestar.qiuyou.model.TitledBean;
import com.pelnotra.icodestar.qiuyou.model.TitledItem;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.JsonUtils;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; apart from logging, parseCreateTeam is the only parser that changes an object
 * it did not create itself.
 */
public class ResponseParser {
	
	/**
	 * Reads the vote ranking from a "data" object holding two arrays. "country" becomes PlaceInfo
	 * items (title as code, count as status, percent as sortKey) attached under PlaceInfo.class.
	 * "archer" becomes RankedItem items (aid as id, title, count, percent as tag) attached under
	 * RankedItem.class.
	 */
	private static ExtendableBean parseVoteRank(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		try {
			// The timeout test runs on the raw text before any JSON parsing, so a timeout message
			// that is not JSON still gives a labelled failure instead of a parse error.
			if (jsonString != null && jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);

			if (jsonObject != null) {
				// Only a present, non-empty errorCode counts as a failure; code "1001" also gets
				// the am_rank_count_err label, while any other code leaves the label unset but is
				// still copied into name.
				if (!jsonObject.isNull("errorCode")) {
					String errorCode = JsonUtils.getString(jsonObject,
							"errorCode");
					if (!errorCode.equals("")) {
						if (errorCode.equals("1001")) {
							result.setLabel(context
									.getString(R.string.am_rank_count_err));
						}
						result.setName(errorCode);
						result.setVersion("1");
						return result;
					}
				}
				// Version "0" is set before the payload is read, so if a later key lookup or
				// getInt throws, the catch below turns it back to "1". A list already attached
				// stays on the result: a valid "country" with a missing "archer" returns the
				// PlaceInfo list with version "1".
				result.setVersion("0");
				JSONObject rankJsonObject = jsonObject.getJSONObject("data");
				if(rankJsonObject == null){
					return result;
				}
				
				JSONArray countryJSONArray = rankJsonObject.getJSONArray("country");
				List<PlaceInfo> mAmRankCountryInfos = new ArrayList<PlaceInfo>();
				for(int i = 0;i < countryJSONArray.length();i++){
					JSONObject tempJsonObject = countryJSONArray.getJSONObject(i);
					PlaceInfo tempInfo = new PlaceInfo();
					tempInfo.setCode(tempJsonObject.getString("title"));
					// getInt throws when count is absent or not numeric, which aborts the whole
					// parse through the outer catch.
					tempInfo.setStatus(tempJsonObject.getInt("count"));
					tempInfo.setSortKey(tempJsonObject.getString("percent"));
					mAmRankCountryInfos.add(tempInfo);
				}
				result.putAttachment(PlaceInfo.class, mAmRankCountryInfos);
				JSONArray rankJSONArray = rankJsonObject.getJSONArray("archer");
				List<RankedItem> mRankItems = new ArrayList<RankedItem>();
				for(int i = 0;i < rankJSONArray.length();i++){
					JSONObject tempJsonObject = rankJSONArray.getJSONObject(i);
					RankedItem tempItem = new RankedItem();
					tempItem.setId(tempJsonObject.getString("aid"));
					tempItem.setTitle(tempJsonObject.getString("title"));
					tempItem.setCount(tempJsonObject.getInt("count"));
					tempItem.setTag(tempJsonObject.getString("percent"));
					mRankItems.add(tempItem);
				}
				result.putAttachment(RankedItem.class, mRankItems);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads vote comments. The top-level "count" is attached under Integer.class as the string
	 * JsonUtils returns. Each entry of the "data" array becomes a TitledBean with avatar as title,
	 * nickname as subtitle, the formatted createtime as caption and content as body, and the list
	 * is attached under TitledBean.class.
	 */
	private static ExtendableBean parseVoteComments(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		try {
			if (jsonString != null && jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);

			if (jsonObject != null) {
				if (!jsonObject.isNull("errorCode")) {
					String errorCode = JsonUtils.getString(jsonObject,
							"errorCode");
					if (!errorCode.equals("")) {
						if (errorCode.equals("1001")) {
							result.setLabel(context
									.getString(R.string.am_rank_count_err));
						}
						result.setName(errorCode);
						result.setVersion("1");
						return result;
					}
				}
				result.setVersion("0");
				
				// Put before the "data" array is read, so the count attachment survives even when
				// "data" is missing and the catch sets version "1".
				result.putAttachment(Integer.class, JsonUtils.getString(jsonObject, "count"));
				
				JSONArray commentsJsonArray = jsonObject.getJSONArray("data");
				if(commentsJsonArray == null || commentsJsonArray.equals("")){
					return result;
				}
				
				List<TitledBean> commentItems = new ArrayList<TitledBean>();
				
				String soccerStr = context.getString(R.string.am_soccer);
				String timeStr = context.getString(R.string.am_time);
				
				// The list is attached only after the loop ends, so one bad entry discards all
				// comments, not just that one.
				for(int i = 0;i < commentsJsonArray.length();i++){
					JSONObject tempJsonObject = commentsJsonArray.getJSONObject(i);
					TitledBean tempBean = new TitledBean();
					tempBean.setTitle(tempJsonObject.getString("avatar"));
					tempBean.setSubtitle(tempJsonObject.getString("nickname"));
					// createtime is read as a string and parsed as whole seconds since the epoch.
					// A value such as "abc" makes Long.parseLong throw NumberFormatException,
					// which the outer catch (Exception) turns into version "1". The text shows
					// month-day, then hour:minute, e.g. "05-17,20:30".
					String timeStamp = DateUtils.formatUnixSeconds(Long.parseLong(tempJsonObject.getString("createtime")),
							"MM-dd,HH:mm");
					tempBean.setCaption(timeStamp);
					tempBean.setBody(tempJsonObject.getString("content"));
					commentItems.add(tempBean);
				}
				result.putAttachment(TitledBean.class, commentItems);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the outcome of casting a vote; there is no payload, only success or an error code with
	 * its label.
	 */
	private static ExtendableBean parseVoteResult(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		try {
			if (jsonString != null) {
				if (jsonString.contains("timed out")) {
					result.setName("2");
					result.setVersion("1");
					result.setLabel(context.getString(R.string.request_fault));
					return result;
				}
				// Success is found by a substring test on the raw text before JSON parsing, so any
				// body containing "success" anywhere counts as success.
				if (jsonString.contains("success")) {
					result.setVersion("0");
					return result;
				}
			}
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);

			if (jsonObject != null) {
				if (!jsonObject.isNull("errorCode")) {
					String errorCode = JsonUtils.getString(jsonObject,
							"errorCode");
					// Codes "1001" to "1004" each pick their own label; any other non-empty code
					// fails with name set and no label. A body with neither "success" nor an
					// errorCode leaves version unset by this method.
					if (!errorCode.equals("")) {
						if (errorCode.equals("1001")) {
							result.setLabel(context
									.getString(R.string.am_rank_vote_err_param));
						}
						else if (errorCode.equals("1002")) {
							result.setLabel(context
									.getString(R.string.am_rank_vote_err_sign));
						}
						else if (errorCode.equals("1003")) {
							result.setLabel(context
									.getString(R.string.am_rank_vote_err_nonactive));
						}
						else if (errorCode.equals("1004")) {
							result.setLabel(context
									.getString(R.string.am_rank_vote_err_alreadyvote));
						}
						result.setName(errorCode);
						result.setVersion("1");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the outcome of sending a vote comment, with the same timeout and "success" tests as
	 * parseVoteResult. Code "1001" reuses the vote parameter-error label and "1006" maps to
	 * am_rank_comment_send_error.
	 */
	private static ExtendableBean parseSendCommentResult(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		try {
			if (jsonString != null) {
				if (jsonString.contains("timed out")) {
					result.setName("2");
					result.setVersion("1");
					result.setLabel(context.getString(R.string.request_fault));
					return result;
				}
				if (jsonString.contains("success")) {
					result.setVersion("0");
					return result;
				}
			}
			// Reached only when the reply has no "success"; a JSON reply without an errorCode then
			// leaves version unset.
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);

			if (jsonObject != null) {
				if (!jsonObject.isNull("errorCode")) {
					String errorCode = JsonUtils.getString(jsonObject,
							"errorCode");
					if (!errorCode.equals("")) {
						if (errorCode.equals("1001")) {
							result.setLabel(context
									.getString(R.string.am_rank_vote_err_param));
						}
						else if (errorCode.equals("1006")) {
							result.setLabel(context
									.getString(R.string.am_rank_comment_send_error));
						}
						result.setName(errorCode);
						result.setVersion("1");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the reply to a head-photo upload. When "path" and "ext" are both present and non-null,
	 * they are put into a HashMap under the keys "FileName" and "Ext", and the map is attached
	 * under Object.class.
	 */
	private static ExtendableBean parseUploadHeadPhoto(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		
		try{
		    if(jsonString != null&&jsonString.contains("timed out")){
		    	result.setLabel(context.getString(R.string.request_fault));
	            result.setName("2");
	            result.setVersion("1");
	            result.setLabel(context.getString(R.string.request_fault));
		    }else {
		    	// Version "0" is set before parsing, so a reply lacking path or ext still reports
		    	// success but carries no map; only an exception changes it to "1".
		    	result.setVersion("0");
				JSONObject jsonObject = JsonUtils.parseObject(jsonString);
				if (jsonObject != null && !jsonObject.isNull("path") && !jsonObject.isNull("ext")) {
					String path = JsonUtils.getString(jsonObject, "path");
					String ext = JsonUtils.getString(jsonObject, "ext");
					Map<String, String> map = new HashMap<String, String>();
					map.put("FileName", path);
					map.put("Ext", ext);
					
					result.putAttachment(Object.class, map);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
	
		return result;
	}
	
	/**
	 * Treats any non-null reply that does not contain "timed out" as success without reading its
	 * content; a null reply leaves version unset.
	 */
	private static ExtendableBean parseSettingHeadPhoto(Context context, String jsonString){
		ExtendableBean mExtendableBean = new ExtendableBean();
		try {

			if (jsonString != null) {
				if (jsonString.contains("timed out")) {
					mExtendableBean.setLabel(context
							.getString(R.string.request_fault));
					mExtendableBean.setName("2");
					mExtendableBean.setVersion("1");
				} else {
					mExtendableBean.setVersion("0");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mExtendableBean.setVersion("1");
		}

		return mExtendableBean;
	}
	
	/**
	 * Reads the reply to a profile update. Success is a raw-text match on "succeed", a different
	 * word from the "success" checked by the vote parsers. Code "1012" maps to
	 * err_info_badpassword.
	 */
	private static ExtendableBean parseModifyUserInfo(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		try{
		if(jsonString!=null){
			if(jsonString.contains("timed out")){
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			if(jsonString.contains("succeed")){
				result.setVersion("0");
				return result;
			}
		}		
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			// Reached only when the reply has no "succeed"; a JSON reply without an errorCode then
			// leaves version unset.
			if (jsonObject != null) {
				if(!jsonObject.isNull("errorCode")){
					String errorCode = JsonUtils.getString(jsonObject, "errorCode");
					if (!errorCode.equals("")) {
						if(errorCode.equals("1012")){
							result.setLabel(context.getString(R.string.err_info_badpassword));
						}		
						result.setName(errorCode);
						result.setVersion("1");
					}
				}						
		     }
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}		
		return result;
	}
	
	/**
	 * Reads comment entries from the "data" array into TextItem values attached under
	 * TextItem.class: nickname as title, content, and createtime kept as the raw string rather
	 * than formatted.
	 */
	private static ExtendableBean parseWatterbarComments(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		
		try{
			if (jsonString != null && jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			JSONObject jObject = JsonUtils.parseObject(jsonString);
			if (jObject != null && !jObject.isNull("errorCode")) {
				String errorCode = JsonUtils.getString(jObject,
						"errorCode");
				if (!errorCode.equals("")) {
					// Code "1001" gets the watter_bar_err_sum label; other non-empty codes fail
					// with only the name set.
					if (errorCode.equals("1001")) {
						result.setLabel(context
								.getString(R.string.watter_bar_err_sum));
					}
					result.setName(errorCode);
					result.setVersion("1");
					return result;
				}
			}
			result.setVersion("0");
			// an unparsable response fails here and is reported as an error below
			JSONArray jArray = jObject.getJSONArray("data");
			if(jArray == null || jArray.equals("")){
				return result;
			}
			List<TextItem> textItems = new ArrayList<TextItem>();
			// The list is attached only after every entry parsed, so one malformed entry leaves no
			// list and version "1".
			for(int i = 0;i < jArray.length();i++){
				JSONObject tempJSONObject = jArray.getJSONObject(i);
				TextItem tempTextItem = new TextItem();
				tempTextItem.setTitle(tempJSONObject.getString("nickname"));
				tempTextItem.setContent(tempJSONObject.getString("content"));
				tempTextItem.setDate(tempJSONObject.getString("createtime"));
				textItems.add(tempTextItem);
			}
			result.putAttachment(TextItem.class, textItems);
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
		return result;
	}
	
	/**
	 * Reads the reply to sending a comment. A raw "success" means version "0"; otherwise code
	 * "1001" maps to watter_bar_err_comment and "1002" to watter_bar_err_authonic.
	 */
	private static ExtendableBean  parseMatchbarSendComment(Context context,String jsonString){
		ExtendableBean result=new ExtendableBean();
		try{
			if(jsonString!=null){
					if(jsonString.contains("timed out")){
							result.setName("2");
							result.setVersion("1");
							result.setLabel(context.getString(R.string.request_fault));
							return result;
					}
					if(jsonString.contains("success")){
						result.setVersion("0");
						return result;
				}
		      }		
				// Reached only without "success" in the reply; a JSON reply without an errorCode
				// sets no version.
				JSONObject jObject = JsonUtils.parseObject(jsonString);
				if (jObject != null) {
					if(!jObject.isNull("errorCode")){
						String errorCode = JsonUtils.getString(jObject, "errorCode");
						if (!errorCode.equals("")) {
							if(errorCode.equals("1001")){
								result.setLabel(context.getString(R.string.watter_bar_err_comment));
							}				
							else if(errorCode.equals("1002")){
							result.setLabel(context.getString(R.string.watter_bar_err_authonic));
							}								
							result.setName(errorCode);
							result.setVersion("1");
						}
					}						
			     }			
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}		
		return result;
	}
	
	/**
	 * Reads a yes or no answer straight from the raw text, without JSON parsing, and attaches it
	 * under Boolean.class with version "0".
	 */
	private static ExtendableBean parseMatchbarCheckMore(Context context,String jsonString){
		ExtendableBean result=new ExtendableBean();
		try{
			if(jsonString!=null){
				if(jsonString.contains("timed out")){
						result.setName("2");
						result.setVersion("1");
						result.setLabel(context.getString(R.string.request_fault));
					}
					else{
						// The "0" test runs first, so a body containing both digits, e.g. "10",
						// reads as false. A body with neither digit sets no version and no
						// attachment, while a null body gives version "1".
						if(jsonString.contains("0")){
							result.putAttachment(Boolean.class, false);
							result.setVersion("0");
						}
						else if(jsonString.contains("1")){
							result.putAttachment(Boolean.class, true);
							result.setVersion("0");
						}						
					}
				} else {
					result.setVersion("1");
				}
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
		
		return result;
	}
	
	/**
	 * Reads version-update information from the "data" object into a ContactBean attached under
	 * ContactBean.class, using its fields as plain holders.
	 */
	private static ExtendableBean parseVersionMsg(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();

		try {
			if (jsonString != null) {
				if(jsonString.contains("timed out")){
					result.setLabel(context.getString(R.string.request_fault));
					result.setName("2");
					result.setVersion("1");
					return result;
				}
				else if(jsonString.contains("request_error")){
					result.setLabel(context.getString(R.string.download_fault));
					result.setVersion("1");
					return result;
				}
			}

			// A null parse result falls through to the else branch below and fails with version
			// "1".
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				// getJSONObject throws when "data" is absent, which the catch below turns into
				// version "1".
				JSONObject tempJsonObject = jsonObject.getJSONObject("data");
				if(tempJsonObject == null || tempJsonObject.equals("")){
					result.setVersion("1");
					return result;
				}
				
				ContactBean mContactBean = new ContactBean();
				mContactBean.setFirstName(tempJsonObject.getString("update_content"));//用于存放更新内容
				mContactBean.setLastName(tempJsonObject.getString("versionCode"));//用于存放版本号
				mContactBean.setEmail(tempJsonObject.getString("versionName"));//用于存放版本名称
				// The remaining fields map as resultCode to version, msg to phone, must to
				// nickname and url to avatar. Every key is required, since getString throws on a
				// missing one.
				mContactBean.setVersion(tempJsonObject.getString("resultCode"));
				mContactBean.setPhone(tempJsonObject.getString("msg"));
				mContactBean.setNickname(tempJsonObject.getString("must"));
				mContactBean.setAvatar(tempJsonObject.getString("url"));
				result.putAttachment(ContactBean.class, mContactBean);
				// Set only after the attachment, so no failure path leaves version "0".
				result.setVersion("0");
			} else {
				result.setVersion("1");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}
		return result;
	}
	
	/**
	 * Treats a raw reply containing "succeed" as success; any other non-timeout reply, and a null
	 * one, leaves version unset.
	 */
	private static ExtendableBean parseUploadMsgCount(Context context,String jsonString){
		ExtendableBean result=new ExtendableBean();
		try{
			if(jsonString!=null){
				if(jsonString.contains("timed out")){
					result.setLabel(context.getString(R.string.request_fault));
					result.setName("2");
					result.setVersion("1");
				}
				else if(jsonString.contains("succeed")){
					result.setVersion("0");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
		return result;
	}
	
	/**
	 * Reads the count of unhandled messages from the integer field "friend" and attaches it as a
	 * Counter under Counter.class.
	 */
	private static ExtendableBean parseUnhandledMsgSum(Context context,String jsonString){
		ExtendableBean result=new ExtendableBean();
		try{
			if(jsonString!=null){
				if(jsonString.contains("timed out")){
					result.setLabel(context.getString(R.string.request_fault));
					result.setName("2");
					result.setVersion("1");
				}
				else{
					System.out.println("jt jsonStr: " + jsonString);
					
					// Builds the JSONObject directly rather than through JsonUtils, so malformed
					// JSON throws JSONException and reaches the catch, giving version "1" and no
					// Counter. A missing or non-integer "friend" does the same.
					JSONObject jsonObject = new JSONObject(jsonString);
					
					Integer unhandledMsgSum = 0;
					if(jsonObject != null){
						unhandledMsgSum = jsonObject.getInt("friend");
					}
					
					Counter whatEver = new Counter();
					whatEver.setCount(unhandledMsgSum);
					result.putAttachment(Counter.class, whatEver);
					
					System.out.println("jt count: " + unhandledMsgSum);
					
					result.setVersion("0");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
		return result;
	}
	
	/**
	 * Same success rule as parseUploadMsgCount: only a raw "succeed" sets version "0".
	 */
	private static ExtendableBean parseNoticeDispose(Context context,String jsonString){
		ExtendableBean result=new ExtendableBean();
		try{
			if(jsonString!=null){
				if(jsonString.contains("timed out")){
					result.setLabel(context.getString(R.string.request_fault));
					result.setName("2");
					result.setVersion("1");
				}
				else{
					if(jsonString.contains("succeed")){
						result.setVersion("0");
					}	
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}
		return result;
	}
	/**
	 * Reads nearby users from the "data" array into FriendInfo values attached under
	 * FriendInfo.class. There is no outer try, so only JSONException is caught; a non-numeric
	 * userid throws NumberFormatException out of this method to the caller.
	 */
	private static ExtendableBean parseNearbyPeople(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			// errorCode is read without an isNull test, and any non-empty value fails. Codes
			// "1000", "1011" and "1012" go to ErrorLog.logError instead of the label, so those
			// failures carry only the code in name.
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1011")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_user_stat));
				}else if (errorCode.equals("1012")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_param));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				// A missing "data" array is tolerated: the exception is printed, jsonArray stays
				// null and the method returns version "0" with no list.
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<FriendInfo> mFriendInfos = new ArrayList<FriendInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						JSONObject mBaseInfoObject = (JSONObject) jsonArray
								.getJSONObject(i);
						FriendInfo mFriendInfo = new FriendInfo();
						// Sex is Male only for the exact string "1"; any other value, including an
						// empty one, gives Female.
						Sex sex = JsonUtils.getString(mBaseInfoObject, "sex")
								.equals("1") ? Sex.Male : Sex.Female;
						mFriendInfo.setSex(sex);
						mFriendInfo.setLocation(JsonUtils.getString(
								mBaseInfoObject, "location"));
						mFriendInfo.setNickName(JsonUtils.getString(
								mBaseInfoObject, "nickname"));
						
						int userId = Integer.valueOf(JsonUtils.getString(
								mBaseInfoObject, "userid")).intValue();
						
						mFriendInfo.setUserId(userId);
						mFriendInfo.setUserName(JsonUtils.getString(
								mBaseInfoObject, "username"));
						// The "sign" field is stored as teamName, while "ext" below is stored as
						// signature and "distance" as region.
						mFriendInfo.setTeamName(JsonUtils.getString(
								mBaseInfoObject, "sign"));
						
						// 头像
						String headIconUrl = JsonUtils.getString(
								mBaseInfoObject, "avatar");
						mFriendInfo.setHeadIconUrl(headIconUrl);
						
						String signature = JsonUtils.getString(mBaseInfoObject, "ext");
						mFriendInfo.setSignature(signature);
						
						// 距离
						String distance = JsonUtils.getString(mBaseInfoObject, "distance");
						mFriendInfo.setRegion(distance);
						
						// 关系
						String relationship = JsonUtils.getString(mBaseInfoObject, "relationship");
						mFriendInfo.setRelationship(relationship);

						mFriendInfos.add(mFriendInfo);
						System.out.println("Orin:getNearByPeople=" + mFriendInfo);
					} catch (JSONException e) {
						e.printStackTrace();
						result.setVersion("1");
					}
				}
				result.putAttachment(FriendInfo.class, mFriendInfos);
			}
		}

		return result;
	}
	
	/**
	 * Reads the user's teams from "teamlist" rather than "data" into Team values attached under
	 * Team.class. Codes "1000" and "1001" go to ErrorLog.logError instead of the label.
	 */
	private static ExtendableBean parseMyTeamList(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_teamlist_null));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("teamlist");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<Team> teamList = new ArrayList<Team>();
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						JSONObject mBaseInfoObject = (JSONObject) jsonArray
								.getJSONObject(i);
						
						Team team = new Team();
						team.setTeamId(JsonUtils.getString(
								mBaseInfoObject, "teamid"));
						team.setTeamName(JsonUtils.getString(
								mBaseInfoObject, "teamname"));
						team.setTeamLeaderId(JsonUtils.getString(
								mBaseInfoObject, "userid"));
						team.setTeamLogo(JsonUtils.getString(
								mBaseInfoObject, "logo"));
						team.setTeamAddress(JsonUtils.getString(
								mBaseInfoObject, "address"));
						team.setTeamPhone(JsonUtils.getString(
								mBaseInfoObject, "phone"));
						team.setTeamDesc(JsonUtils.getString(
								mBaseInfoObject, "description"));
						
						teamList.add(team);
						System.out.println("Orin:teamList=" + teamList);
					} catch (JSONException e) {
						e.printStackTrace();
						result.setVersion("1");
					}
				}
				result.putAttachment(Team.class, teamList);
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to joining a team. It has no payload, code "1013" maps to
	 * err_joinin_already, and a null parse result sets no version.
	 */
	private static ExtendableBean parseJoinTeam(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1013")) {
					result.setLabel(context.getString(R.string.err_joinin_already));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to editing team information. Code "1002" maps to err_modify_teaminfo, and a
	 * reply without an errorCode is success.
	 */
	private static ExtendableBean parseModifyTeamInfo(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1002")) {
					result.setLabel(context.getString(R.string.err_modify_teaminfo));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to deleting a team. A "request_error" reply fails with the download_fault
	 * label and no name.
	 */
	private static ExtendableBean parseDeleteTeam(Context context,String jsonString){
		ExtendableBean result = new ExtendableBean();
		
		try{
			if(jsonString!=null){
				if(jsonString.contains("timed out")){
					result.setLabel(context.getString(R.string.request_fault));
					result.setName("2");
					result.setVersion("1");
			        return result;
				}
				else if(jsonString.contains("request_error")){
		        	result.setLabel(context.getString(R.string.download_fault));
		    		result.setVersion("1");
					return result;
				}
			}
			
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			// A non-empty errorCode fails but, unlike most parsers here, is not copied into name;
			// only "1001" gets a label.
			if (!errorCode.equals("")) {

				if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.instr_info_net_exception));
				}
				result.setVersion("1");
			} else {
				result.setVersion("0");
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}
		
		return result;
	}
	
	/**
	 * Reads every team from the "data" array into Team values attached under Team.class, with the
	 * same field mapping as parseMyTeamList.
	 */
	private static ExtendableBean parseAllTeams(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		try {

			if (jsonString != null&&jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
			}else{
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				// Only code "1001" is treated as failure; any other code, e.g. "1002", falls
				// through to the success branch and the array is read.
				if (!errorCode.equals("") && errorCode.equals("1001")) {
					result.setVersion("1");
				} else {
					result.setVersion("0");
					
					// A missing "data" throws JSONException, which the catch turns into version
					// "1"; other exception types are not caught in this method.
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					if(jsonArray != null){
						List<Team> mTeamList = null;
						mTeamList = new ArrayList<Team>();
						for(int i = 0;i < jsonArray.length();i++){
							JSONObject tempJsonObject = jsonArray.getJSONObject(i);
							Team tempTeam = new Team();
							tempTeam.setTeamId(JsonUtils.getString(tempJsonObject, "teamid"));
							tempTeam.setTeamName(JsonUtils.getString(tempJsonObject, "teamname"));
							tempTeam.setTeamLeaderId(JsonUtils.getString(tempJsonObject, "userid"));
							tempTeam.setTeamLogo(JsonUtils.getString(tempJsonObject, "logo"));
							tempTeam.setTeamAddress(JsonUtils.getString(tempJsonObject, "address"));
							tempTeam.setTeamPhone(JsonUtils.getString(tempJsonObject, "phone"));
							tempTeam.setTeamDesc(JsonUtils.getString(tempJsonObject, "description"));
							mTeamList.add(tempTeam);
						}
						result.putAttachment(Team.class, mTeamList);
					}
				}
			}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads league types from the "data" array into TitledItem values (type as title, typename as
	 * subtitle) attached under TitledItem.class. Only code "1001" fails, with the
	 * am_rank_count_err label.
	 */
	private static ExtendableBean parseLeagueTypes(Context context, String jsonString){
		ExtendableBean mExtendableBean = new ExtendableBean();
		try{
			
			if(jsonString!=null&&jsonString.contains("timed out")){
				mExtendableBean.setName("2");
				mExtendableBean.setVersion("1");
				mExtendableBean.setLabel(context.getString(R.string.request_fault));
			}else{
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if(jsonObject != null){
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if(!errorCode.equals("") && errorCode.equals("1001")){
					mExtendableBean.setVersion("1");
					mExtendableBean.setLabel(context.getString(R.string.am_rank_count_err));
				}else{
					mExtendableBean.setVersion("0");
					// Version "0" is already set; a missing "data" throws JSONException and the
					// catch changes it to "1".
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					if(jsonArray != null){
						List<TitledItem> mLeagueTypes = null;
						mLeagueTypes = new ArrayList<TitledItem>();
						for(int i = 0;i < jsonArray.length();i++){
							JSONObject tempJSONObject = jsonArray.getJSONObject(i);
							TitledItem temp = new TitledItem();
							temp.setTitle(JsonUtils.getString(tempJSONObject, "type"));
							temp.setSubtitle(JsonUtils.getString(tempJSONObject, "typename"));
							mLeagueTypes.add(temp);
						}
						mExtendableBean.putAttachment(TitledItem.class, mLeagueTypes);
					}
				}
			}
		}
            }catch(JSONException e){
		    e.printStackTrace();
	        mExtendableBean.setVersion("1");
	}
		return mExtendableBean;
	}

	/**
	 * Reads a single image address from "img_sl" and attaches it under String.class. There is no
	 * errorCode check, so any reply that parses to an object counts as success, with whatever
	 * JsonUtils returns for a missing key.
	 */
	private static ExtendableBean parseDiscoverPic(Context context,String jsonString){
		ExtendableBean mExtendableBean = new ExtendableBean();
	try {

		if (jsonString != null&&jsonString.contains("timed out")) {
			mExtendableBean.setName("2");
			mExtendableBean.setVersion("1");
			mExtendableBean.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String discoverPicStr = JsonUtils.getString(jsonObject, "img_sl");
				mExtendableBean.putAttachment(String.class, discoverPicStr);
				mExtendableBean.setVersion("0");
			}else{
				mExtendableBean.setVersion("1");
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
		mExtendableBean.setVersion("1");
	}
	return mExtendableBean;
}
	
	/**
	 * Reads one team from the "teaminfo" object into a Team attached under Team.class. createtime
	 * goes to tagA and mark to tagB, while amount, win, lose, draw and total fill the match and
	 * member counts.
	 */
	private static ExtendableBean parseTeamInfo(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		try {
			if (jsonString != null&&jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
			}else{
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				// Only "1001" fails, with the instr_info_net_exception label; other codes are read
				// as success.
				if (!errorCode.equals("") && errorCode.equals("1001")) {
					result.setVersion("1");
					result.setLabel(context.getString(R.string.instr_info_net_exception));
				} else {
					
					JSONObject teamInfoJsonObject = jsonObject.getJSONObject("teaminfo");
					if(teamInfoJsonObject != null){
						Team team = new Team();
						
						team.setTeamId(JsonUtils.getString(teamInfoJsonObject, "teamid"));
						team.setTeamName(JsonUtils.getString(teamInfoJsonObject, "teamname"));
						team.setTagA(JsonUtils.getString(teamInfoJsonObject, "createtime"));
						team.setTeamLeaderId(JsonUtils.getString(teamInfoJsonObject, "userid"));
						team.setTeamLeaderNickName(JsonUtils.getString(teamInfoJsonObject, "nickname"));
						team.setTeamLeaderNickName(JsonUtils.getString(teamInfoJsonObject, "username"));
						team.setTeamPhone(JsonUtils.getString(teamInfoJsonObject, "phone"));
						team.setTeamAddress(JsonUtils.getString(teamInfoJsonObject, "address"));
						team.setTeamCityId(JsonUtils.getString(teamInfoJsonObject, "cityid"));
						team.setTeamDesc(JsonUtils.getString(teamInfoJsonObject, "description"));
						team.setTeamLogo(JsonUtils.getString(teamInfoJsonObject, "logo"));
						team.setAmount(JsonUtils.getString(teamInfoJsonObject, "amount"));
						team.setWinAmount(JsonUtils.getString(teamInfoJsonObject, "win"));
						team.setLoseAmount(JsonUtils.getString(teamInfoJsonObject, "lose"));
						team.setDrawAmount(JsonUtils.getString(teamInfoJsonObject, "draw"));
						team.setPublication(JsonUtils.getString(teamInfoJsonObject, "publication"));
						team.setTotalMemberAmount(JsonUtils.getString(teamInfoJsonObject, "total"));
						team.setTagB(JsonUtils.getString(teamInfoJsonObject, "mark"));
						
						result.putAttachment(Team.class, team);
					}
					// Set after the team is attached; a missing "teaminfo" throws before this line
					// and ends in version "1" from the catch.
					result.setVersion("0");
				}
			
			}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the reply to registration. Codes "1001", "1003", "1004" and "1005" set fixed labels,
	 * while "1000" and "1011" go only to ErrorLog.logError. There is no try block, so a
	 * non-numeric userid on success throws NumberFormatException to the caller.
	 */
	private static ExtendableBean parseRegister(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		if (jsonString != null) {
			if (jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonString);
		if (jsonObject != null) {
			AccountInfo mAccountInfo = new AccountInfo();
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError("参数有误");
				}else if (errorCode.equals("1001")) {
					result.setLabel("用户名已存在");
				}
				else if (errorCode.equals("1003")) {
					result.setLabel("用户名格式有误（只能包括字母、数字，4-16位）");
				}else if (errorCode.equals("1004")) {
					result.setLabel("密码格式有误（只能包括字母、数字，4-16位）");
				}else if (errorCode.equals("1005")) {
					result.setLabel("邮箱已存在");
				}else if (errorCode.equals("1011")) {
					com.e.a.log.ErrorLog.logError("未知的mysql注册失败");
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
				// On success the new userid is the only value taken, and the attached AccountInfo
				// holds nothing else.
				mAccountInfo.setUserId(Integer.valueOf(JsonUtils.getString(jsonObject, "userid")).intValue());
				result.putAttachment(AccountInfo.class, mAccountInfo);
			}
		}

		return result;
	}
	
	/**
	 * Entry point. It picks the parser whose action string equals strAction and returns its
	 * result, or null when no action matches. strAction must be non-null, since the first
	 * comparisons call equals on it. The action strings are all distinct, so the order of the
	 * branches does not change which parser runs.
	 */
	public static ExtendableBean parseResponse(Context context,String jsonStr,String strAction){
		ExtendableBean result = null;
		if(strAction.equals("action_get_league_type")){
			result = parseLeagueTypes(context, jsonStr);
		}else if(strAction.equals("action_discover_pic")){
			result = parseDiscoverPic(context, jsonStr);
		}else if (strAction.equals("action_get_version_msg")) {
			result = parseVersionMsg(context, jsonStr);
		}else if(strAction.equals("action_reg")){
			result = parseRegister(context, jsonStr);
		}else if (strAction.equals("action_login")) {
			result = parseLogin(context, jsonStr);
		}else if ("action_forgetpwd".equals(strAction)) {
			result = parseForgetPassword(context, jsonStr);
		}else if ("action_modifypwd".equals(strAction)) {
			result = parseModifyPassword(context, jsonStr);
		}else if ("action_search_ballfriend".equals(strAction)) {
			result = parseSearchFriends(context, jsonStr);
		}else if ("action_del_friend".equals(strAction)) {
			result = parseDeleteFriend(context, jsonStr);
		}else if ("action_add_friend".equals(strAction)) {
			result = parseAddFriend(context, jsonStr);
		}else if ("action_get_usernotice".equals(strAction)) {
			result = parseUserNotices(context, jsonStr);
		}else if ("action_accept_friend".equals(strAction)) {
			result = parseAcceptFriend(context, jsonStr);
		}else if ("action_get_friendlist".equals(strAction)) {
			result = parseFriendList(context, jsonStr);
		}else if ("action_get_nearby_playground".equals(strAction)) {
			result = parsePlaygroundList(context, jsonStr);
		}else if ("action_update_location".equals(strAction)) {
			result = parseUpdateLocation(context, jsonStr);
		}else if ("action_add_playground".equals(strAction)) {
			result = parseAddPlayground(context, jsonStr);
		}else if ("actoin_search_playground".equals(strAction)) {
			result = parsePlaygroundList(context, jsonStr);
		}
		else if ("action_match_video".equals(strAction)) {
			result = parseMatchVideos(context, jsonStr);
		}
		else if ("action_match_news".equals(strAction)) {
			result = parseMatchNews(context, jsonStr);
		}
		else if ("action_match_notice".equals(strAction)) {
			result = parseMatchNotices(context, jsonStr);
		}
		else if ("action_match_against_data".equals(strAction)) {
			result = parseMatchAgainstData(context, jsonStr);
		}else if ("action_createteam".equals(strAction)) {
			result = parseCreateTeam(context, jsonStr);
		}else if ("action_where_watch_ball".equals(strAction)) {
			result = parseWhereWatchBall(context, jsonStr);
		}else if ("action_where_watch_ball_review".equals(strAction)) {
			result = parseWhereWatchBallReview(context, jsonStr);
		}else if ("action_where_watch_ball_add_review".equals(strAction)) {
			result = parseAddReview(context, jsonStr);
		}else if ("action_worldcup_match_schedule".equals(strAction)) {
			result = parseMatchSchedule(context, jsonStr);
		}else if ("action_worldcup_integral".equals(strAction)) {
			result = parseIntegral(context, jsonStr);
		}else if ("action_worldcup_shooter".equals(strAction)) {
			result = parseShooters(context, jsonStr);
		}else if ("action_worldcup_vote_rank".equals(strAction)) {
			result = parseVoteRank(context, jsonStr);
		}else if ("action_worldcup_vote_comment".equals(strAction)) {
			result = parseVoteComments(context, jsonStr);
		}else if ("action_worldcup_vote".equals(strAction)) {
			result = parseVoteResult(context, jsonStr);
		}else if ("action_worldcup_send_comment".equals(strAction)) {
			result = parseSendCommentResult(context, jsonStr);
		}else if("action_where_watch_ball_add_place".equals(strAction)){
			result = parseAddPlace(context, jsonStr);
		}else if("action_where_get_club_info".equals(strAction)){
			result = parseClubInfo(context, jsonStr);
		}else if("action_upload_head_photo".equals(strAction)){
			result = parseUploadHeadPhoto(context, jsonStr);
		}else if("action_setting_head_photo".equals(strAction)){
			result = parseSettingHeadPhoto(context, jsonStr);
		}else if("action_modif_userinfo".equals(strAction)){
			result = parseModifyUserInfo(context, jsonStr);
		}else if("action_watterbar_get_comment".equals(strAction)){
			result = parseWatterbarComments(context, jsonStr);
		}else if("action_matchbar_send_comment".equals(strAction)){
			result = parseMatchbarSendComment(context, jsonStr);
		}else if("action_matchbar_check_more".equals(strAction)){
			result = parseMatchbarCheckMore(context, jsonStr);
		}else if("action_upload_msgcount".equals(strAction)){
			result = parseUploadMsgCount(context, jsonStr);
		}else if("action_get_unhandle_msgsum".equals(strAction)){
			result = parseUnhandledMsgSum(context, jsonStr);
		}else if("action_set_noticedispose".equals(strAction)){
			result = parseNoticeDispose(context, jsonStr);
		}else if ("action_get_nearby_people".equals(strAction)) {
			result = parseNearbyPeople(context, jsonStr);
		}else if ("action_get_myteamlist".equals(strAction)) {
			result = parseMyTeamList(context, jsonStr);
		}else if ("action_jointeam".equals(strAction)) {
			result = parseJoinTeam(context, jsonStr);
		}else if ("action_modify_teaminfo".equals(strAction)) {
			result = parseModifyTeamInfo(context, jsonStr);
		}else if ("action_delete_team".equals(strAction)) {
			result = parseDeleteTeam(context, jsonStr);
		}else if ("action_get_all_team".equals(strAction)) {
			result = parseAllTeams(context, jsonStr);
		}else if ("action_get_team_info".equals(strAction)) {
			result = parseTeamInfo(context, jsonStr);
		}
		return result;
	}
	
	/**
	 * Reads the login reply into an AccountInfo attached under AccountInfo.class, with a
	 * FriendInfo for the user's own profile nested in it. A "request_error" reply fails with the
	 * instr_info_sver_exception label and no name. A reply that does not parse to an object fails
	 * with version "1" and no label.
	 */
	private static ExtendableBean parseLogin(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			else if(jsonStr.contains("request_error")){
				result.setLabel(context.getString(R.string.instr_info_sver_exception));
				result.setVersion("1");
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);

		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			// Code "1000" goes only to ErrorLog.logError, while "1011" and "1002" set the
			// err_user_non_exist and err_password_wrong labels.
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError("参数有误");
				}
				else if (errorCode.equals("1011")) {
					result.setLabel(context.getString(R.string.err_user_non_exist));
				}
				else if (errorCode.equals("1002")) {
					result.setLabel(context.getString(R.string.err_password_wrong));
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
				
				AccountInfo mAccountInfo = new AccountInfo();
				
				// 用户id
				int userId = Integer.valueOf(JsonUtils.getString(jsonObject,
						"userid")).intValue();
				// userid was parsed just above with Integer.valueOf, which throws
				// NumberFormatException on a non-numeric value; with no try block here that
				// exception leaves the method.
				mAccountInfo.setUserId(userId);
				Logger.log("jt mAccountInfo userid : " + mAccountInfo.getUserId());
				
				// The same userid goes into both AccountInfo and its nested FriendInfo.
				FriendInfo mFriendInfo = new FriendInfo();
				mFriendInfo.setUserId(userId);

				// 用户地址
				String location = JsonUtils.getString(jsonObject, "location");
				mFriendInfo.setLocation(location);
				// sign is stored as teamName and email as teamLogo on the FriendInfo.
				String sign = JsonUtils.getString(jsonObject, "sign");
				mFriendInfo.setTeamName(sign);
				String email = JsonUtils.getString(jsonObject, "email");
				mFriendInfo.setTeamLogo(email);
				// 用户昵称
				String nickName = JsonUtils.getString(jsonObject, "nickname");
				mFriendInfo.setNickName(nickName);
				// 用户性别
				Sex sex;
				String sexStr = JsonUtils.getString(jsonObject, "sex");
				// Only "1" means Male; any other value, including an empty string, gives Female.
				if (sexStr.equals("1")) {
					sex = Sex.Male;
				} else {
					sex = Sex.Female;
				}
				mFriendInfo.setSex(sex);
				// 用户城市
				String cityId = JsonUtils.getString(jsonObject, "cityid");
				mFriendInfo.setCityId(cityId);
				
				String city = JsonUtils.getString(jsonObject, "city");
				mFriendInfo.setCityName(city);

				String headIconUrl = JsonUtils
						.getString(jsonObject, "avatar");
				mFriendInfo.setHeadIconUrl(headIconUrl);
				
				String signature = JsonUtils.getString(jsonObject, "ext");
				mFriendInfo.setSignature(signature);
				
				mAccountInfo.setFriendInfo(mFriendInfo);
				
				// The "password" field of the reply is kept on the account through setXmpPwd.
				String xmppPassword = JsonUtils.getString(jsonObject, "password");
				mAccountInfo.setXmpPwd(xmppPassword);
				
				result.putAttachment(AccountInfo.class, mAccountInfo);
			}
		}else{
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the reply to a password change. Success means the parsed object has no errorCode, or a
	 * JSON null one. An errorCode that is present leaves version unset and sets no name or label.
	 */
	private static ExtendableBean parseModifyPassword(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		try{
		if(jsonStr!=null&&jsonStr.contains("timed out")){
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
		}else{
			JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
			if(jsonObject!=null){
				if(jsonObject.isNull("errorCode")){
					result.setVersion("0");//修改密码成功
				}
			}
		}	
		}catch(Exception e){
			e.printStackTrace();
			result.setVersion("1");
		}	
		return result;
	}
	
	/**
	 * Reads the reply to a forgotten-password request. "1001" and "1003" set the
	 * err_email_non_exist and err_reset_password labels, while "1000" and "1011" are only logged
	 * through ErrorLog.logError.
	 */
	private static ExtendableBean parseForgetPassword(Context context, String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError("参数有误");
				}else if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.err_email_non_exist));
				}else if (errorCode.equals("1003")) {
					result.setLabel(context.getString(R.string.err_reset_password));
				}
				else if (errorCode.equals("1011")) {
					com.e.a.log.ErrorLog.logError("添加验证码是未知错误");
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
			}
		}

		return result;
	}

	/**
	 * Reads user search results from the "data" array into FriendInfo values attached under
	 * FriendInfo.class, with sign as teamName and sex "1" as Male.
	 */
	private static ExtendableBean parseSearchFriends(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError("参数有误");
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<FriendInfo> mFriendInfos = new ArrayList<FriendInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					// Built before the try but added only after it succeeds. A JSONException on
					// one entry breaks the loop, so earlier entries are kept, later ones are
					// dropped and version stays "0". A non-numeric userid throws
					// NumberFormatException, which is not caught here and leaves the method.
					FriendInfo mFriendInfo = new FriendInfo();
					try {
						JSONObject mJsonObject = (JSONObject) jsonArray
								.getJSONObject(i);
						mFriendInfo.setUserId((Integer.valueOf(JsonUtils
								.getString(mJsonObject, "userid")).intValue()));

						mFriendInfo.setUserName(JsonUtils.getString(mJsonObject,
								"username"));

						mFriendInfo.setNickName(JsonUtils.getString(mJsonObject,
								"nickname"));

						mFriendInfo.setTeamName(JsonUtils.getString(mJsonObject,
								"sign"));
						Sex sex = JsonUtils.getString(mJsonObject, "sex").equals(
								"1") ? Sex.Male : Sex.Female;
						mFriendInfo.setSex(sex);
						mFriendInfo.setLocation(JsonUtils.getString(mJsonObject,
								"location"));
						// 头像
						String headIconUrl = JsonUtils.getString(
								mJsonObject, "avatar");
						mFriendInfo.setHeadIconUrl(headIconUrl);
					} catch (JSONException e) {
						e.printStackTrace();
						break;
					}
					mFriendInfos.add(mFriendInfo);
				}
				result.putAttachment(FriendInfo.class, mFriendInfos);
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to a friend request. "1010" and "1011" share the add_friend_no_self label,
	 * "1012" and "1013" have their own labels, and "1000" is only logged.
	 */
	private static ExtendableBean parseAddFriend(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1010")) {
					result.setLabel(context.getString(R.string.add_friend_no_self));
				}else if (errorCode.equals("1011")) {
					result.setLabel(context.getString(R.string.add_friend_no_self));
				}else if (errorCode.equals("1012")) {
					result.setLabel(context.getString(R.string.add_friend_no_friend_to_friend));
				}else if (errorCode.equals("1013")) {
					result.setLabel(context.getString(R.string.add_friend_user_stat));
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to removing a friend; any body containing "succeed" succeeds without JSON
	 * parsing.
	 */
	private static ExtendableBean parseDeleteFriend(Context context,String jsonString){
		ExtendableBean result = new ExtendableBean();
		try {
			if (jsonString != null) {
				if (jsonString.contains("timed out")) {
					result.setName("2");
					result.setVersion("1");
					result.setLabel(context.getString(R.string.request_fault));
					return result;
				} else {
					if (jsonString.contains("succeed")) {
						// A "succeed" body attaches false under Boolean.class. Other non-timeout
						// bodies are read for an errorCode below.
						result.putAttachment(Boolean.class, false);
						result.setVersion("0");
						return result;
					}
				}
			}
			// Failure is assumed before parsing, so a reply that neither contains "succeed" nor
			// carries an errorCode still reports version "1", just without name or label.
			result.setVersion("1");
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				if (!jsonObject.isNull("errorCode")) {
					String errorCode = JsonUtils.getString(jsonObject,
							"errorCode");
					if (!errorCode.equals("")) {
						if (errorCode.equals("1001")) {
							result.setLabel(context
									.getString(R.string.user_not_your_friend));
						}
						result.setName(errorCode);
						result.setVersion("1");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the user's notices from the "data" array into NoticeBean values attached under
	 * NoticeBean.class; code "1000" is only logged.
	 */
	private static ExtendableBean parseUserNotices(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}
				List<NoticeBean> mNoticeBeans =  new ArrayList<NoticeBean>();

				for (int i = 0; i < jsonArray.length(); i++) {
					NoticeBean mBean = new NoticeBean();
					try {
						JSONObject mJsonObject = (JSONObject) jsonArray
								.getJSONObject(i);
						
						// id, dispose and type are required numbers. Integer.valueOf throws
						// NumberFormatException on an empty or non-numeric string, and that
						// exception is not caught in this method.
						mBean.setId(Integer.valueOf(JsonUtils.getString(mJsonObject, "id"))
								.intValue());
						String fUserIdtStr = JsonUtils.getString(
								mJsonObject, "userid");
						// userid and teamid may be empty, e.g. a notice with no team; the guard
						// skips setting them so Integer.valueOf is not called on an empty string.
						if(!TextUtils.isEmpty(fUserIdtStr)){
							mBean.setFUserId(Integer.valueOf(fUserIdtStr).intValue());
						}
						mBean.setFUserName(JsonUtils.getString(mJsonObject, "username"));
						
						mBean.setFNickName(JsonUtils.getString(mJsonObject, "nickname"));
						
						mBean.setFIcon(JsonUtils.getString(mJsonObject, "avatar"));
						
						mBean.setDispose(Integer.valueOf(JsonUtils.getString(mJsonObject, "dispose"))
								.intValue());
						mBean.setTeamIcon(JsonUtils.getString(mJsonObject, "logo"));
						mBean.setMsg(JsonUtils.getString(mJsonObject, "message"));
						String teamIdStr = JsonUtils.getString(
								mJsonObject, "teamid");
						
						if(!TextUtils.isEmpty(teamIdStr)){
							mBean.setTeamId(Integer.valueOf(teamIdStr)
									.intValue());
						}	
						
						mBean.setTeamName(JsonUtils.getString(mJsonObject, "teamname"));
						mBean.setType(Integer.valueOf(JsonUtils.getString(mJsonObject, "type"))
								.intValue());
					} catch (JSONException e) {
						e.printStackTrace();
						// A JSONException stops the loop; notices already parsed are kept and
						// version stays "0".
						break;
					}
					mNoticeBeans.add(mBean);
					System.out.println("mBean: " + mBean.toString());
				}
				
				result.putAttachment(NoticeBean.class, mNoticeBeans);
			}
		}
		return result;
	}
	
	/**
	 * Reads the friend list from the "data" array into FriendInfo values attached under
	 * FriendInfo.class. Every entry gets relationship "1" whatever the reply holds.
	 */
	private static ExtendableBean parseFriendList(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError("参数有误");
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<FriendInfo> mFriendInfos = new ArrayList<FriendInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					FriendInfo mFriendInfo = new FriendInfo();
					try {
						JSONObject mJsonObject = (JSONObject) jsonArray
								.getJSONObject(i);
						mFriendInfo.setUserId(Integer.valueOf(JsonUtils
								.getString(mJsonObject, "userid")).intValue());

						mFriendInfo.setUserName(JsonUtils.getString(
								mJsonObject, "username"));

						mFriendInfo.setNickName(JsonUtils.getString(
								mJsonObject, "nickname"));

						mFriendInfo.setTeamName(JsonUtils.getString(
								mJsonObject, "sign"));

						mFriendInfo.setLocation(JsonUtils.getString(
								mJsonObject, "location"));
						
						// 头像
						String headIconUrl = JsonUtils.getString(
								mJsonObject, "avatar");
						mFriendInfo.setHeadIconUrl(headIconUrl);
						
						Sex sex = JsonUtils.getString(mJsonObject, "sex").equals(
								"1") ? Sex.Male : Sex.Female;
						mFriendInfo.setSex(sex);
						mFriendInfo.setRelationship("1");
					} catch (JSONException e) {
						e.printStackTrace();
						// A bad entry ends the loop; earlier friends stay in the list and version
						// stays "0".
						break;
					}
					mFriendInfos.add(mFriendInfo);
				}
				result.putAttachment(FriendInfo.class, mFriendInfos);
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to accepting a friend request. "1010", "1011" and "1012" share the
	 * accept_friend_no_exit label, "1013" uses accept_friend_user_stat, and "1000" is only logged.
	 */
	private static ExtendableBean parseAcceptFriend(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
				}else if (errorCode.equals("1010")) {
					result.setLabel(context.getString(R.string.accept_friend_no_exit));
				}else if (errorCode.equals("1011")) {
					result.setLabel(context.getString(R.string.accept_friend_no_exit));
				}else if (errorCode.equals("1012")) {
					result.setLabel(context.getString(R.string.accept_friend_no_exit));
				}else if (errorCode.equals("1013")) {
					result.setLabel(context.getString(R.string.accept_friend_user_stat));
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to a location update. "1000" both goes to ErrorLog.logError and becomes the
	 * label, and "1011" sets update_location_no_param.
	 */
	private static ExtendableBean parseUpdateLocation(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
					result.setLabel(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1011")) {
					result.setLabel(context.getString(R.string.update_location_no_param));
				}
				result.setName(errorCode);
				result.setVersion("1");
			} else {
				result.setVersion("0");
			}
		}
		return result;
	}

	/**
	 * Reads playgrounds from the "data" array into PlayGroundInfo values attached under
	 * PlayGroundInfo.class. Codes "1000" and "1011" are only logged, and "1001" sets err_network.
	 */
	private static ExtendableBean parsePlaygroundList(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.err_network));
				}else if (errorCode.equals("1011")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_bdapp));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<PlayGroundInfo> mPlayGroundInfos = new ArrayList<PlayGroundInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					PlayGroundInfo mInfo = new PlayGroundInfo();
					try {
						JSONObject mJObject = (JSONObject) jsonArray
								.getJSONObject(i);
						mInfo.setId(JsonUtils.getString(mJObject, "id"));
						mInfo.setPlaygroundName(JsonUtils.getString(mJObject,
								"playgroundname"));
						mInfo.setAddress(JsonUtils.getString(mJObject, "address"));
						mInfo.setDescription(JsonUtils.getString(mJObject,
								"description"));
						mInfo.setTelephone(JsonUtils.getString(mJObject,
								"telephone"));
						mInfo.setLongitude(JsonUtils.getString(mJObject,
								"longitude"));
						mInfo.setLatitude(JsonUtils.getString(mJObject,
								"latitude"));
						mInfo.setDistance(JsonUtils.getString(mJObject,
								"distance"));
						mInfo.setChargeType(JsonUtils.getString(mJObject,
								"chargetype"));
						mInfo.setExtra(JsonUtils.getString(mJObject,
								"consumption"));
						// The turf type code becomes display text: "1" to "4" pick grass_example1
						// to grass_example4, and "0" or an empty value become "". Any other code
						// is kept as the raw string, e.g. "7" stays "7".
						String type = JsonUtils.getString(mJObject, "type");
						if(type != null && !type.equals("")){
							if(type.equals("1")){
								type = context.getString(R.string.grass_example1);
							}else if(type.equals("2")){
								type = context.getString(R.string.grass_example2);
							}else if(type.equals("3")){
								type = context.getString(R.string.grass_example3);
							}else if(type.equals("4")){
								type = context.getString(R.string.grass_example4);
							}else if(type.equals("0")){
								type = "";
							}
						}else{
							type = "";
						}
						mInfo.setTurfType(type);
						// In the branch below, payment codes "0" and "1" map to the
						// stadium_pay_mode_free and stadium_pay_mode_fee labels, and other codes
						// are kept as received.
						String payMode = JsonUtils.getString(mJObject, "payment");
						if(type != null && !type.equals("")){
							if(payMode.equals("0")){
								payMode = context.getString(R.string.stadium_pay_mode_free);
							}else if(payMode.equals("1")){
								payMode = context.getString(R.string.stadium_pay_mode_fee);
							}
						}else{
							payMode = "";
						}
						mInfo.setChargeType(payMode);
					} catch (JSONException e) {
						e.printStackTrace();
						// A bad entry ends the loop; playgrounds already read are kept and version
						// stays "0".
						break;
					}
					mPlayGroundInfos.add(mInfo);
				}
				result.putAttachment(PlayGroundInfo.class, mPlayGroundInfos);
			}
		}
		return result;
	}
	
	/**
	 * Reads the reply to adding a playground. "1001" sets err_in_playground_circle and "1000" is
	 * only logged. The raw reply is printed to standard output first.
	 */
	private static ExtendableBean parseAddPlayground(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		System.out.println("Orin:jsonStr=" + jsonStr);
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.err_in_playground_circle));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
			}
		}
		return result;
	}

	/**
	 * Reads the match-preview page into a HashMap attached under MatchNoticeInfo.class.
	 * "Advertisement" holds MatchBannerItem values, "highlight" and "data" hold MatchNoticeInfo
	 * values, and "ServiceTime" holds a Long. Each key is present only when its part of the reply
	 * was found, so readers of the map must expect any of them to be missing.
	 */
	private static ExtendableBean parseMatchNotices(Context context, String jsonStr) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setName("1001");
					result.setLabel(context.getString(R.string.am_rank_count_err));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray1 = null;//广告信息数组
				try {
					// Each array is fetched in its own try, so one missing array does not stop the
					// others from being read.
					jsonArray1 = jsonObject.getJSONArray("Advertisement");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				JSONArray jsonArray2 = null;//热点赛事预告信息数组
				try {
					jsonArray2 = jsonObject.getJSONArray("highlight");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				JSONArray jsonArray3 = null;//所有赛事预告信息数组
				try {
					jsonArray3 = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The server time is read as a long; if it is absent, the map simply has no
				// "ServiceTime" entry.
				try {
					mMap.put("ServiceTime", jsonObject.getLong("ServiceTime"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (jsonArray1 != null && !jsonArray1.equals("")) {
					List<MatchBannerItem> amMatchNoticeInfos = new ArrayList<MatchBannerItem>();
					for (int i = 0; i < jsonArray1.length(); i++) {
						MatchBannerItem mBannerItem = new MatchBannerItem();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray1.getJSONObject(i);
							// Banner fields map as ltype to bannerType, action to action, and
							// img_sl to imgUrl.
							mBannerItem.setBannerType(JsonUtils.getString(mJsonObject, "ltype"));
							mBannerItem.setAction(JsonUtils.getString(mJsonObject, "action"));
							mBannerItem.setImgUrl(JsonUtils.getString(mJsonObject, "img_sl"));
						} catch (JSONException e) {
							e.printStackTrace();
							// A bad banner ends only this loop; the banners already read are still
							// put into the map.
							break;
						}
						amMatchNoticeInfos.add(mBannerItem);
					}
					
					Logger.log("Orin:amMatchNoticeInfos=" + amMatchNoticeInfos.size() + " -->  " + amMatchNoticeInfos);
					mMap.put("Advertisement", amMatchNoticeInfos);
				}
				
				if (jsonArray2 != null && !jsonArray2.equals("")) {
					List<MatchNoticeInfo> hLMatchNoticeInfos = new ArrayList<MatchNoticeInfo>();
					for (int i = 0; i < jsonArray2.length(); i++) {
						MatchNoticeInfo photoInfo = new MatchNoticeInfo();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray2
									.getJSONObject(i);
							
							// The highlight and full lists share this mapping: id as gameId,
							// GameDataId, type, typename as date, time as gameTime, home and away
							// as team names, hLogo and aLogo as logos, and gamezb as liveChannels.
							photoInfo.setGameId(JsonUtils.getString(mJsonObject, "id"));
							photoInfo.setGameDataId(JsonUtils.getString(mJsonObject, "GameDataId"));
							photoInfo.setType(JsonUtils.getString(mJsonObject, "type"));
							photoInfo.setDate(JsonUtils.getString(mJsonObject, "typename"));
							photoInfo.setGameTime(JsonUtils.getString(mJsonObject, "time"));
							photoInfo.setHomeTeamName(JsonUtils.getString(mJsonObject, "home"));
							photoInfo.setGuestTeamName(JsonUtils.getString(mJsonObject, "away"));
							photoInfo.setHomeTeamLogo(JsonUtils.getString(mJsonObject, "hLogo"));
							photoInfo.setGuestTeamLogo(JsonUtils.getString(mJsonObject, "aLogo"));
							photoInfo.setLiveChannels(JsonUtils.getString(mJsonObject, "gamezb"));
						} catch (JSONException e) {
							e.printStackTrace();
							break;
						}
						hLMatchNoticeInfos.add(photoInfo);
					}
					
					Logger.log("Orin:hLMatchNoticeInfos=" + hLMatchNoticeInfos.size() + " -->  " + hLMatchNoticeInfos);
					mMap.put("highlight", hLMatchNoticeInfos);
				}
				
				if (jsonArray3 != null && !jsonArray3.equals("")) {
					List<MatchNoticeInfo> matchNoticeInfos = new ArrayList<MatchNoticeInfo>();
					for (int i = 0; i < jsonArray3.length(); i++) {
						MatchNoticeInfo photoInfo = new MatchNoticeInfo();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray3
									.getJSONObject(i);
							
							photoInfo.setGameId(JsonUtils.getString(mJsonObject, "id"));
							photoInfo.setGameDataId(JsonUtils.getString(mJsonObject, "GameDataId"));
							photoInfo.setType(JsonUtils.getString(mJsonObject, "type"));
							photoInfo.setDate(JsonUtils.getString(mJsonObject, "typename"));
							photoInfo.setGameTime(JsonUtils.getString(mJsonObject, "time"));
							photoInfo.setHomeTeamName(JsonUtils.getString(mJsonObject, "home"));
							photoInfo.setGuestTeamName(JsonUtils.getString(mJsonObject, "away"));
							photoInfo.setHomeTeamLogo(JsonUtils.getString(mJsonObject, "hLogo"));
							photoInfo.setGuestTeamLogo(JsonUtils.getString(mJsonObject, "aLogo"));
							photoInfo.setLiveChannels(JsonUtils.getString(mJsonObject, "gamezb"));
						} catch (JSONException e) {
							e.printStackTrace();
							break;
						}
						matchNoticeInfos.add(photoInfo);
					}
					
					Logger.log("Orin:matchNoticeInfos=" + matchNoticeInfos.size() + " -->  " + matchNoticeInfos);
					mMap.put("data", matchNoticeInfos);
				}
	
				// Attached even when all three arrays were missing, in which case the map holds
				// only ServiceTime or nothing.
				result.putAttachment(MatchNoticeInfo.class, mMap);
			}
		}
		return result;
	}
	
	/**
	 * Reads head-to-head data into a HashMap attached under MatchAgainstInfo.class. The map has
	 * the lists "histroy", "rHome" and "rAway" of MatchAgainstInfo values, each present only when
	 * its array was found.
	 */
	private static ExtendableBean parseMatchAgainstData(Context context, String jsonStr) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.no_match_notice));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				
				JSONObject dataJSONObject = null;
				String jsonString = null;
				try {
					// "data" is read as text and parsed again, so it is accepted both as a nested
					// object, whose text Android's getString returns, and as a string holding
					// JSON.
					jsonString = jsonObject.getString("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dataJSONObject = JsonUtils.parseObject(jsonString);
				// When "data" is missing or does not parse, an empty map is still attached and
				// version stays "0".
				if (dataJSONObject == null) {
					result.putAttachment(MatchAgainstInfo.class, mMap);
					return result;
				}
				
				JSONArray jsonArray1 = null;//历史赛事信息数组
				try {
					jsonArray1 = dataJSONObject.getJSONArray("histroy");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				JSONArray jsonArray2 = null;//主队赛事信息数组
				try {
					jsonArray2 = dataJSONObject.getJSONArray("rHome");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				JSONArray jsonArray3 = null;//客队赛事信息数组
				try {
					jsonArray3 = dataJSONObject.getJSONArray("rAway");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (jsonArray1 != null && !jsonArray1.equals("")) {
					List<MatchAgainstInfo> amMatchAgainstInfos = new ArrayList<MatchAgainstInfo>();
					for (int i = 0; i < jsonArray1.length(); i++) {
						MatchAgainstInfo mAgainstInfo = new MatchAgainstInfo();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray1.getJSONObject(i);
							// Each record maps type, time as gameTime, home and away as team
							// names, and homePoint and awayPoint as the two scores; the three
							// lists share this mapping.
							mAgainstInfo.setType(JsonUtils.getString(mJsonObject, "type"));
							mAgainstInfo.setGameTime(JsonUtils.getString(mJsonObject, "time"));
							mAgainstInfo.setHomeTeamName(JsonUtils.getString(mJsonObject, "home"));
							mAgainstInfo.setGuestTeamName(JsonUtils.getString(mJsonObject, "away"));
							mAgainstInfo.setHomePoint(JsonUtils.getString(mJsonObject, "homePoint"));
							mAgainstInfo.setGuestPoint(JsonUtils.getString(mJsonObject, "awayPoint"));
						} catch (JSONException e) {
							e.printStackTrace();
							// A bad record ends only its own list; the other two arrays are still
							// read.
							break;
						}
						amMatchAgainstInfos.add(mAgainstInfo);
					}
					
					Logger.log("Orin:histroyAgainstInfos=" + amMatchAgainstInfos.size() + " -->  " + amMatchAgainstInfos);
					mMap.put("histroy", amMatchAgainstInfos);
				}
				
				if (jsonArray2 != null && !jsonArray2.equals("")) {
					List<MatchAgainstInfo> hLMatchNoticeInfos = new ArrayList<MatchAgainstInfo>();
					for (int i = 0; i < jsonArray2.length(); i++) {
						MatchAgainstInfo mAgainstInfo = new MatchAgainstInfo();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray2
									.getJSONObject(i);
							mAgainstInfo.setType(JsonUtils.getString(mJsonObject, "type"));
							mAgainstInfo.setGameTime(JsonUtils.getString(mJsonObject, "time"));
							mAgainstInfo.setHomeTeamName(JsonUtils.getString(mJsonObject, "home"));
							mAgainstInfo.setGuestTeamName(JsonUtils.getString(mJsonObject, "away"));
							mAgainstInfo.setHomePoint(JsonUtils.getString(mJsonObject, "homePoint"));
							mAgainstInfo.setGuestPoint(JsonUtils.getString(mJsonObject, "awayPoint"));
						} catch (JSONException e) {
							e.printStackTrace();
							break;
						}
						hLMatchNoticeInfos.add(mAgainstInfo);
					}
					
					Logger.log("Orin:homeAgainstInfos=" + hLMatchNoticeInfos.size() + " -->  " + hLMatchNoticeInfos);
					mMap.put("rHome", hLMatchNoticeInfos);
				}
				
				if (jsonArray3 != null && !jsonArray3.equals("")) {
					List<MatchAgainstInfo> matchNoticeInfos = new ArrayList<MatchAgainstInfo>();
					for (int i = 0; i < jsonArray3.length(); i++) {
						MatchAgainstInfo mAgainstInfo = new MatchAgainstInfo();
						try {
							JSONObject mJsonObject = (JSONObject) jsonArray3
									.getJSONObject(i);
							mAgainstInfo.setType(JsonUtils.getString(mJsonObject, "type"));
							mAgainstInfo.setGameTime(JsonUtils.getString(mJsonObject, "time"));
							mAgainstInfo.setHomeTeamName(JsonUtils.getString(mJsonObject, "home"));
							mAgainstInfo.setGuestTeamName(JsonUtils.getString(mJsonObject, "away"));
							mAgainstInfo.setHomePoint(JsonUtils.getString(mJsonObject, "homePoint"));
							mAgainstInfo.setGuestPoint(JsonUtils.getString(mJsonObject, "awayPoint"));
						} catch (JSONException e) {
							e.printStackTrace();
							break;
						}
						matchNoticeInfos.add(mAgainstInfo);
					}
					
					Logger.log("Orin:guestAgainstInfos=" + matchNoticeInfos.size() + " -->  " + matchNoticeInfos);
					mMap.put("rAway", matchNoticeInfos);
				}
	
				result.putAttachment(MatchAgainstInfo.class, mMap);
			}
		}
		return result;
	}

	/**
	 * Reads match news from the "data" array into MatchNewsInfo values attached under
	 * MatchNewsInfo.class. img_sl is the image, z_body the content, vtime the date, source the
	 * source name, and editor is stored as sourceUrl.
	 */
	private static ExtendableBean parseMatchNews(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setName("1001");
					result.setLabel(context.getString(R.string.am_rank_count_err));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<MatchNewsInfo> mNewsInfos = new ArrayList<MatchNewsInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					MatchNewsInfo mInfo = new MatchNewsInfo();
					try {
						JSONObject mJsonObject = (JSONObject) jsonArray
								.getJSONObject(i);
						mInfo.setId(JsonUtils.getString(mJsonObject, "id"));
						mInfo.setTitle(JsonUtils.getString(mJsonObject, "title"));
						mInfo.setImg(JsonUtils.getString(mJsonObject, "img_sl"));
						mInfo.setContent(JsonUtils.getString(mJsonObject, "z_body"));
						mInfo.setType(JsonUtils.getString(mJsonObject, "type"));
						mInfo.setDate(JsonUtils.getString(mJsonObject, "vtime"));
						mInfo.setSourceName(JsonUtils.getString(mJsonObject, "source"));
						mInfo.setSourceUrl(JsonUtils.getString(mJsonObject, "editor"));
					} catch (JSONException e) {
						e.printStackTrace();
						// A bad item ends the loop; earlier items are kept and version stays "0".
						break;
					}
					mNewsInfos.add(mInfo);
				}
				result.putAttachment(MatchNewsInfo.class, mNewsInfos);
			}
		}
		return result;	
	}

	/**
	 * Reads match videos from the "data" array into MatchVideoInfo values (id as videoId, title,
	 * videourl, type, vtime as date) attached under MatchVideoInfo.class. Code "1001" sets the
	 * am_rank_count_err label.
	 */
	private static ExtendableBean parseMatchVideos(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_interal));
				}else if (errorCode.equals("1001")) {
					result.setName("1001");
					result.setLabel(context.getString(R.string.am_rank_count_err));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				JSONArray jsonArray = null;
				try {
					jsonArray = jsonObject.getJSONArray("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray == null || jsonArray.equals("")) {
					return result;
				}

				List<MatchVideoInfo> mVideoInfos = new ArrayList<MatchVideoInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					MatchVideoInfo mInfo = new MatchVideoInfo();
					try {
						JSONObject mJsonObject = (JSONObject) jsonArray
								.getJSONObject(i);
						mInfo.setVideoId(JsonUtils.getString(mJsonObject, "id"));
						mInfo.setTitle(JsonUtils.getString(mJsonObject, "title"));
						mInfo.setVideoUrl(JsonUtils.getString(mJsonObject, "videourl"));
						mInfo.setType(JsonUtils.getString(mJsonObject, "type"));
						mInfo.setDate(JsonUtils.getString(mJsonObject, "vtime"));
					} catch (JSONException e) {
						e.printStackTrace();
						break;
					}
					mVideoInfos.add(mInfo);
				}
				result.putAttachment(MatchVideoInfo.class, mVideoInfos);
			}
		}
		return result;
	}
	
	/**
	 * Reads the reply to creating a team. On success the new teamid is written into the FriendInfo
	 * held by AppInfo.getAccountInfo(), so that account and its friend info must already be
	 * non-null here. The same teamid string is attached under FriendInfo.class.
	 */
	private static ExtendableBean parseCreateTeam(Context context,String jsonStr){
		ExtendableBean result = new ExtendableBean();
		if (jsonStr != null) {
			if (jsonStr.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
		}
		JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				// "1000" is only logged, while "1001", "1002" and "1003" set the
				// err_create_team_param, err_team_full and err_team_joined labels.
				if (errorCode.equals("1000")) {
					com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
				}else if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.err_create_team_param));
				}else if (errorCode.equals("1002")) {
					result.setLabel(context.getString(R.string.err_team_full));
				}else if (errorCode.equals("1003")) {
					result.setLabel(context.getString(R.string.err_team_joined));
				}else if (errorCode.equals("1003")) {
					result.setLabel(context.getString(R.string.err_user_in_team));
				}
				result.setName(errorCode);
				result.setVersion("1");
				return result;
			} else {
				result.setVersion("0");
				FriendInfo mFriendInfo = AppInfo.getAccountInfo().getFriendInfo();
				String teamId = JsonUtils.getString(jsonObject, "teamid");
				mFriendInfo.setTeamId(teamId);
				result.putAttachment(FriendInfo.class, teamId);
			}
		}else{
			// A reply that does not parse to an object fails with version "1" and no label.
			result.setVersion("1");
		}
		return result;
	}

	/**
	 * Reads nearby places to watch a match from the "data" array into MatchDetail values attached
	 * under the WhereWatchGameActivity class key. MatchDetail's fields serve as holders, e.g.
	 * address goes to time, longitude to price and latitude to cost.
	 */
	private static ExtendableBean parseWhereWatchBall(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();

		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1000")) {
						com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
					}else if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.err_param_watch_ball));
					}
					result.setName(errorCode);
					result.setVersion("1");
				} else {
					result.setVersion("0");
					JSONArray jsonArray = null;
					try {
						jsonArray = jsonObject.getJSONArray("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					if (jsonArray == null || jsonArray.equals("")) {
						return result;
					}
					
					List<MatchDetail> matchList = new ArrayList<MatchDetail>();
					
					for (int i = 0; i < jsonArray.length(); ++i) {
						ArrayList<String> phoneList = new ArrayList<String>();
						
						MatchDetail matchInfo = new MatchDetail();
						
						// Each place needs every key below with the right type. A failing entry is
						// printed and skipped while the loop goes on, and version stays "0".
						try {
							JSONObject singleJsonObject = jsonArray.getJSONObject(i);
							matchInfo.setStatus(singleJsonObject.getInt("id"));
							matchInfo.setName(singleJsonObject.getString("title"));
							matchInfo.setTime(singleJsonObject.getString("address"));
							
							// The phone array becomes the entries list; a new list per place keeps
							// places from sharing numbers.
							JSONArray phoneArray = jsonArray.getJSONObject(i).getJSONArray("phone");
							for (int j = 0; j < phoneArray.length(); ++j) {
								phoneList.add(phoneArray.getString(j));
							}
							
							matchInfo.setEntries(phoneList);
							// The rest map as stars to count, hours to note, fid to rank,
							// consumption to rate, milieu to level, service to ticket, distance to
							// weight and bf_id to flag.
							matchInfo.setPrice(singleJsonObject.getDouble("longitude"));
							matchInfo.setCost(singleJsonObject.getDouble("latitude"));
							matchInfo.setCount(singleJsonObject.getInt("stars"));
							matchInfo.setNote(singleJsonObject.getString("hours"));
							matchInfo.setRank(singleJsonObject.getInt("fid"));
							matchInfo.setRate(singleJsonObject.getDouble("consumption"));
							matchInfo.setLevel(singleJsonObject.getInt("milieu"));
							matchInfo.setTicket(singleJsonObject.getInt("service"));
							matchInfo.setWeight(singleJsonObject.getDouble("distance"));
							matchInfo.setFlag(singleJsonObject.getInt("bf_id"));
							
							matchList.add(matchInfo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					result.putAttachment(WhereWatchGameActivity.class, matchList);
				}
			}
		}

		return result;
	}
	
	/**
	 * Reads reviews of a place from the "data" object into ActivityInfo values attached under the
	 * WhereWatchGameDetailActivity class key. The total "Count" is copied into every review's
	 * code.
	 */
	private static ExtendableBean parseWhereWatchBallReview(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();

		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1000")) {
						com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
					}else if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.no_match_notice));
					}
					result.setName(errorCode);
					result.setVersion("1");
				} else {
					result.setVersion("0");
					JSONObject dataJSONObject = null;
					try {
						dataJSONObject = jsonObject.getJSONObject("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// A missing "data" object is printed and tolerated: the method returns version
					// "0" with no list.
					if (dataJSONObject == null || dataJSONObject.equals("")) {
						return result;
					}
					
					List<ActivityInfo> activityList = new ArrayList<ActivityInfo>();
					
					int count = -1;
					JSONArray jsonArray = new JSONArray();
					
					// One try covers the count and the whole loop, so a failure keeps the reviews
					// parsed so far, attaches them and leaves version "0". If "Count" itself is
					// missing, the list is empty.
					try {
						count = dataJSONObject.getInt("Count");
						
						jsonArray = dataJSONObject.getJSONArray("Message");
						for (int i = 0; i < jsonArray.length(); ++i) {
							ActivityInfo info = new ActivityInfo();
							JSONObject singleObject = new JSONObject();
							singleObject = jsonArray.getJSONObject(i);
							// nickname is the title, stars the count, consumption the ratio,
							// milieu the mode, service the kind, z_body the detail, wtime the url
							// and user_id the memo.
							info.setTitle(singleObject.getString("nickname"));
							info.setCount(singleObject.getInt("stars"));
							info.setRatio(singleObject.getDouble("consumption"));
							info.setMode(singleObject.getInt("milieu"));
							info.setKind(singleObject.getInt("service"));
							info.setDetail(singleObject.getString("z_body"));
							info.setUrl(singleObject.getString("wtime"));
							info.setMemo(singleObject.getString("user_id"));
							info.setCode(count);
							
							activityList.add(info);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					result.putAttachment(WhereWatchGameDetailActivity.class, activityList);
				}
			}
		}

		return result;
	}
	
	/**
	 * Reads the reply to adding a review. A raw "success" anywhere in the reply means version "0".
	 * Otherwise "1001" sets am_other_err, "1002" sets where_watch_ball_err_already and "1004" sets
	 * where_watch_ball_err_no_set.
	 */
	private static ExtendableBean parseAddReview(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		if (jsonString != null) {
			if (jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
				return result;
			}
			
			if (jsonString.contains("success")) {
				result.setVersion("0");
				return result;
			}
		}
		
		// Parsed only when the reply had no "success"; a JSON reply without an errorCode leaves
		// version unset.
		JSONObject jsonObject = JsonUtils.parseObject(jsonString);
		if (jsonObject != null) {
			String errorCode = JsonUtils.getString(jsonObject, "errorCode");
			if (!errorCode.equals("")) {
				if (errorCode.equals("1001")) {
					result.setLabel(context.getString(R.string.am_other_err));
				}else if (errorCode.equals("1002")) {
					result.setLabel(context.getString(R.string.where_watch_ball_err_already));
				}else if (errorCode.equals("1004")) {
					result.setLabel(context.getString(R.string.where_watch_ball_err_no_set));
				}
				
				result.setName(errorCode);
				result.setVersion("1");
			}
		}
		return result;
	}
	
	/**
	 * Reads the reply to adding a viewing place. "1001" to "1004" each set their own
	 * err_param_place label, and "1000" is only logged.
	 */
	private static ExtendableBean parseAddPlace(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();

		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1000")) {
						com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
					}else if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.err_param_place_extra));
					}else if (errorCode.equals("1002")) {
						result.setLabel(context.getString(R.string.err_param_place_user));
					}else if (errorCode.equals("1003")) {
						result.setLabel(context.getString(R.string.err_param_place_stat));
					}else if (errorCode.equals("1004")) {
						result.setLabel(context.getString(R.string.err_param_place_exist));
					}
					result.setName(errorCode);
					result.setVersion("1");
				} else {
					result.setVersion("0");
				}
			}
		}

		return result;
	}
	
	/**
	 * Reads one viewing place from the "data" object into a MatchDetail attached under
	 * MatchDetail.class. It uses the same field mapping as parseWhereWatchBall, without fid,
	 * consumption and distance.
	 */
	private static ExtendableBean parseClubInfo(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();

		try{
		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				// Only a present, non-null errorCode is checked, so a reply without one goes
				// straight to the data.
				if(!jsonObject.isNull("errorCode")){
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1000")) {
						com.e.a.log.ErrorLog.logError(context.getString(R.string.err_internal));
					}else if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.no_match_notice));
					}
				
					result.setName(errorCode);
					result.setVersion("1");
					return result;
				}
			}
				
				// Version "0" is set before reading. Any missing or mistyped key below throws, the
				// catch sets "1" and nothing is attached, since the MatchDetail is attached last.
				result.setVersion("0");
				JSONObject tempJsonObject = jsonObject.getJSONObject("data");
				if(tempJsonObject == null || tempJsonObject.equals("")){
					return result;
				}
				
				MatchDetail mClubInfo = new MatchDetail();
				ArrayList<String> phoneList = new ArrayList<String>();
				
				mClubInfo.setStatus(tempJsonObject.getInt("id"));
				mClubInfo.setName(tempJsonObject.getString("title"));
				mClubInfo.setTime(tempJsonObject.getString("address"));
				mClubInfo.setPrice(tempJsonObject.getDouble("longitude"));
				mClubInfo.setCost(tempJsonObject.getDouble("latitude"));
				mClubInfo.setCount(tempJsonObject.getInt("stars"));
				mClubInfo.setNote(tempJsonObject.getString("hours"));
				mClubInfo.setLevel(tempJsonObject.getInt("milieu"));
				mClubInfo.setTicket(tempJsonObject.getInt("service"));
				mClubInfo.setFlag(tempJsonObject.getInt("bf_id"));
				
				JSONArray jsonArray = tempJsonObject.getJSONArray("phone");
				for(int i = 0;i < jsonArray.length();i++){
					phoneList.add(jsonArray.getString(i));
				}
				mClubInfo.setEntries(phoneList);		
				result.putAttachment(MatchDetail.class, mClubInfo);
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the match schedule. Each "data" group becomes a ListResult titled by GroupType, whose
	 * items are DetailBean matches that each hold PlaceInfo teams, and the list is attached under
	 * ListResult.class.
	 */
	private static ExtendableBean parseMatchSchedule(Context context, String jsonString) {
		ExtendableBean result = new ExtendableBean();
		
		try{
		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				if(!jsonObject.isNull("errorCode")){
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.am_rank_count_err));
					}
					result.setName(errorCode);
					result.setVersion("1");
					return result;
				}
			}
				
				result.setVersion("0");
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if(jsonArray == null || jsonArray.equals("")){
					return result;
				}
				List<ListResult> dataList = new ArrayList<ListResult>();
				
				for(int i = 0;i < jsonArray.length();i++){
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);
					ListResult mItem = new ListResult();
					mItem.setTitle(tempJsonObject.getString("GroupType"));
					
					// getJSONArray throws if a group lacks "Matches", which aborts the whole
					// schedule through the outer catch.
					JSONArray tempJsonArray = tempJsonObject.getJSONArray("Matches");
					List<DetailBean> mCItems = new ArrayList<DetailBean>();
					
					if(tempJsonArray != null && !tempJsonArray.equals("")){
					for(int j = 0;j < tempJsonArray.length();j++){
						DetailBean tempItem = new DetailBean();
						// DateTime is the date, HostTeamScore goes to remark and GuestTeamScore to
						// type.
						tempItem.setDate(tempJsonArray.getJSONObject(j).getString("DateTime"));
						tempItem.setRemark(tempJsonArray.getJSONObject(j).getString("HostTeamScore"));
						tempItem.setType(tempJsonArray.getJSONObject(j).getString("GuestTeamScore"));
						
						// Playoffs codes pick the round label: "1" final, "2" semi-final, "3"
						// quarter-final, "4" round of 16 and "8" round of 8. An empty or other
						// code leaves name2 unset.
						String temp = tempJsonArray.getJSONObject(j).getString("Playoffs");
						if(!"".equals(temp)){
							   if(temp.equals("1")){
							   tempItem.setName2(context.getString(R.string.final_match));
							   }else if(temp.equals("2")){
							   tempItem.setName2(context.getString(R.string.semi_final_match));
							   }else if(temp.equals("3")){
							   tempItem.setName2(context.getString(R.string.quarter_final_match));
							   }else if(temp.equals("4")){
							   tempItem.setName2(context.getString(R.string.round_of_16));
							   }else if(temp.equals("8")){
							   tempItem.setName2(context.getString(R.string.round_of_8));
							   }
						}
						
						JSONArray tempTempJsonArray = tempJsonArray.getJSONObject(j).getJSONArray("Team");
						List<PlaceInfo> mPlaceInfos = new ArrayList<PlaceInfo>();
						
						// Team entries give TeamName as code, TeamImgUrl as type and TeamType as
						// name3.
						for(int z = 0;z < tempTempJsonArray.length();z++){
							JSONObject tempJsonObject1 = tempTempJsonArray.getJSONObject(z);
							PlaceInfo mPlaceInfo = new PlaceInfo();
							mPlaceInfo.setCode(tempJsonObject1.getString("TeamName"));
							mPlaceInfo.setType(tempJsonObject1.getString("TeamImgUrl"));
							mPlaceInfo.setName3(tempJsonObject1.getString("TeamType"));
							mPlaceInfos.add(mPlaceInfo);
						}
						
						tempItem.setEntries(mPlaceInfos);
						mCItems.add(tempItem);
					}
					mItem.setItems(mCItems);
					}
					dataList.add(mItem);
				}
				
				// Attached only after every group parsed; any exception above leaves version "1"
				// and no schedule.
				result.putAttachment(ListResult.class, dataList);
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the standings table. Each "data" group becomes a list of PlaceInfo rows keyed by its
	 * GroupType in a LinkedHashMap, which is attached under Object.class.
	 */
	private static ExtendableBean parseIntegral(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		
		try{
		if (jsonString != null&&jsonString.contains("timed out")) {
			result.setName("2");
			result.setVersion("1");
			result.setLabel(context.getString(R.string.request_fault));
		} else {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {
				if(!jsonObject.isNull("errorCode")){
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.am_rank_count_err));
					}
					result.setName(errorCode);
					result.setVersion("1");
					return result;
				}
			}
				
				result.setVersion("0");
				
				JSONArray AJSONArray = jsonObject.getJSONArray("data");
				if(AJSONArray == null || AJSONArray.equals("")){
					return result;
				}
				// LinkedHashMap keeps groups in the order the server sent them; a repeated
				// GroupType replaces the earlier list but keeps its first position.
				Map<String,Object> mMap = new LinkedHashMap<String,Object>();
				for(int i = 0;i < AJSONArray.length();i++){
					JSONObject tempJsonObject = AJSONArray.getJSONObject(i);
					List<PlaceInfo> mIntegrals = new ArrayList<PlaceInfo>();
					
					JSONArray jArray = tempJsonObject.getJSONArray("Teams");
					for(int j = 0;j < jArray.length();j++){
						PlaceInfo mTemp = new PlaceInfo();
						JSONObject jObject = jArray.getJSONObject(j);
						
						// Columns map as TeamName to code, TeamImgUrl to type, EventAmount to
						// kind, WinScore to city, TieScore to province, NegativeScore to region,
						// PotAmount to phone, LostAmount to email, PureScore to website, Integral
						// to address, Rank as an int to rank, and group to note.
						mTemp.setCode(jObject.getString("TeamName"));
						mTemp.setType(jObject.getString("TeamImgUrl"));
						mTemp.setKind(jObject.getString("EventAmount"));
						mTemp.setCity(jObject.getString("WinScore"));
						mTemp.setProvince(jObject.getString("TieScore"));
						mTemp.setRegion(jObject.getString("NegativeScore"));
						mTemp.setPhone(jObject.getString("PotAmount"));
						mTemp.setEmail(jObject.getString("LostAmount"));
						mTemp.setWebsite(jObject.getString("PureScore"));
						mTemp.setAddress(jObject.getString("Integral"));
						mTemp.setRank(jObject.getInt("Rank"));
						mTemp.setNote(jObject.getString("group"));
						
						mIntegrals.add(mTemp);
					}
					
					mMap.put(tempJsonObject.getString("GroupType"), mIntegrals);
				}
				result.putAttachment(Object.class, mMap);
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}

		return result;
	}
	
	/**
	 * Reads the scorer list from the "data" array into RankedItem values attached under
	 * Object.class. rank is the sortKey, name the title, goals the author, assists the date and
	 * shooting the summary.
	 */
	private static ExtendableBean parseShooters(Context context, String jsonString){
		ExtendableBean result = new ExtendableBean();
		
		try {
			if (jsonString != null&&jsonString.contains("timed out")) {
				result.setName("2");
				result.setVersion("1");
				result.setLabel(context.getString(R.string.request_fault));
			} else {
				JSONObject jsonObject = JsonUtils.parseObject(jsonString);
				
				if (jsonObject != null) {
				if(!jsonObject.isNull("errorCode")){
				String errorCode = JsonUtils.getString(jsonObject, "errorCode");
				if (!errorCode.equals("")) {
					if (errorCode.equals("1001")) {
						result.setLabel(context.getString(R.string.am_rank_count_err));
					}
					result.setName(errorCode);
					result.setVersion("1");
					return result;
				}
			}
					result.setVersion("0");
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					if(jsonArray == null || jsonArray.equals("") ){
						return result;
					}
					
					List<RankedItem> mPlayers = new ArrayList<RankedItem>();
					
					for(int i = 0;i < jsonArray.length();i++){
						JSONObject tempJsonObject = jsonArray.getJSONObject(i);
						RankedItem mPlayer = new RankedItem();
						mPlayer.setSortKey(tempJsonObject.getString("rank"));
						mPlayer.setTitle(tempJsonObject.getString("name"));
						mPlayer.setAuthor(tempJsonObject.getString("goals"));
						mPlayer.setDate(tempJsonObject.getString("assists"));
						mPlayer.setSummary(tempJsonObject.getString("shooting"));
						// The player's team is a PlaceInfo with team_name as code and logo as
						// type, stored as the item's detail.
						PlaceInfo mTeam = new PlaceInfo();
						mTeam.setCode(tempJsonObject.getString("team_name"));
						mTeam.setType(tempJsonObject.getString("logo"));
						mPlayer.setDetail(mTeam);
						mPlayers.add(mPlayer);
					}
					// Attached only after every player parsed; one bad entry gives version "1" and
					// no list.
					result.putAttachment(Object.class, mPlayers);	
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			result.setVersion("1");
		}
		
		return result;
	}
	
}

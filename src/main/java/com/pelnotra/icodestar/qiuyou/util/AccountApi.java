/*
 * Sends the account requests (login, registration and password recovery) as form POSTs through
 * HttpHelper, and turns each reply into an ExtendableBean through ResponseParser. Each method
 * reads its inputs from a Bundle, builds a list of BasicNameValuePair fields and posts them with
 * the caller's httpPostId. It then hands the raw response to the parser with an action key naming
 * the operation. The instance keeps no state, so the lazily created singleton only serves as a
 * shared entry point.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.pelnotra.icodestar.qiuyou.adapter.ResponseParser;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;

public class AccountApi {

	/**
	 * Set on the first getInstance call and reused afterwards.
	 */
	static AccountApi instance = null;
	
	public static AccountApi getInstance()
	{
		if(instance == null) instance = new AccountApi();
		return instance;
	}
	
	/**
	 * 执行登录的HTTP接口请求
	 * @param {@link Bundle} ,参数：userName,password,httpPostId
	 * @return
	 */
	public ExtendableBean login(Context context, Bundle data) {
		String url = null;
		String userName = data.getString("userName");// 用户名
		String password = data.getString("password"); // 密码
		// httpPostId is passed to doPost unchanged; Bundle.getString returns null for any key the
		// caller did not put.
		String postId = data.getString("httpPostId");
		List list = new ArrayList();
		list.add(new BasicNameValuePair("username", userName));
		list.add(new BasicNameValuePair("password", password));
		// The encrypt field is sent as the fixed value "0" alongside the credentials.
		list.add(new BasicNameValuePair("encrypt", "0"));
		url = "http://api.service.example/v4/api/index.php?m=login";
		String response = HttpHelper.getInstance().doPost(context, list, url, false, postId);
		// The "action_login" key tells ResponseParser which operation the response belongs to;
		// register and forgetPassword pass their own keys.
		return ResponseParser.parseResponse(context, response, "action_login");
	}
	
	/**
	 * 注册HTTP接口请求
	 * @param {@link Bundle} ,参数：userName,password,email,cityid,httpPostId
	 * @return
	 */
	public ExtendableBean register(Context context, Bundle data) {
		String url = null;
	    List list = new ArrayList();
	    String userName = data.getString("userName");
	    String password = data.getString("password");
	    String email = data.getString("email");
	    // Bundle.getInt yields 0 when cityid is absent, so a missing city is sent as "0".
	    int cityid = data.getInt("cityid");
	    String postId = data.getString("httpPostId");
	    
	    list.add(new BasicNameValuePair("username", userName));
	    list.add(new BasicNameValuePair("password", password));
	    list.add(new BasicNameValuePair("email", email));
	    // Concatenating with "" turns the int into its decimal text, e.g. 110 becomes "110".
	    list.add(new BasicNameValuePair("cityid", cityid + ""));
	    url = "http://api.service.example/v4/api/index.php?m=reg";
	    
		String response = HttpHelper.getInstance().doPost(context, list, url, false, postId);
		return ResponseParser.parseResponse(context, response, "action_reg");
	}
	

	/**
	 * 忘记密码HTTP接口请求
	 * @param {@link Bundle} ,参数：email,httpPostId
	 * @return
	 */
    public ExtendableBean forgetPassword(Context context, Bundle data)
    {
    	String url = null;
    	List list = new ArrayList();
    	String email = data.getString("email");
    	String postId = data.getString("httpPostId");
    	
    	// Only the email field is posted; this request carries no user name or password.
    	list.add(new BasicNameValuePair("email", email));
    	
    	url = "http://api.service.example/v4/api/index.php?m=getpassword";
    	String response = HttpHelper.getInstance().doPost(context, list, url, false, postId);
    	
    	return ResponseParser.parseResponse(context, response, "action_forgetpwd");
    }


}

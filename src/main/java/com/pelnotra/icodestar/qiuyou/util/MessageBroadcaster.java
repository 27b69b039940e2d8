/*
 * Packages a chat message as JSON and sends it as a broadcast limited to this app's own package.
 * The sender's id, name, icon and nickname are read from AppInfo's current account, so
 * AppInfo.getAccountInfo() and its friend info must be non-null. Only JSONException is caught, so
 * a null from either escapes as NullPointerException. Both methods put the JSON in the "data"
 * extra and the receiver in the "receiver" extra, and the JSON "msgType" field tells the two
 * message kinds apart.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends chat messages as broadcasts.
 * 
 * @see android.content.Intent
 * @see org.json.JSONObject
 */
public class MessageBroadcaster {

    /**
     * If building the JSON fails, msg is set to null and nothing is broadcast.
     */
    public final static void sendTypedMessage(Context context, String chatWith, int msgType, String typedMsg, int contentType) {

        Intent sendMsgIntent = new Intent("com.pelnotra.icodestar.qiuyousendMsg");
        // Setting the package keeps the broadcast inside this app.
        sendMsgIntent.setPackage(context.getPackageName());
        JSONObject msg = new JSONObject();
        try {
            msg.put("time", System.currentTimeMillis());
            msg.put("sender_userid", AppInfo.getAccountInfo().getUserId());
            msg.put("sender_username", AppInfo.getAccountInfo().getUserName());
            msg.put("sender_usericon", AppInfo.getAccountInfo().getFriendInfo().getHeadIconUrl());
            msg.put("sender_nickname", AppInfo.getAccountInfo().getFriendInfo().getNickName());
            // The msgType argument is stored under the JSON key "contentType", and the JSON
            // "msgType" is fixed at 0.
            msg.put("contentType", msgType);
            msg.put("msg", typedMsg);
            msg.put("msgType", 0);

            sendMsgIntent.putExtra("data", msg.toString());
            // The contentType argument travels as the int extra "id", outside the JSON.
            sendMsgIntent.putExtra("id", contentType);
            sendMsgIntent.putExtra("receiver", chatWith);
        }
        catch (JSONException e) {
            e.printStackTrace();
            msg = null;
        }

        if (msg != null) {
            context.sendBroadcast(sendMsgIntent);
        }
    }

    /**
     * @param chatWith receiver
     * @param textMsg message content 
     */
    public final static void sendTextMessage(Context context, String chatWith, String textMsg) {

        Intent sendMsgIntent = new Intent("com.pelnotra.icodestar.qiuyousendMsg");
        sendMsgIntent.setPackage(context.getPackageName());
        JSONObject msg = new JSONObject();
        try {
            msg.put("time", System.currentTimeMillis());
            msg.put("sender_userid", AppInfo.getAccountInfo().getUserId());
            msg.put("sender_username", AppInfo.getAccountInfo().getUserName());
            msg.put("sender_usericon", AppInfo.getAccountInfo().getFriendInfo().getHeadIconUrl());
            msg.put("sender_nickname", AppInfo.getAccountInfo().getFriendInfo().getNickName());
            msg.put("msg", textMsg);
            // Text messages carry msgType 1, have no contentType key and have no "id" extra.
            msg.put("msgType", 1);

            sendMsgIntent.putExtra("data", msg.toString());
            sendMsgIntent.putExtra("receiver", chatWith);
        }
        catch (JSONException e) {
            e.printStackTrace();
            msg = null;
        }

        if (msg != null) {
            context.sendBroadcast(sendMsgIntent);
        }
    }

}

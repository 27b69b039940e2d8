/*
 * Background service that owns the app's XMPP session and turns incoming chat and notice payloads
 * into database rows, in-app broadcasts and status-bar notifications. Each start asks XmppManager
 * to connect and registers a single MessageReceiver. MessageReceiver then feeds received payloads
 * to handleIntent, which parses the JSON body and dispatches on msgType. A text chat message is
 * stored, the conversation list is updated and a chat notification is shown, while a notice is
 * stored and a notice notification is shown. Unread state lives in static fields that
 * MessageReceiver also resets.
 */
package com.pelnotra.icodestar.qiuyou.xmpp;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.ChatActivity;
import com.pelnotra.icodestar.qiuyou.NoticeNetActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.TalkListActivity;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.NoticeDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.pelnotra.icodestar.qiuyou.model.ChatMessage;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.NotificationUtils;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XmService extends Service {

    private MessageReceiver actionReceiver;
    public static int minRetryDelay = 500;
    public static int maxRetryDelay = 600;
    /**
     * Number of notices counted into the notice notification since it was last cleared;
     * MessageReceiver sets it back to 0 on clearpushmsgcount_all.
     */
    static int noticeCount = 0;
    private static int retryCount = 0;
    private static int lastNotifyId = -1;
    /**
     * Unread chat message count per sender user name, keyed by the payload's sender_username;
     * showChatNotification and the clearmsgcount broadcasts change it, and being static it
     * outlives a service instance within the same process.
     */
    static final HashMap<String, Integer> unreadCounts = new HashMap<String, Integer>();
    private static int pushCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // The receiver is null when onStartCommand never ran, so there is nothing to unregister.
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        actionReceiver = null;
        try {
            // Disconnect errors are only printed, so super.onDestroy still runs.
            XmppManager.getInstance(this).disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start command, but startXmpp and registerActionReceiver both skip
        // work already done, so repeated starts neither open a second connection nor register the
        // receiver twice.
        startXmpp();
        registerActionReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 解析通告消息并保存到数据库
     *
     * @param msg
     */
    private NoticeBean parseNoticeMessage(String msg) {

        // All six keys must be present with the right types; a missing one throws before the
        // insert, so nothing is stored and null is returned.
        NoticeBean notice = null;
        try {

            JSONObject jObject = new JSONObject(msg);

            int msgType = jObject.getInt("msgType");
            String msgContent = jObject.getString("msg");
            String fUserName = jObject.getString("sender_username");
            int fUserId = jObject.getInt("sender_userid");
            String fIcon = jObject.getString("sender_usericon");
            String fnickname = jObject.getString("sender_nickname");
            // A notice's time is the local receive time, unlike chat messages, which take their
            // time from the payload.
            long curTime = System.currentTimeMillis();
            notice = new NoticeBean();
            notice.setMsg(msgContent);
            notice.setMyUserId(AppInfo.getAccountInfo().getUserId());
            notice.setFUserId(fUserId);
            notice.setFIcon(fIcon);
            notice.setFNickName(fnickname);
            notice.setFUserName(fUserName);
            notice.setType(msgType);
            notice.setTime(curTime);
            // 保存消息到SQLite数据库
            NoticeDao.insertNotice(QiuYouDbHelper.getInstance(this), notice);

        } catch (JSONException e) {
            notice = null;
            e.printStackTrace();
        }
        return notice;
    }

    void handleIntent(Intent intent) {

        // data is the raw message body put there by IncomingMessageListener.
        String data = intent.getStringExtra("data");

        boolean isTeamChat = intent.getBooleanExtra("isTeamChat", false);
        // Group chat payloads, flagged by IncomingMessageListener, are not handled here at all.
        if (!isTeamChat) {

            JSONObject jObject;
            try {
                jObject = new JSONObject(data);
                int msgType = jObject.getInt("msgType");
                switch (msgType) {
                    case 0:// 聊天消息

                        // Only contentType 0 is acted on here, so chat payloads of any other
                        // content type are neither saved nor notified.
                        int contentType = jObject.getInt("contentType");

                        switch (contentType) {
                            case 0:// 文本，笑脸等
                                // The row is written before the chatMsg broadcast goes out;
                                // saveChatMessage catches its own JSON errors, so the broadcast
                                // and notification still run when storing fails.
                                saveChatMessage(data);
                                Intent forwardIntent = new Intent("com.pelnotra.icodestar.qiuyouchatMsg");
                                forwardIntent.putExtra("data", data);
                                forwardIntent.setPackage(getPackageName());
                                System.out.println("vk 接到对方发来消息");
                                sendBroadcast(forwardIntent);
                                // handleChatMessage parses data a second time to build the sender
                                // details for the notification.
                                handleChatMessage(data);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:// 通告消息
                        // Null when the JSON lacks a notice field, in which case there is no
                        // broadcast and no notification.
                        NoticeBean noticeBean = parseNoticeMessage(data);
                        if (noticeBean != null) {
                            Intent broadIntent = new Intent("com.pelnotra.icodestar.qiuyou.intent.action.noticeMsg");
                            broadIntent.putExtra("data", noticeBean);
                            broadIntent.setPackage(getPackageName());
                            sendBroadcast(broadIntent);
                            // 1 is the only notice type that showNoticeNotification handles.
                            showNoticeNotification(1);
                        }
                        break;

                    default:
                        break;
                }
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks msgType, is dropped after the stack
                // trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示聊天消息通知
     *
     * @param mFriendInfo 好友信息
     * @param contentType 消息类型
     */
    private void showChatNotification(FriendInfo mFriendInfo, int contentType) {

        PendingIntent pendingIntent;
        String title = getString(R.string.app_name);

        /*聊天好友的用户标识*/
        String fUserName = mFriendInfo.getUserName();
        String nickName = mFriendInfo.getNickName();
        // The sender's count is raised first, so the sums below include the message being
        // notified.
        Integer countInteger = unreadCounts.get(fUserName);
        if (countInteger != null) {
            unreadCounts.put(fUserName, countInteger + 1);
        } else {
            unreadCounts.put(fUserName, 1);
        }

        int senderCount = 0;
        int totalCount = 0;
        boolean isRemove = false;
        String msg = null;
        System.out.println("fUserName : " + fUserName + " , ChatActivity.fUserName: " + ChatActivity.currentChatUser + " ,ChatActivity.isShow: " + ChatActivity.isForeground);
        if (ChatActivity.isForeground) {

            // When a chat with this sender is open (names compared ignoring case), the sender's
            // count is cleared and the message is treated as read.
            if (fUserName.toLowerCase().equals(ChatActivity.currentChatUser.toLowerCase())) {
                unreadCounts.remove(fUserName);
                isRemove = true;
            } else {
                // senderCount is the number of senders with unread messages and totalCount their
                // sum; for example, counts {alice: 2} plus a new message from bob give {alice: 2,
                // bob: 1}, senderCount 2 and totalCount 3.
                senderCount = unreadCounts.size();
                /*当前每个联系人未读消息汇总*/
                for (String key : unreadCounts.keySet()) {
                    countInteger = unreadCounts.get(key);
                    if (countInteger != null) {
                        totalCount += countInteger;
                    }
                }
            }

        } else {
            if (TalkListActivity.isVisible) {
                // With the conversation list visible, no notification is built, but the count is
                // kept, unlike the open-chat case.
                isRemove = true;
            } else {
                senderCount = unreadCounts.size();

                for (String key : unreadCounts.keySet()) {
                    countInteger = unreadCounts.get(key);
                    if (countInteger != null) {
                        totalCount += countInteger;
                    }
                }
            }

        }

        if (isRemove) {
            NotificationUtils.showNotification(this, null, null, null, 2, false);
        } else {

            if (senderCount >= 1) {
                Intent intent = null;
                // With one sender, tapping opens ChatActivity for that friend, with text chosen by
                // contentType; a contentType outside 0 to 3 leaves msg null.
                if (senderCount < 2) {// 如果只有一个发消息的人，以消息方式通知
                    intent = new Intent(this, ChatActivity.class);
                    System.out.println("vk xmpp mFriendInfo: " + mFriendInfo.toString());
                    intent.putExtra(FriendInfo.class.getName(), mFriendInfo);
                    switch (contentType) {//收到对方发送多种消息类型
                        case 0:// 文本，笑脸等
                            msg = String.format(getString(R.string.notify_text), nickName);
                            break;
                        case 1:// 图片
                            msg = String.format(getString(R.string.notify_image), nickName);
                            break;
                        case 2:
                            msg = String.format(getString(R.string.notify_audio), nickName);
                            break;
                        case 3:// 位置
                            msg = String.format(getString(R.string.notify_location), nickName);
                            break;
                    }
                } else {
                    // With several senders, the text gives the sender and message totals (2 and 3
                    // in the example above), and tapping opens the conversation list.
                    msg = String.format(getString(R.string.notify_total), senderCount, totalCount);
                    intent = new Intent(this, TalkListActivity.class);
                }

                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                // so a ChatActivity notification carries the latest sender.
                pendingIntent = PendingIntent.getActivity(XmService.this, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // Posted as notification 1, the number MessageReceiver cancels when the counts are
                // cleared.
                NotificationUtils.showNotification(XmService.this, pendingIntent, title, msg, 1);
            }
        }

    }

    /**
     * 显示通告消息通知
     *
     * @param msgType 消息类型
     */
    private void showNoticeNotification(int msgType) {
        PendingIntent pendingIntent;
        String title = getString(R.string.app_name);
        switch (msgType) {
            case 1:
                // While NoticeNetActivity is visible, noticeCount is not raised and no tap target
                // is given.
                if (NoticeNetActivity.isVisible) {
                    NotificationUtils.showNotification(this, null, title, null, 4, false);

                } else {
                    // The count is raised before formatting, so the first notice shows 1.
                    noticeCount++;
                    String msg = String.format(getString(R.string.notify_notice), noticeCount);
                    Intent intent = new Intent(this, NoticeNetActivity.class);
                    // Request code 4 and notification 4 keep notices apart from chat
                    // notifications, which use 1.
                    pendingIntent = PendingIntent.getActivity(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationUtils.showNotification(this, pendingIntent, title, msg, 4);
                }
                break;

            default:
                break;
        }

    }

    /**
     * 保存消息到数据库
     *
     * @param msg
     */
    private void saveChatMessage(String msg) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(msg);
            int msgType = jObject.getInt("msgType");
            String msgContent = jObject.getString("msg");
            String fUserName = jObject.getString("sender_username");
            int fUserId = jObject.getInt("sender_userid");
            String fIcon = jObject.getString("sender_usericon");
            int contentType = jObject.getInt("contentType");
            String fnickname = jObject.getString("sender_nickname");
            // Unlike notices, the stored time comes from the payload's time field; if any of these
            // fields is missing, the method throws before anything is stored.
            long curTime = jObject.getLong("time");
            ChatMessage message = new ChatMessage();
            message.setMsg(msgContent);
            message.setContentType(contentType);
            // 0 marks a received message, and chat type 1 is the same value written to the
            // conversation-list row.
            message.setIsSender(0);
            message.setMyUserId(AppInfo.getAccountInfo().getUserId());
            message.setFUserId(fUserId);
            message.setChatType(1);
            message.setTime(curTime);
            message.setFNickName(fnickname);
            message.setFUserName(fUserName);
            message.setIcon(fIcon);
            // 保存消息到SQLite数据库
            ChatMsgDao.insertChatMsg(QiuYouDbHelper.getInstance(this), message);
            // 保存会话列表数据
            saveTalkListItem(fUserId, fUserName, fnickname, fIcon, msgContent, contentType, curTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void registerActionReceiver() {
        // The null check means repeated onStartCommand calls register only one receiver; onDestroy
        // resets the field to null.
        if (actionReceiver == null) {
            actionReceiver = new MessageReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.pelnotra.icodestar.qiuyousendMsg");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyoulsnMsg_xmpp");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyouintent.action.clearmsgcount_all");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyouintent.action.clearpushmsgcount_all");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok");
            intentFilter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_ok");
            // Connectivity changes are delivered here too, so the connection follows the network
            // state.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(actionReceiver, intentFilter);
        }
    }

    final void startXmpp() {
        // Skips when a connection is up or an attempt is running; connectAsync repeats the
        // connecting check under its own lock, so two racing callers still start only one attempt.
        if (!XmppManager.getInstance(this).isConnected()
                && !XmppManager.getInstance(this).isConnecting()) {
            XmppManager.getInstance(this).connectAsync();
        }

        Logger.log("initXmppConnect");
    }

    final void stopXmpp() {
        // MessageReceiver calls this when the network goes away.
        XmppManager.getInstance(this).disconnect();
    }

    /**
     * 写入或修改会话列表项
     *
     * @param fUserId      好友用户Id
     * @param fUserName    好友用户标识
     * @param fIcon        好友头像地址
     * @param lastMsg      最新消息内容
     * @param chatDataType 聊天数据类型
     */
    private void saveTalkListItem(int fUserId, String fUserName, String nickName, String fIcon, String lastMsg,
                                  int chatDataType, long time) {
        TalkListBean mTalkListBean = new TalkListBean();
        mTalkListBean.setChatType(1);
        mTalkListBean.setContentType(chatDataType);
        mTalkListBean.setFNickName(nickName);
        mTalkListBean.setFUserName(fUserName);
        mTalkListBean.setFUserId(fUserId);
        mTalkListBean.setIconAddr(fIcon);
        mTalkListBean.setMyUserId(AppInfo.getAccountInfo().getUserId());
        mTalkListBean.setTime(time);
        mTalkListBean.setLastMsg(lastMsg);
        System.out.println("vk mTalkListBean: " + mTalkListBean.toString());
        // A false status shows a failure toast, and the message row stored earlier is kept.
        boolean status = TalkListDao.saveTalkItem(QiuYouDbHelper.getInstance(this), mTalkListBean, false);
        if (!status) {
            ToastUtil.showToast(this, getString(R.string.com_setup_failed), Toast.LENGTH_SHORT);
        }
    }

    /**
     * P2P聊天消息处理
     *
     * @param msg 接收后的消息内容
     */
    private void handleChatMessage(String msg) {

        JSONObject jObject = null;
        try {
            // Only the sender fields and content type are read here, since handleIntent has
            // already passed the same data to saveChatMessage.
            jObject = new JSONObject(msg);

            String fUserName = jObject.getString("sender_username");
            String fnickname = jObject.getString("sender_nickname");
            int fUserId = jObject.getInt("sender_userid");
            String fIcon = jObject.getString("sender_usericon");
            int contentType = jObject.getInt("contentType");
            FriendInfo mFriendInfo = new FriendInfo();
            mFriendInfo.setUserId(fUserId);
            mFriendInfo.setUserName(fUserName);
            mFriendInfo.setNickName(fnickname);
            mFriendInfo.setHeadIconUrl(fIcon);
            showChatNotification(mFriendInfo, contentType);// 显示通知

        } catch (JSONException e) {
            // A payload missing one of these fields produces no notification.
            e.printStackTrace();
        }

    }

}

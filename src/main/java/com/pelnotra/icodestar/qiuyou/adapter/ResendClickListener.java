/*
 * Confirms a resend from the chat dialog. It dismisses the dialog, marks the message as successful
 * in memory and in the database, hides the tapped resend button and redraws the list. It then
 * sends the message again with its sender name, content type, text and id.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ChatMessage;
import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.util.MessageBroadcaster;

class ResendClickListener
    implements android.view.View.OnClickListener
{

    ResendClickListener(ChatMessageAdapter adapter, ChatMessage message, View view, Context ctx)
    {
        this.adapter = adapter;
        chatMessage = message;
        rowView = view;
        context = ctx;
    }

    @Override
    public void onClick(View view)
    {
        adapter.resendDialog.dismiss();
        // The status is set before the redraw so getView keeps the resend button hidden for this
        // row.
        chatMessage.setIsSuccess(1);
        // Hides the resend button that opened the dialog, not the dialog's own button.
        rowView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        ChatMsgDao.updateChatMsgStatus(QiuYouDbHelper.getInstance(context), chatMessage.getId(), 1);
        MessageBroadcaster.sendTypedMessage(context, chatMessage.getFUserName(), chatMessage.getContentType(), chatMessage.getMsg(), chatMessage.getId());
    }

    final ChatMessageAdapter adapter;
    final ChatMessage chatMessage;
    final View rowView;
    final Context context;
}

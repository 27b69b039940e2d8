/*
 * Renders chat messages as list rows. Layouts are chosen from sender and content type, and each
 * row gets smiley-parsed text, a round avatar, a timestamp shown when messages are more than a
 * minute apart, and a resend button for failed messages. Tapping the resend button opens a
 * confirmation dialog. The dialog is stored in the shared resendDialog field, which
 * DismissClickListener and ResendClickListener use to close it. ResendClickListener also marks the
 * message as sent and refreshes this adapter.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.common.face.SmileyParser;
import com.pelnotra.icodestar.qiuyou.model.ChatMessage;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class ChatMessageAdapter extends BaseAdapter
    implements android.view.View.OnClickListener, android.view.View.OnLongClickListener
{

    public ChatMessageAdapter()
    {
        items = null;
        imageLoader = ImageLoader.getInstance();
        // The default avatar is shown while loading, for an empty URI and on failure, and images
        // are cached in memory and on disk. The second displayer call replaces the simple one, so
        // avatars are drawn rounded with radius 360.
        displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.chat_avatar_default).showImageForEmptyUri(R.drawable.chat_avatar_default).showImageOnFail(R.drawable.chat_avatar_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
    }

    /**
     * Builds a fresh dialog on each call and overwrites resendDialog, so the listeners always act
     * on the most recently shown dialog.
     */
    private void showResendDialog(View view, ChatMessage message)
    {
        System.out.println((new StringBuilder("vk showResendDialog mBean: ")).append(message.toString()).toString());
        Context context = view.getContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_resend, null);
        View sureButton = dialogView.findViewById(R.id.dialog_sure);
        View cancelButton = dialogView.findViewById(R.id.dialog_cancel);
        resendDialog = new Dialog(context, R.style.CustomDialog);
        resendDialog.setContentView(dialogView);
        Window window = resendDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the screen width. For example, a 1080-pixel screen gives 864,
        // truncated to int.
        params.width = (int)(DisplayUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(params);
        ((TextView)dialogView.findViewById(R.id.dialog_title)).setText(context.getString(R.string.tips));
        ((TextView)dialogView.findViewById(R.id.dialog_hint2)).setText(context.getString(R.string.resend_tips));
        // Cancel only dismisses the dialog.
        cancelButton.setOnClickListener(new DismissClickListener(this));
        // Confirm receives the tapped resend button and the message so it can hide the button and
        // resend.
        sureButton.setOnClickListener(new ResendClickListener(this, message, view, context));
        resendDialog.show();
    }

    /**
     * Replaces the list without notifying the view. Null is allowed, since getCount then reports
     * 0.
     */
    public void setItems(ArrayList messages)
    {
        items = messages;
    }

    @Override
    public int getCount()
    {
        // Before setItems is called, or after it is given null, the list shows no rows.
        if(items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i)
    {
        // Always null, so callers cannot fetch messages through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public int getItemViewType(int i)
    {
        // The type is the sum of isSender and contentType. It must stay between 0 and 7 to fit
        // getViewTypeCount. For example, a sender flag of 1 with content type 0 gives 1.
        ChatMessage message = (ChatMessage)items.get(i);
        int contentType = message.getContentType();
        return message.getIsSender() + contentType;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        MessageViewHolder holder;
        if(view == null)
        {
            holder = new MessageViewHolder(this);
            // Only type 0 uses the left-hand layout; every other type uses the right-hand one.
            // Recycled views arrive with the same type, so a row's layout is not swapped after
            // creation.
            if(getItemViewType(i) == 0)
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_item_msg_left, null);
            else
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_item_msg_right, null);
            holder.content = (TextView)view.findViewById(R.id.chat_item_msg);
            holder.resendButton = view.findViewById(R.id.chat_item_fail);
            holder.avatar = (ImageView)view.findViewById(R.id.chat_item_headicon);
            holder.timeText = (TextView)view.findViewById(R.id.tv_nowTime);
            view.setTag(holder);
        } else
        {
            holder = (MessageViewHolder)view.getTag();
        }
        ChatMessage message = (ChatMessage)items.get(i);
        // Turns each "&n" back into an apostrophe before smiley codes are replaced with images.
        String msg = message.getMsg().replace("&n", "'");
        CharSequence text = SmileyParser.getInstance().replaceSmileys(msg);
        holder.content.setText(text);
        // Tagging the message on the text and the button lets the click handlers recover it from
        // the view alone.
        holder.content.setTag(message);
        holder.content.setOnLongClickListener(this);
        holder.resendButton.setTag(message);
        holder.resendButton.setOnClickListener(this);
        // A status of 1 hides the resend button and any other value shows it. Both branches are
        // needed because recycled rows keep the previous row's visibility.
        if(((ChatMessage)items.get(i)).getIsSuccess() == 1)
        {
            if(holder.resendButton.getVisibility() == View.VISIBLE)
                holder.resendButton.setVisibility(View.GONE);
        } else
        if(holder.resendButton.getVisibility() != View.VISIBLE)
            holder.resendButton.setVisibility(View.VISIBLE);
        String icon = message.getIcon();
        // A non-empty icon name becomes an upload URL ending in ".jpg". A null or empty name
        // passes "", which makes the loader show the default avatar.
        if(!TextUtils.isEmpty(icon))
        {
            String url;
            if(icon.equals(""))
                url = "";
            else
                url = (new StringBuilder("http://file.sportsfan.example/upload/")).append(icon).append(".jpg").toString();
            imageLoader.displayImage(url, holder.avatar, displayOptions, null);
        } else
        {
            imageLoader.displayImage("", holder.avatar, displayOptions, null);
        }
        // The first row always shows its full timestamp.
        if(i == 0)
            holder.timeText.setText(DateUtils.formatUnixTime(message.getTime(), "yyyy-MM-dd HH:mm:ss"));
        if(i > 0)
        {
            // Compares this message with the previous one, treating times as milliseconds and
            // flooring to whole minutes. For example, 150000 ms gives 150 s and then 2 minutes, so
            // the time is shown; 90000 ms gives 1 minute, so the text is cleared.
            long diff = message.getTime() - ((ChatMessage)items.get(i - 1)).getTime();
            int minutes = (int)(diff / 1000L);
            minutes /= 60;
            if(minutes > 1)
                holder.timeText.setText(DateUtils.formatUnixTime(message.getTime(), "yyyy-MM-dd HH:mm:ss"));
            else
                holder.timeText.setText("");
        } else
        if(getCount() > 1 && i == getCount() - 1)
        {
            long diff = System.currentTimeMillis() - ((ChatMessage)items.get(i - 1)).getTime();
            int minutes = (int)(diff / 1000L);
            minutes /= 60;
            if(minutes > 1)
                holder.timeText.setText(DateUtils.formatUnixTime(message.getTime(), "yyyy-MM-dd HH:mm:ss"));
            else
                holder.timeText.setText("");
        }
        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must exceed every value getItemViewType can return, so the sum of the two fields must
        // stay below 8.
        return 8;
    }

    @Override
    public void onClick(View view)
    {
        // Only the resend button reacts; clicks from any other view id are ignored.
        switch(view.getId())
        {
        default:
            return;

        case R.id.chat_item_fail: 
            showResendDialog(view, (ChatMessage)view.getTag());
            return;
        }
    }

    @Override
    public boolean onLongClick(View view)
    {
        // Returning false leaves long presses unconsumed, so default handling still runs.
        view.getId();
        return false;
    }

    private ArrayList items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Package-private so the dialog listeners can dismiss it. It holds only the last dialog built
     * by showResendDialog.
     */
    Dialog resendDialog;

}

package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for MessageAdapter2, kept in the row view's tag.
 */
class MessageViewHolder {
    final MessageAdapter2 adapter;
    TextView content;
    View resendButton;
    ImageView avatar;
    TextView timeText;

    MessageViewHolder(MessageAdapter2 messageadapter2) {
        adapter = messageadapter2;
    }
}

package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for ChatMessageAdapter, kept in the row view's tag.
 */
class MessageViewHolder {
    final ChatMessageAdapter adapter;
    TextView content;
    View resendButton;
    ImageView avatar;
    TextView timeText;

    MessageViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}

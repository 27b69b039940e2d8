/*
 * Closes the chat adapter's current resend dialog when the cancel button is clicked, by dismissing
 * the dialog stored in the adapter's shared field.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.View;

class DismissClickListener
    implements android.view.View.OnClickListener
{

    DismissClickListener(ChatMessageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        adapter.resendDialog.dismiss();
    }

    final ChatMessageAdapter adapter;
}

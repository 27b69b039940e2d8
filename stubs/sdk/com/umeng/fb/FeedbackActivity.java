// Stand-in for the Umeng feedback SDK's feedback screen, written for this project: a text box, a send button and the
// texts sent so far. There is no feedback service: a sent text is kept on the phone (preferences "umeng_feedback");
// an empty one is not sent.
package com.umeng.fb;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackActivity extends ListActivity implements View.OnClickListener {
    private SharedPreferences store;
    private JSONArray sent;
    private EditText text;
    private ArrayAdapter<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        text = new EditText(this);
        text.setId(android.R.id.edit);
        text.setHint("请输入您的意见");
        layout.addView(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(this);
        layout.addView(send, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView sentList = new ListView(this);
        sentList.setId(android.R.id.list);
        layout.addView(sentList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(layout);

        store = getSharedPreferences("umeng_feedback", MODE_PRIVATE);
        list = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        try {
            sent = new JSONArray(store.getString("sent", "[]"));
            for (int i = 0; i < sent.length(); i++) {
                list.add(sent.getString(i));
            }
        } catch (JSONException e) {
            sent = new JSONArray();
        }
        setListAdapter(list);
    }

    /** Send: keeps the text and lists it; an empty text is not sent. */
    @Override
    public void onClick(View v) {
        String content = text.getText().toString().trim();
        if (content.isEmpty()) return;
        sent.put(content);
        store.edit().putString("sent", sent.toString()).commit();
        list.add(content);
        text.setText("");
    }
}

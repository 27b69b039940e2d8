/*
 * Shows a titled dialog of three or four text options in which the user highlights one and
 * confirms it. The constructor only stores the title, option texts, the fourth-option flag and the
 * listener; onCreate inflates the layout, looks up the views and applies those stored values.
 * Tapping an option records its trimmed text as the selection and paints it red_base while the
 * others turn white; submit passes a non-empty selection to the listener and then dismisses, while
 * cancel only dismisses.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

public class OptionSelectDialog extends Dialog implements
		android.view.View.OnClickListener {

	private String option1;
	private String option2;
	private boolean showFourth;
	private String option3;
	private OnTextSetListener listener;
	private String title;
	private Context context;
	private TextView optionButton1;
	private TextView optionButton2;
	private TextView optionButton3;
	/**
	 * Holds the last tapped option's text; it starts null and is not cleared on dismiss, so a
	 * reused instance keeps its earlier selection and highlight.
	 */
	private String selectedText;
	private TextView titleView;
	private TextView optionButton4;
	private TextView extraButton;

	public OptionSelectDialog(Context context, int theme, String title,
			String option1, String option2, String option3, boolean showFourth,
			OnTextSetListener listener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.showFourth = showFourth;
	}

	/**
	 * Uses the views found in onCreate, so it only works after the dialog has been created; the
	 * fourth option keeps whatever text the layout gives it.
	 */
	public void setOptions(String title, String option1, String option2,
			String option3) {
		titleView.setText(title);
		optionButton1.setText(option1);
		optionButton2.setText(option2);
		optionButton3.setText(option3);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Submit has no break: after handing over a non-empty selection it falls through to the
		// cancel case, so both buttons dismiss; with nothing chosen, submit just closes.
		case R.id.vote_team_or_star_dialog_submit:
			if (!TextUtils.isEmpty(selectedText)) {
				listener.onTextSet(selectedText);
			}
		case R.id.vote_team_or_star_dialog_cancel:
			dismiss();
			break;
		// Each option case stores that option's trimmed text and highlights only it; the fourth
		// option is repainted white even while it is hidden.
		case R.id.option_1:
			selectedText = optionButton1.getText().toString().trim();
			optionButton1.setBackgroundColor(context.getResources().getColor(
					R.color.red_base));
			optionButton2.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton3.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton4.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			break;
		case R.id.option_2:
			selectedText = optionButton2.getText().toString().trim();
			optionButton1.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton2.setBackgroundColor(context.getResources().getColor(
					R.color.red_base));
			optionButton3.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton4.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			break;
		case R.id.option_3:
			selectedText = optionButton3.getText().toString().trim();
			optionButton1.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton2.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton3.setBackgroundColor(context.getResources().getColor(
					R.color.red_base));
			optionButton4.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			break;
		case R.id.option_4:
			selectedText = optionButton4.getText().toString().trim();
			optionButton1.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton2.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton3.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			optionButton4.setBackgroundColor(context.getResources().getColor(
					R.color.red_base));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A touch outside the dialog cancels it without calling the listener.
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.vote_team_or_star_dialog);
		findViewById(R.id.vote_team_or_star_dialog_submit)
				.setOnClickListener(this);
		findViewById(R.id.vote_team_or_star_dialog_cancel)
				.setOnClickListener(this);
		optionButton1 = (TextView) findViewById(R.id.option_1);
		optionButton2 = (TextView) findViewById(R.id.option_2);
		optionButton3 = (TextView) findViewById(R.id.option_3);
		titleView = (TextView) findViewById(R.id.vote_team_or_star_dialog_title);
		optionButton4 = (TextView) findViewById(R.id.option_4);
		extraButton = (TextView) findViewById(R.id.option_extra);
		// The flag shows or removes both the fourth option and the extra view; the extra view gets
		// no click listener here.
		optionButton4.setVisibility(showFourth ? View.VISIBLE : View.GONE);
		extraButton.setVisibility(showFourth ? View.VISIBLE : View.GONE);
		// Stored values are applied only now, because the views do not exist before
		// setContentView.
		setOptions(title, option1, option2, option3);
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
	}
}

/*
 * A dialog whose only content is a loading image with a round-progress animation attached. Both
 * are built in the constructor using the given context and theme.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class VideoLoadingDialog extends Dialog {

	final VideoPlayActivity activity;

	public VideoLoadingDialog(VideoPlayActivity activity, Context context,
			int theme) {
		super(context, theme);
		this.activity = activity;
		ImageView imgView = new ImageView(activity);
		imgView.setImageResource(R.drawable.zhiboload);
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.progress_round);
		imgView.setAnimation(anim);
		setContentView(imgView);
	}

}

/*
 * Fills a grid with face images. Each position's string is trimmed and used as an asset path for
 * FaceLoader, and the decoded bitmap is set on the item's ImageView. Item views are inflated once
 * and then recycled, with a FaceViewHolder kept in the view's tag so the icon lookup happens only
 * once per view. The context must be an Activity, because its layout inflater is used.
 */
package com.pelnotra.icodestar.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.pelnotra.icodestar.common.face.FaceLoader;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.List;

public class FaceGridAdapter extends ArrayAdapter {
	private Context context;

	private List faces;

	public FaceGridAdapter(Context context, int textViewResId, List faces) {
		// Resource id 0 is passed because getView inflates its own layout; textViewResId is not
		// used.
		super(context, 0, faces);
		this.context = context;
		this.faces = faces;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder viewHolder;
		if (convertView == null) {
			// The cast throws ClassCastException when the context is not an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.z_a_a_face_grid_view_item, null);
			viewHolder = new FaceViewHolder(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FaceViewHolder) convertView.getTag();
		}
		
		Logger.logInfo("arrfaces.get(position) : " + ((String) faces.get(position)));
		
		ImageView icon = viewHolder.getIcon();
		
		// Casting to int truncates the density, so 1.5 becomes 1 and takes the 32dp branch, while
		// 2.0 and higher skip it.
		int ppi = (int) context.getResources().getDisplayMetrics().density;
		// low density screens show the face at 32dp
		if(ppi <= 1) {
			ViewGroup.LayoutParams params = icon.getLayoutParams();
			params.height = DisplayUtil.dipToPx(context, 32.0F);
			params.width = DisplayUtil.dipToPx(context, 32.0F);
			icon.setLayoutParams(params);
		}
		
		icon.setImageBitmap(FaceLoader.loadFaceBitmap(context, ((String) faces
			.get(position)).trim()));
		return convertView;
	}

}

/*
 * Search-submit listener for FansClubActivity. Submitted text is tested against the empty string,
 * and nothing further is done with it.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchSubmitListener;

class FansClubTextCallback implements OnSearchSubmitListener {
	final FansClubActivity activity;

	FansClubTextCallback(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchSubmit(String text) {
		if(!"".equals(text)){
			
		}
	}

}

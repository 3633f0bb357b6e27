/*
 * Reuses the base about view, hiding three of its link rows by id once the base constructor has
 * built them.
 */
package com.callelin.udpdisplay.cv;

import android.view.View;

import com.callelin.appbase.R;

import app.views.AboutBase;

public class CvAbout extends AboutBase {

	public CvAbout() {
		super();
		findViewById(R.id.appbase_ll_gp_page).setVisibility(View.GONE);
		findViewById(R.id.appbase_ll_youtube_channel).setVisibility(View.GONE);
		findViewById(R.id.appbase_ll_github).setVisibility(View.GONE);
	}

}

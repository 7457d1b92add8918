/*
 * Shows a confirmation screen whose only behavior is its OK button, which finishes the activity
 * referenced by the inherited activity field. The image, title and address views are bound, but
 * nothing here fills them, so they keep what the layout defines.
 */
package com.gallarex.ui.MyAds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThankyouFragment extends BaseFragment {

      @BindView(R.id.imgService)
	  CircleImageView imgService;
   	  @BindView(R.id.tvServiceTitle)
	  TextView tvServiceTitle;
   	  @BindView(R.id.tvAddress)
	  TextView tvAddress;
   	  @BindView(R.id.btnOk)
	  Button btnOk;
	  private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_thankyou, container, false);
		// Binding also attaches onClick to btnOk through the OnClick annotation.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@OnClick({R.id.btnOk})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnOk:
				// This closes the whole activity, not just this fragment.
				activity.finish();
				break;
			default:
				break;
		}
	}
}

/*
 * Confirmation screen that Service shows after a post is sent. It inflates fragment_thankyou,
 * binds its views, and, when hosted by a Service whose orderPlaced is true, replaces the two text
 * lines with order-placed wording; otherwise the layout's text stays. The OK button opens Posts
 * with from set to post, the same route Service uses for back presses on this page.
 */
package com.gallarex.ui.post_service;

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
import com.gallarex.ui.posts.Posts;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThankyouFragment extends BaseFragment {
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.imgService)
    CircleImageView imgService;
    @BindView(R.id.tvServiceTitle)
    TextView tvServiceTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btnOk)
    Button btnOk;

    private View rootView;

    private void showOrderPlacedMessage() {
        // The instanceof check keeps the cast from failing when the fragment sits in another
        // activity; the text then stays as the layout sets it.
        if (getActivity() instanceof Service) {
            if (((Service) getActivity()).orderPlaced) {
                tv1.setText("Your Order has been placed");
                tv2.setText("You will be notified Once it is accepted");
            }
        }
    }

    @OnClick(R.id.btnOk)
    public void onClick(View view) {
        // Only btnOk is wired to this method, so the check always matches as wired.
        if (view.getId() == R.id.btnOk) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "post");
            gotoActivity(Posts.class, bundle, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_thankyou, container, false);
        // Binding must come before showOrderPlacedMessage, which writes to tv1 and tv2.
        ButterKnife.bind(this, rootView);
        showOrderPlacedMessage();
        return rootView;
    }
}

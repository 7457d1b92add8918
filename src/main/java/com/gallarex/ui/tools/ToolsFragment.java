/*
 * Presents a menu of tool entries and routes each tap to another screen or to a dialog. When the
 * view is created, setupViews binds the layout rows through ButterKnife and then reads the
 * optional "from" argument; the value "sos", in any letter case, hides most entries and reveals
 * the SOS row. Click listeners then launch Broadcast, Analyse, Treasure, WhatsApp sending, the
 * delivery and trip forms, and the option lists. Delivery and trip share one activity, as do the
 * four option lists, and a bundle key tells them apart. The SOS row opens a dialog built in
 * showSosDialog.
 */
package com.gallarex.ui.tools;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.analyse.Analyse;
import com.gallarex.ui.anyDelivery.AnyDeliveryActivity;
import com.gallarex.ui.broadcast.Broadcast;
import com.gallarex.ui.sendWhatsapp.SendWhatsappActivity;
import com.gallarex.ui.toolsOpt.ToolsOptActivity;
import com.gallarex.ui.treasure.Treasure;

public class ToolsFragment extends BaseFragment {

    /**
     * Inflated view kept after onCreateView; it is also the root that ButterKnife binds against.
     */
    private View rootView;
    @BindView(R.id.ll_broadcast)
    LinearLayout ll_broadcast;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll_analyse)
    LinearLayout ll_analyse;
    @BindView(R.id.ll_treasure)
    LinearLayout ll_treasure;
    @BindView(R.id.llAnyDelivery)
    LinearLayout llAnyDelivery;
    @BindView(R.id.llAnyTrip)
    LinearLayout llAnyTrip;
    @BindView(R.id.llAnyOpt)
    LinearLayout llAnyOpt;
    @BindView(R.id.ll_sos)
    LinearLayout ll_sos;
    @BindView(R.id.ll_send_whasapp)
    LinearLayout ll_send_whasapp;
    @BindView(R.id.llHotOffers)
    LinearLayout llHotOffers;
    @BindView(R.id.llQueries)
    LinearLayout llQueries;
    @BindView(R.id.llLocalJobs)
    LinearLayout llLocalJobs;
    @BindView(R.id.llSharedTrip)
    LinearLayout llSharedTrip;

    /**
     * Holds the "from" argument, or stays empty when none was supplied; it is forwarded unchanged
     * to the WhatsApp screen.
     */
    private String from = "";

    private void setupViews(View view) {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it from this view.
        ButterKnife.bind(this, view);

        // Opened for SOS: show only the SOS entry and the remaining shared tools
        if (getArguments() != null && getArguments().getString("from") != null) {
            from = getArguments().getString("from");
            // Any other non-null value leaves every row at the visibility given by the layout.
            if (from.equalsIgnoreCase("sos")) {
                ll1.setVisibility(View.GONE);
                ll_treasure.setVisibility(View.GONE);
                ll_sos.setVisibility(View.VISIBLE);
                llAnyDelivery.setVisibility(View.GONE);
                llAnyTrip.setVisibility(View.GONE);
                llHotOffers.setVisibility(View.GONE);
                llQueries.setVisibility(View.GONE);
                llLocalJobs.setVisibility(View.GONE);
                llSharedTrip.setVisibility(View.GONE);
            }
        }
        // Broadcast and Analyse are started with a plain intent and no extras, and neither is
        // hidden in SOS mode.
        ll_broadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Broadcast.class);
                getActivity().startActivity(i);
            }
        });
        ll_analyse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Analyse.class);
                getActivity().startActivity(i);
            }
        });
        ll_treasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Treasure.class,null, false);
            }
        });
        ll_send_whasapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WhatsApp screen receives the current "from" value, which is "" unless the
                // arguments supplied one.
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                gotoActivity(SendWhatsappActivity.class,bundle, false);
            }
        });
        ll_sos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSosDialog();
            }
        });
        llAnyDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery and trip share AnyDeliveryActivity; the "type" value, "anyDelivery" or
                // "anyTrip", is what selects between them.
                Bundle bundle = new Bundle();
                bundle.putString("type", "anyDelivery");
                gotoActivity(AnyDeliveryActivity.class, bundle, false);
            }
        });
        llAnyTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "anyTrip");
                gotoActivity(AnyDeliveryActivity.class, bundle, false);
            }
        });
        llHotOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four list entries all open ToolsOptActivity, and the "optType" value chosen
                // here ("offers", "queries", "jobs", "sharedTrip") must match the strings that
                // ToolsOptActivity and its presenter compare against, or that screen sends no
                // request.
                Bundle bundle = new Bundle();
                bundle.putString("optType", "offers");
                gotoActivity(ToolsOptActivity.class, bundle, false);
            }
        });
        llQueries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("optType", "queries");
                gotoActivity(ToolsOptActivity.class, bundle, false);
            }
        });

        llLocalJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("optType", "jobs");
                gotoActivity(ToolsOptActivity.class, bundle, false);
            }
        });

        llSharedTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("optType", "sharedTrip");
                gotoActivity(ToolsOptActivity.class, bundle, false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tools, container, false);
        setupViews(rootView);
        return rootView;
    }

    /**
     * Shows a dialog with a transparent background whose close and switch buttons both only cancel
     * it; neither choice triggers anything else.
     */
    public void showSosDialog() {
        Dialog sosDialog = new Dialog(getActivity());
        sosDialog.setContentView(R.layout.dialog_sos);
        // Clearing the window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        sosDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sosDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sosDialog != null) {
                    sosDialog.cancel();
                }
            }
        });
        sosDialog.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sosDialog != null) {
                    sosDialog.cancel();
                }
            }
        });
        sosDialog.show();
    }

}

/*
 * Shows the second page of the WhatsApp screen by inflating fragment_my_whatsapp; initViews is
 * empty, so no behaviour is attached to the layout.
 */
package com.gallarex.ui.sendWhatsapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.R;
import com.gallarex.ui.BaseFragment;

public class MyWhatsappFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_my_whatsapp, container, false);
        initViews();
        return view;
    }

    private void initViews() {
    }
}

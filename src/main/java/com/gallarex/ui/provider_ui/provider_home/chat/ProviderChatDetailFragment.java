/*
 * Shows a chat's messages: on view creation it binds the RecyclerView, then attaches a
 * ChatDetailAdapter built over the fragment's chats list and chatTitle. Both values are read when
 * the adapter is built, so they must be set before onCreateView runs to reach it.
 */
package com.gallarex.ui.provider_ui.provider_home.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.ChatDetailAdapter;

import java.util.ArrayList;

public class ProviderChatDetailFragment extends BaseFragment {

    String chatTitle;

    @BindView(R.id.rvChatDetail)
    RecyclerView rvChatDetail;
    private View rootView;
    ArrayList<ChatDetailRes.Chat> chats = new ArrayList<>();

    


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_detail, container, false);
        // Binding has to happen before setupRecyclerView, which reads rvChatDetail.
        ButterKnife.bind(this, rootView);

        setupRecyclerView();


        return rootView;
    }

    private void setupRecyclerView() {
        // The third argument reverses the layout, so position 0 sits at the bottom and the list
        // fills upward from there.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        rvChatDetail.setLayoutManager(linearLayoutManager);
        ChatDetailAdapter adapter = new ChatDetailAdapter(chats, chatTitle);
        rvChatDetail.setAdapter(adapter);
    }

}

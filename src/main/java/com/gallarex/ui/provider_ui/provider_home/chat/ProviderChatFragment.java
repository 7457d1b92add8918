/*
 * Shows the provider's chat list: onCreateView binds the RecyclerView and attaches a
 * ChatListAdapter that gets this fragment as its click listener and mChatList as its data. A
 * tapped chat makes the hosting ProviderHome show another screen.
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
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.ChatListAdapter;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;

import java.util.ArrayList;

public class ProviderChatFragment extends BaseFragment implements ChatListAdapter.OnChatClickListener{

    private View rootView;

    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;

    ArrayList<ChatListRes.ChatList> mChatList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_list, container, false);
        // Must run before setupRecyclerView, which uses the bound rvChatList.
        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        return rootView;
    }

    private void setupRecyclerView() {

        // Chat list
        rvChatList.setLayoutManager(new LinearLayoutManager(activity));
        ChatListAdapter adapter = new ChatListAdapter(this, mChatList);
        rvChatList.setAdapter(adapter);

    }

    /**
     * Casts the host activity to ProviderHome, so this fragment works only inside that activity;
     * the arguments are fixed, so the same call is made whichever chat is tapped.
     */
    @Override
    public void onChatClick(ChatListRes.ChatList chat) {
        ((ProviderHome) activity).showFragment(7, null, true, false);
    }

}

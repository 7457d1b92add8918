/*
 * Loads and displays the current user's conversations and opens one when it is tapped.
 * PREFERRED_LOGIN picks the request: value 2 fetches the provider-side list and any other value
 * the user-side list, both keyed by USER_ID. Results refill the shared chats list in place. An
 * empty or failed result hides the recycler and shows the server message instead.
 */
package com.gallarex.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.models.chat.ChatListReq;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class ChatListFragment extends BaseFragment implements ChatListAdapter.OnChatClickListener, ChatView {

    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private View rootView;
    ChatListAdapter adapter;
    ChatPresenter presenter;
    ArrayList<ChatListRes.ChatList> chats = new ArrayList<>();


    private void loadChatListAsProvider() {
        AppLog.e("ChatListFragment", "ChatListProvider Called");
        // When offline no request is sent, and the list keeps its current contents and visibility.
        if (!isOnline())
            return;

        ChatListReq input = new ChatListReq();
        input.setUserID(appPreference.getString("USER_ID"));
        presenter.getChatListAsProvider(input);
    }

    private void loadChatListAsUser() {
        AppLog.e("ChatListFragment", "ChatListUser Called");
        if (!isOnline())
            return;

        ChatListReq input = new ChatListReq();
        input.setUserID(appPreference.getString("USER_ID"));
        presenter.getChatListAsUser(input);
    }

    private void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new ChatPresenter(this);
        // The adapter is created before the load starts, so the result handler can notify it.
        setupRecyclerView();
        loadChatList();
    }

    private void setupRecyclerView() {
        rvChatList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChatListAdapter(this, chats);
        rvChatList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_list, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onMessageSent(BaseRes input) {

    }

    @Override
    public void onChatListResult(ChatListRes input) {
        AppLog.e("ChatListFragment", "ChatListRes: " + input.toString());
        if (input.isStatus()) {
            chats.clear();
            // Example: a successful result with zero chats hides the list and shows the server
            // message. With three chats the message is cleared and the list is shown.
            chats.addAll(input.getChatting());
            adapter.notifyDataSetChanged();
            if (chats.size() == 0) {
                tvEmpty.setText(input.getMsg());
                rvChatList.setVisibility(View.GONE);
            } else {
                tvEmpty.setText("");
                rvChatList.setVisibility(View.VISIBLE);
            }

        } else {
            tvEmpty.setText(input.getMsg());
            rvChatList.setVisibility(View.GONE);
        }
    }

    @Override

    public void onChatDetailResult(ChatDetailRes input) {

    }


    public void loadChatList() {
        if (appPreference.getInt("PREFERRED_LOGIN") == 2) {
            loadChatListAsProvider();
        } else {
            loadChatListAsUser();
        }
    }

    @Override
    public void onChatClick(ChatListRes.ChatList chat) {
        Bundle bundle = new Bundle();
        // The partner id goes under providerId in both roles: role 2 sends the chat's user id,
        // other roles its provider id. Chat opens the detail view only for a non-zero providerId,
        // so a zero id falls back to the list.
        if (appPreference.getInt("PREFERRED_LOGIN") == 2) {
            bundle.putInt("providerId", chat.getUserID());
        } else {
            bundle.putInt("providerId", chat.getProviderID());
        }
        bundle.putString("name", chat.getName());
        bundle.putInt("requestId", chat.getRequestID());
        bundle.putString("image", chat.getImage());
        // Opens a new Chat activity with these extras, instead of calling showChatDetail on the
        // current host.
        gotoActivity(Chat.class, bundle, false);
    }
}

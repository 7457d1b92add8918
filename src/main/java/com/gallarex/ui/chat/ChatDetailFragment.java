/*
 * Shows a single conversation and sends new messages through ChatPresenter. initView reads the
 * partner id, request id, image and name from the arguments, starts fetching the messages, then
 * binds the shared chats list to ChatDetailAdapter. Every successful send triggers a full reload
 * of the conversation. The PREFERRED_LOGIN preference decides which request fields take which id:
 * with value 2 the user's own id goes in the provider field and the partner's in the user field.
 * isChatOpen is true while the fragment is resumed.
 */
package com.gallarex.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.chat.ChatDetailReq;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.models.chat.SendMsgReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class ChatDetailFragment extends BaseFragment implements ChatView,  View.OnClickListener {

    @BindView(R.id.rvChatDetail)
    RecyclerView rvChatDetail;
    @BindView(R.id.edtMsg)
    EditText edtMsg;
    @BindView(R.id.imgSend)
    ImageView imgSend;
    private View rootView;
    ChatDetailAdapter adapter;
    ChatPresenter presenter;
    ArrayList<ChatDetailRes.Chat> chats = new ArrayList<>();
    /**
     * providerId holds the other party's id in either role. ChatListFragment stores either the
     * chat's user id or its provider id under that key, depending on the role.
     */
    int providerId, requestId;
    String image;
    String name;

    private void sendMessage() {
        SendMsgReq input = new SendMsgReq();
        // In role 2 the partner id is sent as a string in the user field, and the own id is parsed
        // from its stored string into the provider field. Integer.valueOf throws if USER_ID is not
        // numeric.
        if (appPreference.getInt("PREFERRED_LOGIN") == 2) {
            input.setUserID(providerId + "");
            input.setProviderID(Integer.valueOf(appPreference.getString("USER_ID")));
            input.setRequest_ID(requestId);
        } else {
            input.setUserID(appPreference.getString("USER_ID"));
            input.setProviderID(providerId);
            input.setRequest_ID(requestId);
        }
        // The text is sent exactly as typed. The only guard is the emptiness check in onClick.
        input.setMsg(edtMsg.getText().toString());
        input.setUserType(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.sendMessage(input);
    }

    private void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new ChatPresenter(this);
        providerId = getArguments().getInt("providerId", 0);
        requestId = getArguments().getInt("requestId", 0);
        image = getArguments().getString("image");
        name = getArguments().getString("name");
        // The load starts before setupRecyclerView creates the adapter, so onChatDetailResult
        // relies on the response arriving after initView returns.
        loadChatDetail();
        setupRecyclerView();
        // edtMsg gets this listener too, but onClick reacts only to imgSend.
        edtMsg.setOnClickListener(this);
        imgSend.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        rvChatDetail.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new ChatDetailAdapter(chats, image);
        rvChatDetail.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSend:
                // Empty text sends nothing. Text of only spaces counts as non-empty and is sent.
                if (!TextUtils.isEmpty(edtMsg.getText()))
                    sendMessage();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_detail, container, false);
        initView(rootView);
        // Opening a conversation also resets the stored chat_count to zero.
        appPreference.set("chat_count",0);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isChatOpen becomes false on pause and true again on resume, so it reflects whether this
        // conversation is in the foreground.
        appPreference.set("isChatOpen", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        appPreference.set("isChatOpen", true);
    }

    /********************************
     * API CALL
     ***************************************/
    public void loadChatDetail() {
        ChatDetailReq input = new ChatDetailReq();
        if (appPreference.getInt("PREFERRED_LOGIN") == 2) {
            input.setProviderID(Integer.valueOf(appPreference.getString("USER_ID")));
            input.setUserID(providerId + "");
        } else {
            input.setUserID(appPreference.getString("USER_ID"));
            input.setProviderID(providerId);
        }
        input.setUserType(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.getChatDetail(input);
    }


    /********************************
     * API RESPONSE
     ***************************************/

    @Override
    public void onMessageSent(BaseRes input) {
        AppLog.e("SendMsg Res: ", input.getMsg());
        // On success the field is cleared and the conversation reloaded; the loading dialog stays
        // up until that reload's result hides it. On failure the dialog is hidden here, because
        // the presenter does not hide it for sends.
        if (input.isStatus()) {
            edtMsg.setText("");
            hideKeyBoard(rootView);
            loadChatDetail();
        } else {
            hideDialog();
            showToast(input.getMsg());
        }
    }

    @Override
    public void onChatDetailResult(ChatDetailRes input) {
        AppLog.e("ChatDetail RES:", input.toString());
        if (input.isStatus()) {
            // The list is replaced in place, keeping the instance the adapter holds, then scrolled
            // to the newest message at the last index. The toolbar title is set to the partner
            // name, which requires the host activity to be Chat.
            chats.clear();
            chats.addAll(input.getChat());
            adapter.notifyDataSetChanged();
            if (!chats.isEmpty())
                rvChatDetail.smoothScrollToPosition(chats.size() - 1);
            ((Chat) getActivity()).setToolbarTitle(name);
        } else {
            showToast(input.getMsg());
        }
    }

    /**
     * List results are not expected on this screen and are ignored.
     */
    @Override
    public void onChatListResult(ChatListRes input) {

    }
}

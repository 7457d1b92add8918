/*
 * Hosts the chat screen in one fragment container, showing either the conversation list or a
 * single conversation. onCreate chooses the detail view when the launching intent carries a
 * non-zero providerId, and the list otherwise. ChatListFragment relaunches this activity with such
 * extras when a row is tapped. Opening the screen resets the stored chat_count to zero.
 */
package com.gallarex.ui.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Chat extends BaseActivity{

    ChatListFragment chatListFragment;
    ChatDetailFragment chatDetailFragment;


    private void showChatList(){
        setTitleText(getResources().getString(R.string.title_chat));
        chatListFragment = new ChatListFragment();
        FragmentTransaction loTransaction = getSupportFragmentManager().beginTransaction();
        loTransaction.replace(R.id.fragment, chatListFragment);
        loTransaction.commit();
    }

    public void showChatDetail(Bundle bundle){
        setTitleText("Chat Detail");
        chatDetailFragment = new ChatDetailFragment();
        // The bundle becomes the fragment's arguments, so it must carry the providerId, requestId,
        // image and name keys that ChatDetailFragment reads.
        chatDetailFragment.setArguments(bundle);
        FragmentTransaction loTransaction = getSupportFragmentManager().beginTransaction();
        loTransaction.replace(R.id.fragment, chatDetailFragment);
        loTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        setToolbarTitle(getResources().getString(R.string.title_chat));

        // Example: extras with providerId 7 open the detail view with those same extras. Missing
        // extras, or a providerId of 0, fall back to the list.
        if (getIntent().getExtras()!=null && getIntent().getExtras().getInt("providerId",0) !=0){
            showChatDetail(getIntent().getExtras());
        }else{
            showChatList();
        }

        appPreference.set("chat_count",0);
    }

}

/*
 * Callbacks through which ChatPresenter delivers chat results. The dialog and failure methods the
 * presenter also calls come from BaseView.
 */
package com.gallarex.ui.chat;

import com.gallarex.models.BaseRes;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.ui.BaseView;

public interface ChatView extends BaseView {

    void onMessageSent(BaseRes input);

    void onChatDetailResult(ChatDetailRes input);

    void onChatListResult(ChatListRes input);
}

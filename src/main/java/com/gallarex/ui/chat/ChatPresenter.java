/*
 * Connects the chat screens to ApiManager: each request method shows the view's loading dialog and
 * starts a call with this presenter as the callback. onSuccess routes a result by API code to the
 * matching ChatView method, casting the response to the expected type. The error, failure and
 * unauthorized callbacks hide the dialog and notify the view.
 */
package com.gallarex.ui.chat;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.chat.ChatDetailReq;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.models.chat.ChatListReq;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.models.chat.SendMsgReq;
import com.gallarex.utils.AppLog;

public class ChatPresenter implements ApiManager.ApiCallback {
    ChatView view;
    ApiManager api;

    public ChatPresenter(ChatView view) {
        this.view = view;
        api = new ApiManager();
    }

    public void getChatDetail(ChatDetailReq req) {
        view.showDialog();
        api.getChatDetail(this, req);
    }

    public void sendMessage(SendMsgReq req) {
        view.showDialog();
        api.sendChatMessage(this, req);
    }

    public void getChatListAsProvider(ChatListReq req) {
        view.showDialog();
        api.getChatList(this, req);
    }

    public void getChatListAsUser(ChatListReq req) {
        view.showDialog();
        // The user-side list uses the history call. Both list calls report back through
        // onChatListResult.
        api.getChatHistory(this, req);
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // Non-success HTTP codes end the same way as failures: the dialog is hidden and the view
        // gets onFailure.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes input, int responseCode) {
        // Codes 28, 30 and 32 hide the dialog before delivering their result. Code 29 leaves it to
        // the view, since a successful send is followed by a reload. Any other code is ignored,
        // and the dialog stays showing.
        switch (apiCode) {
            case 29: // message sent
                view.onMessageSent(input);
                break;
            case 28: // chat detail
                view.hideDialog();
                view.onChatDetailResult((ChatDetailRes) input);
                break;
            case 30: // chat list
                view.hideDialog();
                view.onChatListResult((ChatListRes) input);
                break;
            case 32: // chat list
                view.hideDialog();
                view.onChatListResult((ChatListRes) input);
                break;
        }
    }


    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

    }

    @Override
    public void onUnauthorized(String message) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + message);
        }
    }

    @Override
    public void onFailure(int apiCode, String message) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + message);
        }
    }
}

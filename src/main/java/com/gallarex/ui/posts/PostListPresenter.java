/*
 * Drives the post list screen. loadPosts and cancelPost show a progress dialog on the view and
 * pass a request to ApiManager with this presenter as the callback. The callback methods then hide
 * the dialog and route each result back to PostListView. Results are told apart by the numeric
 * apiCode that onSuccess receives. The position of the post being cancelled is held in a field
 * between cancelPost and its reply, so a second cancel sent before the first is answered replaces
 * it.
 */
package com.gallarex.ui.posts;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.posts.CancelPostReq;
import com.gallarex.models.posts.PostListReq;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.utils.AppLog;

public class PostListPresenter implements ApiManager.ApiCallback {

    PostListView view;
    ApiManager repository;
    /**
     * Row index of the post whose cancel request is in flight; it is read back only when the
     * apiCode 7 reply arrives.
     */
    int cancelPosition;

    public PostListPresenter(PostListView view) {
        this.view = view;
        repository = new ApiManager();
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

    }

    @Override
    public void onSuccess(int apiCode, BaseRes baseResponse, int responseCode) {
        // The callbacks check for a null view, but cancelPost and loadPosts call the view
        // directly, so those two need a live view.
        if (view != null) {
            view.hideDialog();
            // 6: post list response, 7: cancel post response
            switch (apiCode) {
                case 6:
                    // Any other response type arriving under apiCode 6 throws ClassCastException
                    // at this cast.
                    PostListRes postListRes = (PostListRes) baseResponse;
                    AppLog.e("PostListPresenter", "postListRes ; " + postListRes);
                    if (postListRes.isStatus())
                        view.showPosts(postListRes.getPostList());
                    else
                        view.showPostListError(((PostListRes) baseResponse).getMsg());
                    break;
                case 7:
                    AppLog.e("PostListPresenter", "postListRes ; " + baseResponse);
                    // Cancel replies use only the base status and message; on success the stored
                    // cancelPosition tells the view which row was cancelled.
                    if (baseResponse.isStatus())
                        view.showCancelSuccess(baseResponse.getMsg(), cancelPosition);
                    else view.showMessage(baseResponse.getMsg());
                    break;
            }

        }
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
    public void onErrorCode(int apiCode, int responseCode) {
        // Both error paths give the view the same onFailure call; apiCode and the response code
        // reach only the log.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }

    }

    @Override
    public void onFailure(int apiCode, String t) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + t);
        }

    }

    public void cancelPost(CancelPostReq req, int pos) {
        view.showDialog();
        // The position is stored before the request goes out so that it is already in place when
        // onSuccess handles the reply.
        this.cancelPosition = pos;
        repository.deletePostRequest(this, req);
    }

    public void loadPosts(PostListReq req) {
        view.showDialog();
        repository.getPostList(this, req);
    }
}

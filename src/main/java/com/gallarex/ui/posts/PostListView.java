/*
 * Callbacks the post list presenter uses to push loaded posts, load errors, cancel results keyed
 * by row position, and plain messages to the screen.
 */
package com.gallarex.ui.posts;

import com.gallarex.models.posts.PostListRes;
import com.gallarex.ui.BaseView;

import java.util.ArrayList;

public interface PostListView extends BaseView {

    void showPosts(ArrayList<PostListRes.PostListData> list);
    void showPostListError(String error);
    void showCancelSuccess(String msg,int pos);
    void showMessage(String msg);

}

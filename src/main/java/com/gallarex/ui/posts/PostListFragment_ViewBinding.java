/*
 * Looks up the fragment's recycler and error text in its inflated root and stores them in its
 * fields. unbind clears both fields and its own target, so a second call returns at once.
 */
package com.gallarex.ui.posts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PostListFragment_ViewBinding implements Unbinder {
    private PostListFragment target;

    public PostListFragment_ViewBinding(PostListFragment postListFragment, android.view.View view) {
        this.target = postListFragment;
        // The lookup fails if fragment_post_list lacks either id.
        postListFragment.rvPosts = Utils.findRequiredViewAsType(view, R.id.rvPosts, "field 'rvPosts'", RecyclerView.class);
        postListFragment.tvError = Utils.findRequiredViewAsType(view, R.id.tvError, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        PostListFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.rvPosts = null;
        target.tvError = null;
    }
}

/*
 * Renders one conversation's messages, showing each row as one of three layouts: the current
 * user's bubble, the other party's bubble, or a project-closed notice. The layout is chosen per
 * message by its text prefix and by comparing its sender id with USER_ID from AppPreference. The
 * message list is held by reference, so the owning fragment refreshes rows by changing it and
 * calling notifyDataSetChanged.
 */
package com.gallarex.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.utils.AppPreference;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class ChatDetailAdapter extends RecyclerView.Adapter<ChatDetailAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list as is, so changes the caller makes show up after a
     * notify call.
     */
    private final ArrayList<ChatDetailRes.Chat> chats;

    /**
     * Image URL of the other party, shown beside their messages. The current user's own image
     * comes from preferences instead.
     */
    String userImage;
    Context context;
    AppPreference appPreference;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMe)
        LinearLayout llMe;
        @BindView(R.id.llYou)
        LinearLayout llYou;
        @BindView(R.id.ll_projectcompletion)
        LinearLayout llProjectComplete;
        @BindView(R.id.tvMsgProjectClosed)
        TextView tvMsgProjectClosed;

        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvMyMsg)
        TextView tvMyMsg;

        @BindView(R.id.imgMyImg)
        ImageView imgMyImg;
        @BindView(R.id.imgProfile)
        ImageView imgProfile;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ChatDetailAdapter(ArrayList<ChatDetailRes.Chat> chats,String image) {
        this.chats = chats;
        this.userImage = image;
    }

    @Override
    public ChatDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and appPreference are set only here, so binding depends on RecyclerView creating
        // holders before it binds them.
        context = parent.getContext();
        appPreference =AppPreference.getInstance(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatDetailAdapter.ViewHolder holder, int position) {
        // USER_ID is stored as a string and is parsed again on every bind. parseInt throws if the
        // value is missing or not numeric.
        int my_id = Integer.parseInt(appPreference.getString("USER_ID"));
        ChatDetailRes.Chat chat = chats.get(position);
        //automatic project closed messages start with this key; the text after the last "_" is shown
        String keyForProjectComplete="trustclosed_";
        if (!chat.getMsg().startsWith(keyForProjectComplete)){
            holder.llProjectComplete.setVisibility(View.GONE);
            // A matching sender id selects the own-message layout, and any other id selects the
            // other party's layout. Both branches set both visibilities because a recycled holder
            // keeps the previous row's state.
            if (chat.getCheckID() == my_id){
                holder.llMe.setVisibility(View.VISIBLE);
                holder.llYou.setVisibility(View.GONE);
                holder.tvMyMsg.setText(chat.getMsg());
                try {
                    // The avatar is capped at 50 dp converted to pixels, with the app icon as
                    // placeholder. Any exception while loading is swallowed, so the message text
                    // still shows.
                    int size = Utils.dpToPx(context.getResources().getDisplayMetrics(),50);
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.app_icon);
                    options.override(size, size);
                    Glide.with(context).load(appPreference.getString("User_Profile_Image")).apply(options).into(holder.imgMyImg);

                }catch (Exception e){
                    // image loading errors are ignored
                }
            }else {
                holder.llMe.setVisibility(View.GONE);
                holder.llYou.setVisibility(View.VISIBLE);
                holder.tvMsg.setText(chat.getMsg());
                try {
                    int size = Utils.dpToPx(context.getResources().getDisplayMetrics(),50);
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.app_icon);
                    options.override(size, size);
                    Glide.with(context).load(userImage).apply(options).into(holder.imgProfile);

                }catch (Exception e){
                    // image loading errors are ignored
                }

            }
        }else {
            holder.llProjectComplete.setVisibility(View.VISIBLE);
            holder.llMe.setVisibility(View.GONE);
            holder.llYou.setVisibility(View.GONE);

            // Example: "trustclosed_done" splits into [trustclosed, done] and shows "Project
            // Closed : done". For "trustclosed_", split drops the trailing empty string, so
            // "trustclosed" is shown.
            String[] splitTime=chat.getMsg().split("_");
            holder.tvMsgProjectClosed.setText("Project Closed : "+splitTime[splitTime.length-1]);
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

}

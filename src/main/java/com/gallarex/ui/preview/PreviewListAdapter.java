/*
 * Flattens a list of category previews into one scrolling list: each category gives a header row,
 * then one row per provider, then, when showMore is set and the category holds more than four
 * providers, a closing more row. getItemCount, getItemViewType and the name, image and provider
 * lookups each re-walk the previews in that same order, so a change to the row layout must be made
 * in all of them together. Provider rows are filled from provider fields and a follower map keyed
 * by phone number, and taps go to a ProviderActionListener. Binding reads a context captured when
 * holders are created.
 */
package com.gallarex.ui.preview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.gallarex.R;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;

public class PreviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder and read by both bind methods for resources
     * and Glide, so it stays null until a holder has been created.
     */
    Context context;
    /**
     * Follower counts keyed by provider phone number; while null, follower text is left blank.
     */
    JsonObject followers;
    /**
     * Joined straight in front of the provider's first image name with no separator, so any slash
     * must already be in one of the two parts.
     */
    String imageBaseUrl;
    private String TAG = "PreviewListAdapter";
    ProviderActionListener listener;
    ArrayList<PreviewListRes.Preview> previews;
    /**
     * Gates the extra more row after categories with over four providers; every position walk
     * reads it, so rows shift when it changes.
     */
    boolean showMore;

    /**
     * Receives row taps; this adapter always passes 0 as the int argument of the call, direction
     * and WhatsApp callbacks.
     */
    public interface ProviderActionListener {
        void onCallClick(ProviderListRes.Provider provider, int i);

        void onDirectionClick(ProviderListRes.Provider provider, int i);

        void onMoreClick(String str);

        void onPreviewPicClick(ProviderListRes.Provider provider);

        void onProviderClick(ProviderListRes.Provider provider);

        void onWhatsappClick(ProviderListRes.Provider provider, int i);
    }

    public void updateLocation(double d, double d2) {
    }

    /**
     * Latitude and longitude are only logged; the caller's list is kept as the same instance, so
     * edits to it show after a notify.
     */
    public PreviewListAdapter(ProviderActionListener providerActionListener, ArrayList<PreviewListRes.Preview> arrayList, double d, double d2) {
        this.listener = providerActionListener;
        this.previews = arrayList;
        this.showMore = false;
        String str = this.TAG;
        Log.e(str, "PreviewListAdapter called with lat , lng : " + d + " , " + d2);
    }

    /**
     * Rebinds every row so the follower text picks up the new map.
     */
    public void setFollowers(JsonObject followerCount) {
        this.followers = followerCount;
        notifyDataSetChanged();
    }

    /**
     * Counts one header per category plus its providers plus an optional more row; for categories
     * of 3 and 5 providers with showMore set, that is 4 + 7 = 11.
     */
    @Override
    public int getItemCount() {
        int i = 0;
        int i2 = 0;
        for (PreviewListRes.Preview preview : this.previews) {
            i++;
            // A null preview or null provider list still counts its header row.
            if (!(preview == null || preview.getListProvider() == null)) {
                Iterator<ProviderListRes.Provider> it = preview.getListProvider().iterator();
                while (it.hasNext()) {
                    i++;
                    it.next();
                }
            }
            if (this.showMore && preview.getListProvider().size() > 4) {
                i++;
            }
        }
        // A total of 0 or 1 reports no rows at all, so a single category with no providers shows
        // an empty list.
        return i > 1 ? i : i2;
    }

    // 0 = category header, 1 = provider row, 2 = "more" row
    @Override
    public int getItemViewType(int i) {
        // Walks the same order as getItemCount: with categories of 3 and 5 providers and showMore
        // set, position 0 is a header, 1 to 3 are providers, 4 is a header, 5 to 9 are providers
        // and 10 is the more row.
        int i2 = 0;
        for (PreviewListRes.Preview preview : this.previews) {
            if (i == i2) {
                return 0;
            }
            i2++;
            Iterator<ProviderListRes.Provider> it = preview.getListProvider().iterator();
            while (it.hasNext()) {
                it.next();
                if (i2 == i) {
                    return 1;
                }
                i2++;
            }
            if (this.showMore && preview.getListProvider().size() > 4) {
                if (i2 == i) {
                    return 2;
                }
                i2++;
            }
        }
        // Positions past the end fall back to the provider type.
        return 1;
    }

    /**
     * Returns the name of the category whose section contains the position, whether that is the
     * header, a provider or the more row; bindHeader and the more row's tap both use it.
     */
    private String getCategoryNameAt(int i) {
        String str = this.TAG;
        AppLog.e(str, "getCategoryName Called with pos : " + i);
        int i2 = 0;
        for (PreviewListRes.Preview preview : this.previews) {
            if (i == i2) {
                return preview.getCategoryName();
            }
            i2++;
            Iterator<ProviderListRes.Provider> it = preview.getListProvider().iterator();
            while (it.hasNext()) {
                it.next();
                if (i2 == i) {
                    return preview.getCategoryName();
                }
                i2++;
            }
            if (this.showMore && preview.getListProvider().size() > 4) {
                if (i2 == i) {
                    return preview.getCategoryName();
                }
                i2++;
            }
        }
        // Positions beyond every section get this literal instead of a category name.
        return "Category";
    }

    /**
     * Same walk as the name lookup, returning the category image; out-of-range positions get the
     * same literal string, which bindHeader then hands to Glide as the image source.
     */
    private String getCategoryImageAt(int i) {
        int i2 = 0;
        for (PreviewListRes.Preview preview : this.previews) {
            if (i == i2) {
                return preview.getCategoryImage();
            }
            i2++;
            Iterator<ProviderListRes.Provider> it = preview.getListProvider().iterator();
            while (it.hasNext()) {
                it.next();
                if (i2 == i) {
                    return preview.getCategoryImage();
                }
                i2++;
            }
            if (this.showMore && preview.getListProvider().size() > 4) {
                if (i2 == i) {
                    return preview.getCategoryImage();
                }
                i2++;
            }
        }
        return "Category";
    }

    // Walks the flattened header/provider/more rows to find the provider at a position
    private ProviderListRes.Provider getProviderAt(int i) {
        // The counter moves past each header before any comparison, so a header position never
        // matches a provider.
        int i2 = 0;
        for (PreviewListRes.Preview preview : this.previews) {
            i2++;
            Iterator<ProviderListRes.Provider> it = preview.getListProvider().iterator();
            while (it.hasNext()) {
                ProviderListRes.Provider next = it.next();
                if (i2 == i) {
                    return next;
                }
                i2++;
            }
            if (this.showMore && preview.getListProvider().size() > 4) {
                i2++;
            }
        }
        // Reached for header, more and out-of-range positions, including -1 from a holder with no
        // adapter position, so callers get null there.
        return null;
    }

    /**
     * Does not notify, so only rows bound afterwards use the new prefix.
     */
    public void setImageBaseUrl(String str) {
        this.imageBaseUrl = str;
    }

    public void hideMore(boolean hide) {
        this.showMore = false;
    }

    /**
     * Any exception from the image load is swallowed, leaving the header with its name text set.
     */
    private void bindHeader(ViewHolderHEADER viewHolderHEADER, int i) {
        viewHolderHEADER.tvName.setText(getCategoryNameAt(i));
        try {
            // Width and height both come from Utils.dpToPx with 40 and the display metrics, and
            // the app icon shows until the image arrives.
            int dpToPx = Utils.dpToPx(this.context.getResources().getDisplayMetrics(), 40);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(dpToPx, dpToPx);
            Glide.with(this.context).load(getCategoryImageAt(i)).apply(options).into(viewHolderHEADER.ivCat);
        } catch (Exception unused) {
        }
    }

    private void bindMore(ViewHolderMORE viewHolderMORE, int i) {
    }

    /**
     * Assumes the position is a provider row; getProviderAt returns null for any other row, and
     * the field reads below would then fail.
     */
    private void bindItem(ViewHolderITEM viewHolderITEM, int i) {
        ProviderListRes.Provider providerAt = getProviderAt(i);
        // Only the first letter is upper-cased, so "acme store" shows as "Acme store"; an empty
        // name shows "--".
        if (providerAt.getProviderName().length() > 0) {
            TextView textView = viewHolderITEM.tvName;
            StringBuilder sb = new StringBuilder();
            sb.append(providerAt.getProviderName().substring(0, 1).toUpperCase());
            sb.append(providerAt.getProviderName().substring(1));
            textView.setText(sb.toString());
        } else {
            viewHolderITEM.tvName.setText("--");
        }
        // The follower count is only logged here; it is shown further down.
        if (this.followers != null) {
            String str2 = this.TAG;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("FollowerCount is : ");
            sb2.append(this.followers.get(providerAt.getProviderPhone()));
            AppLog.e(str2, sb2.toString());
        }
        // Text shows only when non-null and non-empty; otherwise the view is INVISIBLE (4), which
        // keeps its space in the row, unlike GONE (8) used elsewhere.
        if (providerAt.getSubscriptionText() != null) {
            if (!providerAt.getSubscriptionText().equalsIgnoreCase("")) {
                viewHolderITEM.tvSubscribeText.setVisibility(0);
                viewHolderITEM.tvSubscribeText.setText(providerAt.getSubscriptionText());
            } else {
                viewHolderITEM.tvSubscribeText.setVisibility(4);
            }
        } else {
            viewHolderITEM.tvSubscribeText.setVisibility(4);
        }
        // The distance string must parse as a double or this throws; values at or below 0.1 show
        // "0.1 KM", and "2.36" shows "2.4 KM" with the default locale's decimal mark.
        double parseDouble = Double.parseDouble(providerAt.getDistance());
        if (parseDouble > 0.1d) {
            TextView textView2 = viewHolderITEM.tvDistance;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(String.format("%.1f", Double.valueOf(parseDouble)));
            sb3.append(" KM");
            textView2.setText(sb3.toString());
        } else {
            viewHolderITEM.tvDistance.setText("0.1 KM");
        }
        // The square image size comes from a dimension resource rather than a dp conversion.
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.preview_list_item_img);
        BaseRequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.app_icon);
        options.override(dimensionPixelSize, dimensionPixelSize);
        String str3 = this.TAG;
        // The provider image field is split on commas and only the first part is loaded, so
        // "a.jpg,b.jpg" loads imageBaseUrl + "a.jpg".
        Log.e(str3, "image : " + this.imageBaseUrl + "::" + providerAt.getProviderImage().split(",")[0]);
        Glide.with(this.context).load(this.imageBaseUrl + providerAt.getProviderImage().split(",")[0]).apply(options).into(viewHolderITEM.ivPreviewPic);
        // A null rating or one below 1 hides the rating row and shows the no-rating text instead.
        if (providerAt.getAverageRating() != null) {
            if (providerAt.getAverageRating().floatValue() < 1.0f) {
                viewHolderITEM.tvRating.setText("");
                viewHolderITEM.llRating.setVisibility(8);
                viewHolderITEM.tvNoRating.setVisibility(0);
            } else {
                viewHolderITEM.llRating.setVisibility(0);
                viewHolderITEM.tvNoRating.setVisibility(8);
                viewHolderITEM.ratingBar.setRating(providerAt.getAverageRating().floatValue());
                TextView textView3 = viewHolderITEM.tvRating;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("");
                // The text truncates while the bar keeps the exact value: 4.7 shows "4" beside a
                // 4.7 bar.
                sb4.append((int) providerAt.getAverageRating().floatValue());
                textView3.setText(sb4.toString());
                // The icon picks the nearest whole step with halves rounding up: 4.7 gives
                // icon_star_5, 3.4 gives icon_star_3, and 1.0 to 1.49 gives icon_star_1.
                if (providerAt.getAverageRating().floatValue() >= 4.5d) {
                    viewHolderITEM.ivStar.setImageResource(R.drawable.icon_star_5);
                } else if (providerAt.getAverageRating().floatValue() >= 3.5d) {
                    viewHolderITEM.ivStar.setImageResource(R.drawable.icon_star_4);
                } else if (providerAt.getAverageRating().floatValue() >= 2.5d) {
                    viewHolderITEM.ivStar.setImageResource(R.drawable.icon_star_3);
                } else if (providerAt.getAverageRating().floatValue() >= 1.5d) {
                    viewHolderITEM.ivStar.setImageResource(R.drawable.icon_star_2);
                } else {
                    viewHolderITEM.ivStar.setImageResource(R.drawable.icon_star_1);
                }
            }
        } else {
            viewHolderITEM.llRating.setVisibility(8);
            viewHolderITEM.tvNoRating.setVisibility(0);
            viewHolderITEM.tvRating.setText("");
        }
        JsonObject followerData = this.followers;
        // The shown count is JsonElement.toString(), so a number 12 shows as 12 but a JSON string
        // value would keep its quotes.
        if (followerData == null || followerData.get(providerAt.getProviderPhone()) == null) {
            viewHolderITEM.tvFollowers.setText("");
        } else {
            viewHolderITEM.tvFollowers.setText(this.followers.get(providerAt.getProviderPhone()).toString());
        }
        // Only exactly 1 shows the badge, GONE otherwise; a null value would throw when unboxed.
        if (providerAt.getIs_Verified().intValue() == 1) {
            viewHolderITEM.ivBadge.setVisibility(0);
        } else {
            viewHolderITEM.ivBadge.setVisibility(8);
        }
        // A value of 1 greys out and disables the WhatsApp icon; any other value restores the
        // normal icon, which matters because holders are reused between rows.
        if (providerAt.getHidewhatsapp() == 1) {
            viewHolderITEM.v_whatsapp.setImageResource(R.drawable.whatsapp_gray);
            viewHolderITEM.v_whatsapp.setEnabled(false);
        } else {
            viewHolderITEM.v_whatsapp.setImageResource(R.drawable.icon_whatsapp);
            viewHolderITEM.v_whatsapp.setEnabled(true);
        }
        if (providerAt.getHidecall() == 1) {
            viewHolderITEM.v_call.setImageResource(R.drawable.call_gray);
            viewHolderITEM.v_call.setEnabled(false);
            // The call branch is last, so returning just skips re-enabling the call icon.
            return;
        }
        viewHolderITEM.v_call.setImageResource(R.drawable.icon_call);
        viewHolderITEM.v_call.setEnabled(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Dispatches on the type the holder was created with, which matches getItemViewType for
        // this position.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                bindItem((ViewHolderITEM) holder, i);
            } else if (itemViewType == 2) {
                bindMore((ViewHolderMORE) holder, i);
            }
        } else {
            bindHeader((ViewHolderHEADER) holder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 1 and 2 get the provider and more layouts; 0 and any other value get the header
        // layout, and each branch stores the parent's context first.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return new ViewHolderHEADER(LayoutInflater.from(this.context = viewGroup.getContext()).inflate(R.layout.item_header, viewGroup, false));
                }
                return new ViewHolderMORE(LayoutInflater.from(this.context = viewGroup.getContext()).inflate(R.layout.item_more, viewGroup, false));
            }
            return new ViewHolderITEM(LayoutInflater.from(this.context = viewGroup.getContext()).inflate(R.layout.item_previewprovider_2, viewGroup, false));
        }
        return new ViewHolderHEADER(LayoutInflater.from(this.context = viewGroup.getContext()).inflate(R.layout.item_header, viewGroup, false));
    }

    public class ViewHolderHEADER extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cat)
        CircleImageView ivCat;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolderHEADER(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderITEM extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_badge)
        ImageView ivBadge;
        @BindView(R.id.iv_previewpic)
        ImageView ivPreviewPic;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.llRating)
        LinearLayout llRating;
        @BindView(R.id.rating_provider)
        RatingBar ratingBar;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tvFollowers)
        TextView tvFollowers;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNoRating)
        TextView tvNoRating;
        @BindView(R.id.tvRating)
        TextView tvRating;
        @BindView(R.id.tvSubscribeText)
        TextView tvSubscribeText;
        @BindView(R.id.iv_call)
        ImageView v_call;
        @BindView(R.id.iv_direction)
        View v_direction;
        @BindView(R.id.iv_whatsapp)
        ImageView v_whatsapp;

        public ViewHolderITEM(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Looks the provider up from the holder's position at tap time; the distance and direction
         * ids both go to the direction callback, and the name and star open the provider.
         */
        @OnClick
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_call:
                    PreviewListAdapter.this.listener.onCallClick(PreviewListAdapter.this.getProviderAt(getAdapterPosition()), 0);
                    return;
                case R.id.iv_direction:
                case R.id.tv_distance:
                    PreviewListAdapter.this.listener.onDirectionClick(PreviewListAdapter.this.getProviderAt(getAdapterPosition()), 0);
                    return;
                case R.id.iv_previewpic:
                    PreviewListAdapter.this.listener.onPreviewPicClick(PreviewListAdapter.this.getProviderAt(getAdapterPosition()));
                    return;
                case R.id.iv_star:
                case R.id.tvName:
                case R.id.tvRating:
                    PreviewListAdapter.this.listener.onProviderClick(PreviewListAdapter.this.getProviderAt(getAdapterPosition()));
                    return;
                case R.id.iv_whatsapp:
                    PreviewListAdapter.this.listener.onWhatsappClick(PreviewListAdapter.this.getProviderAt(getAdapterPosition()), 0);
                    return;
                default:
                    return;
            }
        }
    }

    public class ViewHolderMORE extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMore)
        TextView tvMore;

        public ViewHolderMORE(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            // The more row's position maps to its own section in getCategoryNameAt, so the
            // listener gets the name of the category that row closes.
            if (view.getId() == R.id.tvMore) {
                String str = PreviewListAdapter.this.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("More Clicked With Category : ");
                PreviewListAdapter previewListAdapter = PreviewListAdapter.this;
                sb.append(previewListAdapter.getCategoryNameAt(getAdapterPosition()));
                AppLog.e(str, sb.toString());
                PreviewListAdapter previewListAdapter2 = PreviewListAdapter.this;
                previewListAdapter2.listener.onMoreClick(previewListAdapter2.getCategoryNameAt(getAdapterPosition()));
            }
        }
    }
}

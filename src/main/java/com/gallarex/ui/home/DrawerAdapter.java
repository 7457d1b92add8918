/*
 * Turns each DrawerItem in the list into an R.layout.item_drawer row that shows the item's icon
 * resource and its name. A row is inflated only when no recycled view is passed in.
 */
package com.gallarex.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarex.R;
import com.gallarex.models.DrawerItem;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    public DrawerAdapter(Context context, List<DrawerItem> list) {
        super(context, R.layout.item_drawer, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        DrawerItem item = getItem(position);
        // A recycled row is reused as it is, and only its icon and text are overwritten. Any other
        // per-row state added later must also be set on every call.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_drawer, group, false);
        }
        ((ImageView) view.findViewById(R.id.imgIcon)).setImageResource(item.getIconResouce());
        ((TextView) view.findViewById(R.id.icon_name)).setText(item.getIconName());
        return view;
    }
}

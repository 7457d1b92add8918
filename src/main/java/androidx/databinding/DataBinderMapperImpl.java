package androidx.databinding;

import android.view.View;

import com.gallarex.R;
import com.gallarex.binding.BookingDetailBinding;
import com.gallarex.binding.BookingFormBinding;
import com.gallarex.binding.BroadcastListBinding;
import com.gallarex.binding.CardItemBinding;
import com.gallarex.binding.ContainerBinding;
import com.gallarex.binding.DriverDetailsBinding;
import com.gallarex.binding.EmptyRecyclerBinding;
import com.gallarex.binding.FragmentContainerBinding;
import com.gallarex.binding.HostFrameBinding;
import com.gallarex.binding.MobileEntryBinding;
import com.gallarex.binding.MyBroadcastBinding;
import com.gallarex.binding.OrderDetailBinding;
import com.gallarex.binding.RateItemBinding;
import com.gallarex.binding.RatingFormBinding;
import com.gallarex.binding.ScratchCardBinding;
import com.gallarex.binding.ScreenFrameBinding;
import com.gallarex.binding.ToolsOptBinding;
import com.gallarex.binding.TrackDriverBinding;
import com.gallarex.binding.TrackingBinding;
import com.gallarex.binding.TreasureListBinding;

/**
 * Maps each data-binding layout of the app to its binding class. DataBindingUtil creates this
 * mapper by name; the Android Gradle plugin would generate it from the layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Creates the binding for a view inflated from layoutId, or returns null if layoutId is not a
     * data-binding layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_any_delivery) {
            return new ContainerBinding(component, view);
        } else if (layoutId == R.layout.activity_delivery_type_details) {
            return new OrderDetailBinding(component, view);
        } else if (layoutId == R.layout.activity_live_track_order) {
            return new FragmentContainerBinding(component, view);
        } else if (layoutId == R.layout.activity_tools_opt) {
            return new EmptyRecyclerBinding(component, view);
        } else if (layoutId == R.layout.activity_track_order) {
            return new ScreenFrameBinding(component, view);
        } else if (layoutId == R.layout.activity_treasure) {
            return new HostFrameBinding(component, view);
        } else if (layoutId == R.layout.bottom_layout_driver_details) {
            return new DriverDetailsBinding(component, view);
        } else if (layoutId == R.layout.dialog_feedback_driver) {
            return new RatingFormBinding(component, view);
        } else if (layoutId == R.layout.dialog_treasure_scratch_card) {
            return new ScratchCardBinding(component, view);
        } else if (layoutId == R.layout.fragment_any_delivery) {
            return new BookingFormBinding(component, view);
        } else if (layoutId == R.layout.fragment_delivery_summery) {
            return new BookingDetailBinding(component, view);
        } else if (layoutId == R.layout.fragment_live_track_order) {
            return new TrackingBinding(component, view);
        } else if (layoutId == R.layout.fragment_my_broadcast) {
            return new BroadcastListBinding(component, view);
        } else if (layoutId == R.layout.fragment_order_track) {
            return new TrackDriverBinding(component, view);
        } else if (layoutId == R.layout.fragment_send_whatsapp) {
            return new MobileEntryBinding(component, view);
        } else if (layoutId == R.layout.fragment_treasure) {
            return new TreasureListBinding(component, view);
        } else if (layoutId == R.layout.item_tools_opt_data) {
            return new ToolsOptBinding(component, view);
        } else if (layoutId == R.layout.layout_broadcast_plan) {
            return new RateItemBinding(component, view);
        } else if (layoutId == R.layout.layout_my_broadcast) {
            return new MyBroadcastBinding(component, view);
        } else if (layoutId == R.layout.layout_treasure_list) {
            return new CardItemBinding(component, view);
        }
        return null;
    }

    /**
     * No layout of the app has a merge root, so none binds several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Only DataBindingUtil.bind(View) asks for this, which the app does not call; the layouts are
     * found by id, not by tag, so no tag names a layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is _all (0).
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}

/*
 * Checks the app's layouts under Robolectric in two ways. First, each layout file in
 * src/main/res/layout must inflate in an activity that wears the app theme. Second, each
 * data-binding layout must yield the binding type its call site expects, and every view field of
 * that binding must be set and lie inside the inflated tree. Both tests gather failures in a list
 * and assert that it prints as "[]", so one run names every bad layout instead of stopping at the
 * first. themedScreen supplies the activity, checkBoundViews walks binding fields by reflection,
 * and within tests ancestry.
 */
package com.gallarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.binding.BookingDetailBaseBinding;
import com.gallarex.binding.BookingFormBaseBinding;
import com.gallarex.binding.BroadcastListBaseBinding;
import com.gallarex.binding.CardItemBaseBinding;
import com.gallarex.binding.EmptyRecyclerBaseBinding;
import com.gallarex.binding.FragmentFrameBaseBinding;
import com.gallarex.binding.HostFrameBaseBinding;
import com.gallarex.binding.MobileEntryBaseBinding;
import com.gallarex.binding.MyBroadcastBinding;
import com.gallarex.binding.OrderDetailBaseBinding;
import com.gallarex.binding.RateItemBaseBinding;
import com.gallarex.binding.RatingFormBaseBinding;
import com.gallarex.binding.RootFrameBaseBinding;
import com.gallarex.binding.ScratchCardBaseBinding;
import com.gallarex.binding.ScreenFrameBaseBinding;
import com.gallarex.binding.ToolsOptBaseBinding;
import com.gallarex.binding.TrackItemBaseBinding;
import com.gallarex.binding.TrackingBaseBinding;
import com.gallarex.binding.TrackingBaseBinding2;
import com.gallarex.binding.TreasureListBaseBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ResourcesAndBindingTest extends AppHarness {

    /** A bare activity wearing the app's theme, for inflating layouts as a screen would. */
    private AppCompatActivity themedScreen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() runs its lifecycle, so views inflated in
        // it later resolve the app's theme attributes.
        controller.get().setTheme(app().getApplicationInfo().theme);
        return controller.setup().get();
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        // Confirms that the manifest theme is AppTheme, so the layouts below are checked against
        // the intended theme rather than a default.
        assertEquals(R.style.AppTheme, app().getApplicationInfo().theme);
        // Entries are file names such as "activity_treasure.xml", matched below against each R
        // field name plus ".xml".
        List<String> own = Arrays.asList(new File("src/main/res/layout").list());
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        // R.layout also holds the libraries' layouts (aapt puts them in the app's R); only the app's own are checked.
        for (Field field : R.layout.class.getFields()) {
            if (!own.contains(field.getName() + ".xml"))
                continue;
            // A screen of its own for each, as several layouts hold a map fragment under the same id.
            AppCompatActivity screen = themedScreen();
            try {
                // The FrameLayout parent lets the XML root's layout params resolve, and
                // attachToRoot false keeps the view unattached; only a non-null result counts as
                // inflated.
                if (LayoutInflater.from(screen).inflate(field.getInt(null), new FrameLayout(screen), false) != null)
                    inflated++;
            } catch (RuntimeException e) {
                // Each failure is kept as "name: exception" so the final assertion can show them
                // all together.
                failed.add(field.getName() + ": " + e);
            }
        }
        // Comparing the printed list with "[]" puts every failing layout into the assertion
        // message.
        assertEquals("layouts that do not inflate", "[]", failed.toString());
        // Every app file must have matched an R.layout field and inflated; for example, 30 files
        // with 29 inflated fails as 30 against 29.
        assertEquals("app layouts missing from R.layout", own.size(), inflated);
    }

    @Test
    public void eachDataBindingLayoutGivesTheBindingTheCodeExpects() throws Exception {
        // Layout -> the type its DataBindingUtil call site assigns the binding to.
        Map<Integer, Class<?>> expected = new LinkedHashMap<>();
        // A LinkedHashMap keeps this order, so problems are reported layout by layout as listed.
        expected.put(R.layout.activity_any_delivery, RootFrameBaseBinding.class);
        expected.put(R.layout.activity_delivery_type_details, OrderDetailBaseBinding.class);
        expected.put(R.layout.activity_live_track_order, FragmentFrameBaseBinding.class);
        expected.put(R.layout.activity_tools_opt, EmptyRecyclerBaseBinding.class);
        expected.put(R.layout.activity_track_order, ScreenFrameBaseBinding.class);
        expected.put(R.layout.activity_treasure, HostFrameBaseBinding.class);
        expected.put(R.layout.bottom_layout_driver_details, TrackingBaseBinding.class);
        expected.put(R.layout.dialog_feedback_driver, RatingFormBaseBinding.class);
        expected.put(R.layout.dialog_treasure_scratch_card, ScratchCardBaseBinding.class);
        expected.put(R.layout.fragment_any_delivery, BookingFormBaseBinding.class);
        expected.put(R.layout.fragment_delivery_summery, BookingDetailBaseBinding.class);
        expected.put(R.layout.fragment_live_track_order, TrackingBaseBinding2.class);
        expected.put(R.layout.fragment_my_broadcast, BroadcastListBaseBinding.class);
        expected.put(R.layout.fragment_order_track, TrackItemBaseBinding.class);
        expected.put(R.layout.fragment_send_whatsapp, MobileEntryBaseBinding.class);
        expected.put(R.layout.fragment_treasure, TreasureListBaseBinding.class);
        expected.put(R.layout.item_tools_opt_data, ToolsOptBaseBinding.class);
        expected.put(R.layout.layout_broadcast_plan, RateItemBaseBinding.class);
        expected.put(R.layout.layout_my_broadcast, MyBroadcastBinding.class);
        expected.put(R.layout.layout_treasure_list, CardItemBaseBinding.class);

        AppCompatActivity screen = themedScreen();
        LayoutInflater inflater = LayoutInflater.from(screen);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, Class<?>> e : expected.entrySet()) {
            // The entry name, for example "fragment_treasure", labels each message.
            String name = screen.getResources().getResourceEntryName(e.getKey());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getKey(), new FrameLayout(screen), false);
            // isInstance is false for null, so a null binding also ends up in this branch and is
            // reported as "no binding".
            if (!e.getValue().isInstance(binding))
                wrong.add(name + " gave " + (binding == null ? "no binding" : binding.getClass().getSimpleName()));
            else
                checkBoundViews(name, binding, binding.getRoot(), wrong);
        }
        // The same "[]" comparison lists every mismatch and every missing or stray view in one
        // message.
        assertEquals("[]", wrong.toString());
    }

    /** Every view field the binding declares is set, and is a view of the inflated layout. */
    private void checkBoundViews(String name, ViewDataBinding binding, View root, List<String> wrong) throws Exception {
        // Walks from the concrete binding class up to, but not including, ViewDataBinding. Fields
        // declared on both the generated subclass and its base binding class are checked, while
        // ViewDataBinding's own fields are skipped.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields belong to the class rather than the inflated layout, so they are
                // not checked.
                if (Modifier.isStatic(field.getModifiers()))
                    continue;
                // Generated binding fields need not be public, so reflective reads require access
                // first.
                field.setAccessible(true);
                Object value = field.get(binding);
                // A view field must be non-null and must be the root or one of its descendants.
                if (View.class.isAssignableFrom(field.getType())) {
                    if (value == null || !within(root, (View) value))
                        wrong.add(name + "." + field.getName() + (value == null ? " is null" : " is not in the layout"));
                } else if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    // A nested binding from an included layout is checked recursively against the
                    // same outer root, since its views sit in that tree. Its path grows, as in
                    // "fragment_treasure.field.child".
                    if (value == null)
                        wrong.add(name + "." + field.getName() + " is null");
                    else
                        checkBoundViews(name + "." + field.getName(), (ViewDataBinding) value, root, wrong);
                }
            }
        }
    }

    /**
     * Returns true when view is root or has root among its ancestors; a view whose parent chain
     * ends without reaching root gives false.
     */
    private static boolean within(View root, View view) {
        if (view == root)
            return true;
        for (ViewParent p = view.getParent(); p != null; p = p.getParent())
            if (p == root)
                return true;
        return false;
    }
}

/*
 * Helpers shared by the profile tests. start resets the stub server and keeps its store in the
 * static st, which user reads, so start must run before any other helper touches the store. The
 * other helpers open activities with string extras, set text, and click and then drain the main
 * looper. They also wait on toasts and texts, reach the latest popup or dialog, count and lay out
 * RecyclerView rows, and read private fields by reflection.
 */
package www.zhongou.org.cn.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.Store;
import www.zhongou.org.cn.TestServer;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the profile-screen tests: screens, taps, popups, dialogs, toasts, list rows. */
final class ProfileUi {

    /**
     * Set by start; until then it is null and user would fail on it.
     */
    static Store st;

    /** Per test: the server started (store back to the seed), MMKV ready, user "1" logged in. */
    static Store start() {
        st = TestServer.start().store;
        // MMKV is initialised against the test application before any screen is opened.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        TestServer.storeLogin("1");
        // Storage and network-state permissions are granted up front so screens that check them
        // find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE");
        return st;
    }

    static JsonObject user(String id) {
        return st.find("users", "id", id);
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs: ("PageType", "1") puts one string extra, and an odd
        // count fails at extras[k + 1].
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        // setup drives the new activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted, so toasts, view changes and
        // started intents are in place when click returns.
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitText(Activity a, int id, String text) {
        TestServer.waitFor(() -> text.equals(text(a, id)));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static View popup() {
        // Fails if no popup has been shown yet, since the latest popup is then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static int count(RecyclerView rv) {
        // A list that has no adapter counts as 0 rows, so a list never filled reads as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at 480 by 8000 so rows get view holders. Without a
        // layout, findViewHolderForAdapterPosition finds none and reading itemView fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Object field(Object o, String name) {
        return field(o, o.getClass(), name);
    }

    /**
     * Takes the declaring class separately because getDeclaredField finds only fields declared on
     * that class, not inherited ones.
     */
    static Object field(Object o, Class<?> declaring, String name) {
        try {
            java.lang.reflect.Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** What the picture grid hands back for one picked picture: a small PNG file. */
    static Intent picked() throws Exception {
        // Written to a temp file so the item's path points at a real, readable image.
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0));
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }
}

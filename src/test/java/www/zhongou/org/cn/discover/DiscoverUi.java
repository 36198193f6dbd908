/*
 * Shared helpers for the discover and activities tests: start resets the stub server, MMKV and the
 * logged-in user, and the rest reach views inside MainActivity's pager, lay out or scroll lists,
 * and feed them touches. Actions idle the main looper so posted work runs before the next step,
 * and waits go through TestServer.waitFor because server replies come back asynchronously.
 */
package www.zhongou.org.cn.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.utils.SpUtils;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the discover / activities tests: the tabs, list rows, pulls, dialogs, toasts. */
public final class DiscoverUi {

    /**
     * The current test's store, replaced on every start call.
     */
    static Store st;

    /** Per test: the server started (store back to the seed), MMKV ready, user "1" logged in. */
    static Store start() {
        st = TestServer.start().store;
        // MMKV has to be initialized against this test's application before any screen reads
        // stored values.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        try {   // SpUtils keeps the store of the first test's application: drop it
            java.lang.reflect.Field f = SpUtils.class.getDeclaredField("spUtils");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Every screen built after this sees user "1" as logged in.
        TestServer.storeLogin("1");
        return st;
    }

    /** The main screen with one bottom tab chosen. */
    static MainActivity tab(int rb) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(rb).performClick();
        // Runs the work the tab switch posts, so the pager and its pages exist when this returns.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The list of a discover feed: 0 recommended, 1 followed, once its first page arrived. */
    static RecyclerView feed(MainActivity main, int type) {
        RecyclerView rv = page(main, type).findViewById(R.id.recy_data);
        // Waiting for the adapter avoids returning a list whose rows cannot be indexed yet.
        TestServer.waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    static View page(MainActivity main, int type) {
        ViewPager vip = main.findViewById(R.id.vip);
        // getItem is called straight on the adapter; the result is that fragment's view, null if
        // it has none yet.
        return ((FragmentPagerAdapter) vip.getAdapter()).getItem(type).getView();
    }

    static int count(RecyclerView rv) {
        // A list with no adapter counts as empty, so waits on a count can begin before the first
        // reply.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // An 8000-pixel height lays out enough rows that positions far down have a holder; a
        // position not laid out gives a null holder and a NullPointerException here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list scrolled (back and) to its end on a short screen: the XRecyclerView loads more. */
    public static void loadMore(RecyclerView rv) {
        // 400 pixels is shorter than the rows, so the list can scroll; scrolling to the top first
        // makes the downward scroll reach the end afresh and trigger a load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger pulled down the list from its top: the XRecyclerView refreshes. */
    public static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 600, 300 ms later, make a 590-pixel pull starting at the
        // top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 600, 0));
        ShadowLooper.idleMainLooper();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Throws if no dialog has been shown yet.
        return d.getWindow().getDecorView();
    }

    /** Fills the latest dialog's text box and taps its send button. */
    static void send(String text) {
        ((TextView) dialog().findViewById(R.id.edit_content)).setText(text);
        dialog().findViewById(R.id.img_btn_send).performClick();
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void waitToast(String text) {
        // Only the latest toast is compared, so an identical earlier toast satisfies it at once;
        // tests reset ShadowToast before expecting the same text again.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent next(Activity a) {
        // Pops the intent, so a second call returns the one after it, or null.
        return shadowOf(a).getNextStartedActivity();
    }
}

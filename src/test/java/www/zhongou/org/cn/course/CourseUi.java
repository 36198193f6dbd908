/*
 * Shared helpers for the course tests. start resets the server store, prepares MMKV, logs user "1"
 * in, clears the last recorded pay request and the media-player singleton, and keeps the store and
 * base URL in static fields that row and the tests use, so it must run first. The screen helpers
 * build activities with Robolectric and idle the main looper so that posted work runs. The list
 * helpers measure and lay out a RecyclerView so its row views exist. The waits poll through
 * TestServer.waitFor.
 */
package www.zhongou.org.cn.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import stubserver.Store;
import www.zhongou.org.cn.TestServer;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the course tests: the store, screens started with extras, list rows, dialogs. */
final class CourseUi {

    /**
     * Set by start; row inserts into this store, so row cannot be used before start.
     */
    static Store st;
    /**
     * The server URL without its "api/" part; tests append paths such as "files/..." or "h5/..."
     * to it to predict the URLs the app loads.
     */
    static String base;

    /** Per test: the server started (store back to the seed), MMKV ready, user "1" logged in. */
    static Store start() {
        st = TestServer.start().store;
        base = System.getProperty("zhongou.base_url").replace("api/", "");
        // MMKV is initialised before any screen is built, since the screens read stored values
        // through it.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        TestServer.storeLogin("1");
        // Clearing the last recorded pay request lets a test check only the request its own
        // actions made.
        com.tencent.mm.sdk.openapi.WXAPIStandIn.lastReq = null;
        try {
            // one player per app process: a new one for each test's app
            java.lang.reflect.Field f = www.zhongou.org.cn.utils.MediaPlayerUtils.class.getDeclaredField("mediaPlayerUtils");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return st;
    }

    /** A row {uid, cid, ...pairs} in a table. */
    static JsonObject row(String table, String uid, String cid, String... pairs) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("cid", cid);
        // The extras are read as key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException. For example, row("bought", "1", "6") inserts {uid:"1",
        // cid:"6"}.
        for (int i = 0; i < pairs.length; i += 2) r.addProperty(pairs[i], pairs[i + 1]);
        return st.insert(table, r);
    }

    /** The screen started with String extras (key, value, ...), as its caller starts it. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // The same key and value pairing as in row; every value is put as a String extra.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return open(type, i);
    }

    static <T extends Activity> T open(Class<T> type, Intent i) {
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs whatever those callbacks posted.
        T a = Robolectric.buildActivity(type, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The screen the activity started last, started from its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = next(from);
        // Fails the test when the last started screen is of another class; if nothing was started,
        // i is null and this throws NullPointerException.
        if (!type.getName().equals(i.getComponent().getClassName())) throw new AssertionError("started " + i.getComponent());
        return open(type, i);
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // started screen, or null.
        return shadowOf(a).getNextStartedActivity();
    }

    static int count(RecyclerView rv) {
        // Returns 0 while the screen has not set an adapter yet, so waits can poll before the data
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // An 8000-pixel-high layout lets many rows bind; findViewHolderForAdapterPosition returns
        // null for a row that was not laid out, which would throw here.
        lay(rv, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void lay(View v, int height) {
        // The width is always exactly 480 pixels and the height is what the caller asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
    }

    /** The list scrolled to its end on a short screen: the XRecyclerView loads more. */
    static void loadMore(RecyclerView rv) {
        // A short 400-pixel layout makes the content taller than the list, and scrolling by 100000
        // pixels then reaches its end.
        lay(rv, 400);
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    /** A finger pulled down the list from its top: the XRecyclerView refreshes. */
    static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // The down event at y 10 and the up event at y 600, 300 ms later, form the pull; no move
        // events are sent between them.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 600, 0));
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Looks in the window's decor view, so any id in the activity's layout is found.
        return text(a.getWindow().getDecorView(), id);
    }

    static void click(View v) {
        // Idling after the click runs what the click handler posted, such as toasts or started
        // screens, before the test asserts.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static View dialog() {
        // Throws NullPointerException if no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** The first view of a type under a root. */
    static <V extends View> V find(View root, Class<V> type) {
        // Depth-first search that checks the root itself first and returns null when nothing
        // matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void waitToast(String text) {
        // Compares only the latest toast, so a later toast hides an earlier match.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the screen's one-second timer tick for a while (real time), then runs what it posted. */
    static void ticks(long ms) {
        // Uses the wall clock, so ticks(2500) returns no earlier than 2.5 s after it is called.
        long end = System.currentTimeMillis() + ms;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }
}

/*
 * Helpers shared by the home tests. start() resets the stub server's store, prepares MMKV and logs
 * in user "1". It keeps the store in a static field that row() later writes into, so start() must
 * run before row(). The view helpers lay the decor view out at a fixed 720-pixel width and search
 * it depth-first for visible text. After a tap they drain the main looper, so posted work runs
 * before the test checks anything. The rest read the next started intent, wait for adapter counts,
 * and read XRecyclerView's private loading flags by reflection.
 */
package www.zhongou.org.cn.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.frame.config.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tests: the server and login, finding and tapping views by their text, started screens. */
final class HomeUi {

    /**
     * Set by start() for each test and used by row(), so it is null until start() has run.
     */
    static Store store;

    /** Per test: the server (store back to the seed), MMKV ready, user "1" logged in. */
    static Store start() {
        store = TestServer.start().store;
        com.tencent.mmkv.MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        TestServer.storeLogin("1");
        return store;
    }

    /** Requests go to paths the server does not know: it answers each with an error code. */
    static void refuse() {
        // Built from the system property, not from the current BASE_URL, so calling it twice still
        // gives a single "none/" suffix.
        NetConfig.BASE_URL = System.getProperty("zhongou.base_url") + "none/";
    }

    /** A row in a table from key/value pairs; returns it. */
    static JsonObject row(String table, Object... pairs) {
        // Pairs alternate key and value, for example row("t", "id", 1, "name", "x") adds id as a
        // number and name as a string. An odd count fails at pairs[i + 1], and a value that is
        // neither Number nor String fails the cast. The result is what store.insert returns.
        JsonObject r = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) r.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            else r.addProperty((String) pairs[i], (String) pairs[i + 1]);
        }
        return store.insert(table, r);
    }

    /** Lays the whole screen out (on a tall window by default, so every list row exists). */
    static View layout(Activity a) {
        // At 20000 pixels a RecyclerView binds every row at once, instead of only the rows that
        // fit a phone-sized window.
        return layout(a, 20000);
    }

    static View layout(Activity a, int height) {
        View root = a.getWindow().getDecorView();
        // Both specs are EXACTLY, so the decor view is 720 wide and height tall whatever its
        // content asks for. layout then places it at the origin with that same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, height);
        return root;
    }

    /** The first shown TextView under root whose text is the text, or null. */
    static TextView find(View root, String text) {
        // A hidden or gone view prunes its whole subtree, so text inside an invisible container is
        // never found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must be equal: a view that only contains the text does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first hit wins, so of two views with
            // the same text the earlier child is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the nearest parent that takes taps). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs what the click posted to the main looper, so the test sees its effects when tap
        // returns.
        ShadowLooper.idleMainLooper();
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started: its class is checked, its intent returned. */
    static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // A missing intent is compared as null, so the assertion fails and shows the expected
        // class name instead of throwing on getComponent.
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Checks the next started screen and its "cid"/"ftype" extras. */
    static void course(Activity a, Class<?> screen, String cid, String ftype) {
        Intent i = next(a, screen);
        assertEquals(cid, i.getStringExtra("cid"));
        assertEquals(ftype, i.getStringExtra("ftype"));
    }

    static int count(RecyclerView rv) {
        // A list whose adapter is not set yet counts as 0 rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static void rows(RecyclerView rv, int n) {
        // Waits until the count is exactly n, so a list that grows past n keeps it waiting too.
        TestServer.waitFor(() -> count(rv) == n);
    }

    /** Scrolls a list on a short window to its end: the XRecyclerView asks for the next page. */
    static void loadMore(Activity a, RecyclerView rv) {
        // The relayout must come first: at 400 pixels only part of the list is on screen, so a
        // 100000-pixel scroll reaches the real end.
        layout(a, 400);
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the XRecyclerView still waits for a page it asked for. */
    static boolean loading(RecyclerView rv) {
        return flag(rv, "isLoadingData");
    }

    /** Whether the XRecyclerView still waits for the refresh it asked for. */
    static boolean refreshing(RecyclerView rv) {
        return flag(rv, "isRefreshing");
    }

    private static boolean flag(RecyclerView rv, String name) {
        try {
            // getDeclaredField only looks at rv's own runtime class, so rv must be the
            // XRecyclerView itself. A missing field or a failed access becomes an AssertionError.
            java.lang.reflect.Field f = rv.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(rv);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type, int index) {
        for (Fragment f : fm.getFragments()) {
            // index counts only fragments of the given type, and the test happens before the
            // decrement. With index 1, the first match compares 1 and drops to 0, and the second
            // match is returned.
            if (type.isInstance(f) && index-- == 0) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

/*
 * Shared helpers for the study tests. start resets the stub server's store and logs user 1 in.
 * course and row seed tables through the store kept in st. The view helpers reach into a laid-out
 * RecyclerView, a fragment's view and a SwipeRefreshLayout without real touches. start must run
 * before course or row, since both write to st.
 */
package www.zhongou.org.cn.study;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import www.zhongou.org.cn.TestServer;

/** Small helpers of the study / profile tests: store rows, list rows, fragments, the swipe refresh. */
final class Ui {

    /**
     * Set by start; the seeding helpers and the tests read and change rows through it.
     */
    static Store st;

    /** Per test: the server started (store back to the seed), MMKV ready, user "1" logged in. */
    static Store start() {
        st = TestServer.start().store;
        com.tencent.mmkv.MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        TestServer.storeLogin("1");
        return st;
    }

    /** A new course of the given filetype ("0" video / "1" audio); returns its id. */
    static String course(String title, String filetype) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("img", "img/" + title + ".png");
        c.addProperty("filetype", filetype);
        // Returns the id the store assigned on insert, ready to be used as a cid.
        return Store.str(st.insert("courses", c), "id");
    }

    /** A row {uid, cid (unless null), ...pairs} in a table. */
    static JsonObject row(String table, String uid, String cid, String... pairs) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        if (cid != null) r.addProperty("cid", cid);
        // Pairs are read as key and value in turn; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) r.addProperty(pairs[i], pairs[i + 1]);
        return st.insert(table, r);
    }

    /** The view of the n-th fragment of the type the activity holds. */
    static View fragment(FragmentActivity a, Class<? extends Fragment> type, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // n counts down over matching fragments only, so n = 1 gives the second fragment of
            // that type; too few matches end in an AssertionError.
            if (type.isInstance(f) && n-- == 0) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 480x4000 px makes the list bind the rows that fit. A
        // position outside that height has no holder, and the next line then throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView rv) {
        // Returns 0 before an adapter is set.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What a pull on the SwipeRefreshLayout does: calls its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private, so it is read by reflection and called directly; this does not
        // set the spinner, and the idle afterwards runs the work it posted.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        ShadowLooper.idleMainLooper();
    }
}

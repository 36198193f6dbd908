/*
 * Drives the app's start under Robolectric on a 360×640 dp screen with native graphics, talking to
 * the stub server that TestServer runs. The splash screen (SetupPageActivity) waits for the
 * server's image and its countdown; on a first run the agreement dialog leads to LoginActivity,
 * and a password login opens MainActivity, whose five tabs are each checked for their fragment.
 * The "tanzhuang" preference decides whether the agreement appears, so tests that skip it write
 * "1" before building any screen. click() and shot() idle the main looper after each step, so
 * posted work has run before a check or a drawing.
 */
package www.zhongou.org.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import www.zhongou.org.cn.activity.SetupPageActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.fragment.MainActFragment;
import www.zhongou.org.cn.fragment.MainClassFragment;
import www.zhongou.org.cn.fragment.MainDisCoverFragment;
import www.zhongou.org.cn.fragment.MainSelfFragment;
import www.zhongou.org.cn.fragment.MainStudyFragment;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as a user runs it (README's start command): splash with the server's image and its
 * countdown, the agreement on a first run, login with the seeded account, the five tabs. Writes a
 * screenshot of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Before
    public void setUp() {
        // Runs before every test: besides starting the server, it points NetConfig back online,
        // resets the store and re-enables ButterKnife clicks, so no test depends on what the
        // previous one left behind.
        TestServer.start();
    }

    @Test
    public void firstRunShowsTheAgreementAndAgreeingOpensLogin() {
        // setup() takes the activity through create, start and resume, but the splash data arrive
        // later on the main looper, hence the waitFor below.
        SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_btn_up);
        android.widget.ImageView image = splash.findViewById(R.id.img_content);
        // The condition needs both the countdown label (the skip text followed by one digit) and a
        // drawable in the image, so the screenshot shows the splash after the server's image
        // loaded.
        TestServer.waitFor(() -> skip.getText().toString().matches("跳过\\d") && image.getDrawable() != null);
        shot(splash, "1_splash");
        // Robolectric's main looper is paused, so time only passes when it is idled; 4 s lets the
        // countdown run out, and with no "tanzhuang" stored the splash shows the agreement dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_btn_agree).performClick();
        // Agreeing must both start LoginActivity and store "1" under "tanzhuang", the value that
        // laterRunHasNoAgreement seeds to skip the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPrefrenceUtils.getString(splash, "tanzhuang"));
    }

    @Test
    public void laterRunHasNoAgreement() {
        SharedPrefrenceUtils.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "tanzhuang", "1");
        SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_btn_up);
        TestServer.waitFor(() -> skip.getText().toString().matches("跳过\\d"));
        // Skipping before the countdown ends goes straight to login; a null latest dialog shows no
        // dialog was created at all.
        skip.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithTheSeededAccountOpensTheFiveTabs() {
        SharedPrefrenceUtils.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "tanzhuang", "1");
        com.tencent.mmkv.MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to password mode before the phone and password fields are
        // filled.
        click(login.findViewById(R.id.tv_pass_login));
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_pass)).setText("123456");
        // The agreement mark is ticked before the request is sent, as the screen expects.
        click(login.findViewById(R.id.login_agreeimg));
        shot(login, "2_login");
        click(login.findViewById(R.id.tv_btn_send_code));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it once the login reply has started MainActivity.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Building MainActivity from that intent gives it the extras the login screen put there.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Parallel arrays: clicking tabs[i] must show an instance of fragments[i].
        int[] tabs = {R.id.rb_class, R.id.rb_discover, R.id.rb_activity, R.id.rb_study, R.id.rb_self};
        Class<?>[] fragments = {MainClassFragment.class, MainDisCoverFragment.class, MainActFragment.class, MainStudyFragment.class, MainSelfFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.findViewById(tabs[i]));
            // A condition that is already true still makes waitFor idle the looper once, which
            // runs the fragment transaction and replies posted by the tab click.
            TestServer.waitFor(() -> true);
            Fragment shown = visible(activity);
            assertNotNull("tab " + i, shown);
            assertEquals(fragments[i], shown.getClass());
            shot(activity, "3_tab" + i + "_" + fragments[i].getSimpleName());
        }
    }

    /**
     * Returns the first fragment whose isVisible() holds, which excludes hidden and detached ones;
     * null when none is, which the caller reports with the tab index.
     */
    private static Fragment visible(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static void click(View v) {
        // Idling after the click runs what the click posted, such as ButterKnife re-enabling
        // clicks, before the test reads the screen.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void shot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // Idles first so pending layout and drawing have run; Math.max(1, …) keeps createBitmap
        // from throwing when the decor view still measures 0 × 0.
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the files land under the working directory of the test run; an
        // existing directory makes mkdirs a no-op.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any failure to write the PNG fails the test.
            throw new RuntimeException(e);
        }
    }
}

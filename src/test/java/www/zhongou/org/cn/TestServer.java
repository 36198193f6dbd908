package www.zhongou.org.cn;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** The stub server for the tests: started once on a free loopback port, NetConfig pointed at it. */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = new StubServer(Store.load());
                System.setProperty("zhongou.base_url", server.start(0));
            }
            server.store.reset();
            return server;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles the main looper (where the replies arrive) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}

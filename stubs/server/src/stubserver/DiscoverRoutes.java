// Backend stand-in: discover feed, posts, comments, likes, follows, uploads, offline activities.
package stubserver;

class DiscoverRoutes {

    static void register(StubServer s) {
        Store st = s.store;
    }
}

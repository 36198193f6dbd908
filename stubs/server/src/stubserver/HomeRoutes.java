// Backend stand-in: home tab: courses, categories, topics, labels, hospitals, messages, search.
package stubserver;

class HomeRoutes {

    static void register(StubServer s) {
        Store st = s.store;
    }
}

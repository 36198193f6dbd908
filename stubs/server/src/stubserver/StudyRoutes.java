// Backend stand-in: study history, bought courses, profile summary, certificates, lecturer and agent applications.
package stubserver;

class StudyRoutes {

    static void register(StubServer s) {
        Store st = s.store;
    }
}

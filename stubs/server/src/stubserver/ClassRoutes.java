// Backend stand-in: courses, audio classes, teachers, live, favourites, timetable, payment orders.
package stubserver;

class ClassRoutes {

    static void register(StubServer s) {
        Store st = s.store;
    }
}

// Backend stand-in: profile screens: fans and follows, wallet, invites, profile edits, verification, team, SVIP.
package stubserver;

class ProfileRoutes {

    static void register(StubServer s) {
        Store st = s.store;
    }
}

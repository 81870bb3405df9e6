/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

public final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(Router router) {
    }
}

/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

public final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router router) {
    }
}

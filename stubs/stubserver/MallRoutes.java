/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

public final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Router router) {
    }
}

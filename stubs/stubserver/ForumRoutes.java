/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

public final class ForumRoutes {

    private ForumRoutes() {
    }

    static void register(Router router) {
    }
}

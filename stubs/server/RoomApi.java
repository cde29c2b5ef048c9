// Stand-in for the app's HTTP backend, which can't be had here: the room endpoints (see BackendServer).
package server;

final class RoomApi {
    static void register(BackendServer server) {
    }
}

// Stand-in for the host game engine's request dispatcher (not rebuilt here).
package net;

public class RequestDispatcher {
}

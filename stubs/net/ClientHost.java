// Stand-in for the host game engine's client network handler.
package net;

public class ClientHost {
}

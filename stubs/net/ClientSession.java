// Stand-in for the host game engine's client statistics session (not rebuilt here).
package net;

public class ClientSession {
}

// Stand-in for the host game engine's auth window.
package net;

public class AuthWindow {
}

// Stand-in for the host game engine's crash-report carrying exception.
package net;

public class WrappedException extends RuntimeException {
}

// Stand-in for the host game engine's simple world access.
package net;

public class SimpleWorldAccess {
}

// Stand-in for the host game engine's block variant.
package net;

public enum NameResolver {
}

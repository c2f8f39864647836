// Stand-in for the host game engine's resource entry registry.
package net;

public interface EntryRegistry {
}

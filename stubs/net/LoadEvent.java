// Stand-in for the host game engine's load event.
package net;

public class LoadEvent {
}

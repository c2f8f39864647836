// Stand-in for the host game engine's chat text component.
package net;

public interface Element {
}

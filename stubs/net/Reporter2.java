// Stand-in for the host game engine's event reporter.
package net;

public interface Reporter2 {
}

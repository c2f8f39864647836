// Stand-in for the host game engine's block state property.
package net;

public interface Property2 {
}

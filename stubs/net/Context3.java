// Stand-in for the host game engine's block access as some callers name it (not rebuilt here): the same thing as WorldAccess2.
package net;

public interface Context3 extends WorldAccess2 {
}

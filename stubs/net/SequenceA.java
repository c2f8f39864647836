// Stand-in for the host game engine's sequence a (not rebuilt here).
package net;

public class SequenceA {
}

// Stand-in for the host game engine's merchant interface (not rebuilt here).
package net;

public interface Merchant {
}

// Stand-in for the host game engine's indirect entity damage source (not rebuilt here).
package net;

public class IndirectDamageSource {
}

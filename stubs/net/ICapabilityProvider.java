// Stand-in for the host game engine's icapability provider (not rebuilt here).
package net;

public class ICapabilityProvider {
}

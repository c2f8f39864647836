// Stand-in for the host game engine's marker type that the GL state holders' package constructors take (not rebuilt here).
package net;

class GlModeMap {
}

// Stand-in for the host game engine's root chat style that every style without a parent falls back to (not rebuilt
// here).
package net;

public class DefaultChatStyle extends ChatStyle {
}

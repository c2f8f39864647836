// Stand-in for the host game engine's translation lookup.
package net;

public class TranslationHolder {
}

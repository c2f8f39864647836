// Stand-in for the host game engine's parser of tag text typed in commands (not rebuilt here): no text parser is
// present, so every parse reports the text as unreadable.
package net;

public class ValueParser {
    public static CompoundTag parse(String text) throws LoadException3 {
        throw new LoadException3(text);
    }
}

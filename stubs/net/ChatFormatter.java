// Stand-in for the host game engine's chat text layout helper (not rebuilt here): it wraps a chat text into lines of a
// given width and strips the formatting codes where they are not kept.
package net;

import java.util.ArrayList;
import java.util.List;

public class ChatFormatter {
    public static String formatText(String text, boolean keepFormatting) {
        return keepFormatting ? text : ChatFormat.stripFormatting(text);
    }

    public static List splitText(Element component, int width, FontRenderer fontRenderer, boolean trimSpaces, boolean keepFormatting) {
        final List lines = new ArrayList();
        for (final String line : fontRenderer.listFormattedStringToWidth(formatText(component.getFormattedText(), keepFormatting), width)) {
            lines.add(new ResourceName(trimSpaces ? line.trim() : line));
        }
        return lines;
    }
}

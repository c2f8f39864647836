// Stand-in for the host game engine's chat style under the name some files use: the project's ChatStyle, with the
// accessors those files call.
package net;

public class Annotation extends ChatStyle {
    public String getFormattingCode() {
        return this.getFormattedText();
    }

    public ClickEvent getProfileKey() {
        return this.getClickEvent();
    }

    public ChatStyle setClickAction(final ClickEvent clickEvent) {
        return this.setClickEvent(clickEvent);
    }

    public Annotation setText(final String text) {
        assignInsertion(this, text);
        return this;
    }

    public Annotation copy() {
        final Annotation copy = new Annotation();
        setFirstFlag(copy, getFirstFlag(this));
        setSecondFlag(copy, getSecondFlag(this));
        setThirdFlag(copy, getThirdFlag(this));
        setFourthFlag(copy, getFourthFlag(this));
        setFifthFlag(copy, getFifthFlag(this));
        setFormat(copy, getFormat(this));
        setText(copy, getText(this));
        setProfileKey(copy, getProfileKey(this));
        setKeyValuePair(copy, getKeyValuePair(this));
        return copy;
    }

    public Annotation duplicate() {
        return this.copy();
    }

    public Annotation createCopy() {
        return this.copy();
    }

    public static Boolean getFirstFlag(final Annotation style) {
        return boldOf(style);
    }

    public static Boolean getSecondFlag(final Annotation style) {
        return italicOf(style);
    }

    public static Boolean getThirdFlag(final Annotation style) {
        return underlinedOf(style);
    }

    public static Boolean getFourthFlag(final Annotation style) {
        return strikethroughOf(style);
    }

    public static Boolean getFifthFlag(final Annotation style) {
        return obfuscatedOf(style);
    }

    public static ChatFormat getFormat(final Annotation style) {
        return colorOf(style);
    }

    public static String getText(final Annotation style) {
        return insertionOf(style);
    }

    public static ClickEvent getProfileKey(final Annotation style) {
        return clickEventOf(style);
    }

    public static KeyValuePair getKeyValuePair(final Annotation style) {
        return hoverEventOf(style);
    }

    public static void setFirstFlag(final Annotation style, final Boolean value) {
        assignBold(style, value);
    }

    public static void setSecondFlag(final Annotation style, final Boolean value) {
        assignItalic(style, value);
    }

    public static void setThirdFlag(final Annotation style, final Boolean value) {
        assignUnderlined(style, value);
    }

    public static void setFourthFlag(final Annotation style, final Boolean value) {
        assignStrikethrough(style, value);
    }

    public static void setFifthFlag(final Annotation style, final Boolean value) {
        assignObfuscated(style, value);
    }

    public static void setFormat(final Annotation style, final ChatFormat value) {
        assignColor(style, value);
    }

    public static void setText(final Annotation style, final String value) {
        assignInsertion(style, value);
    }

    public static void setProfileKey(final Annotation style, final ClickEvent value) {
        assignClickEvent(style, value);
    }

    public static void setKeyValuePair(final Annotation style, final KeyValuePair value) {
        assignHoverEvent(style, value);
    }
}

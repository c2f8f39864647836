// Stand-in for the host game engine's plain-text chat component: the project's ResourceName under the name some files use.
package net;

public class TextComponent extends ResourceName {
    public TextComponent(final String text) {
        super(text);
    }

    public Annotation getStyle() {
        return this.getType();
    }

    public TextComponent appendSibling(final TextComponent sibling) {
        this.addChild(sibling);
        return this;
    }

    public TextComponent appendText(final String text) {
        this.addChild(new TextComponent(text));
        return this;
    }
}

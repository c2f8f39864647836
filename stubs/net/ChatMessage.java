// Stand-in for the host game engine's translated chat text (not rebuilt here): a translation key and its arguments.
package net;

public class ChatMessage extends BaseComponent {
    private final String key;
    private final Object[] args;

    public ChatMessage(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return this.key;
    }

    public String getMessageKey() {
        return this.key;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public Annotation getStyle() {
        return this.getType();
    }

    @Override
    public String getName() {
        return TranslationHolder.translate(this.key, this.args);
    }

    public Object[] deepCopy() {
        return this.args;
    }

    @Override
    public Element copy() {
        final ChatMessage copy = new ChatMessage(this.key, this.args);
        copy.withType(this.getType().copy());
        for (final Object child : this.getChildren()) {
            copy.addChild(((Element) child).copy());
        }
        return copy;
    }
}

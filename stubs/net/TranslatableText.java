// Stand-in for the host game engine's translatable text component (not rebuilt here).
package net;

public class TranslatableText {

    private String name;
    private Object[] args;

    public TranslatableText(String name, Object[] args) {
        this.name = name;
        this.args = args;
    }
}

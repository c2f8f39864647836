// Stand-in for the host game engine's text component (not rebuilt here).
package net;

public class TextElement {

    private String name;

    public TextElement(String name) {
        this.name = name;
    }
}

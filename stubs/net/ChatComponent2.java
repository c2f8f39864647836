// Stand-in for the host game engine's chat text component under the name some files use (not rebuilt here): the
// project's BaseComponent implements it.
package net;

public interface ChatComponent2 extends Element {
    default Annotation getStyle() {
        return this.getType();
    }
}

// Stand-in for the host game engine's chat text component (the project's BaseComponent implements it).
package net;

import java.util.List;

public interface Element extends Iterable {
    Element addChild(Element child);

    List getChildren();

    Element withName(String text);

    Element withType(Annotation style);

    Annotation getType();

    String getName();

    String getLabel();

    String getPath();

    Element copy();

    default String getText() {
        return this.getName();
    }

    default String getUnformattedText() {
        return this.getLabel();
    }

    default String getFormattedText() {
        return this.getPath();
    }

    default Annotation getAnnotation() {
        return this.getType();
    }
}

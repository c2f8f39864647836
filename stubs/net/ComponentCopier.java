// Stand-in for the host game engine's function that copies a chat text component (not rebuilt here).
package net;

import com.google.common.base.Function;

public class ComponentCopier implements Function {
    @Override
    public Object apply(Object component) {
        return ((Element) component).copy();
    }
}

/*
 * Builds a list tag by asking each child provider, in list order, to create its own tag.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class MapNode extends ProviderBase
{
    protected List children;
    
    public MapNode(final String s) {
        this.children = Lists.newArrayList();
        this.label = s;
    }
    
    @Override
    public Tag create() throws LoadException3 {
        final ListTag list = new ListTag();
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            // Every child must be a ProviderBase; a LoadException3 from any child stops the build
            // and propagates out.
            list.add(((ProviderBase) iterator.next()).create());
        }
        return (Tag)list;
    }
}

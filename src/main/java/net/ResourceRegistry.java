/*
 * Keeps attribute maps keyed by definition, with a fallback lookup by label that ignores letter
 * case. It also tracks the nodes whose owner is enabled. When a node is added, every child
 * definition of its owner has its map marked dirty. These extra lookups and the tracked set are
 * kept only while `AttributeModifier.getCheckpoints()` is null.
 */
package net;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ResourceRegistry extends ModifierListener
{
    /**
     * Filled as nodes are added, but only for owners that were enabled at that moment.
     */
    private final Set entrySet;
    /**
     * Maps a label to its registered node, without regard to case.
     */
    protected final Map entryMap;
    
    public ResourceRegistry() {
        this.entrySet = Sets.newHashSet();
        this.entryMap = new CaseInsensitiveMap();
    }
    
    public AttributeMap getByKey(final AttributeDefinition attributeDefinition) {
        return (AttributeMap)super.getByKey(attributeDefinition);
    }
    
    public AttributeMap getByName(final String s) {
        final Object lookupByName = super.getByName(s);
        Object entryMap;
        // The label map is consulted only when the normal name lookup finds nothing.
        if (AttributeModifier.getCheckpoints() == null && lookupByName == null) {
            entryMap = this.entryMap.get(s);
        }
        else {
            entryMap = lookupByName;
        }
        return (AttributeMap)entryMap;
    }
    
    @Override
    public PlayerDirectory register(final AttributeDefinition o) {
        final PlayerDirectory byKey = super.register(o);
        if (AttributeModifier.getCheckpoints() != null || o instanceof BoundedProperty) {
            final String label = ((BoundedProperty)o).getLabel();
            if (AttributeModifier.getCheckpoints() == null && label != null) {
                // Stores the node under its label, so `getByName` can find it by label.
                this.entryMap.put(((BoundedProperty)o).getLabel(), byKey);
            }
        }
        return byKey;
    }
    
    @Override
    protected PlayerDirectory createNode(final AttributeDefinition attributeDefinition) {
        return new AttributeMap(this, attributeDefinition);
    }
    
    @Override
    public void onNodeAdded(final PlayerDirectory o) {
        if (o.getOwner().isEnabled() && AttributeModifier.getCheckpoints() == null) {
            this.entrySet.add(o);
        }
        // Child maps are marked dirty so they pick up the new parent node.
        final Iterator<AttributeDefinition> iterator = (Iterator<AttributeDefinition>)this.childrenByParent.get(o.getOwner()).iterator();
        while (iterator.hasNext()) {
            final AttributeMap attributeMap = this.getByKey(iterator.next());
            if (attributeMap != null) {
                attributeMap.markDirty();
            }
        }
    }
    
    public Set getEntrySet() {
        return this.entrySet;
    }
    
    /**
     * Rebuilds a fresh set from all values on each call, so it reflects owners enabled now, unlike
     * `entrySet`.
     */
    public Collection collectEnabled() {
        final Set entrySet = Sets.newHashSet();
        for (final Object entry : this.getValues()) {
            final PlayerDirectory playerDirectory = (PlayerDirectory)entry;
            if (playerDirectory.getOwner().isEnabled()) {
                entrySet.add(playerDirectory);
            }
        }
        return entrySet;
    }
    
    public PlayerDirectory lookupByName(final String s) {
        return this.getByName(s);
    }
    
    public PlayerDirectory lookupByKey(final AttributeDefinition attributeDefinition) {
        return this.getByKey(attributeDefinition);
    }
}

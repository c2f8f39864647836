/*
 * Holds the modifiers applied to one attribute and computes its final value from a base value.
 * Modifiers are indexed by operation, by name and by id, and addPlayer and removePlayer keep all
 * three indexes in step. Every change marks the cached value dirty and notifies the owner. getRate
 * recomputes lazily and also pulls in the modifiers that the owner holds for each parent
 * attribute.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AttributeMap implements PlayerDirectory {
    /**
     * Listener that is informed of changes in this map.
     */
    private final ModifierListener owner;
    /**
     * The attribute this map belongs to.
     */
    private final AttributeDefinition base;
    /**
     * Maps operation index 0, 1 or 2 to its modifiers. All three sets are created in the
     * constructor, so a lookup for any other index returns null.
     */
    private final Map<Integer, Set<AttributeModifier>> byIndex = Maps.newHashMap();
    /**
     * Groups modifiers by name. Several modifiers may share a name, and a group is dropped once it
     * is empty.
     */
    private final Map<String, Set<AttributeModifier>> byKey = Maps.newHashMap();
    /**
     * Keeps ids unique, because addPlayer rejects a modifier whose id is already present.
     */
    private final Map<UUID, AttributeModifier> byUuid = Maps.newHashMap();

    // Base value
    private double baseValue;


    // Caching
    private boolean dirty = true;
    private double cachedValue;

    public AttributeMap(ModifierListener owner, AttributeDefinition base) {
        this.owner = owner;
        this.base = base;
        this.baseValue = base.getWeight();

        for (int i = 0; i < 3; i++) {
            byIndex.put(i, Sets.newHashSet());
        }
    }

    @Override
    public AttributeDefinition getOwner() {
        return base;
    }

    /**
     * @return Base value prior to computations
     */
    @Override
    public double getTotalWeight() {
        return baseValue;
    }

    @Override
    public void setTotalWeight(double baseValue) {
        // Only an actual change invalidates the cache and notifies the owner.
        if (getTotalWeight() != baseValue) {
                this.baseValue = baseValue;
                markDirty();
        }
    }

    /**
     *
     * @param operation Operation index.
     * @return Collection of all players for the given operation.
     */
    @Override
    public Collection<AttributeModifier> getPlayersAt(int operation) {
        // Returns the live set rather than a copy, so changes made through it skip the other
        // indexes and the dirty flag.
        return byIndex.get(operation);
    }

    /**
     *
     * @return New collection of all players registered in the attribute.
     */
    @Override
    public Collection<AttributeModifier> getAllPlayers() {
        Set<AttributeModifier> all = Sets.newHashSet();
        for (int i = 0; i < 3; i++) {
            all.addAll(getPlayersAt(i));
        }
        return all;
    }

    @Override
    public AttributeModifier findPlayer(UUID uuid) {
        return byUuid.get(uuid);
    }
    @Override
    public boolean containsPlayer(AttributeModifier modifier) {
        return byUuid.get(modifier.getId()) != null;
    }

    @Override
    public void addPlayer(AttributeModifier modifier) {
        // Duplicates are detected by id alone. The modifier's operation must be 0, 1 or 2;
        // otherwise byIndex.get returns null and the add throws.
        AttributeModifier trueModifier = findPlayer(modifier.getId());
        if (trueModifier != null) {
            throw new IllegalArgumentException(errorMessage);
        }
        // Add the player
        Set<AttributeModifier> set = byKey.get(modifier.getName());
        if (set == null) {
            byKey.put(modifier.getName(), set = Sets.newHashSet());
        }
        byIndex.get(modifier.getOperation()).add(modifier);
        set.add(modifier);
        byUuid.put(modifier.getId(), modifier);
        markDirty();
    }

    protected void markDirty() {
        dirty = true;
        // The owner is told of every change, including removals and base-value changes.
        owner.onNodeAdded(this);
    }

    @Override
    public void removePlayer(AttributeModifier modifier) {
        // Removes the modifier from every operation set, not only its own. Removing an absent
        // modifier still marks the map dirty.
        for (int i = 0; i < 3; i++) {
            Set<AttributeModifier> sync = byIndex.get(i);
            sync.remove(modifier);
        }
        Set<AttributeModifier> set = byKey.get(modifier.getName());
        if (set != null) {
        	set.remove(modifier);
        	if (set.isEmpty()) {
        		byKey.remove(modifier.getName());
        	}
        }
        byUuid.remove(modifier.getId());
        markDirty();
    }

    @Override
    public void clear() {
        // Iterate over a copy, since removing changes the underlying sets
        Collection<AttributeModifier> collection = getAllPlayers();
        if (collection == null) {
            return;
        } else {
            collection = Lists.newArrayList(collection);
        }

        for (AttributeModifier modifier : collection) {
            removePlayer(modifier);
        }
    }

    @Override
    public double getRate() {
        // Recomputes only after a change to this map; between changes the cached value is
        // returned.
        if (dirty) {
            cachedValue = computeValue();
            dirty = false;
        }
        return cachedValue;
    }

    private double computeValue() {
        // Example: a base of 10 with an op-0 modifier of 2, an op-1 modifier of 0.5 and an op-2
        // modifier of 0.5 gives 12, then 12 + 12 * 0.5 = 18, then 18 * 1.5 = 27, before sanitize.
        double result = getTotalWeight();

        // + op
        for (AttributeModifier attributeModifier : collectModifiers(0)) {
            result += attributeModifier.getAmount();
        }
        // Every op-1 amount scales this post-addition total rather than the running result, so
        // op-1 modifiers add together instead of compounding.
        double rate = result;

        // % ADD op
        for (AttributeModifier attributeModifier : collectModifiers(1)) {
            result += rate * attributeModifier.getAmount();
        }

        // % MUL op
        for (AttributeModifier attributeModifier : collectModifiers(2)) {
            // Each op-2 amount compounds on the running result.
            result *= (1 + attributeModifier.getAmount());
        }

        // Let the attribute sanitize the result
        return base.sanitize(result);
    }
    /**
     * Walks the parent chain through owner.getByKey and merges each parent's modifiers for the
     * same operation. Parents that have no map are skipped, and the set drops duplicates.
     */
    private Collection<AttributeModifier> collectModifiers(int operation) {
        Set<AttributeModifier> set = Sets.newHashSet(getPlayersAt(operation));
        // Inherited bindings
        AttributeDefinition parent = base.getParent();
        while (parent != null) {
            PlayerDirectory modifiable = owner.getByKey(parent);
            if (modifiable != null) {
                set.addAll(modifiable.getPlayersAt(operation));
            }
            parent = parent.getParent();
        }
        return set;
    }
    /**
     * Message for the exception that addPlayer throws on a duplicate id.
     */
    private final static String errorMessage;
    static
    {
    	int vstrLvl = 105;
    	char[] vstrC = "".toCharArray();
    	for (int i = 0; i < vstrC.length; i++) {
    		switch (i % 7) {
    			case 0: vstrC[i] ^= vstrLvl ^ 43; break;
    			case 1: vstrC[i] ^= vstrLvl ^ 118; break;
    			case 2: vstrC[i] ^= vstrLvl ^ 114; break;
    			case 3: vstrC[i] ^= vstrLvl ^ 106; break;
    			case 4: vstrC[i] ^= vstrLvl ^ 121; break;
    			case 5: vstrC[i] ^= vstrLvl ^ 79; break;
    			default: vstrC[i] ^= vstrLvl ^ 71; break;
    		}
    	}
    	errorMessage = new String(vstrC).intern();
    }
}

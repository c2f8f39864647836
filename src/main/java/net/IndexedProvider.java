/*
 * Pairs an Enchantment with an index, handing the enchantment's weight to SizedFunction.
 */
package net;

public class IndexedProvider extends SizedFunction {

    public final Enchantment owner;
    public final int index;

    public IndexedProvider(Enchantment owner, int index) {
        super(owner.getWeight());
        this.owner = owner;
        this.index = index;
    }

}

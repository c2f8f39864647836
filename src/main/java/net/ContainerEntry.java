/*
 * Holds a block state with a stack count, a stored damage value and a size limit, and turns them
 * into a short text label. The label uses the registry name when maxStack is 3 or more and the
 * numeric block id otherwise. A count above one is put in front, and a positive meta value of the
 * state is added at the end.
 */
package net;

public class ContainerEntry
{
	// The item this stack refers to
    private BlockState item;
    // The number of items available
    private int count = 1;
    // The current damage value
    private int damage;
	/**
	 * Also picks the label form in toString, where 3 or more selects the registry name; it is set
	 * once, in the three-argument constructor that the others call.
	 */
	private final int maxStack;
	private static final String UNKNOWN_NAME = "";

    public ContainerEntry(int amount, WorldBlock item1)
    {
    	// Passes a maxStack of 3, so entries built this way always label themselves by registry
    	// name.
    	this(3, amount, item1);
    }

	public ContainerEntry(int potion, int amount, WorldBlock item1) {
		this.maxStack = potion;
		this.count = amount;
		this.item = item1.getRegistryId();
	}
	
	 public ContainerEntry(int maxStack, int amount, WorldBlock block, int meta)
	  {
	    this(maxStack, amount, block);
	    
	    // Replaces the default state set by the delegated constructor with the state for the given
	    // meta.
	    this.item = block.getState(meta);
	  }

    public int getCount()
    {
        return this.count;
    }

	public BlockState getItem() {
		return item;
	}

	private WorldBlock getItemType() {
		return item.getBlock();
	}
	
	private int getEnchantCount() {
		// Meta value of the current state; toString appends it only when it is positive.
		return item.getBlock().getMeta(item);
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}
	
	@Override
	public String toString()
	  {
	    String str;
	    if (maxStack >= 3)
	    {
	      ResourceKey2 key = (ResourceKey2)WorldBlock.REGISTRY.getKey(this.getItemType());
	      // A block with no registry key gets UNKNOWN_NAME instead of failing on null.
	      String str1 = key == null ? UNKNOWN_NAME : key.toString();
	      

	      str = str1;
	      // A count of 4 puts 4 directly before the name; a count of 1 adds nothing.
	      if (this.count > 1) {
	        str = new StringBuilder(String.valueOf(this.count)).append("").append(str).toString();
	      }
	    }
	    else
	    {
	      str = Integer.toString(WorldBlock.getId(this.getItemType()));
	      if (this.count > 1) {
	        str = new StringBuilder(String.valueOf(this.count)).append("").append(str).toString();
	      }
	    }
	    // With meta 2 the label ends in 2; meta 0 leaves it as it is.
	    int i = getEnchantCount();
	    if (i > 0) {
	      str = new StringBuilder(String.valueOf(str)).append("").append(i).toString();
	    }
	    return str;
	  }

}

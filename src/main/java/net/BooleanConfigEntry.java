/*
 * Holds one on/off flag for a config entry, passing the path and module to ConfigEntry2 and
 * exposing the flag through a plain getter and setter. A static int array with its own static
 * accessors sits beside it and belongs to the class, not to any one instance.
 */
package net;

public class BooleanConfigEntry extends ConfigEntry2 {
    private boolean enabled;
    
    public BooleanConfigEntry(final String path, final Module3 module, final boolean enabled) {
        super(path, module);
        
        this.enabled = enabled;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

	/**
	 * @param sharedInts the sharedInts to set
	 */
	public static void setSharedInts(int[] sharedInts) {
		BooleanConfigEntry.sharedInts = sharedInts;
	}

	/**
	 * @return the sharedInts
	 */
	public static int[] getSharedInts() {
		return sharedInts;
	}
	
	static private int[] sharedInts;
	
	static {
		if(getSharedInts() != null)
			setSharedInts(new int[3]);
	}
}

package net;

/**
 * A whole-number setting of a module, such as a colour.
 */
public class IntOption extends ConfigEntry2 {
    private int value;

    public IntOption(String name, Module3 module, int value) {
        super(name, module);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

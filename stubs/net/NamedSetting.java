// Stand-in for the host game engine's named setting that holds one of a list of values (not rebuilt here).
package net;

public class NamedSetting {
    private final String name;
    private final String[] values;
    private final String label;
    private final String[] labels;
    private int index;

    public NamedSetting(String name, String[] values, String label, String[] labels, int index) {
        this.name = name;
        this.values = values;
        this.label = label;
        this.labels = labels;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean matches(String value) {
        for (int i = 0; i < this.values.length; ++i) {
            if (this.values[i].equals(value)) {
                this.index = i;
                return true;
            }
        }
        return false;
    }
}

/*
 * Pairs a name with a value and records when the pair was made, via Minecraft2.getSystemTime;
 * resetTimestamp moves that time to the current one.
 */
package net;

public class StampedName
{
    private String name;
    private String value;
    private long timestamp;
    
    public StampedName(final String name, final String value) {
        this.name = name;
        this.value = value;
        this.timestamp = Minecraft2.getSystemTime();
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getValue() {
        return this.value;
    }
    
    public void resetTimestamp() {
        this.timestamp = Minecraft2.getSystemTime();
    }
}

/*
 * Immutable holder for a name, a URL, a hash and a numeric timestamp, set once in the constructor
 * and exposed only through getters.
 */
package net;

public class ServerInfo3
{
    private final String name;
    private final String url;
    private final String hash;
    /**
     * Stored exactly as given; no unit is applied or checked here.
     */
    private final long timestamp;
    
    public ServerInfo3(final String name, final String url, final String hash, final long timestamp) {
        this.name = name;
        this.url = url;
        this.hash = hash;
        this.timestamp = timestamp;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public String getHash() {
        return this.hash;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
}

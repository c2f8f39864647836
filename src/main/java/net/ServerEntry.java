package net;

public class ServerEntry implements Comparable {
    private final String name;
    private final String path;
    private final long modified;
    private final long size;
    private final GameMode type;
    private final boolean hidden;
    private final boolean locked;
    private final boolean readOnly;

    public ServerEntry(String name, String path, long modified, long size, GameMode type, boolean hidden, boolean locked, boolean readOnly) {
        this.name = name;
        this.path = path;
        this.modified = modified;
        this.size = size;
        this.type = type;
        this.hidden = hidden;
        this.locked = locked;
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    public long getModified() {
        return modified;
    }
    // Newest first, then by name
    public int compareByModified(ServerEntry o) {
        int order = modified < o.modified ? -1 : modified == o.modified ? 0 : 1;
        if (order < 0)
            return 1;
        if (order > 0)
            return -1;
        return name.compareTo(o.name);
    }

    public GameMode getType() {
        return type;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isReadOnly() {
        return readOnly;
    }


    @Override
    public int compareTo(Object o) {
        return this.compareByModified((ServerEntry) o);
    }
}

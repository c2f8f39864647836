// Stand-in for the host game engine's entry of the saved-world list: the world's folder name and its display name.
package net;

public class SaveEntry implements Comparable {
    private final String name;
    private final String path;

    public SaveEntry(final String name, final String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int compareTo(final Object other) {
        return this.name.compareTo(((SaveEntry) other).name);
    }
}

// Stand-in for the host game engine's on/off shader option read from a shader file (not rebuilt here).
package net;

public abstract class FileEntry extends TreeNode {
    private final String target;

    public FileEntry(String id, String primary, String secondary, String value) {
        super(id, primary, value, new String[0], value, null);
        this.target = secondary;
    }

    public static TreeNode create(String line, String source) {
        return null;
    }

    public String getId() {
        return this.getName();
    }

    public String getTarget() {
        return this.target;
    }

    public abstract String describe();

    public abstract boolean matches3(String input);

    public abstract boolean isResolved();

    @Override
    public boolean isConditional() {
        return this.isResolved();
    }

    @Override
    public boolean matches(String line) {
        return this.matches3(line);
    }
}

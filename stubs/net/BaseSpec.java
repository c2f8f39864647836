// Stand-in for the host game engine's shader option with a list of values read from a shader file (not rebuilt here).
package net;

public abstract class BaseSpec extends TreeNode {
    private final String detail;

    public BaseSpec(String id, String description, String detail, String[] values, String fallback) {
        super(id, description, fallback, values, fallback, null);
        this.detail = detail;
    }

    public static TreeNode parse(String line, String source) {
        return null;
    }

    protected static String[] splitValues(String value, String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[]{value};
        }
        return list.trim().split("\\s+");
    }

    public String getId() {
        return this.getName();
    }

    public String getDetail() {
        return this.detail;
    }

    public abstract String describe();

    public abstract boolean matchesVersion(String text);

    @Override
    public boolean matches(String line) {
        return this.matchesVersion(line);
    }
}

// Stand-in for the host game engine's scoreboard objective (not rebuilt here).
package net;

public class Setting {
    private final TagRegistry owner;
    private final String name;
    private final DataType definition;
    private String displayText;
    private Category3 renderType;

    public Setting(TagRegistry owner, String name, DataType definition) {
        this.owner = owner;
        this.name = name;
        this.definition = definition;
        this.displayText = name;
        this.renderType = null;
    }

    public TagRegistry getOwner() {
        return this.owner;
    }

    public String getName() {
        return this.name;
    }

    public DataType getDefinition() {
        return this.definition;
    }

    public DataType getCriteria() {
        return this.definition;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public Category3 getRenderType() {
        return this.renderType;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setRenderType(Category3 renderType) {
        this.renderType = renderType;
    }
}

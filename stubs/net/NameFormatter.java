// Stand-in for the host game engine's scoreboard team: a named group of members with its display values.
package net;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class NameFormatter extends AbstractElement {
    private final TagRegistry registry;
    private final String name;
    private final Set members = new HashSet();
    private String displayName;
    private String prefix = "";
    private String suffix = "";
    private int flags;
    private TeamCollisionRule collisionRule = TeamCollisionRule.ALWAYS;
    private TeamCollisionRule deathMessageRule = TeamCollisionRule.ALWAYS;
    private ChatFormat color = ChatFormat.RESET;

    public NameFormatter(final TagRegistry registry, final String name) {
        this.registry = registry;
        this.name = name;
        this.displayName = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String resolve(final String path) {
        return this.prefix + path + this.suffix;
    }

    // flag bit 1 and bit 2 of the team's flags value
    @Override
    public boolean isEmpty() {
        return (this.flags & 1) != 0;
    }

    @Override
    public boolean isValid() {
        return (this.flags & 2) != 0;
    }

    @Override
    public TeamCollisionRule getParent() {
        return this.deathMessageRule;
    }

    @Override
    public Collection getChildren() {
        return this.members;
    }

    @Override
    public TeamCollisionRule getRoot() {
        return this.collisionRule;
    }

    public Collection getNames() {
        return this.members;
    }

    public String getFormattedName() {
        return this.prefix;
    }

    public Collection getMembers() {
        return this.members;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public int getFlagsValue() {
        return this.flags;
    }

    public TeamCollisionRule getCollisionRule() {
        return this.collisionRule;
    }

    public void setDisplay(final String displayName, final String prefix, final String suffix, final int flags) {
        this.displayName = displayName;
        this.prefix = prefix;
        this.suffix = suffix;
        this.flags = flags;
    }

    public ChatFormat getColor() {
        return this.color;
    }

    // the member name with its team's prefix and suffix
    public static String format(final AbstractElement team, final String name) {
        return team == null ? name : team.resolve(name);
    }

    public static String formatPlayerName(final NameFormatter team, final String name) {
        return format(team, name);
    }

    public int getColorIndex() {
        return this.color.getColorIndex();
    }
}

// Stand-in for the host game engine's scoreboard team: a named group of members with its display values.
package net;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class NameFormatter {
    private final TagRegistry registry;
    private final String name;
    private final Set members = new HashSet();
    private String displayName;
    private String prefix = "";
    private String suffix = "";
    private int flags;
    private TeamCollisionRule collisionRule = TeamCollisionRule.ALWAYS;
    private ChatFormat color = ChatFormat.RESET;

    public NameFormatter(final TagRegistry registry, final String name) {
        this.registry = registry;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return this.name;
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

    public ChatFormat getColor() {
        return this.color;
    }

    // the member name with its team's prefix and suffix
    public static String format(final NameFormatter team, final String name) {
        return team == null ? name : team.getPrefix() + name + team.getSuffix();
    }

    public static String formatPlayerName(final NameFormatter team, final String name) {
        return format(team, name);
    }

    public int getColorIndex() {
        return this.color.getColorIndex();
    }
}

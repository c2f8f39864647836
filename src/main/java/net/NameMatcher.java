package net;

import com.google.common.base.Predicate;

/**
 * Tests an entity's team name against a fixed name, with negate inverting the result; when
 * SelectorFlags.getFlags() returns null, entities that are not living are rejected.
 */
class NameMatcher implements Predicate<Entity2> {

	private final String name;
	private final boolean negate;

	NameMatcher(String name, boolean negate) {
		this.name = name;
		this.negate = negate;
	}

	@Override
	public boolean apply(final Entity2 entity) {
		final int[] flags = SelectorFlags.getFlags();
		if (flags == null && !(entity instanceof LivingEntity)) return false;
		final AbstractElement team = ((LivingEntity) entity).getTeam();
		// an entity without a team counts as having an empty team name
		final String teamName = flags == null && team == null ? "" : team.getName();
		// XOR with negate: team red against name red gives true, or false when negated.
		return teamName.equals(name) ^ negate;
	}

}

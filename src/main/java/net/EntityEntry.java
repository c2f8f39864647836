/*
 * Holds an immutable triple of a registry, a factory and an entity class, built only through the
 * package-visible constructor.
 */
package net;

class EntityEntry {
	final StringTableHolder factory;
	final Class entityClass;
	final JsonParser2 registry;

	private EntityEntry(JsonParser2 registry, StringTableHolder factory, Class entityClass) {
		this.registry = registry;
		this.factory = factory;
		this.entityClass = entityClass;
	}

	/**
	 * The extra EntityEntry argument is ignored and only the first three values are stored.
	 */
	EntityEntry(JsonParser2 jsonParser2, StringTableHolder stringTableHolder, Class clazz, EntityEntry entityEntry) {
		this(jsonParser2, stringTableHolder, clazz);
	}
}

/*
 * Lazily reports the type name of the tag stored under a key in a CompoundTag, by indexing
 * Tag.TYPE_NAMES with that tag's type id.
 */
package net;

import java.util.concurrent.Callable;

class TagIdCallable implements Callable
{
	final CompoundTag owner;
	private final String key;

	TagIdCallable(CompoundTag owner, String key)
	{
		this.owner = owner;
		this.key = key;
	}

	public String resolveTypeId() throws Exception
	{
		return Tag.TYPE_NAMES[((Tag) CompoundTag.getMap(this.owner).get(this.key)).getTypeId()];
	}

	@Override
	public Object call() throws Exception
	{
		return this.resolveTypeId();
	}
}

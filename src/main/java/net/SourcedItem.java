/*
 * Named item whose label and display name both come from a wrapped Element; it always reports a
 * custom name and throws on findPath.
 */
package net;

public class SourcedItem implements PathProvider
{	
	private String name;
	private Element source;
	
	public SourcedItem(String name, Element source)
	{
		this.name = name;
		this.source = source;
	}
	
	@Override
	public Container findPath(PlayerInventory i, LivingEntity2 e)
	{
		throw new UnsupportedOperationException();
	}
	
	public String getLabel()
	{
		return source.getLabel();
	}
	
	@Override
	public boolean hasCustomName() { return true; }
	
	@Override
	public String getName() { return name; }
	
	@Override
	public Element getDisplayName() { return source; }

	private static String cachedKey;
	static {
		if(getCachedKey() == null)
		{
			setCachedKey("");
		}
	}
	public static void setCachedKey(String key)
	{
		SourcedItem.cachedKey = key;
	}
	public static String getCachedKey()
	{
		return SourcedItem.cachedKey;
	}
}

/*
 * Tree node that uses one string as both name and path, with no value and a single null option.
 */
package net;

public class StringNode extends TreeNode
{
	public StringNode(String value)
	{
		super(value, value, null, new String[1], null,  null);
	}
}

/*
 * Keeps a choice node whose value names one Module2 entry, chosen by how well that entry fits a
 * set of child nodes. The constructor gets the value and the default from NameMatcher2. selectNext
 * cycles the choice and then copies the chosen entry's per-child values into the children.
 * applyToChildren works the other way, recomputing the value when the children no longer fit the
 * current entry.
 */
package net;

import java.util.ArrayList;
import java.util.List;

public class CompositeNode extends TreeNode
{
	private Module2[] entries = null;
	private TreeNode[] children = null;
	
	private static final String separator, nullToken;
	
	public CompositeNode(Module2[] entries, TreeNode[] children)
	{
		// Options are the entry names plus one extra. The default allows blanks when matching and
		// the value does not; either falls back to nullToken when nothing matches.
		super(strings[0], "", CompositeNode.buildValue(entries, children), CompositeNode.buildNames(entries),
				CompositeNode.buildValueWith(entries, children, true), null);
		this.entries = entries;
		this.children = children;
	}
	
	@Override
	public void selectNext()
	{
		super.selectNext();
		CompositeNode node = this;
		// At nonzero depth, landing on nullToken takes one more step, so cycling passes over it;
		// at depth zero it stays selectable.
		if(TreeNode.getDepth() != 0)
		{
			if(node.getValue().equals(strings[7]))
				super.selectNext();
			node = this;
		}
		// Runs after cycling so the children take the newly chosen entry's values; it does nothing
		// if the value names no entry.
		node.linkChildren();
	}
	
	public void applyToChildren()
	{
		Module2 entry = findEntry(this.getValue());
		
		// Keeps the value while the current entry still fits the children; otherwise it derives
		// the value again, which may give nullToken.
		if(entry != null && NameMatcher2.matches(entry, this.children, false))
			return;
		else
			this.setValue(buildValue(this.entries, this.children));
	}
	
	private void linkChildren()
	{

		Module2 entry =  findEntry(this.getValue());
		if(entry == null)
			return;
		
		String[] children = entry.getNames();
		
		for (String child : children)
		{
			TreeNode node = findChild(child);
			
			if(node != null)
				node.setValue(entry.getValue(child));
		}
	}
	
	private TreeNode findChild(String name)
	{
		// The first child with a matching name wins; the method returns null when there is none.
		for(TreeNode child : children)
		{
			if(child.getName().equals(name))
				return child;
		}
		
		return null;
	}
	
	private Module2 findEntry(String value)
	{
		for(Module2 entry : entries)
		{
			if(entry.getName().equals(value))
				return entry;
		}
		
		return null;
	}
	
	@Override
	public String getLabel()
	{
		return LanguageLoader.translate(strings[4]);
	}

	@Override
	public String formatLabel(String title)
	{
		// The nullToken option is translated with itself as the fallback; other titles are
		// formatted under a prefixed key.
		return title.equals(strings[7]) ?
				LanguageLoader.translateOrDefault(strings[8], strings[7]) :
				ConfigFlags.format(strings[2]+title, title);
	}
	
	@Override
	public String getTitle(String name)
	{
		return name.equals(strings[7]) ? strings[3] : strings[1];
	}
	
	private static String buildValue(Module2[] entries, TreeNode[] children)
	{
		return buildValueWith(entries, children, false);
	}
	
	private static String buildValueWith(Module2[] entries, TreeNode[] children, boolean blanks)
	{
		Module2 entry = NameMatcher2.findMatching(entries, children, blanks);
		
		return entry != null ? entry.getName() : nullToken;
	}
	
	private static String[] buildNames(Module2[] entries)
	{
		List<String> values = new ArrayList<String>();
		
		for(Module2 entry : entries)
			values.add(entry.getName());
		
		// The extra option goes after all entry names, which keep their array order.
		values.add(strings[6]);
		
		return values.toArray(new String[values.size()]);
	}

	private static final String[] strings;
	static {
		// decodes the string table, read in two parts
		String[] decoded = new String[9];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\t';
		int pos = -1;
		int salt = 23;
		boolean lastPart = false;
		while (true) {
			pos++;
			char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 82;
					break;
				case 4:
					key = 78;
					break;
				case 5:
					key = 70;
					break;
				default:
					key = 54;
				}
				chars[index] = (char) (chars[index] ^ (salt ^ key));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < dataLength) {
				chunkLength = data.charAt(pos);
				continue;
			}
			if (lastPart)
				break;
			data = "";
			dataLength = "".length();
			chunkLength = '\b';
			pos = -1;
			salt = 90;
			lastPart = true;
		}
		strings = decoded;
		// These fields read from the finished table, so they are assigned only after decoding
		// ends.
		separator = strings[5];
		nullToken = strings[7];
	}
}

package net;

import java.util.Arrays;
import java.util.List;

public abstract class TreeNode
{
	private String name = null;
	private String path = null;
	private String value = null;
	private String[] options = null;
	private String defaultValue = null;
	private String[] aliases = null;
	private boolean enabled = true;
	private boolean visible = true;
	private boolean referenced = false;
	private String description = null;
	public final static String SEPARATOR_TOKEN, EMPTY_TOKEN, ROOT_TOKEN;
	
	public TreeNode(String name, String path, String value, String[] options,
			String defaultValue, String oldName)
	{
		this.name = name;
		this.path = path;
		this.value = value;
		this.options = options;
		this.defaultValue = defaultValue;
		
		if(oldName != null)
			this.aliases = new String[]{oldName};
	}
	
	public String getName() { return this.name; }
	public String getPath() { return this.path; }
	
	public String toDisplayName()
	{
		String path = PathFormat.shorten(Log.sanitize(this.path), strings[0]);
		
		return ConfigFlags.format(strings[10]+getName()+strings[4], path);
	}
	
	public void setPath(String path) {  this.path = path; }
	public String getValue() { return this.value; }
	
	public boolean setValue(String value) 
	{ 
		int i = indexOf(value, options);
		
		if (i < 0)
			return false;
		
		this.value = value;
		return true;
	}
	
	public String getDefault() { return this.defaultValue; }
	public void reset() { this.value = this.defaultValue; }
	
	public void selectNext()
	{
		int i = indexOf(this.value, options);
		
		if(i < 0)
			return;
		
		i = (i + 1) % options.length;
		this.value = options[i];		
	}
	
	public void selectPrevious()
	{
		int i = indexOf(this.value, options);
		
		if(i < 0)
			return;
		
		i = (i - 1 + options.length) % options.length;
		this.value = options[i];		
	}
	
	private static int indexOf(String value, String[] valid)
	{
		for(int i = 0; i < valid.length; i++)
			if(valid[i].equals(value))
				return i;
		
		return -1;	
	}
	
	
	public String[] getAliases() { return this.aliases; }
	
	public void addAliases(String[] aliases)
	{
		List<String> values = Arrays.asList(this.aliases != null ? this.aliases : new String[0]);
		
		for(String add : aliases)
			if(!values.contains(add))
				this.aliases = this.aliases != null ? (String[]) Log.appendItem(this.aliases, add) : new String[]{add};
		
	}
	
	public boolean isEnabled() { return this.enabled; }
	public void setEnabled(boolean state) { this.enabled = state; }
	public boolean isModified() { return !Log.equalsSafe(value, defaultValue); }
	
	public boolean isVisible() { return this.visible; }
	public void setVisible(boolean state) { this.visible = state; }
	
	public boolean hasOption(String value) { return indexOf(value, options) >= 0; }
	public String getLabel() { return ConfigFlags.format(strings[3] + name, name);}
	public String formatLabel(String value) { return ConfigFlags.format(strings[2] + name + "" + value, value);}
	public String getTitle(String msg) { return ""; }
	public boolean isBlank(String value) { return false; }
	
	public boolean isLocked() { return false; }
	public boolean isHidden(String text) { return false; }
	
	public String getDescription() 
	{ 
		return this.description; 
	}
	
	public void setDescription(String description) { this.description = description; }
	public void setReferenced(boolean referenced) { this.referenced = referenced; }
	public boolean isConditional() { return false; }
	public boolean matches(String line) { return false; }
	
	
	public String[] getOptions() { return options.clone(); }	
	
	@Override
	public String toString()
	{
		return this.name + strings[7] + value + strings[1] + defaultValue + strings[5] + Log.arrayToString(aliases);
	}
	
	private static String[] strings;
	static
	{
		// decodes the string table, read in two parts
		String[] decoded = new String[11];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0002';
		setDepth(53);
		int pos = -1;
		int salt = 81;
		boolean lastPart = false;
		while (true)
		{
			pos++;
			char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++)
			{
				int key;
				switch (index % 7)
				{
				case 0:
					key = 67;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 31;
					break;
				case 3:
					key = 109;
					break;
				case 4:
					key = 115;
					break;
				case 5:
					key = 126;
					break;
				default:
					key = 5;
				}
				chars[index] = (char) (chars[index] ^ (salt ^ key));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < dataLength)
			{
				chunkLength = data.charAt(pos);
				continue;
			}
			if (lastPart)
				break;
			data = "";
			dataLength = "".length();
			chunkLength = '\u0002';
			pos = -1;
			salt = 32;
			lastPart = true;
		}
		strings = decoded;
		SEPARATOR_TOKEN = strings[9];
		EMPTY_TOKEN = strings[6];
		ROOT_TOKEN = strings[8];
	}
	private static int depth;
	public static void setDepth(int time)
	{
		TreeNode.depth = time;
	}
	public static int getDepth()
	{
		return TreeNode.depth;
	}
	public static int guardValue() {
		if (getDepth() != 0)
			return 0;
		return 53;
	}
}

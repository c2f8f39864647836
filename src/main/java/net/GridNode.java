package net;

public class GridNode extends Achievement {
	
	/**
	 * X column value in the progression tree
	 */
	public final int column;
	
	/**
	 * Y row value in the progression tree
	 */
	public final int row;
	
	public final GridNode parent;
	
	public final ItemStack wrapper;
	
	private final String key;
	
	private Transformer resolver;
	
	/**
	 * Highlighted nodes are colored dark purple instead of green.
	 */
	private boolean highlighted;
	
	private static final String[] strings;
	
	static {
		String[] decoded = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '\u0005';
		int index = -1;
		while (true) {
			index++;
			char[] chars = packed.substring(index, index + chunkLength).toCharArray();
			for (int position = 0; position < chars.length; position++) {
				int mask;
				switch (position % 7) {
					case 0:
						mask = 22;
						break;
					case 1:
						mask = 120;
						break;
					case 2:
						mask = 99;
						break;
					case 3:
						mask = 41;
						break;
					case 4:
						mask = 78;
						break;
					case 5:
						mask = 17;
						break;
					default:
						mask = 96;
						break;
				}
				chars[position] = (char) (chars[position] ^ (77 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((index += chunkLength) < packedLength) {
				// The next chunk's length is stored in front of it
				chunkLength = packed.charAt(index);
				continue;
			}
			strings = decoded;
			break;
		}
	}
	
	public GridNode(String token, String key, int column, int row, Item item, GridNode parent) {
		this(token, key, column, row, new ItemStack(item), parent);
	}
	
	public GridNode(String token, String key, int column, int row, WorldBlock block, GridNode parent) {
		this(token, key, column, row, new ItemStack(block), parent);
	}
	
	public GridNode(String token, String key, int column, int row, ItemStack stack, GridNode parent) {
		super(token, new ChatMessage(strings[1] + key, new Object[0]));
		
		wrapper = stack;
		this.key = strings[2] + key + strings[0];
		this.column = column;
		this.row = row;
		
		//Level of leftness check
		if (column < PlayerStat.minColumn) {
			PlayerStat.minColumn = column;
		}
		
		//Level of topness check
		if (row < PlayerStat.minRow) {
			PlayerStat.minRow = row;
		}
		
		//Level of rightness check
		if (column > PlayerStat.maxColumn) {
			PlayerStat.maxColumn = column;
		}
		
		//Level of bottomness check
		if (row > PlayerStat.maxRow) {
			PlayerStat.maxRow = row;
		}
		
		this.parent = parent;
	}
	
	/**
	 * Makes the achievement active
	 */
	public GridNode setActive() {
		enabled = true;
		return this;
	}
	
	public GridNode setHighlighted() {
		highlighted = true;
		return this;
	}
	
	/**
	 * Register the achievement
	 */
	public GridNode register2() {
		super.register();
		PlayerStat.nodes.add(this);
		return this;
	}
	
	@Override
	public boolean isHidden() {
		return true;
	}
	
	/**
	 * Colors the component dark purple when highlighted, green otherwise.
	 */
	@Override
	public Element buildComponent() {
		Element component = super.buildComponent();
		component.getType().setColor(isHighlighted() ? ChatFormat.DARK_PURPLE : ChatFormat.GREEN);
		return component;
	}
	
	/**
	 * Sets this current achievement's type
	 */
	public GridNode castTo(Class type) {
		return (GridNode) super.setType(type);
	}
	
	public String getText() {
		String guess = Achievement.getCurrentGroup();
		return guess != null ? TranslationUtil.translate(this.key) : resolver != null ? resolver.transform(TranslationUtil.translate(this.key)) : TranslationUtil.translate(this.key);
	}
	
	public GridNode setResolver(Transformer formatter) {
		this.resolver = formatter;
		return this;
	}
	
	public boolean isHighlighted() {
		return highlighted;
	}
	
	@Override
	public Achievement register() {
		return register2();
	}
	
	@Override
	public Achievement setType(Class type) {
		return castTo(type);
	}
}

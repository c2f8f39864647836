package net;

public class ItemTemplate {
	private final String id;
	private final String label;
	private final ResourceKey[] children;

	public ItemTemplate(String id, String label, ResourceKey[] children) {
		this.id = id;
		this.label = label;
		this.children = children;
	}

	public String getId() {
		return this.id;
	}

	public String getLabel() {
		return this.label;
	}

	public ResourceKey[] getChildren() {
		return this.children;
	}
}

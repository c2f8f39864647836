/*
 * Pairs an id string and a label with an array of child resource keys; getChildren returns the
 * stored array itself, not a copy.
 */
package net;

public class ItemTemplate {
	private final String id;
	private final String label;
	private final ResourceKey2[] children;

	public ItemTemplate(String id, String label, ResourceKey2[] children) {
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

	public ResourceKey2[] getChildren() {
		return this.children;
	}
}

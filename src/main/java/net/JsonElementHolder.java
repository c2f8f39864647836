/*
 * Lets a JSON element be stored and read back again.
 */
package net;

import com.google.gson.JsonElement;

public interface JsonElementHolder {
	
	public void setJson(JsonElement json);

	
	public JsonElement getJson();
}

/*
 * A set of strings, backed by a HashSet, that converts to and from a JSON array. setJson adds the
 * string value of each array element, and getJson writes every member back as a JSON string
 * primitive.
 */
package net;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet implements JsonElementHolder {
    
	private final Set values;
	
	public JsonStringSet() {
		values = Sets.newHashSet();
	}

    @Override
    public void setJson(JsonElement element) {
        // Input that is not an array is ignored. Array input is added to the current contents
        // without clearing them, so repeated strings collapse into one entry.
        if(!element.isJsonArray())
        	return;
            
        Iterator it = element.getAsJsonArray().iterator();
  
        while(it.hasNext()) {
        	String value = ((JsonElement) it.next()).getAsString();
        
        	add(value);
        }
    }

    @Override
    public JsonElement getJson() {
        JsonArray json = new JsonArray();

        for (Object value : this) {
        	// Every member must be a String, because any other object added through the raw Set
        	// methods fails this cast.
        	json.add(new JsonPrimitive((String) value));
        }
        
        return json;
    }

    @Override
    protected Set delegate() {
        return values;
    }
}

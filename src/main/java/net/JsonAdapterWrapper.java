/*
 * Gson serializer and deserializer for BaseProfile entries of a JsonFileStore. Serializing has the
 * profile write itself into a fresh JsonObject; deserializing hands the JSON object to the store's
 * createEntry. The generic serialize and deserialize methods cast their arguments and forward to
 * write and read.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class JsonAdapterWrapper implements JsonDeserializer, JsonSerializer
{
    final JsonFileStore delegate;

    private JsonAdapterWrapper(JsonFileStore store)
    {
        this.delegate = store;
    }

    public JsonElement write(BaseProfile profile, Type type, JsonSerializationContext context)
    {
        JsonObject jsonobject = new JsonObject();
        profile.writeToJson(jsonobject);
        return jsonobject;
    }

    public BaseProfile read(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        String[] astring = PlayerList.getStrings();

        // A non-object element yields null only when PlayerList.getStrings() returns non-null.
        // Otherwise getAsJsonObject is called anyway, and Gson throws for arrays, primitives and
        // JSON null.
        if (astring != null && !element.isJsonObject())
        {
            return null;
        }
        else
        {
            JsonObject jsonobject = element.getAsJsonObject();
            return this.delegate.createEntry(jsonobject);
        }
    }

    public JsonElement serialize(Object object, Type type, JsonSerializationContext context)
    {
        return this.write((BaseProfile)object, type, context);
    }

    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        return this.read(element, type, context);
    }

    /**
     * The second parameter lets code outside this class reach the private constructor.
     */
    JsonAdapterWrapper(JsonFileStore store, JsonAdapterWrapper unused)
    {
        this(store);
    }
}

package net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

class MapTypeAdapter extends TypeAdapter {
    final EnumTypeAdapterFactory owner;
    private final Map map;

    MapTypeAdapter(EnumTypeAdapterFactory owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    public void write(JsonWriter writer, Object value) throws IOException {
        String[] strings = StringTable.getStrings();

        try {
            if (strings != null && value == null) {
                writer.nullValue();
                return;
            }

            writer.value(EnumTypeAdapterFactory.keyOf(this.owner, value));
        } catch (IOException e) {
            throw unwrapException(e);
        }
    }

    public Object read(JsonReader reader) throws IOException {
        String[] strings = StringTable.getStrings();

        try {
            Object token = reader.peek();
            if (strings == null) {
                return token;
            }

            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
        } catch (IOException e) {
            throw unwrapException(e);
        }

        return this.map.get(reader.nextString());
    }

    private static IOException unwrapException(IOException e) {
        return e;
    }
}

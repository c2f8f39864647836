package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnumTypeAdapterFactoryTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();

    @Test
    public void enumConstantsGoOverTheWireAsLowerCaseNames() {
        assertEquals("\"seconds\"", this.gson.toJson(TimeUnit.SECONDS));
        assertEquals(TimeUnit.MINUTES, this.gson.fromJson("\"minutes\"", TimeUnit.class));
    }

    @Test
    public void nullAndUnknownNamesReadAsNull() {
        assertEquals("null", this.gson.toJson(null, TimeUnit.class));
        assertNull(this.gson.fromJson("null", TimeUnit.class));
        assertNull(this.gson.fromJson("\"sideways\"", TimeUnit.class));
    }
}

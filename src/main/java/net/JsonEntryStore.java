package net;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The alt manager's list of accounts, kept in a JSON file: loaded when made, written by {@link #save()}.
 */
public class JsonEntryStore {
    private static Entity2[] tokens = new Entity2[1];
    private final File file;
    private final List<ConfigEntry> entries = new ArrayList<>();

    public JsonEntryStore() {
        this(new File("alts.json"));
    }

    public JsonEntryStore(File file) {
        this.file = file;
        this.load();
    }

    public List<ConfigEntry> getEntries() {
        return this.entries;
    }

    public void add(ConfigEntry entry) {
        this.entries.add(entry);
    }

    /**
     * @return the first account, or null when there is none
     */
    public ConfigEntry getDefaultEntry() {
        return this.entries.isEmpty() ? null : this.entries.get(0);
    }

    public GuiScreen getScreen() {
        return new AltManagerGui(this);
    }

    public GuiScreen getParentScreen() {
        return new MainMenu();
    }

    public void load() {
        this.entries.clear();
        if (!this.file.exists()) {
            return;
        }

        try {
            JsonArray array = new JsonParser().parse(FileUtils.readFileToString(this.file, StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject object = element.getAsJsonObject();
                this.entries.add(new ConfigEntry(object.get("email").getAsString(), object.get("password").getAsString(), object.get("username").getAsString()));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        JsonArray array = new JsonArray();
        for (ConfigEntry entry : this.entries) {
            JsonObject object = new JsonObject();
            object.addProperty("email", entry.getEmail());
            object.addProperty("password", entry.getPassword());
            object.addProperty("username", entry.getUsername());
            array.add(object);
        }

        try {
            FileUtils.writeStringToFile(this.file, array.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Entity2[] getTokens() {
        return tokens;
    }

    public static void setTokens(Entity2[] newTokens) {
        tokens = newTokens;
    }
}

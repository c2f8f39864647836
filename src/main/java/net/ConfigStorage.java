package net;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Writes and reads the client's files: the module config (each module's state, key and settings, and the friends list,
 * as JSON) and the plain files that the client commands create.
 */
public class ConfigStorage {
    private static final String FRIENDS = "friends";

    public boolean createFile(String path, boolean overwrite) {
        File file = new File(path);
        try {
            if (file.exists()) {
                if (!overwrite) {
                    return false;
                }
                file.delete();
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public void writeFile(String path, String content, boolean append) {
        try {
            FileUtils.writeStringToFile(new File(path), content, StandardCharsets.UTF_8, append);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String readFile(String path) {
        try {
            return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes every module's enabled state, key and setting values to the file.
     */
    public void saveConfig(String path) {
        GameBootstrap bootstrap = GameBootstrap.getInstance();
        JsonObject root = new JsonObject();
        for (Module3 module : bootstrap.getModules().getAll()) {
            root.add(module.getName(), this.toJson(module, bootstrap.getSettings().getListFor(module)));
        }
        JsonArray friends = new JsonArray();
        for (Object name : bootstrap.getNetworkHandler().getEntries()) {
            friends.add(new JsonPrimitive((String) name));
        }
        root.add(FRIENDS, friends);
        this.writeFile(path, new GsonBuilder().setPrettyPrinting().create().toJson(root), false);
    }

    /**
     * Reads the file written by {@link #saveConfig(String)} and applies it to the modules; a module or setting that
     * the file does not name keeps its value.
     *
     * @param withKeys whether the key bindings are read too
     * @return false when the file is missing or not a config
     */
    public boolean loadConfig(String path, boolean withKeys) {
        String text = this.readFile(path);
        if (text == null) {
            return false;
        }

        JsonObject root;
        try {
            root = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }

        GameBootstrap bootstrap = GameBootstrap.getInstance();
        if (root.has(FRIENDS) && root.get(FRIENDS).isJsonArray()) {
            bootstrap.getNetworkHandler().getEntries().clear();
            for (JsonElement name : root.getAsJsonArray(FRIENDS)) {
                bootstrap.getNetworkHandler().add(name.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            Module3 module = bootstrap.getModules().getByName(entry.getKey());
            if (module == null || !entry.getValue().isJsonObject()) {
                continue;
            }
            this.apply(module, bootstrap.getSettings().getListFor(module), entry.getValue().getAsJsonObject(), withKeys);
        }
        return true;
    }

    JsonObject toJson(Module3 module, ArrayList settings) {
        JsonObject object = new JsonObject();
        object.addProperty("enabled", module.isEnabled());
        object.addProperty("key", module.getKey());
        JsonObject values = new JsonObject();
        if (settings != null) {
            for (Object element : settings) {
                ConfigEntry2 setting = (ConfigEntry2) element;
                if (setting instanceof BooleanConfigEntry) {
                    values.addProperty(setting.getName(), ((BooleanConfigEntry) setting).isEnabled());
                } else if (setting instanceof SizedWidget) {
                    values.addProperty(setting.getName(), ((SizedWidget) setting).getValue());
                } else if (setting instanceof AliasedEntry) {
                    values.addProperty(setting.getName(), ((AliasedEntry) setting).getName6());
                } else if (setting instanceof TaggedNode) {
                    values.addProperty(setting.getName(), ((TaggedNode) setting).getNodeName());
                } else if (setting instanceof IntOption) {
                    values.addProperty(setting.getName(), ((IntOption) setting).getValue());
                }
            }
        }
        object.add("settings", values);
        return object;
    }

    void apply(Module3 module, ArrayList settings, JsonObject object, boolean withKeys) {
        if (withKeys && object.has("key")) {
            module.setKey(object.get("key").getAsInt());
        }
        if (object.has("enabled") && object.get("enabled").getAsBoolean() != module.isEnabled()) {
            module.toggle();
        }
        if (settings == null || !object.has("settings")) {
            return;
        }

        JsonObject values = object.getAsJsonObject("settings");
        for (Object element : settings) {
            ConfigEntry2 setting = (ConfigEntry2) element;
            JsonElement value = values.get(setting.getName());
            if (value == null) {
                continue;
            }
            if (setting instanceof BooleanConfigEntry) {
                ((BooleanConfigEntry) setting).setEnabled(value.getAsBoolean());
            } else if (setting instanceof SizedWidget) {
                ((SizedWidget) setting).setValue(value.getAsDouble());
            } else if (setting instanceof AliasedEntry) {
                ((AliasedEntry) setting).setName(value.getAsString());
            } else if (setting instanceof TaggedNode) {
                ((TaggedNode) setting).setName(value.getAsString());
            } else if (setting instanceof IntOption) {
                ((IntOption) setting).setValue(value.getAsInt());
            }
        }
    }
}

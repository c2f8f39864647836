package net;

import java.io.File;

/**
 * Client command: {@code config save <name>} writes the modules' state to a named config, {@code config load <name>}
 * reads it back.
 */
public class ConfigCommand extends Command {
    public static final String FOLDER = "configs";

    @Override
    public String getName() {
        return "config";
    }

    @Override
    public String[] getAliases() {
        return new String[]{"config", "cfg"};
    }

    @Override
    public void execute(final String[] args) throws Exception {
        if (args.length < 3) {
            ChatUtil.sendChat("config save|load <name>");
            return;
        }

        final String path = FOLDER + File.separator + args[2] + ".json";
        final ConfigStorage storage = GameBootstrap.getInstance().getCacheStore();
        if (args[1].equalsIgnoreCase("save")) {
            storage.saveConfig(path);
            ChatUtil.sendChat("Saved config " + args[2]);
        } else if (args[1].equalsIgnoreCase("load")) {
            ChatUtil.sendChat(storage.loadConfig(path, true) ? "Loaded config " + args[2] : "No config " + args[2]);
        } else {
            ChatUtil.sendChat("config save|load <name>");
        }
    }
}

package net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import joptsimple.ArgumentAcceptingOptionSpec;
import joptsimple.NonOptionArgumentSpec;
import joptsimple.OptionParser;
import joptsimple.OptionSet;
import joptsimple.OptionSpec;

public class Main {
    
    private static final String[] strings;
    
    // Decodes the packed string table in two parts, each chunk prefixed by its length
    static {
        String[] decoded = new String[37];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0006';
        int index = -1;
        int seed = 61;
        boolean secondPart = false;
        while (true) {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 108;
                        break;
                    case 1:
                        key = 37;
                        break;
                    case 2:
                        key = 7;
                        break;
                    case 3:
                        key = 59;
                        break;
                    case 4:
                        key = 29;
                        break;
                    case 5:
                        key = 103;
                        break;
                    default:
                        key = 60;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (seed ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0007';
            index = -1;
            seed = 46;
            secondPart = true;
        }
        strings = decoded;
    }
    
    public static void run(final String[] args) {
        System.setProperty(Main.strings[33], Main.strings[7]);
        final OptionParser parser = new OptionParser();
        parser.allowsUnrecognizedOptions();
        parser.accepts(Main.strings[14]);
        parser.accepts(Main.strings[26]);
        parser.accepts(Main.strings[11]);
        final ArgumentAcceptingOptionSpec<String> serverSpec = parser.accepts(Main.strings[12]).withRequiredArg();
        final ArgumentAcceptingOptionSpec<Integer> portSpec = parser.accepts(Main.strings[2]).withRequiredArg().ofType(Integer.class)
                .defaultsTo(25565, new Integer[0]);
        final ArgumentAcceptingOptionSpec<File> gameDirSpec = parser.accepts(Main.strings[29]).withRequiredArg().ofType(File.class)
                .defaultsTo(new File(""), new File[0]);
        final ArgumentAcceptingOptionSpec<File> assetsDirSpec = parser.accepts(Main.strings[24]).withRequiredArg().ofType(File.class);
        final ArgumentAcceptingOptionSpec<File> resourceDirSpec = parser.accepts(Main.strings[19]).withRequiredArg().ofType(File.class);
        final ArgumentAcceptingOptionSpec<String> proxyHostSpec = parser.accepts(Main.strings[15]).withRequiredArg();
        final ArgumentAcceptingOptionSpec<Integer> proxyPortSpec = parser.accepts(Main.strings[5]).withRequiredArg()
                .defaultsTo(Main.strings[21], new String[0]).ofType(Integer.class);
        final ArgumentAcceptingOptionSpec<String> proxyUserSpec = parser.accepts(Main.strings[18]).withRequiredArg();
        final ArgumentAcceptingOptionSpec<String> proxyPassSpec = parser.accepts(Main.strings[36]).withRequiredArg();
        final OptionSpec<String> usernameSpec = parser.accepts(Main.strings[8]).withRequiredArg()
                .defaultsTo(Main.strings[13] + Minecraft2.getSystemTime() % 1000L, new String[0]);
        final OptionSpec<String> userIdSpec = parser.accepts(Main.strings[22]).withRequiredArg();
        final OptionSpec<String> tokenSpec = parser.accepts(Main.strings[32]).withRequiredArg().required();
        final ArgumentAcceptingOptionSpec<String> versionSpec = parser.accepts(Main.strings[35]).withRequiredArg().required();
        final ArgumentAcceptingOptionSpec<Integer> widthSpec = parser.accepts(Main.strings[25]).withRequiredArg().ofType(Integer.class)
                .defaultsTo(854, new Integer[0]);
        final FlagHolder[] flags = GameConfiguration.getFlags();
        final ArgumentAcceptingOptionSpec<Integer> heightSpec = parser.accepts(Main.strings[31]).withRequiredArg().ofType(Integer.class)
                .defaultsTo(480, new Integer[0]);
        final ArgumentAcceptingOptionSpec<String> userPropertiesSpec = parser.accepts(Main.strings[30]).withRequiredArg()
                .defaultsTo(Main.strings[17], new String[0]);
        final ArgumentAcceptingOptionSpec<String> profilePropertiesSpec = parser.accepts(Main.strings[27]).withRequiredArg()
                .defaultsTo(Main.strings[16], new String[0]);
        final OptionSpec<String> assetIndexSpec = parser.accepts(Main.strings[9]).withRequiredArg();
        final OptionSpec<String> userTypeSpec = parser.accepts(Main.strings[3]).withRequiredArg().defaultsTo(Main.strings[0], new String[0]);
        final NonOptionArgumentSpec<String> nonOptionSpec = parser.nonOptions();
        final OptionSet set = parser.parse(args);
        final List<String> nonOptions = set.valuesOf(nonOptionSpec);
        final Object proxyHostValue;
        if (flags != null) {
            proxyHostValue = nonOptions;
        }
        else {
            if (!nonOptions.isEmpty()) {
                System.out.println(Main.strings[4] + nonOptions);
            }
            proxyHostValue = set.valueOf(proxyHostSpec);
        }
        final String proxyHost = (String) proxyHostValue;
        Proxy proxy = Proxy.NO_PROXY;
        if (proxyHost != null) {
            try {
                proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyHost, set.valueOf(proxyPortSpec).intValue()));
            }
            catch (Exception ex) {
            }
        }
        final String proxyUser = set.valueOf(proxyUserSpec);
        final String proxyPass = set.valueOf(proxyPassSpec);
        if (!proxy.equals(Proxy.NO_PROXY) && isNotEmpty(proxyUser) && isNotEmpty(proxyPass)) {
            Authenticator.setDefault(new PasswordAuthenticator(proxyUser, proxyPass));
        }
        final int width = set.valueOf(widthSpec);
        final int height = set.valueOf(heightSpec);
        final boolean fullscreen = set.has(Main.strings[28]);
        final boolean checkGlErrors = set.has(Main.strings[23]);
        final boolean demo = set.has(Main.strings[10]);
        final String version = set.valueOf(versionSpec);
        final Gson gson = new GsonBuilder().registerTypeAdapter(PropertyMap.class, new PropertyMap.Serializer()).create();
        final PropertyMap userProperties = gson.fromJson(set.valueOf(userPropertiesSpec), PropertyMap.class);
        final PropertyMap profileProperties = gson.fromJson(set.valueOf(profilePropertiesSpec), PropertyMap.class);
        final File gameDir = set.valueOf(gameDirSpec);
        final File assetsDir;
        if (set.has(assetsDirSpec)) {
            assetsDir = set.valueOf(assetsDirSpec);
        }
        else {
            assetsDir = new File(gameDir, Main.strings[6]);
        }
        final File resourceDir;
        if (set.has(resourceDirSpec)) {
            resourceDir = set.valueOf(resourceDirSpec);
        }
        else {
            resourceDir = new File(gameDir, Main.strings[1]);
        }
        final String userId;
        if (set.has(userIdSpec)) {
            userId = userIdSpec.value(set);
        }
        else {
            userId = usernameSpec.value(set);
        }
        final String assetIndex;
        if (set.has(assetIndexSpec)) {
            assetIndex = assetIndexSpec.value(set);
        }
        else {
            assetIndex = null;
        }
        final String serverHost = set.valueOf(serverSpec);
        final Integer serverPort = set.valueOf(portSpec);
        final SessionProfile session = new SessionProfile(usernameSpec.value(set), userId, tokenSpec.value(set), userTypeSpec.value(set));
        final GameConfiguration configuration = new GameConfiguration(new ProfileContext(session, userProperties, profileProperties, proxy),
                new DisplayConfiguration(width, height, fullscreen, checkGlErrors), new InstallPaths(gameDir, resourceDir, assetsDir, assetIndex),
                new FlaggedName(demo, version), new NameIndexPair(serverHost, serverPort));
        Runtime.getRuntime().addShutdownHook(new ShutdownHook(Main.strings[34]));
        Thread.currentThread().setName(Main.strings[20]);
        new Minecraft2(configuration).run();
        if (flags != null) {
            FlagHolder.setFlags(new String[1]);
        }
    }
    
    private static boolean isNotEmpty(final String s) {
        final FlagHolder[] flags = GameConfiguration.getFlags();
        if (flags == null && s == null) {
            return false;
        }
        final boolean empty = s.isEmpty();
        if (flags != null) {
            return empty;
        }
        return !empty;
    }
}

// Stand-in for the host game engine's custom world generator settings builder (not rebuilt here). Its fields start at
// the default preset (""), under which each part of the generator works: the noise scales and limits as the project's
// other generators use them (684.412, /80, /160, /512, 200/200/0.5), biome depth and scale as the biomes give them,
// base size and vertical stretch at the values under which the generator's own scaling of them (/8, *128/256) is one,
// sea level 63 as the biomes' surface reads it, four zooms of biomes and rivers as the biome layers default to, no
// fixed biome (-1), caves, ravines, dungeons (8 tries), lakes (1 in 4 water, 1 in 80 lava) and structures on, the ores
// and stone variants as the mountain biome places its stone blobs (size 9, 7 tries, 0-64), emerald as it places its
// ore and quartz as the nether generator places its own.
package net;

import com.google.gson.GsonBuilder;

public class ConfigParser {
    public float floatSetting1 = 200.0F;
    public float floatSetting2 = 200.0F;
    public float floatSetting3 = 0.5F;
    public float floatSetting4 = 684.412F;
    public float floatSetting5 = 684.412F;
    public float floatSetting6 = 80.0F;
    public float floatSetting7 = 160.0F;
    public float floatSetting8 = 80.0F;
    public float floatSetting9 = 0.0F;
    public float floatSetting10 = 1.0F;
    public float floatSetting11 = 0.0F;
    public float floatSetting12 = 1.0F;
    public float floatSetting13 = 8.0F;
    public float floatSetting14 = 2.0F;
    public float floatSetting15 = 512.0F;
    public float floatSetting16 = 512.0F;
    public int intSetting1 = 63;
    public boolean boolSetting1 = true;
    public boolean boolSetting2 = true;
    public int intSetting2 = 8;
    public boolean boolSetting3 = true;
    public boolean boolSetting4 = true;
    public boolean boolSetting5 = true;
    public boolean boolSetting6 = true;
    public boolean boolSetting7 = true;
    public boolean boolSetting8 = true;
    public boolean boolSetting9 = true;
    public int intSetting3 = 4;
    public boolean boolSetting10 = true;
    public int intSetting4 = 80;
    public boolean boolSetting11 = false;
    public int biomeId = -1;
    public int intSetting5 = 4;
    public int intSetting6 = 4;
    public int intSetting7 = 9;
    public int intSetting8 = 7;
    public int intSetting9 = 0;
    public int intSetting10 = 64;
    public int intSetting11 = 9;
    public int intSetting12 = 7;
    public int intSetting13 = 0;
    public int intSetting14 = 64;
    public int intSetting15 = 9;
    public int intSetting16 = 7;
    public int intSetting17 = 0;
    public int intSetting18 = 64;
    public int intSetting19 = 9;
    public int intSetting20 = 7;
    public int intSetting21 = 0;
    public int intSetting22 = 64;
    public int intSetting23 = 9;
    public int intSetting24 = 7;
    public int intSetting25 = 0;
    public int intSetting26 = 64;
    public int intSetting27 = 9;
    public int intSetting28 = 7;
    public int intSetting29 = 0;
    public int intSetting30 = 64;
    public int intSetting31 = 9;
    public int intSetting32 = 7;
    public int intSetting33 = 0;
    public int intSetting34 = 64;
    public int intSetting35 = 9;
    public int intSetting36 = 7;
    public int intSetting37 = 0;
    public int intSetting38 = 64;
    public int intSetting39 = 9;
    public int intSetting40 = 7;
    public int intSetting41 = 0;
    public int intSetting42 = 64;
    public int intSetting43 = 1;
    public int intSetting44 = 6;
    public int intSetting45 = 4;
    public int intSetting46 = 32;
    public int intSetting47 = 14;
    public int intSetting48 = 16;
    public int intSetting49 = 64;
    public int intSetting50 = 54;

    public static ConfigParser parse(String json) {
        if (json.isEmpty()) {
            return new ConfigParser();
        }
        return new GsonBuilder().registerTypeAdapter(ConfigParser.class, new SettingsJsonAdapter()).create().fromJson(json, ConfigParser.class);
    }

    public SettingsSnapshot build() {
        return new SettingsSnapshot(this, null);
    }
}

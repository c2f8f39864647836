package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class TextureLoader
{
    private String baseUrl = null;
    public static final String textureDomain;
    public static final String textureSuffix;
    public static final String texturePrefix;
    private static final String[] strings;

    public TextureLoader(String baseUrl)
    {
        this.baseUrl = baseUrl;
    }

    public RenderGroup parseEntries(JsonElement element)
    {
        // a non-zero mode skips the null checks and fallback lookups below
        int mode = FlowControl.getMode();

        if (mode == 0 && element == null)
        {
            throw new JsonParseException(strings[2] + this.baseUrl);
        }
        else
        {
            JsonObject jsonobject = (JsonObject)element;
            RenderGroup renderitemset = new RenderGroup();
            JsonArray jsonarray = (JsonArray)jsonobject.get(strings[17]);

            if (jsonarray != null)
            {
                for (int i = 0; (mode != 0 && i == 0) || i < jsonarray.size(); ++i)
                {
                    JsonObject jsonobject1 = (JsonObject)jsonarray.get(i);

                    if (JsonHelper.getBoolean(jsonobject1, strings[3], true))
                    {
                        String s = JsonHelper.getString(jsonobject1, strings[6]);

                        if (mode == 0 && s == null)
                        {
                            Log.warn(strings[16] + this.baseUrl);
                        }
                        else
                        {
                            String s1 = mode != 0 ? s : JsonHelper.getString(jsonobject1, strings[15]);

                            if (mode == 0 && s1 == null)
                            {
                                s1 = strings[0] + s + strings[11];
                            }

                            ImageMetadata animationmetadatasection = this.downloadMetadata(s1);

                            if (mode == 0 && animationmetadatasection == null)
                            {
                                continue;
                            }

                            if (animationmetadatasection.getImage() == null)
                            {
                                String s2 = JsonHelper.getString(jsonobject1, strings[18]);

                                if (mode == 0 && s2 == null)
                                {
                                    s2 = strings[7] + s + strings[12] + this.baseUrl + strings[4];
                                }

                                BufferedImage bufferedimage = this.downloadImage(s2);

                                if (mode == 0)
                                {
                                    if (bufferedimage == null)
                                    {
                                        continue;
                                    }

                                    animationmetadatasection.setImage(bufferedimage);
                                }

                                animationmetadatasection.setKey(new ResourceKey2(strings[21], s2));
                            }

                            renderitemset.addChild(animationmetadatasection);
                        }
                    }
                }
            }

            return renderitemset;
        }
    }

    private BufferedImage downloadImage(String path)
    {
        String s = strings[1] + path;

        try
        {
            byte[] abyte = Resources.download(s, Minecraft2.getInstance().getProxy());
            return ImageIO.read(new ByteArrayInputStream(abyte));
        }
        catch (IOException ioexception)
        {
            Log.warn(strings[19] + path + strings[13] + ioexception.getClass().getName() + strings[10] + ioexception.getMessage());
            return null;
        }
    }

    private ImageMetadata downloadMetadata(String path)
    {
        String s = strings[20] + path;

        try
        {
            byte[] abyte = Resources.download(s, Minecraft2.getInstance().getProxy());
            JsonObject jsonobject = (JsonObject)(new JsonParser()).parse(new String(abyte, strings[14]));
            return (new LevelParser()).parseLevel(jsonobject);
        }
        catch (Exception exception)
        {
            Log.warn(strings[5] + path + strings[10] + exception.getClass().getName() + strings[10] + exception.getMessage());
            return null;
        }
    }

    // decodes the string table from its two packed parts
    static {
        String[] table = new String[23];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0006';
        int index = -1;
        int key = 20;
        boolean lastPart = false;

        while (true)
        {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j)
            {
                int mask;

                switch (j % 7)
                {
                    case 0:
                        mask = 116;
                        break;
                    case 1:
                        mask = 100;
                        break;
                    case 2:
                        mask = 23;
                        break;
                    case 3:
                        mask = 45;
                        break;
                    case 4:
                        mask = 72;
                        break;
                    case 5:
                        mask = 52;
                        break;
                    default:
                        mask = 43;
                        break;
                }

                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            table[count++] = new String(chars).intern();

            if ((index += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(index);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            packed = "";
            packedLength = packed.length();
            chunkLength = '\f';
            index = -1;
            key = 116;
            lastPart = true;
        }

        strings = table;
        textureDomain = TextureLoader.strings[9];
        textureSuffix = TextureLoader.strings[22];
        texturePrefix = TextureLoader.strings[8];
    }

}

/*
 * Holds the state that block renderers share: a static key string, a static table of ten model
 * resource keys built once when the class loads, and a per-instance context that supplies the
 * resource manager, world and font renderer. Subclasses implement render and call renderModel and
 * the getters, all of which read context, so setContext has to be called on an instance before any
 * of them.
 */
package net;

public abstract class BlockRendererBase {
	private static String key;

     static {
        // The key is cleared before the table is built, so getKey returns null until setKey is
        // called with another value.
        setKey(null);
        String[] strings = new String[10];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '#';
        int pos = -1;
        int mask = 64;
        boolean secondPart = false;

        // the string table is stored in two blocks, each decoded with its own mask
        while (true) {
           // An entry is the run of chunkLength characters that starts just after pos; the
           // character right after that run gives the length of the next entry.
           char[] chars = data.substring(++pos, pos + chunkLength).toCharArray();
           for (int k = 0; k < chars.length; k++) {
              int salt;
              switch (k % 7) {
                 case 0:
                    salt = 46;
                    break;
                 case 1:
                    salt = 66;
                    break;
                 case 2:
                    salt = 18;
                    break;
                 case 3:
                    salt = 22;
                    break;
                 case 4:
                    salt = 55;
                    break;
                 case 5:
                    salt = 54;
                    break;
                 default:
                    salt = 25;
                    break;
              }
              // Each character is XORed with the block's mask combined with a salt chosen by its
              // index modulo 7, so index 7 reuses the salt of index 0.
              chars[k] = (char) (chars[k] ^ (mask ^ salt));
           }

           strings[count++] = new String(chars).intern();
           if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              continue;
           }

           if (secondPart) {
              break;
           }

           // The second block has its own data, first entry length and mask, and after it is read
           // the loop ends.
           secondPart = true;
           data = "";
           dataLength = data.length();
           chunkLength = '#';
           pos = -1;
           mask = 92;
        }

        // The ten decoded entries are placed in a fixed shuffled order; BlockItemRenderer indexes
        // this array by destroyStage, so only stages 0 to 9 select a model.
        blockModels = new ResourceKey2[]{new ResourceKey2(strings[6]), new ResourceKey2(strings[5]), new ResourceKey2(strings[8]), new ResourceKey2(strings[1]), new ResourceKey2(strings[7]), new ResourceKey2(strings[4]), new ResourceKey2(strings[9]), new ResourceKey2(strings[3]), new ResourceKey2(strings[2]), new ResourceKey2(strings[0])};
     }

    protected static final ResourceKey2[] blockModels;

    protected WorldContext context;
    public abstract void render(AbstractTileEntity te, double x, double y, double z, float partialTicks, int destroyStage);

    protected void renderModel(ResourceKey2 s) {
        String currentKey = getKey();
        ResourceManager m = context.resourceManager;
        // Loading is skipped only when both the key and the resource manager are null.
        if (currentKey == null && m == null)
        {
            return;
        }
        m.load(s);
    }

    protected World getModelState()
    {
        return context.world;
    }

    public void setContext(WorldContext context) {
        this.context = context;
    }

    public FontRenderer getContext() {
        return context.getFontRenderer();
    }

    public boolean shouldRenderLabel() {
        return false;
    }
    
    public static void setKey(String key) {
        BlockRendererBase.key = key;
    }

    public static String getKey() {
        return key;
    }
}

/*
 * Drawable layer for SheepLikeMob entities that renders a LightCache model with the entity's pose
 * values. When LayeredModelRenderer's string table is non-null, unsheared entities are skipped,
 * and sheared ones get a fixed texture bound and the cache updated from the renderer's tile map
 * before rendering. isReady always returns false.
 */
package net;

public class ItemRenderer3 implements Drawable
{
    private static final ResourceKey2 texture;
    private final SimpleRenderer renderer;
    /**
     * Created once with 0.5F and reused for every entity this layer draws.
     */
    private final LightCache lightCache = new LightCache(0.5F);

    static
    {
        // Decodes the obfuscated string constant.
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 6;
                    break;

                case 1:
                    j = 93;
                    break;

                case 2:
                    j = 42;
                    break;

                case 3:
                    j = 72;
                    break;

                case 4:
                    j = 104;
                    break;

                case 5:
                    j = 9;
                    break;

                default:
                    j = 46;
            }

            achar[i] = (char)(achar[i] ^ (114 ^ j));
        }

        texture = new ResourceKey2((new String(achar)).intern());
    }

    public ItemRenderer3(SimpleRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderItem(SheepLikeMob entity, float f, float f1, float f2, float f3, float f4, float f5, float f6)
    {
        String[] astring = LayeredModelRenderer.getStringTable();

        // With a non-null table, an unsheared entity draws nothing, while a sheared one gets the
        // texture bound and the cache updated. With a null table, both steps are skipped and only
        // the render below runs.
        if (astring != null)
        {
            if (!entity.isSheared())
            {
                return;
            }

            this.renderer.bindTexture(texture);
            this.lightCache.update(this.renderer.getTileMap());
        }

        // f2 is not passed on; the cache receives the other six floats.
        this.lightCache.renderItem(entity, f, f1, f3, f4, f5, f6);
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public void draw(LivingEntity entity, float f, float f1, float f2, float f3, float f4, float f5, float f6)
    {
        // The cast is unconditional, so this layer must only receive SheepLikeMob entities.
        this.renderItem((SheepLikeMob)entity, f, f1, f2, f3, f4, f5, f6);
    }
}

package net;

import java.util.Random;

public class Thorns extends Enchantment
{
    private static final String soundName;

    public Thorns(final int n, final ResourceKey2 resourceKey2, final int i) {
        super(n, resourceKey2, i, EnchantmentCategory.ARMOR_TORSO);
        this.setName("thorns");
    }

    @Override
    public int getMinCost(final int n) {
        return 10 + 20 * (n - 1);
    }

    @Override
    public int getMaxCost(final int n) {
        return super.getMinCost(n) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public boolean canApply(final ItemStack itemStack) {
        final int checkState = EnchantUtil.checkState();
        boolean b;
        try {
            b = itemStack.getItem() instanceof LeatherArmorItem;
            if (checkState == 0) {
                return b;
            }
        }
        catch (WrappedReportException ex) {
            throw unwrap(ex);
        }
        b = b ? true : super.canApply(itemStack);
        return b;
    }

    @Override
    public void onTargetHit(final LivingEntity livingEntity, final Entity2 entity2, final int n) {
        final int checkState = EnchantUtil.checkState();
        final Random random = livingEntity.getRandom();
        final ItemStack itemWithKind = EnchantUtil.findItemWithKind(Enchantment.THORNS, livingEntity);
        if (shouldTrigger(n, random)) {
            if (checkState == 0) {
                entity2.playSound(Thorns.soundName, 0.5f, 1.0f);
            }
            else if (entity2 != null) {
                entity2.attackEntityFrom(DamageSource.create((Entity2)livingEntity), rollDuration(n, random));
                entity2.playSound(Thorns.soundName, 0.5f, 1.0f);
            }
            if (checkState != 0 && itemWithKind == null) {
                return;
            }
            itemWithKind.damageItem(3, livingEntity);
            if (checkState != 0) {
                return;
            }
        }
        if (checkState != 0 && itemWithKind == null) {
            return;
        }
        itemWithKind.damageItem(1, livingEntity);
    }

    public static boolean shouldTrigger(final int n, final Random random) {
        final int state = EnchantUtil.getState();
        int result;
        try {
            if (state != 0) {
                result = n;
            }
            else {
                if (n <= 0) {
                    return false;
                }
                final float nextFloat = random.nextFloat();
                final float n2 = 0.15f * n;
                result = nextFloat < n2 ? 1 : 0;
            }
            return (result & 1) != 0;
        }
        catch (WrappedReportException ex) {
            throw unwrap(ex);
        }
    }

    public static int rollDuration(final int n, final Random random) {
        final int checkState = EnchantUtil.checkState();
        if (checkState == 0) {
            return n + 10;
        }
        if (n > 10) {
            return n - 10;
        }
        return 1 + random.nextInt(4);
    }

    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }

    static {
        // XOR-decodes the sound name constant
        final char[] charArray = "".toCharArray();
        int n = 0;
        final int length = charArray.length;
        int n2 = 51;
        char[] array = charArray;
        int n4;
        for (int n3 = 0; length > n3; array[n4] ^= (char)(n2 ^ n), ++n3) {
            n4 = n3;
            n = "3Z\u001dnc\u0002O".charAt(n3 % "3Z\u001dnc\u0002O".length());
        }
        soundName = new String(array.clone()).intern();
    }
}

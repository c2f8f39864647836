package net;

import java.util.List;

public class ItemDescription extends Item {

    private static final String[] strings;

    static {
        String[] decoded = new String[12];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\n';
        int position = -1;
        outer:
        while (true) {
            int seed = 109;
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int currentSeed = seed;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        switch (currentStage) {
                            case 0:
                                decoded[count++] = value;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    break;
                                }
                                strings = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    continue outer;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\u0005';
                                position = -1;
                                break;
                        }
                        seed = 78;
                        position++;
                        chunk = encoded.substring(position, position + chunkLength);
                        stage = 0;
                        break;
                    }
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 127;
                            break;
                        case 1:
                            key = 19;
                            break;
                        case 2:
                            key = 96;
                            break;
                        case 3:
                            key = 118;
                            break;
                        case 4:
                            key = 119;
                            break;
                        case 5:
                            key = 15;
                            break;
                        default:
                            key = 46;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (currentSeed ^ key));
                    index++;
                }
            }
        }
    }

    public ItemDescription() {
        setMaxStackSize(1);
    }

    public static boolean hasLinkData(CompoundTag tag) {
        boolean flag = ItemStack.getGuard();

        boolean valid = LinkValidator.isValid(tag);
        if (!flag) {
            if (!valid) {
                return false;
            }
            valid = tag.hasTagType(strings[5], 8);
        }
        if (!valid) {
            return false;
        }
        String s = tag.getString(strings[1]);

        if (!flag && s == null) {
            return false;
        }
        int length = s.length();
        if (flag) {
            return (length & 1) != 0;
        }
        if (length > 32) {
            return false;
        }

        return tag.hasTagType(strings[2], 8);
    }

    public static int getStoredCount(ItemStack stack) {
        return stack.getTagCompound().getInt(strings[0]);
    }

    @Override
    public String getDisplayName(ItemStack stack) {
        boolean flag = ItemStack.getGuard();

        if (flag || stack.hasTagCompound()) {
            String s = stack.getTagCompound().getString(strings[1]);

            if (flag || !TextUtil.isEmpty(s)) {
                return s;
            }
        }

        return super.getDisplayName(stack);
    }

    @Override
    public void addInformation(ItemStack stack, LivingEntity2 playerIn, List tooltip, boolean advanced) {
        boolean flag = ItemStack.isGuardClear();

        if (flag && !stack.hasTagCompound()) {
            return;
        }
        CompoundTag compoundtag = stack.getTagCompound();
        String s = compoundtag.getString(strings[11]);
        boolean empty = TextUtil.isEmpty(s);

        if (!flag) {
            return;
        }
        if (!empty) {
            tooltip.add(ChatFormat.GRAY + TranslationUtil.format(strings[4], new Object[] { s }));
        }
        tooltip.add(ChatFormat.GRAY + TranslationUtil.translate((new StringBuilder()).append(strings[9]).append(compoundtag.getInt(strings[3])).toString()));
    }

    @Override
    public ItemStack onUse(ItemStack stack, World world, LivingEntity2 player) {
        boolean flag = ItemStack.isGuardClear();

        if (!flag) {
            return stack;
        }
        if (!world.isRemote) {
            addItemsFromTag(stack, player);
        }
        player.onEquip(stack);
        player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);

        return stack;
    }

    private void addItemsFromTag(ItemStack stack, LivingEntity2 player) {
        boolean flag = ItemStack.getGuard();
        if (!flag && stack == null) {
            return;
        }

        CompoundTag compoundtag = stack.getTagCompound();
        if (!flag) {
            if (compoundtag == null) {
                return;
            }
            compoundtag = stack.getTagCompound();
        }

        boolean valid = compoundtag.hasKey(strings[7]);
        if (!flag) {
            if (valid) {
                return;
            }
            compoundtag.putBoolean(strings[6], true);
            valid = hasLinkData(compoundtag);
        }
        if (!valid) {
            return;
        }

        ListTag nbttaglist = compoundtag.getList(strings[10], 8);
        int k = 0;
        // with the guard set, the first entry is handled before the bound is checked
        boolean checkBound = !flag;

        while (true) {
            if (checkBound && k >= nbttaglist.size()) {
                break;
            }
            String s = nbttaglist.getString(k);
            Element chatcomponent;

            try {
                chatcomponent = TreeResolver.resolveTree(player, TermJsonAdapter.fromJson(s), player);
            } catch (Exception e) {
                chatcomponent = new ResourceName(s);
            }

            nbttaglist.set(k, new StringTag(TermJsonAdapter.toJson(chatcomponent)));
            ++k;
            checkBound = true;
        }
        compoundtag.put(strings[8], nbttaglist);

        if (!flag) {
            if (!(player instanceof RemotePlayer)) {
                return;
            }
            if (player.getActiveItem() != stack) {
                return;
            }
        }

        Slot slot = player.activeController.findSlotFor(player.inventory, player.inventory.currentItem);
        ((RemotePlayer) player).connection.send(new Tagged(0, slot.slotNumber, stack));
    }

    @Override
    public boolean isPersistent(ItemStack stack) {
        return true;
    }
}

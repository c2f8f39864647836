package net;

import java.util.List;
import java.util.Random;

public class StructureRegistry
{
    private static final FlaggedEntry[] pieceTypesA;
    private static final FlaggedEntry[] pieceTypesB;
    private static final String[] strings;

    public static void registerTypes()
    {
        ComponentRegistry.registerAlias(StructureStart3.class, strings[11]);
        ComponentRegistry.registerAlias(GardenPiece.class, strings[2]);
        ComponentRegistry.registerAlias(SmallRoomPiece.class, strings[12]);
        ComponentRegistry.registerAlias(CorridorPiece.class, strings[1]);
        ComponentRegistry.registerAlias(LargeRoomPiece.class, strings[8]);
        ComponentRegistry.registerAlias(SideCorridorPiece.class, strings[7]);
        ComponentRegistry.registerAlias(SmallRoomPiece2.class, strings[14]);
        ComponentRegistry.registerAlias(TunnelPiece.class, strings[10]);
        ComponentRegistry.registerAlias(WellPiece.class, strings[5]);
        ComponentRegistry.registerAlias(SmallHousePiece.class, strings[3]);
        ComponentRegistry.registerAlias(BasicRoomPiece.class, strings[4]);
        ComponentRegistry.registerAlias(TowerPiece.class, strings[9]);
        ComponentRegistry.registerAlias(TallRoomPiece.class, strings[6]);
        ComponentRegistry.registerAlias(HousePiece2.class, strings[0]);
        ComponentRegistry.registerAlias(MansionStart.class, strings[13]);
    }

    private static StructureComponent createPiece(FlaggedEntry entry, List list, Random random, int baseX, int baseY, int z, Direction2 facing, int depth)
    {
        String flag = PieceFlags.getFlag();
        Class entityClass = entry.entityClass;
        StructureComponent component = null;
        if (flag != null) {
            // With the flag set only the first type is compared, against the last factory
            if (entityClass == SmallRoomPiece.class) {
                component = BasicRoomPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
            }
            return component;
        }
        if (entityClass == SmallRoomPiece.class) {
            component = SmallRoomPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == StructureStart3.class) {
            component = StructureStart3.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == TallRoomPiece.class) {
            component = TallRoomPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == HousePiece2.class) {
            component = HousePiece2.createPiece(list, random, baseX, baseY, z, depth, facing);
        } else if (entityClass == TowerPiece.class) {
            component = TowerPiece.createPiece(list, random, baseX, baseY, z, depth, facing);
        } else if (entityClass == SideCorridorPiece.class) {
            component = SideCorridorPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == WellPiece.class) {
            component = WellPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == SmallHousePiece.class) {
            component = SmallHousePiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == TunnelPiece.class) {
            component = TunnelPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == CorridorPiece.class) {
            component = CorridorPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == LargeRoomPiece.class) {
            component = LargeRoomPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == SmallRoomPiece2.class) {
            component = SmallRoomPiece2.createPiece(list, random, baseX, baseY, z, facing, depth);
        } else if (entityClass == BasicRoomPiece.class) {
            component = BasicRoomPiece.createPiece(list, random, baseX, baseY, z, facing, depth);
        }
        return component;
    }

    static StructureComponent createPieceFor(FlaggedEntry entry, List list, Random random, int baseX, int baseY, int z, Direction2 facing, int depth)
    {
        return createPiece(entry, list, random, baseX, baseY, z, facing, depth);
    }

    static FlaggedEntry[] getPieceTypesA()
    {
        return pieceTypesA;
    }

    static FlaggedEntry[] getPieceTypesB()
    {
        return pieceTypesB;
    }

    static {
        String[] decoded = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char partLength = '\u0004';
        int position = -1;
        int key = 18;
        boolean secondPart = false;

        // Each part is prefixed by its length and xor-masked
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 51;
                        break;
                    case 1:
                        mask = 42;
                        break;
                    case 2:
                        mask = 119;
                        break;
                    case 3:
                        mask = 80;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 96;
                        break;
                    default:
                        mask = 65;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            partLength = '\u0007';
            position = -1;
            key = 89;
            secondPart = true;
        }

        strings = decoded;
        pieceTypesA = new FlaggedEntry[]{new FlaggedEntry(SmallRoomPiece.class, 30, 0, true), new FlaggedEntry(StructureStart3.class, 10, 4),
                new FlaggedEntry(TallRoomPiece.class, 10, 4), new FlaggedEntry(HousePiece2.class, 10, 3), new FlaggedEntry(TowerPiece.class, 5, 2),
                new FlaggedEntry(SideCorridorPiece.class, 5, 1)};
        pieceTypesB = new FlaggedEntry[]{new FlaggedEntry(WellPiece.class, 25, 0, true), new FlaggedEntry(SmallRoomPiece2.class, 15, 5),
                new FlaggedEntry(SmallHousePiece.class, 5, 10), new FlaggedEntry(TunnelPiece.class, 5, 10), new FlaggedEntry(CorridorPiece.class, 10, 3, true),
                new FlaggedEntry(LargeRoomPiece.class, 7, 2), new FlaggedEntry(BasicRoomPiece.class, 5, 2)};
    }
}

package net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModelRegistry2 {
    private static WorldAccess mainModel;

    private static WorldAccess sideModel;

    private static WorldAccess topModel;

    private static WorldAccess bottomModel;

    private static WorldAccess frontModel;

    private static WorldAccess backModel;

    private static List mainFaces;

    private static List sideFaces;

    private static List topFaces;

    private static List bottomFaces;

    private static List frontFaces;

    private static List backFaces;

    private static WorldAccess mainRotated;

    private static WorldAccess sideRotated;

    private static WorldAccess topRotated;

    private static WorldAccess bottomRotated;

    private static WorldAccess frontRotated;

    private static WorldAccess backRotated;

    private static final String[] lookupStrings;

    public static WorldAccess pickVariant(WorldAccess base) {
        int flow = ReflectiveMethodInvoker.getDecodeKey();
        if (!Log.isEnabled()) {
            return base;
        }
        List loadedEntities = base.getLoadedEntities();
        if (flow == 0) {
            return loadedEntities == mainFaces ? backRotated : base;
        }
        if (loadedEntities == mainFaces) {
            return mainRotated;
        }
        if (loadedEntities == sideFaces) {
            return sideRotated;
        }
        if (loadedEntities == topFaces) {
            return topRotated;
        }
        if (loadedEntities == bottomFaces) {
            return bottomRotated;
        }
        if (loadedEntities == frontFaces) {
            return frontRotated;
        }
        return loadedEntities == backFaces ? backRotated : base;
    }

    public static void loadAll() {
        int flow = ReflectiveMethodInvoker.getDecodeKey();
        List errors = new ArrayList();
        mainModel = loadModel(lookupStrings[5], errors);
        sideModel = loadModel(lookupStrings[4], errors);
        topModel = loadModel(lookupStrings[18], errors);
        bottomModel = loadModel(lookupStrings[0], errors);
        frontModel = loadModel(lookupStrings[1], errors);
        String string = lookupStrings[16];
        if (flow != 0) {
            backModel = loadModel(string, errors);
            mainFaces = getFaces(mainModel);
            sideFaces = getFaces(sideModel);
            topFaces = getFaces(topModel);
            bottomFaces = getFaces(bottomModel);
            frontFaces = getFaces(frontModel);
            backFaces = getFaces(backModel);
            mainRotated = addRotations(mainModel);
            sideRotated = addRotations(sideModel);
            topRotated = addRotations(topModel);
            bottomRotated = addRotations(bottomModel);
            frontRotated = addRotations(frontModel);
            backRotated = addRotations(backModel);
            if (errors.size() <= 0) {
                return;
            }
            string = lookupStrings[6] + Log.join(errors.toArray());
        }
        Log.logMessage(string);
    }

    private static List getFaces(WorldAccess base) {
        int flow = ReflectiveMethodInvoker.getDecodeKey();
        return flow == 0 || base != null ? base.getLoadedEntities() : null;
    }

    static WorldAccess loadModel(String string, List errors) {
        int flow = ReflectiveMethodInvoker.getDecodeKey();
        WorldGenHolder worldGenHolder = Log.getWorldGenHolder();
        if (worldGenHolder == null) {
            return null;
        }
        ResourceKey2 resourceKey = new ResourceKey2(lookupStrings[10] + string + lookupStrings[8]);
        if (flow != 0) {
            if (Log.indexOf(resourceKey) != Log.getMissingIndex()) {
                return null;
            }
            resourceKey = new ResourceKey2(lookupStrings[2] + string + lookupStrings[17]);
        }
        if (Log.indexOf(resourceKey) != Log.getMissingIndex()) {
            return null;
        }
        WorldAccess base = worldGenHolder.get(new ResourceId(string + lookupStrings[15], lookupStrings[13]));
        if (flow != 0 && (base == null || base == worldGenHolder.getFallback())) {
            return null;
        }
        List relatedBlocks = base.getLoadedEntities();
        if (flow != 0 && relatedBlocks.size() == 0) {
            return base;
        }
        if (relatedBlocks.size() != 6) {
            return null;
        }
        // Moves every unsided entry into the list of the side it belongs to
        Iterator iterator = relatedBlocks.iterator();
        boolean checkNext = flow != 0;
        while (true) {
            Object next;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                relatedBlocks.clear();
                errors.add(string + lookupStrings[14]);
                next = base;
                if (flow != 0) {
                    return base;
                }
            }
            else {
                next = iterator.next();
            }
            List related = base.findEntities(((RegionData2) next).getSource());
            int relatedCount = related.size();
            if (flow != 0) {
                if (relatedCount > 0) {
                    return null;
                }
                related.add(next);
            }
            checkNext = true;
        }
    }

    private static WorldAccess addRotations(WorldAccess base) {
        int flow = ReflectiveMethodInvoker.checkKey();
        if (flow != 0) {
            return base;
        }
        if (base == null) {
            return null;
        }
        if (base.getLoadedEntities().size() > 0) {
            Log.logWarning(lookupStrings[9] + base.getLoadedEntities().size() + lookupStrings[7] + base);
            return base;
        }
        for (Direction2 direction : Direction2.VALUES) {
            List faces = base.findEntities(direction);
            if (faces.size() != 1) {
                Log.logWarning(lookupStrings[12] + direction + lookupStrings[11] + faces.size() + lookupStrings[3] + base);
                return base;
            }
        }
        WorldAccess clone = StateDumper.copy(base);
        List[] faces = new List[Direction2.VALUES.length];
        for (Direction2 direction : Direction2.VALUES) {
            List faces2 = clone.findEntities(direction);
            RegionData2 original = (RegionData2) faces2.get(0);
            RegionData2 rotated = new RegionData2((int[]) original.getData().clone(), original.getIndex(), original.getSource(), original.getRegion());
            int[] data = rotated.getData();
            int[] data2 = data.clone();
            // Reverses the order of the four equal-sized blocks of the data
            int levels = data.length / 4;
            System.arraycopy(data, 0 * levels, data2, 3 * levels, levels);
            System.arraycopy(data, 1 * levels, data2, 2 * levels, levels);
            System.arraycopy(data, 2 * levels, data2, 1 * levels, levels);
            System.arraycopy(data, 3 * levels, data2, 0 * levels, levels);
            System.arraycopy(data2, 0, data, 0, data2.length);
            faces2.add(rotated);
        }
        return clone;
    }

    static {
        // Decodes the lookup strings from two packed inputs, each a run of length-prefixed chunks
        String[] lookup = new String[19];
        String inputStr = "";
        int inputSize = "".length();
        int outputIndex = 0;
        int chunkSize = '\u0006';
        int inputIndex = -1;
        int xorValue = 115;
        boolean secondInput = false;
        while (true) {
            inputIndex++;
            char[] chunkChars = inputStr.substring(inputIndex, inputIndex + chunkSize).toCharArray();
            for (int charIndex = 0; charIndex < chunkChars.length; charIndex++) {
                int shiftValue;
                switch (charIndex % 7) {
                    case 0:
                        shiftValue = 48;
                        break;
                    case 1:
                        shiftValue = 105;
                        break;
                    case 2:
                        shiftValue = 37;
                        break;
                    case 3:
                        shiftValue = 70;
                        break;
                    case 4:
                        shiftValue = 1;
                        break;
                    case 5:
                        shiftValue = 69;
                        break;
                    default:
                        shiftValue = 22;
                        break;
                }
                chunkChars[charIndex] = (char) (chunkChars[charIndex] ^ (xorValue ^ shiftValue));
            }
            lookup[outputIndex++] = new String(chunkChars).intern();
            if ((inputIndex += chunkSize) < inputSize) {
                chunkSize = inputStr.charAt(inputIndex);
                continue;
            }
            if (secondInput) {
                break;
            }
            inputStr = "";
            inputSize = "".length();
            chunkSize = '\f';
            inputIndex = -1;
            xorValue = 76;
            secondInput = true;
        }
        lookupStrings = lookup;
        mainModel = null;
        sideModel = null;
        topModel = null;
        bottomModel = null;
        frontModel = null;
        backModel = null;
        mainFaces = null;
        sideFaces = null;
        topFaces = null;
        bottomFaces = null;
        frontFaces = null;
        backFaces = null;
        mainRotated = null;
        sideRotated = null;
        topRotated = null;
        bottomRotated = null;
        frontRotated = null;
        backRotated = null;
    }
}

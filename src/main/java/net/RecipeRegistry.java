package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecipeRegistry {
   private static final RecipeRegistry instance;
   private final List recipes = Lists.newArrayList();
   private static final String[] strings;

   public static RecipeRegistry getInstance() {
      return instance;
   }

   private RecipeRegistry() {
      (new RecipeRegistry2()).registerRecipes(this);
      (new CraftingRecipes2()).addRecipes(this);
      (new CraftingRecipes()).register(this);
      (new RecipeRegistry3()).registerRecipes(this);
      (new RecipeRegistrar()).register(this);
      (new ShapeLayout()).sendMessages(this);
      (new CraftingRecipes3()).registerRecipes(this);
      this.recipes.add(new LeatherDyeRecipe());
      this.recipes.add(new ItemSlotFilter());
      this.recipes.add(new MapCloningRecipe());
      this.recipes.add(new ColumnFeature());
      this.recipes.add(new ArmorDyeRecipe());
      this.recipes.add(new SpecialRecipe());
      (new CommandHelp2()).sendHelp(this);
      this.addShapedRecipe(new ItemStack(Items.paper, 3), strings[15], '#', Items.sugarCane);
      this.addShapelessRecipe(new ItemStack(Items.book, 1), Items.paper, Items.paper, Items.paper, Items.leather);
      this.addShapelessRecipe(new ItemStack(Items.writableBook, 1), Items.book, new ItemStack(Items.dye, 1, CommandCategory.BLACK.getMetadata()), Items.feather);
      this.addShapedRecipe(new ItemStack(Blocks2.oakFence, 3), strings[22], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.birchFence, 3), strings[44], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.spruceFence, 3), strings[44], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.jungleFence, 3), strings[44], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.acaciaFence, 3), strings[44], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, 4 + WoodType.ACACIA.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.darkOakFence, 3), strings[44], strings[44], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, 4 + WoodType.DARK_OAK.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.cobblestoneWall, 6, Registry2.NORMAL.getMetadata()), strings[14], strings[14], '#', Blocks2.cobblestone);
      this.addShapedRecipe(new ItemStack(Blocks2.cobblestoneWall, 6, Registry2.MOSSY.getMetadata()), strings[14], strings[14], '#', Blocks2.mossyCobblestone);
      this.addShapedRecipe(new ItemStack(Blocks2.netherBrickFence, 6), strings[14], strings[14], '#', Blocks2.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks2.oakFenceGate, 1), strings[56], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.birchFenceGate, 1), strings[43], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.spruceFenceGate, 1), strings[43], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.jungleFenceGate, 1), strings[43], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.acaciaFenceGate, 1), strings[43], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, 4 + WoodType.ACACIA.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.darkOakFenceGate, 1), strings[43], strings[43], '#', Items.stick, 'W', new ItemStack(Blocks2.planks, 1, 4 + WoodType.DARK_OAK.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.jukebox, 1), strings[14], strings[19], strings[14], '#', Blocks2.planks, 'X', Items.diamond);
      this.addShapedRecipe(new ItemStack(Items.lead, 2), strings[3], strings[38], strings[34], '~', Items.string, 'O', Items.slimeBall);
      this.addShapedRecipe(new ItemStack(Blocks2.noteblock, 1), strings[14], strings[51], strings[14], '#', Blocks2.planks, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks2.bookshelf, 1), strings[14], strings[33], strings[14], '#', Blocks2.planks, 'X', Items.book);
      this.addShapedRecipe(new ItemStack(Blocks2.snow, 1), strings[59], strings[32], '#', Items.snowball);
      this.addShapedRecipe(new ItemStack(Blocks2.snowLayer, 6), strings[14], '#', Blocks2.snow);
      this.addShapedRecipe(new ItemStack(Blocks2.clay, 1), strings[32], strings[32], '#', Items.clayBall);
      this.addShapedRecipe(new ItemStack(Blocks2.brickBlock, 1), strings[32], strings[32], '#', Items.brick);
      this.addShapedRecipe(new ItemStack(Blocks2.glowstone, 1), strings[32], strings[32], '#', Items.glowstoneDust);
      this.addShapedRecipe(new ItemStack(Blocks2.quartzBlock, 1), strings[32], strings[32], '#', Items.quartz);
      this.addShapedRecipe(new ItemStack(Blocks2.wool, 1), strings[32], strings[32], '#', Items.string);
      this.addShapedRecipe(new ItemStack(Blocks2.tnt, 1), strings[47], strings[51], strings[52], 'X', Items.gunpowder, '#', Blocks2.sand);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.COBBLESTONE.getMetadata()), strings[14], '#', Blocks2.cobblestone);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.STONE.getMetadata()), strings[14], '#', new ItemStack(Blocks2.stone, BlockKind.STONE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.SAND.getMetadata()), strings[14], '#', Blocks2.sandstone);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.BRICK.getMetadata()), strings[14], '#', Blocks2.brickBlock);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.SMOOTHBRICK.getMetadata()), strings[14], '#', Blocks2.stonebrick);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.NETHERBRICK.getMetadata()), strings[14], '#', Blocks2.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab, 6, BlockStateValue.QUARTZ.getMetadata()), strings[14], '#', Blocks2.quartzBlock);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneSlab2, 6, OptionValue.RED_SANDSTONE.getMetadata()), strings[14], '#', Blocks2.redSandstone);
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, 0), strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, WoodType.BIRCH.getMetadata()), strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, WoodType.SPRUCE.getMetadata()), strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, WoodType.JUNGLE.getMetadata()), strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, 4 + WoodType.ACACIA.getMetadata() - 4), strings[14], '#', new ItemStack(Blocks2.planks, 1, 4 + WoodType.ACACIA.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenSlab, 6, 4 + WoodType.DARK_OAK.getMetadata() - 4), strings[14], '#', new ItemStack(Blocks2.planks, 1, 4 + WoodType.DARK_OAK.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.ladder, 3), strings[17], strings[14], strings[0], '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.oakDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.spruceDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.birchDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.jungleDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.acaciaDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.ACACIA.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.darkOakDoor, 3), strings[32], strings[32], strings[32], '#', new ItemStack(Blocks2.planks, 1, WoodType.DARK_OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.trapdoor, 2), strings[14], strings[14], '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Items.ironDoor, 3), strings[32], strings[32], strings[32], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks2.ironTrapdoor, 1), strings[32], strings[32], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.sign, 3), strings[14], strings[14], strings[5], '#', Blocks2.planks, 'X', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.cake, 1), strings[40], strings[18], strings[6], 'A', Items.milkBucket, 'B', Items.sugar, 'C', Items.wheat, 'E', Items.egg);
      this.addShapedRecipe(new ItemStack(Items.sugar, 1), "", '#', Items.sugarCane);
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, WoodType.OAK.getMetadata()), "", '#', new ItemStack(Blocks2.log, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, WoodType.SPRUCE.getMetadata()), "", '#', new ItemStack(Blocks2.log, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, WoodType.BIRCH.getMetadata()), "", '#', new ItemStack(Blocks2.log, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, WoodType.JUNGLE.getMetadata()), "", '#', new ItemStack(Blocks2.log, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, 4 + WoodType.ACACIA.getMetadata() - 4), "", '#', new ItemStack(Blocks2.log2, 1, WoodType.ACACIA.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.planks, 4, 4 + WoodType.DARK_OAK.getMetadata() - 4), "", '#', new ItemStack(Blocks2.log2, 1, WoodType.DARK_OAK.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Items.stick, 4), "", "", '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Blocks2.torch, 4), "", "", 'X', Items.coal, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks2.torch, 4), "", "", 'X', new ItemStack(Items.coal, 1, 1), '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.bowl, 4), strings[0], strings[45], '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Items.glassBottle, 3), strings[0], strings[50], '#', Blocks2.glass);
      this.addShapedRecipe(new ItemStack(Blocks2.rail, 16), strings[2], strings[52], strings[26], 'X', Items.ironIngot, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks2.goldenRail, 6), strings[26], strings[52], strings[41], 'X', Items.goldIngot, 'R', Items.redstone, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks2.activatorRail, 6), strings[42], strings[52], strings[35], 'X', Items.ironIngot, '#', Blocks2.redstoneTorch, 'S', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks2.detectorRail, 6), strings[26], strings[52], strings[12], 'X', Items.ironIngot, 'R', Items.redstone, '#', Blocks2.stonePressurePlate);
      this.addShapedRecipe(new ItemStack(Items.minecart, 1), strings[0], strings[14], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.cauldron, 1), strings[0], strings[0], strings[14], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.brewingStand, 1), strings[54], strings[14], '#', Blocks2.cobblestone, 'B', Items.blazeRod);
      this.addShapedRecipe(new ItemStack(Blocks2.litPumpkin, 1), "", "", 'A', Blocks2.pumpkin, 'B', Blocks2.torch);
      this.addShapedRecipe(new ItemStack(Items.chestMinecart, 1), "", "", 'A', Blocks2.chest, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.furnaceMinecart, 1), "", "", 'A', Blocks2.furnace, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.tntMinecart, 1), "", "", 'A', Blocks2.tnt, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.hopperMinecart, 1), "", "", 'A', Blocks2.hopper, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.boat, 1), strings[0], strings[14], '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Items.bucket, 1), strings[0], strings[50], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.flowerPot, 1), strings[0], strings[50], '#', Items.brick);
      this.addShapelessRecipe(new ItemStack(Items.flintAndSteel, 1), new ItemStack(Items.ironIngot, 1), new ItemStack(Items.flint, 1));
      this.addShapedRecipe(new ItemStack(Items.bread, 1), strings[14], '#', Items.wheat);
      this.addShapedRecipe(new ItemStack(Blocks2.oakStairs, 4), strings[21], strings[29], strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.OAK.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.birchStairs, 4), strings[36], strings[23], strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.BIRCH.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.spruceStairs, 4), strings[36], strings[23], strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.SPRUCE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.jungleStairs, 4), strings[36], strings[23], strings[14], '#', new ItemStack(Blocks2.planks, 1, WoodType.JUNGLE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.acaciaStairs, 4), strings[36], strings[23], strings[14], '#', new ItemStack(Blocks2.planks, 1, 4 + WoodType.ACACIA.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Blocks2.darkOakStairs, 4), strings[36], strings[23], strings[14], '#', new ItemStack(Blocks2.planks, 1, 4 + WoodType.DARK_OAK.getMetadata() - 4));
      this.addShapedRecipe(new ItemStack(Items.fishingRod, 1), strings[16], strings[20], strings[57], '#', Items.stick, 'X', Items.string);
      this.addShapedRecipe(new ItemStack(Items.carrotOnAStick, 1), strings[10], strings[39], '#', Items.fishingRod, 'X', Items.carrot);
      this.addShapedRecipe(new ItemStack(Blocks2.cobblestoneStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.cobblestone);
      this.addShapedRecipe(new ItemStack(Blocks2.brickStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.brickBlock);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneBrickStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.stonebrick);
      this.addShapedRecipe(new ItemStack(Blocks2.netherBrickStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks2.sandstoneStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.sandstone);
      this.addShapedRecipe(new ItemStack(Blocks2.redSandstoneStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.redSandstone);
      this.addShapedRecipe(new ItemStack(Blocks2.quartzStairs, 4), strings[36], strings[23], strings[14], '#', Blocks2.quartzBlock);
      this.addShapedRecipe(new ItemStack(Items.painting, 1), strings[14], strings[51], strings[14], '#', Items.stick, 'X', Blocks2.wool);
      this.addShapedRecipe(new ItemStack(Items.itemFrame, 1), strings[14], strings[51], strings[14], '#', Items.stick, 'X', Items.leather);
      this.addShapedRecipe(new ItemStack(Items.goldenApple, 1, 0), strings[14], strings[51], strings[14], '#', Items.goldIngot, 'X', Items.apple);
      this.addShapedRecipe(new ItemStack(Items.goldenApple, 1, 1), strings[14], strings[51], strings[14], '#', Blocks2.goldBlock, 'X', Items.apple);
      this.addShapedRecipe(new ItemStack(Items.goldenCarrot, 1, 0), strings[14], strings[51], strings[14], '#', Items.goldNugget, 'X', Items.carrot);
      this.addShapedRecipe(new ItemStack(Items.speckledMelon, 1), strings[14], strings[51], strings[14], '#', Items.goldNugget, 'X', Items.melon);
      this.addShapedRecipe(new ItemStack(Blocks2.lever, 1), "", "", '#', Blocks2.cobblestone, 'X', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks2.tripwireHook, 2), "", "", "", '#', Blocks2.planks, 'S', Items.stick, 'I', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks2.redstoneTorch, 1), "", "", '#', Items.stick, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Items.repeater, 1), strings[51], strings[13], '#', Blocks2.redstoneTorch, 'X', Items.redstone, 'I', new ItemStack(Blocks2.stone, 1, BlockKind.STONE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.comparator, 1), strings[50], strings[51], strings[53], '#', Blocks2.redstoneTorch, 'X', Items.quartz, 'I', new ItemStack(Blocks2.stone, 1, BlockKind.STONE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Items.clock, 1), strings[50], strings[51], strings[50], '#', Items.goldIngot, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Items.compass, 1), strings[50], strings[51], strings[50], '#', Items.ironIngot, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Items.map, 1), strings[14], strings[51], strings[14], '#', Items.paper, 'X', Items.compass);
      this.addShapedRecipe(new ItemStack(Blocks2.stoneButton, 1), "", '#', new ItemStack(Blocks2.stone, 1, BlockKind.STONE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenButton, 1), "", '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Blocks2.stonePressurePlate, 1), strings[32], '#', new ItemStack(Blocks2.stone, 1, BlockKind.STONE.getMetadata()));
      this.addShapedRecipe(new ItemStack(Blocks2.woodenPressurePlate, 1), strings[32], '#', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Blocks2.heavyWeightedPressurePlate, 1), strings[32], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks2.lightWeightedPressurePlate, 1), strings[32], '#', Items.goldIngot);
      this.addShapedRecipe(new ItemStack(Blocks2.dispenser, 1), strings[14], strings[51], strings[11], '#', Blocks2.cobblestone, 'X', Items.bow, 'R', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks2.dropper, 1), strings[14], strings[0], strings[24], '#', Blocks2.cobblestone, 'R', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks2.piston, 1), strings[7], strings[51], strings[24], '#', Blocks2.cobblestone, 'X', Items.ironIngot, 'R', Items.redstone, 'T', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Blocks2.stickyPiston, 1), "", "", 'S', Items.slimeBall, 'P', Blocks2.piston);
      this.addShapedRecipe(new ItemStack(Items.bed, 1), strings[14], strings[48], '#', Blocks2.wool, 'X', Blocks2.planks);
      this.addShapedRecipe(new ItemStack(Blocks2.enchantingTable, 1), strings[1], strings[37], strings[14], '#', Blocks2.obsidian, 'B', Items.book, 'D', Items.diamond);
      this.addShapedRecipe(new ItemStack(Blocks2.anvil, 1), strings[53], strings[30], strings[9], 'I', Blocks2.ironBlock, 'i', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.leather), strings[32], strings[32], '#', Items.rabbitHide);
      this.addShapelessRecipe(new ItemStack(Items.enderEye, 1), Items.enderPearl, Items.blazePowder);
      this.addShapelessRecipe(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, Items.coal);
      this.addShapelessRecipe(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, new ItemStack(Items.coal, 1, 1));
      this.addShapedRecipe(new ItemStack(Blocks2.daylightDetector), strings[8], strings[55], strings[25], 'G', Blocks2.glass, 'Q', Items.quartz, 'W', Blocks2.woodenSlab);
      this.addShapedRecipe(new ItemStack(Blocks2.hopper), strings[31], strings[27], strings[4], 'I', Items.ironIngot, 'C', Blocks2.chest);
      this.addShapedRecipe(new ItemStack(Items.armorStand, 1), strings[49], strings[46], strings[58], '/', Items.stick, '_', new ItemStack(Blocks2.stoneSlab, 1, BlockStateValue.STONE.getMetadata()));
      Collections.sort(this.recipes, new RecipeComparator(this));
   }

   public PortalPattern addShapedRecipe(ItemStack result, Object... ingredients) {
      String shape = "";
      int index = 0;
      int width = 0;
      int height = 0;

      try {
         if(ingredients[index] instanceof String[]) {
            String[] rows = (String[])ingredients[index++];

            for(int rowIndex = 0; rowIndex < rows.length; ++rowIndex) {
               String row = rows[rowIndex];
               ++height;
               width = row.length();
               shape = String.valueOf(shape) + row;
            }
         } else {
            while(ingredients[index] instanceof String) {
               String row = (String)ingredients[index++];
               ++height;
               width = row.length();
               shape = String.valueOf(shape) + row;
            }
         }

         Map ingredientMap = Maps.newHashMap();

         while(true) {
            if(index >= ingredients.length) {
               ItemStack[] grid = new ItemStack[width * height];

               for(int slot = 0; slot < width * height; ++slot) {
                  char symbol = shape.charAt(slot);
                  if(ingredientMap.containsKey(Character.valueOf(symbol))) {
                     grid[slot] = ((ItemStack)ingredientMap.get(Character.valueOf(symbol))).copy();
                  } else {
                     grid[slot] = null;
                  }
               }

               PortalPattern recipe = new PortalPattern(width, height, grid, result);
               this.recipes.add(recipe);
               return recipe;
            }

            Character key = (Character)ingredients[index];
            ItemStack stack = null;
            if(ingredients[index + 1] instanceof Item) {
               stack = new ItemStack((Item)ingredients[index + 1]);
            } else if(ingredients[index + 1] instanceof WorldBlock) {
               stack = new ItemStack((WorldBlock)ingredients[index + 1], 1, 32767);
            } else if(ingredients[index + 1] instanceof ItemStack) {
               stack = (ItemStack)ingredients[index + 1];
            }

            ingredientMap.put(key, stack);
            index += 2;
         }
      } catch (IllegalArgumentException ex) {
         throw wrapException(ex);
      }
   }

   public void addShapelessRecipe(ItemStack result, Object... ingredients) {
      List stacks = Lists.newArrayList();

      try {
         for(int index = 0; index < ingredients.length; ++index) {
            Object ingredient = ingredients[index];
            if(ingredient instanceof ItemStack) {
               stacks.add(((ItemStack)ingredient).copy());
            } else if(ingredient instanceof Item) {
               stacks.add(new ItemStack((Item)ingredient));
            } else {
               if(!(ingredient instanceof WorldBlock)) {
                  throw new IllegalArgumentException(String.valueOf(strings[28]) + ingredient.getClass().getName() + "");
               }

               stacks.add(new ItemStack((WorldBlock)ingredient));
            }
         }

         this.recipes.add(new ItemStackSource(result, stacks));
      } catch (IllegalArgumentException ex) {
         throw wrapException(ex);
      }
   }

   public void addRecipe(Selector recipe) {
      this.recipes.add(recipe);
   }

   public ItemStack findCraftingResult(Inventory inventory, World world) {
      int[] patternCache = PortalPattern.getPatternCache();
      Iterator iterator = this.recipes.iterator();
      // Alternates between checking for another recipe and testing the next one
      boolean checkNext = patternCache == null;

      while(true) {
         if(checkNext) {
            if(!iterator.hasNext()) {
               return null;
            }

            checkNext = false;
         } else {
            Selector recipe = (Selector)iterator.next();
            if(recipe.accepts(inventory, world)) {
               return recipe.find(inventory);
            }

            checkNext = true;
         }
      }
   }

   public ItemStack[] getRemainingItems(Inventory inventory, World world) {
      int[] patternCache = PortalPattern.getPatternCache();
      Iterator iterator = this.recipes.iterator();
      boolean checkNext = patternCache == null;
      ItemStack[] remaining;

      while(true) {
         if(checkNext) {
            if(iterator.hasNext()) {
               checkNext = false;
               continue;
            }

            remaining = new ItemStack[inventory.getSizeInventory()];
         } else {
            Selector recipe = (Selector)iterator.next();
            if(!recipe.accepts(inventory, world)) {
               checkNext = true;
               continue;
            }

            try {
               remaining = recipe.findAll(inventory);
            } catch (IllegalArgumentException ex) {
               throw wrapException(ex);
            }

            if(patternCache == null) {
               return remaining;
            }
         }

         break;
      }

      // Without a matching recipe every slot keeps its current stack
      int slot = 0;
      boolean checkSlot = patternCache == null;

      while(true) {
         if(checkSlot) {
            if(slot < remaining.length) {
               checkSlot = false;
               continue;
            }

            if(patternCache == null) {
               return remaining;
            }
         }

         remaining[slot] = inventory.getStackInSlot(slot);
         ++slot;
         checkSlot = true;
      }
   }

   public List getRecipes() {
      return this.recipes;
   }

    private static IllegalArgumentException wrapException(IllegalArgumentException ex) {
        return ex;
    }

    // Decodes the string table from two encoded parts, then creates the singleton
    static {
        String[] decoded = new String[60];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0003';
        int position = -1;
        int key = 122;
        boolean secondPart = false;

        while (true) {
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();

            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 49;
                        break;
                    case 1:
                        mask = 125;
                        break;
                    case 2:
                        mask = 116;
                        break;
                    case 3:
                        mask = 66;
                        break;
                    case 4:
                        mask = 30;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 30;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();

            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
                continue;
            }

            if (secondPart) {
                break;
            }

            encoded = "";
            encodedLength = "".length();
            chunkLength = '\u0003';
            position = -1;
            key = 70;
            secondPart = true;
        }

        strings = decoded;
        instance = new RecipeRegistry();
    }
}

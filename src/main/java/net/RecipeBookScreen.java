package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class RecipeBookScreen extends GuiScreen {

   private final Game game;
   private String title;
   private String description;
   private String hint;
   private BlockSlotList scrollPane;
   private Button confirmButton;
   private TextField searchField;
   private static final List entries = Lists.newArrayList();
   private static final String[] strings;

   static {
      // Decodes the packed string table chunk by chunk; each chunk is XORed with a key and a 7-step mask.
      String[] decoded = new String[28];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '#';
      int pos = -1;

      outer:
      while(true) {
         int key = 76;
         ++pos;
         String chunk = data.substring(pos, pos + chunkLength);
         int stage = -1;

         while(true) {
            char[] chars = chunk.toCharArray();
            for(int index = 0; index < chars.length; ++index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 81;
                  break;
               case 1:
                  mask = 87;
                  break;
               case 2:
                  mask = 109;
                  break;
               case 3:
                  mask = 77;
                  break;
               case 4:
                  mask = 51;
                  break;
               case 5:
                  mask = 69;
                  break;
               default:
                  mask = 42;
               }
               chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            if(stage == 0) {
               decoded[count++] = value;
               if((pos += chunkLength) >= dataLength) {
                  break outer;
               }
               chunkLength = data.charAt(pos);
            } else {
               decoded[count++] = value;
               if((pos += chunkLength) < dataLength) {
                  chunkLength = data.charAt(pos);
                  continue outer;
               }

               data = "";
               dataLength = "".length();
               chunkLength = '\u0007';
               pos = -1;
            }

            key = 66;
            ++pos;
            chunk = data.substring(pos, pos + chunkLength);
            stage = 0;
         }
      }

      strings = decoded;
      addRecipe(strings[15], Item.fromBlock(Blocks.grass), Biome.PLAINS, Arrays.asList(new String[]{strings[23]}),
            new ContainerEntry[]{new ContainerEntry(1, Blocks.grass), new ContainerEntry(2, Blocks.dirt), new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[4], Item.fromBlock(Blocks.stone), Biome.MOUNTAINS,
            Arrays.asList(new String[]{strings[13], strings[25], strings[20], strings[3], strings[18]}),
            new ContainerEntry[]{new ContainerEntry(1, Blocks.grass), new ContainerEntry(5, Blocks.dirt), new ContainerEntry(230, Blocks.stone),
            new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[10], Items.waterBucket, Biome.DEEP_OCEAN, Arrays.asList(new String[]{strings[22], strings[8]}),
            new ContainerEntry[]{new ContainerEntry(90, Blocks.water), new ContainerEntry(5, Blocks.sand), new ContainerEntry(5, Blocks.dirt),
            new ContainerEntry(5, Blocks.stone), new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[19], Item.fromBlock(Blocks.tallgrass), TallGrassType.GRASS.getMeta(), Biome.PLAINS,
            Arrays.asList(new String[]{strings[7], strings[22], strings[27], strings[9], strings[2],
            strings[26], strings[5], strings[17]}),
            new ContainerEntry[]{new ContainerEntry(1, Blocks.grass), new ContainerEntry(3, Blocks.dirt), new ContainerEntry(59, Blocks.stone),
            new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[16], Item.fromBlock(Blocks.snowLayer), Biome.SNOWY_TUNDRA, Arrays.asList(new String[]{strings[7], strings[22]}),
            new ContainerEntry[]{new ContainerEntry(1, Blocks.snowLayer), new ContainerEntry(1, Blocks.grass), new ContainerEntry(3, Blocks.dirt),
            new ContainerEntry(59, Blocks.stone), new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[11], Items.feather, Biome.PLAINS, Arrays.asList(new String[]{strings[7], strings[22]}),
            new ContainerEntry[]{new ContainerEntry(1, Blocks.grass), new ContainerEntry(3, Blocks.dirt), new ContainerEntry(2, Blocks.cobblestone)});
      addRecipe(strings[12], Item.fromBlock(Blocks.sand), Biome.DESERT,
            Arrays.asList(new String[]{strings[7], strings[22], strings[27], strings[9], strings[2],
            strings[26]}),
            new ContainerEntry[]{new ContainerEntry(8, Blocks.sand), new ContainerEntry(52, Blocks.sandstone), new ContainerEntry(3, Blocks.stone),
            new ContainerEntry(1, Blocks.bedrock)});
      addRecipe(strings[21], Items.redstone, Biome.DESERT,
            new ContainerEntry[]{new ContainerEntry(52, Blocks.sandstone), new ContainerEntry(3, Blocks.stone), new ContainerEntry(1, Blocks.bedrock)});
   }

   @Override
   public void initGui() {
      this.buttonList.clear();
      Keyboard.enableRepeatEvents(true);
      this.title = TranslationHolder.translate(strings[6]);
      this.description = TranslationHolder.translate(strings[0]);
      this.hint = TranslationHolder.translate(strings[24]);
      this.searchField = new TextField(2, this.fontRenderer, 50, 40, this.width - 100, 20);
      this.scrollPane = new BlockSlotList(this);
      this.searchField.setMaxStringLength(1230);
      this.searchField.setText(this.game.getPresetString());
      this.confirmButton = new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, TranslationHolder.translate(strings[14]));
      this.buttonList.add(this.confirmButton);
      this.buttonList.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, TranslationHolder.translate(strings[1])));
      this.refreshButtons();
   }

   public RecipeBookScreen(Game game) {
      this.game = game;
   }

   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      this.scrollPane.handleMouseInput();
   }

   @Override
   public void onGuiClosed() {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      this.searchField.mouseClicked(mouseX, mouseY, mouseButton);
      super.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      if(!this.searchField.keyTyped(typedChar, keyCode)) {
         super.keyTyped(typedChar, keyCode);
      }
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      if(button.id == 0 && this.hasEntries()) {
         this.game.setPresetString(this.searchField.getText());
         this.mc.displayGuiScreen(this.game);
      } else if(button.id == 1) {
         this.mc.displayGuiScreen(this.game);
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.scrollPane.drawScreen(mouseX, mouseY, partialTicks);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
      this.drawString(this.fontRenderer, this.description, 50, 30, 10526880);
      this.drawString(this.fontRenderer, this.hint, 50, 70, 10526880);
      this.searchField.drawTextBox();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   @Override
   public void handleInput() throws IOException {
      this.searchField.updateCursorCounter();
      super.handleInput();
   }

   public void refreshButtons() {
      boolean valid = this.hasEntries();
      this.confirmButton.enabled = valid;
   }

   private boolean hasEntries() {
      return this.scrollPane.selectedIndex > -1 && this.scrollPane.selectedIndex < entries.size()
            || this.searchField.getText().length() > 1;
   }

   private static void addRecipe(String name, Item icon, Biome base, ContainerEntry[] layers) {
      addRecipe(name, icon, 0, base, (List)null, layers);
   }

   private static void addRecipe(String name, Item icon, Biome base, List features, ContainerEntry[] layers) {
      addRecipe(name, icon, 0, base, features, layers);
   }

   private static void addRecipe(String name, Item icon, int meta, Biome base, List features, ContainerEntry[] layers) {
      TagTable table = new TagTable();

      for(int index = layers.length - 1; index >= 0; --index) {
         table.getSegments().add(layers[index]);
      }

      table.setRevision(base.id);
      table.assignOffsets();
      if(features != null) {
         Iterator iterator = features.iterator();

         while(iterator.hasNext()) {
            String feature = (String)iterator.next();
            table.getTags().put(feature, Maps.newHashMap());
         }
      }

      entries.add(new Record(icon, meta, name, table.toString()));
   }

   static List getPresets() {
      return entries;
   }

   static TextField getSearchField(RecipeBookScreen screen) {
      return screen.searchField;
   }

   static BlockSlotList getScrollPane(RecipeBookScreen screen) {
      return screen.scrollPane;
   }

}

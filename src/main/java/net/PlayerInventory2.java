package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PlayerInventory2 extends Module3 {
 private final SizedWidget delay;
 private final BooleanConfigEntry sneakToggle;
 private final BooleanConfigEntry shuffleToggle;
 public final BooleanConfigEntry dropToggle;
 public final BooleanConfigEntry keepToggle;
 private final BooleanConfigEntry moveToggle;
 private final MillisTimer timer;
 private boolean busy;
 private static final String[] strings;

 public PlayerInventory2() {
    super(strings[4], Category.PLAYER);
    this.delay = new SizedWidget(strings[9], this, 0.0, 500.0, 100.0, 10.0);
    final boolean active = BotTask.getActive();
    this.sneakToggle = new BooleanConfigEntry(strings[6], this, true);
    this.shuffleToggle = new BooleanConfigEntry(strings[7], this, true);
    this.dropToggle = new BooleanConfigEntry(strings[2], this, false);
    this.keepToggle = new BooleanConfigEntry(strings[1], this, false);
    this.moveToggle = new BooleanConfigEntry(strings[10], this, false);
    this.timer = new MillisTimer();
    if (Session.get() != null) {
       return;
    }
    BotTask.setActive(!active);
 }

 @Override
 public void onEnable() {
    this.busy = false;
 }

 @EventHandler2
 public void onUpdate(final PlaceholderBlock placeholderBlock) {
    final boolean subscribeEvents = BotTask.subscribeEvents();
    if (!subscribeEvents
          || this.context.player.activeController == null
          || !(this.context.player.activeController instanceof ChestContainer)
          || !isProtected((ChestContainer)this.context.player.activeController)) {
       this.busy = false;
       return;
    }
    this.busy = true;
    if (this.dropToggle.isEnabled() && !this.context.guiOpen) {
       if (this.keepToggle.isEnabled()) {
          this.context.guiOpen = true;
          this.context.inputHandler.reset();
       }
       else {
          this.context.closeGui();
       }
    }
    if (this.noItemMatches((ChestContainer)this.context.player.activeController) || InventoryUtil.isFull()) {
       this.context.player.update();
    }
    if (!this.timer.hasElapsed(this.delay.getIntValue())) {
       return;
    }
    if (!(this.context.player.activeController instanceof ChestContainer)) {
       return;
    }
    final ChestContainer chestContainer = (ChestContainer)this.context.player.activeController;
    if (this.shuffleToggle.isEnabled()) {
       final List<Integer> list = new ArrayList<Integer>();
       for (int n = 0; n < chestContainer.getChest().size2(); ++n) {
          if (chestContainer.getChest().get(n) != null && this.canAccept(chestContainer.getChest().get(n))) {
             list.add(Integer.valueOf(n));
          }
       }
       Collections.shuffle(list);
       final Iterator<Integer> iterator = list.iterator();
       if (!iterator.hasNext()) {
          return;
       }
       // only one randomly chosen slot is taken per update
       final Integer slot = iterator.next();
       this.context.playerController.clickWindow(chestContainer.windowId, slot.intValue(), 0, 1, this.context.player);
       if (this.moveToggle.isEnabled()) {
          this.context.playerController.clickWindow(chestContainer.windowId, slot.intValue(), 1, 1, this.context.player);
       }
       this.timer.reset();
       return;
    }
    for (int n = 0; n < chestContainer.getChest().size2(); ++n) {
       if (chestContainer.getChest().get(n) == null) {
          continue;
       }
       if (this.canAccept(chestContainer.getChest().get(n))) {
          this.context.playerController.clickWindow(chestContainer.windowId, n, 0, 1, this.context.player);
          if (this.moveToggle.isEnabled()) {
             this.context.playerController.clickWindow(chestContainer.windowId, n, 1, 1, this.context.player);
          }
          this.timer.reset();
          return;
       }
    }
 }

 @EventHandler2
 public void onPacket(final PacketEvent packetEvent) {
    final boolean subscribeEvents = BotTask.subscribeEvents();
    boolean b = packetEvent.getPacket() instanceof EntityPacket;
    if (subscribeEvents) {
       if (b && this.busy) {
          packetEvent.setCancelled(true);
       }
       b = packetEvent.getPacket() instanceof CloseWindowPacket && this.busy;
    }
    if (!b) {
       return;
    }
    this.context.player.closeWindow();
    this.busy = false;
 }

 public boolean canAccept(final ItemStack itemStack) {
    final boolean subscribeEvents = BotTask.subscribeEvents();
    final boolean enabled = this.sneakToggle.isEnabled();
    if (!subscribeEvents) {
       return enabled;
    }
    if (!enabled) {
       return true;
    }
    final Item getItem = itemStack.getItem();
    if (getItem instanceof MobEntity
          || getItem instanceof ItemPlacer
          || getItem instanceof Ladder
          || getItem instanceof PotionItem
          || getItem instanceof LeatherArmorItem
          || getItem == Items.armorStand
          || getItem.getDescription().contains(strings[3])
          || getItem instanceof PlantBlock) {
       return true;
    }
    if (getItem instanceof EnchantedBookItem && !InventoryUtil.isRedundant(itemStack)) {
       return true;
    }
    return false;
 }

 public boolean noItemMatches(final ChestContainer chestContainer) {
    final boolean active = BotTask.getActive();
    int i = 0;
    // when active, the first slot is read before the bound check and its result is returned directly
    boolean checkBound = !active;
    while (true) {
       if (checkBound && i >= chestContainer.getChest().size2()) {
          return true;
       }
       if (chestContainer.getChest().get(i) != null) {
          final boolean accepted = this.canAccept(chestContainer.getChest().get(i));
          if (active) {
             return accepted;
          }
          if (accepted) {
             return false;
          }
       }
       ++i;
       checkBound = true;
    }
 }

 public static boolean isProtected(final ChestContainer chestContainer) {
    final boolean subscribeEvents = BotTask.subscribeEvents();
    final String s = chestContainer.getChest().getDisplayName().getName().toLowerCase();
    final boolean contains = s.contains(strings[5]);
    if (!subscribeEvents) {
       return contains;
    }
    return contains || s.contains(strings[0]) || s.contains(strings[11]) || s.contains(strings[8]);
 }

 // decodes the string table: two encoded blocks of length-prefixed chunks, xor-keyed per block
 static {
    final String[] decoded = new String[12];
    int count = 0;
    String data = "";
    int length = "".length();
    char chunkLength = '\u0006';
    int pos = -1;
    int key = 15;
    boolean lastBlock = false;
    while (true) {
       ++pos;
       final char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
       for (int idx = 0; idx < chars.length; ++idx) {
          int mask;
          switch (idx % 7) {
             case 0:
                mask = 108;
                break;
             case 1:
                mask = 5;
                break;
             case 2:
                mask = 121;
                break;
             case 3:
                mask = 60;
                break;
             case 4:
                mask = 117;
                break;
             case 5:
                mask = 43;
                break;
             default:
                mask = 38;
                break;
          }
          chars[idx] = (char)(chars[idx] ^ (key ^ mask));
       }
       decoded[count++] = new String(chars).intern();
       pos += chunkLength;
       if (pos < length) {
          chunkLength = data.charAt(pos);
          continue;
       }
       if (lastBlock) {
          break;
       }
       data = "";
       length = "".length();
       chunkLength = '\u0003';
       pos = -1;
       key = 80;
       lastBlock = true;
    }
    strings = decoded;
 }
}

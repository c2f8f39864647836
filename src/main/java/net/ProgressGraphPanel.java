package net;

import java.awt.Color;

public class ProgressGraphPanel
  extends BaseGuiPanel
{
  private float animatedHealth;
  
  private float trailingHealth;
  
  private static final String[] lookupKeys;
  
  // decodes the string table at class load
  static
  {
    String[] keys = new String[2];
    int index = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0007';
    int offset = -1;
    while (true)
    {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        int mask;
        switch (j % 7)
        {
        case 0: 
          mask = 3;
          break;
        case 1: 
          mask = 18;
          break;
        case 2: 
          mask = 7;
          break;
        case 3: 
          mask = 52;
          break;
        case 4: 
          mask = 46;
          break;
        case 5: 
          mask = 46;
          break;
        default: 
          mask = 116;
        }
        chars[j] = ((char)(chars[j] ^ (78 ^ mask)));
      }
      keys[(index++)] = new String(chars).intern();
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(offset);
    }
    lookupKeys = keys;
  }
  
  public ProgressGraphPanel()
  {
    super(174, 70, lookupKeys[0]);
  }
  
  @Override
  public void draw(LivingEntity entity, float x, float y, int color)
  {
    int mode = ModeFlags.get();
    if (entity == null) {
      return;
    }
    int armorX;
    if (mode == 0)
    {
      // in this mode only the armor column is drawn
      float shown = this.animatedHealth;
      float max = entity.getMaxHealth();
      armorX = shown == max ? 0 : shown > max ? 1 : -1;
    }
    else
    {
      if (this.animatedHealth > entity.getMaxHealth()) {
        this.animatedHealth = entity.getMaxHealth();
      }
      if (!(entity.getMaxHealth() >= entity.getHealth()))
      {
        reset();
      }
      else
      {
        // the shown health follows the real health step by step
        if (entity.getHealth() > this.animatedHealth) {
          if (entity.getHealth() > this.animatedHealth + 0.4D) {
            this.animatedHealth = ((float)(this.animatedHealth + 0.4D));
          } else {
            this.animatedHealth = entity.getHealth();
          }
        }
        if (entity.getHealth() < this.animatedHealth) {
          if (entity.getHealth() < this.animatedHealth / 1.1D) {
            this.animatedHealth = ((float)(this.animatedHealth / 1.1D));
          } else {
            this.animatedHealth = entity.getHealth();
          }
        }
        // the trailing bar jumps up at once but falls slowly
        if (entity.getHealth() > this.trailingHealth) {
          this.trailingHealth = entity.getHealth();
        }
        if (entity.getHealth() < this.trailingHealth) {
          if (entity.getHealth() < this.trailingHealth / 1.025D) {
            this.trailingHealth = ((float)(this.trailingHealth / 1.025D));
          } else {
            this.trailingHealth = entity.getHealth();
          }
        }
      }
      GlStateManager.pushMatrix();
      GlStateManager.translate(x, y, 0.0F);
      Draw.drawRect(0.0D, 0.0D, getWidth(), getHeight(), -1442840576);
      Draw.drawRect(46.0D, getHeight() - 7, getWidth() - 2, getHeight() - 2, -1879048192);
      if (entity.getMaxHealth() >= entity.getHealth())
      {
        Draw.drawRect(46.0F + this.animatedHealth * (getWidth() - 48) / entity.getMaxHealth(), getHeight() - 7, 46.0F + this.trailingHealth * (getWidth() - 48) / entity.getMaxHealth(), getHeight() - 2, new Color(color).darker().darker().getRGB());
        Draw.drawRect(46.0D, getHeight() - 7, 46.0F + this.animatedHealth * (getWidth() - 48) / entity.getMaxHealth(), getHeight() - 2, color);
      }
      GlStateManager.color(1.0F, 1.0F, 1.0F);
      InventoryScreen.drawEntityOnScreen(24, 68, 32, -30.0F, 0.0F, entity);
      Fonts.ProductSans20.get().drawString(entity.getName(), 48.0F, 2.0F, -1);
      GlStateManager.pushMatrix();
      GlStateManager.scale(2.5D, 2.5D, 0.0D);
      GlStateManager.translate(21.6F, 7.2F, 0.0F);
      this.world.fontRenderer.drawString((String.valueOf(Math.round(entity.getHealth() * 10.0F) / 10.0F) + "").replace(lookupKeys[1], ""), -2.0F, 0.0F, color);
      GlStateManager.popMatrix();
      armorX = getWidth() - 22;
    }
    int armorY = 0;
    GlUtil.setup();
    this.world.getItemRenderer().drawGui(entity.getArmor(3), armorX, armorY);
    this.world.getItemRenderer().drawGui(entity.getArmor(2), armorX, armorY + 15);
    this.world.getItemRenderer().drawGui(entity.getArmor(1), armorX, armorY + 31);
    this.world.getItemRenderer().drawGui(entity.getArmor(0), armorX, armorY + 47);
    GlUtil.restore();
    GlStateManager.popMatrix();
  }
  
  public void reset()
  {
    this.animatedHealth = 0.0F;
    this.trailingHealth = 0.0F;
  }
}

/*
 * Draws the enchanting table screen and turns clicks into enchant requests. It paints the panel,
 * an animated 3D book and three option rows, each with a generated name and a level cost, and
 * shows a cost tooltip for the hovered row. initGui runs updateAnimation, which moves the book
 * fields one step, and drawBackground blends those fields with partialTicks to draw the book. The
 * container supplies the levels, enchantment ids, seed and lapis count that all three drawing
 * methods read. Whether Imported.getFlags() is non-null picks the branch each method takes, and
 * drawBackground sets that array when Guard.current() is null.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.lwjgl.util.glu.Project;

/**
 * The screen's container is always an EnchantingTableContainer created in the constructor, so the
 * cast kept in container cannot fail.
 */
public class EnchantingTableScreen extends BaseContainerScreen {
    private static final ResourceKey2 GUI_TEXTURE;
    private static final ResourceKey2 BOOK_TEXTURE;
    private static final ModelRenderer BOOK_MODEL;
    private final PlayerInventory playerInventory;
    /**
     * Drives the random walk of pageFlipTarget in updateAnimation.
     */
    private Random random = new Random();
    private EnchantingTableContainer container;
    public int tickCount;
    /**
     * pageFlip and bookOpen are the current animation values, and the prev fields hold the values
     * from the step before, so drawBackground can blend them with partialTicks.
     */
    public float pageFlip;
    public float prevPageFlip;
    public float pageFlipTarget;
    public float pageFlipSpeed;
    public float bookOpen;
    public float prevBookOpen;
    /**
     * The item last seen in slot 0, used by updateAnimation to start a page flip when the item
     * changes.
     */
    ItemStack lastStack;
    private final Nameable owner;
    /**
     * Filled by the static block and read by fixed index: 4 and 1 for the textures, the rest as
     * translation keys in drawScreen.
     */
    private static final String[] tid;

    public EnchantingTableScreen(PlayerInventory playerInventory, World world, Nameable owner) {
        super(new EnchantingTableContainer(playerInventory, world));
        this.playerInventory = playerInventory;
        // Uses the container that super stored, which is the one built in the super call above.
        this.container = (EnchantingTableContainer)super.inventorySlots;
        this.owner = owner;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        // Coordinates are relative to the panel; the second label sits at ySize - 94, just above
        // the player inventory rows.
        this.fontRenderer.drawString(this.owner.getDisplayName().getText(), 12, 5, 4210752);
        this.fontRenderer.drawString(this.playerInventory.getDisplayName().getText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
	public void initGui()
	{
		super.initGui();
		// Runs one animation step so the prev and current fields are set before the first frame is
		// drawn.
		this.updateAnimation();
	}

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        boolean active = Imported.getFlags() != null;
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Centres the panel, e.g. width 480 and xSize 176 give left 152.
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;

        for(int slot = 0; slot < 3; ++slot) {
            int dx = mouseX - (left + 60);
            int dy = mouseY - (top + 14 + 19 * slot);
			// In active mode a row is hit when the click is within 108 by 19 pixels starting at
			// (left + 60, top + 14 + 19 * slot), so row 1 spans top + 33 to top + 51, and the
			// container must allow the enchant for this player.
			if(
				active ? (
					dx >= 0 && dy >= 0 && dx < 108 && dy < 19 && this.container.canEnchant(this.mc.player, slot)
				) : (
					dx < 108
				)
			) {
				// Sends the request with this window id and row index; the container's levels and
				// ids are read from the container on later frames, not set here.
				this.mc.playerController.enchantItem(this.container.windowId, slot);
			}
        }

    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().load(GUI_TEXTURE);
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
        GlStateManager.pushMatrix();
		
		boolean active = Imported.getFlags() != null;
		// 5889 is GL_PROJECTION and 5888 is GL_MODELVIEW; the projection is pushed here so it can
		// be restored after the book is drawn.
		GlStateManager.matrixMode(5889);
		GlStateManager.pushMatrix();
		GlStateManager.loadIdentity();
		ScaledSize res = new ScaledSize(this.mc);
		// Draws into a 320 by 240 area centred in the scaled screen, e.g. scaled width 480 at
		// scale 2 gives x = (480 - 320) / 2 * 2 = 160.
		GlStateManager.viewport((res.getScaledWidth() - 320) / 2 * res.getScale(), (res.getScaledHeight() - 240) / 2 * res.getScale(), 320 * res.getScale(), 240 * res.getScale());
		GlStateManager.translate(-0.34F, 0.23F, 0.0F);
		// A 4:3 aspect ratio matches the 320 by 240 viewport.
		Project.gluPerspective(90.0F, 1.3333334F, 9.0F, 80.0F);
		float baseScale = 1.0F;
		GlStateManager.matrixMode(5888);
		GlStateManager.loadIdentity();
		GlUtil.enableLighting();
		GlStateManager.translate(0.0F, 3.3F, -16.0F);
		GlStateManager.scale(baseScale, baseScale, baseScale);
		float bookScale = 5.0F;
		GlStateManager.scale(bookScale, bookScale, bookScale);
		GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
		this.mc.getTextureManager().load(BOOK_TEXTURE);
		GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
		// open blends the last two bookOpen values by partialTicks so the book moves smoothly
		// between steps.
		float open = prevBookOpen + (bookOpen - prevBookOpen) * partialTicks;
		GlStateManager.translate((1.0F - open) * 0.2F, (1.0F - open) * 0.1F, (1.0F - open) * 0.25F);
		// At open 0 the book turns -180 degrees and at open 1 it turns -90, so it swings round as
		// it opens.
		GlStateManager.rotate(-(1.0F - open) * 90.0F - 90.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(180.0F, 1.0F, 0.0F, 0.0F);
		float leftPage = prevPageFlip + (pageFlip - prevPageFlip) * partialTicks + 0.25F;
		float rightPage = prevPageFlip + (pageFlip - prevPageFlip) * partialTicks + 0.75F;
		// Keeps the fractional part and maps it to -0.3..1.3, e.g. pageFlip 2.3 gives left 2.55,
		// so 0.55 * 1.6 - 0.3 = 0.58, and right 3.05, so 0.05 * 1.6 - 0.3 = -0.22.
		leftPage = (leftPage - MathHelper.floor((double) leftPage)) * 1.6F - 0.3F;
		rightPage = (rightPage - MathHelper.floor((double) rightPage)) * 1.6F - 0.3F;
		// without the flags only the sign of the left page is kept here and the book is not drawn
		int lapisAmount = leftPage < 0.0F ? -1 : leftPage == 0.0F ? 0 : 1;
		if (active) {
			// Clamps both pages into 0..1 for the model, so the -0.22 above becomes 0.
			if (leftPage < 0.0F) {
				leftPage = 0.0F;
			}
			if (rightPage < 0.0F) {
				rightPage = 0.0F;
			}
			if (leftPage > 1.0F) {
				leftPage = 1.0F;
			}
			if (rightPage > 1.0F) {
				rightPage = 1.0F;
			}
			GlStateManager.enableRescaleNormal();
			BOOK_MODEL.render(null, 0.0F, leftPage, rightPage, open, 0.0F, 0.0625F);
			GlStateManager.disableRescaleNormal();
			GlUtil.disableLighting();
			GlStateManager.matrixMode(5889);
			// Restores the full window viewport, then pops the projection pushed at the start and
			// the modelview pushed before it.
			GlStateManager.viewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
			GlStateManager.popMatrix();
			GlStateManager.matrixMode(5888);
			GlStateManager.popMatrix();
			GlUtil.disableLighting();
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			// Seeding before the loop makes the three generateText calls give the same row names
			// each frame while the seed stays the same.
			WordSource.getInstance().setSeed(this.container.seed);
			lapisAmount = this.container.getLapisAmount();
		}

        for(int slot = 0; slot < 3; ++slot) {
            int x = left + 60;
            int textX = x + 20;
            int textWidth = 86;
            String name = WordSource.getInstance().generateText();
            this.zLevel = 0.0F;
            this.mc.getTextureManager().load(GUI_TEXTURE);
            int level = this.container.enchantLevels[slot];
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			// A row with level 0 has no offer, so only the unavailable background is drawn and no
			// cost text.
			if(active && level == 0) {
				this.drawTexturedModalRect(x, top + 14 + 19 * slot, 0, 185, 108, 19);
				continue;
			}
			String cost = "" + level;
			FontRenderer galacticFont = this.mc.galacticFontRenderer;
			int color = 6839882;
			// A row is unavailable when lapis is below slot + 1 or experience is below its level,
			// unless the player is in creative mode.
			if(active && !(lapisAmount >= slot + 1 && this.mc.player.experienceLevel >= level || this.mc.player.abilities.creativeMode)) {
				this.drawTexturedModalRect(x, top + 14 + 19 * slot, 0, 185, 108, 19);
				this.drawTexturedModalRect(x + 1, top + 15 + 19 * slot, 16 * slot, 239, 16, 16);
				// Masking with 0xfefefe clears the low bit of each channel so the shift halves
				// every channel without bits spilling into the next, dimming the name.
				galacticFont.drawSplitString(name, textX, top + 16 + 19 * slot, textWidth, (color & 0xfefefe) >> 1);
				color = 4226832;
			} else {
				int dx = active ? mouseX - (left + 60) : lapisAmount;
				int dy = mouseY - (top + 14 + 19 * slot);
				if(active ? dx >= 0 && dy >= 0 && dx < 108 && dy < 19 : dx < 108) {
					// The hovered background is drawn and the text colour becomes 0xFFFF80.
					this.drawTexturedModalRect(x, top + 14 + 19 * slot, 0, 204, 108, 19);
					color = 16777088;
					if(!active) {
						this.drawTexturedModalRect(x, top + 14 + 19 * slot, 0, 166, 108, 19);
					}
				} else {
					this.drawTexturedModalRect(x, top + 14 + 19 * slot, 0, 166, 108, 19);
				}

				this.drawTexturedModalRect(x + 1, top + 15 + 19 * slot, 16 * slot, 223, 16, 16);
				galacticFont.drawSplitString(name, textX, top + 16 + 19 * slot, textWidth, color);
				color = 8453920;
			}
			FontRenderer font = this.mc.fontRendererObj;
			// The cost is right-aligned to textX + 86, e.g. a string 12 pixels wide starts at
			// textX + 74.
			font.drawStringWithShadow(cost, (float) (textX + 86 - font.getStringWidth(cost)), (float) (top + 16 + 19 * slot + 7), color);
		}

        if (Guard.current() == null) {
            Imported.setFlags(new String[5]);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
		boolean active = Imported.getFlags() != null;
        boolean creative = this.mc.player.abilities.creativeMode;
        int lapisAmount = this.container.getLapisAmount();

        for(int slot = 0; slot < 3; ++slot) {
            int level = this.container.enchantLevels[slot];
            int enchantId = this.container.enchantIds[slot];
            int cost = slot + 1;
            // The tooltip hit box is 17 pixels tall, two less than the row used for clicks.
            boolean hovered = this.isPointInRegion(60, 14 + 19 * slot, 108, 17, mouseX, mouseY);
            if(!active || hovered && level > 0 && enchantId >= 0) {
                List list = Lists.newArrayList();
                if(active && enchantId >= 0 && Enchantment.byId(enchantId & 255) != null) {
                    // The low byte of the id picks the enchantment and the second byte is its
                    // level, e.g. 0x0305 gives id 5 at level 3.
                    String enchantName = Enchantment.byId(enchantId & 255).getDisplayName((enchantId & '\uff00') >> 8);
                    list.add(ChatFormat.WHITE.toString() + ChatFormat.ITALIC.toString() + TranslationHolder.format(tid[7], new Object[] {
                        enchantName
                    }));
                }

                // Creative players see only the enchantment name, with no cost lines.
                if(!active || !creative) {
                    if(active && enchantId >= 0) {
                        list.add("");
                    }

                    // Without enough experience only the required level is listed, in red, instead
                    // of the lapis and level costs.
                    if(active && this.mc.player.experienceLevel < level) {
                        list.add(ChatFormat.RED.toString() + tid[3] + this.container.enchantLevels[slot]);
                    } else {
                        String lapisText = "";
                        // Row 1 costs one lapis and uses the singular key; other rows pass their
                        // count, which is slot + 1.
                        if(active && cost == 1) {
                            lapisText = TranslationHolder.format(tid[2], new Object[0]);
                        } else {
                            lapisText = TranslationHolder.format(tid[0], new Object[] {
                                Integer.valueOf(cost)
                            });
                        }

                        if(active) {
                            // The lapis line is grey when the table holds enough lapis and red
                            // when it does not.
                            if(lapisAmount >= cost) {
                                list.add(ChatFormat.GRAY.toString() + lapisText);
                            } else {
                                list.add(ChatFormat.RED.toString() + lapisText);
                            }
                        }

                        String levelText;
                        if(cost == 1) {
                            levelText = TranslationHolder.format(tid[5], new Object[0]);
                            if(!active) {
                                levelText = TranslationHolder.format(tid[6], new Object[] {
                                    Integer.valueOf(cost)
                                });
                            }
                        } else {
                            levelText = TranslationHolder.format(tid[6], new Object[] {
                                Integer.valueOf(cost)
                            });
                        }

                        list.add(ChatFormat.GRAY.toString() + levelText);
                    }
                }

                this.drawHoveringText(list, mouseX, mouseY);
                if(active) {
                    // In active mode only the first matching row gets a tooltip.
                    return;
                }
            }
        }

    }

    public void updateAnimation() {
        boolean active = Imported.getFlags() != null;
        ItemStack stack = this.inventorySlots.getSlot(0).getStack();
        // Compares slot 0 with the item from the previous step to tell whether the item changed.
        boolean unchanged = ItemStack.areItemsEqual(stack, this.lastStack);
        if(!active) {
            // without the flags the pages keep turning and this never returns
            while(true) {
                do {
                    // Each try moves the target by -3..3, and the loop repeats until it is more
                    // than one page away from pageFlip, so a new item always causes a visible
                    // flip.
                    this.pageFlipTarget += (float) (this.random.nextInt(4) - this.random.nextInt(4));
                } while(!(this.pageFlip > this.pageFlipTarget + 1.0F) && !(this.pageFlip < this.pageFlipTarget - 1.0F));

                ++this.tickCount;
                this.prevPageFlip = this.pageFlip;
                this.prevBookOpen = this.bookOpen;
            }
        }

        if(!unchanged) {
            this.lastStack = stack;
            do {
                this.pageFlipTarget += (float) (this.random.nextInt(4) - this.random.nextInt(4));
            } while(!(this.pageFlip > this.pageFlipTarget + 1.0F) && !(this.pageFlip < this.pageFlipTarget - 1.0F));
        }

        ++this.tickCount;
        this.prevPageFlip = this.pageFlip;
        this.prevBookOpen = this.bookOpen;
        boolean hasLevel = false;

        // The book opens if any row has a non-zero level.
        for(int slot = 0; slot < 3; ++slot) {
            if(this.container.enchantLevels[slot] != 0) {
                hasLevel = true;
            }
        }

        if(hasLevel) {
            // Moves 0.2 per step and is then clamped, so going from shut to fully open takes five
            // steps.
            this.bookOpen += 0.2F;
        } else {
            this.bookOpen -= 0.2F;
        }

        this.bookOpen = MathHelper.clamp(this.bookOpen, 0.0F, 1.0F);
        // A spring toward the target: e.g. target 5 and flip 2 give 1.2, clamped to 0.2, and speed
        // 0 becomes 0.18, so pageFlip becomes 2.18.
        float delta = (this.pageFlipTarget - this.pageFlip) * 0.4F;
        float limit = 0.2F;
        float step = MathHelper.clamp(delta, -limit, limit);
        this.pageFlipSpeed += (step - this.pageFlipSpeed) * 0.9F;
        this.pageFlip += this.pageFlipSpeed;
    }

    static {
        String[] strings = new String[8];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u001c';
        int pos = -1;
        int key = 30;
        boolean secondPart = false;

        while(true) {
            ++pos;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

            for(int index = 0; index < chars.length; ++index) {
                int mask;
                switch(index % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 64;
                        break;
                    case 2:
                        mask = 33;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 83;
                        break;
                    case 5:
                        mask = 32;
                        break;
                    default:
                        mask = 45;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            strings[count++] = new String(chars).intern();
            if((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }

            if(secondPart) {
                break;
            }

            secondPart = true;
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u001c';
            pos = -1;
            key = 50;
        }

        // Sets the text table before the texture keys are built from it.
        tid = strings;
        GUI_TEXTURE = new ResourceKey2(tid[4]);
        BOOK_TEXTURE = new ResourceKey2(tid[1]);
        BOOK_MODEL = new ModelRenderer();
    }
}

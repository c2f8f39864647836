/*
 * Shows configuration tree nodes as a grid of buttons where the user can cycle, reset or open each
 * one, and saves changes on leaving. initGui asks ConfigFlags.parse for the nodes under packUrl
 * and builds one IconButton per visible node, plus two fixed buttons with ids 201 and 200.
 * actionPerformed steps a value forward and onClick steps it back; both relabel every button
 * through refreshEntries and set dirty. The 200 button and onGuiClosed save and then reload
 * settings only while dirty is set. drawScreen tracks mouse movement so that drawTooltip shows
 * node details only after the pointer rests.
 */
package net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourcePackScreen2 extends ButtonScreen 
{
	private int lastMouseX = 0;
    private int lastMouseY = 0;
    /**
     * Time in milliseconds of the last mouse move larger than 5 px; drawTooltip waits 700 ms after
     * it.
     */
    private long lastMouseMoveTime = 0L;
    private GuiScreen parentScreen;
    /**
     * Key handed to ConfigFlags.parse to choose which nodes are listed; it stays null when the
     * two-argument constructor is used.
     */
    private String packUrl = null;
    private String subtitle = null;
    protected String title;
    private GameOptions options;
    /**
     * Set by any value change and cleared right after saving, so leaving by button 200 and then
     * closing saves only once.
     */
    private boolean dirty = false;
    public static final String defaultText;
    public static final String emptyText;
    public static final String EMPTY = "";
    /**
     * Filled by the static block; the code uses its indices as fixed text pieces.
     */
    private static final String[] strings;

    public ResourcePackScreen2(GuiScreen screen, GameOptions options) 
    {
        this.lastMouseX = 0;
        this.lastMouseY = 0;
        this.lastMouseMoveTime = 0L;
        this.packUrl = null;
        this.subtitle = null;
        this.dirty = false;
        // initGui replaces this title with a translated one.
        this.title = strings[15];
        this.parentScreen = screen;
        this.options = options;
    }

    public ResourcePackScreen2(GuiScreen screen, GameOptions options, String url) 
    {
        this(screen, options);
        this.packUrl = url;
        // A subtitle exists only for nested screens; its key is strings[1] followed by the url,
        // and the url is also passed as the second argument.
        String subtitleText = url != null ? ConfigFlags.load(String.valueOf(new StringBuilder(strings[1]).append(url)), url) : null;
        this.subtitle = subtitleText;
    }

    @Override
	public void initGui() {
        this.title = TranslationHolder.translate(strings[7], new Object[0]);
        final int buttonWidth = 120;
        final int buttonHeight = 20;
        final int x = 100;
        int y = 30;
        final int spacing = 20;
        int cols = 2;
        int column;
        int row;
        int leftpos;
        String label;
        IconButton bi;
        // A null result leaves only the two fixed buttons.
        TreeNode[] roots = ConfigFlags.parse(this.packUrl);
        if (roots != null) {
            int i = 0;
            // There are two columns by default, and more than 18 nodes widen the grid: 27 nodes
            // give 27/9+1 = 4 columns and 7 rows.
            if (roots.length > 18) {
                cols = roots.length / 9 + 1;
            }
            while (i < roots.length) {
                final TreeNode e = roots[i];
                if (e != null && e.isVisible()) {
                    // Hidden nodes still use up their index, so they leave empty cells in the
                    // grid.
                    column = i % cols;
                    row = i / cols;
                    // Each cell is capped at 200 px and the grid is centered. For example, a width
                    // of 400 with 2 columns gives bw 200 and column 1 at x 205, and 10 px are then
                    // cut from the width as a gap.
                    int bw = Math.min(this.width / cols, 200);
                    leftpos = 5 + column * bw + (this.width - bw * cols) / 2;
                    y = 30 + row * spacing;
                    bw -= 10;
                    label = this.formatEntry(roots[i], bw);
                    // Node ids are 100+i, which stay below 200 for fewer than 100 nodes;
                    // actionPerformed relies on this.
                    bi = new IconButton(x + i, leftpos, y, bw, buttonHeight, roots[i], label);
                    bi.enabled = roots[i].isEnabled();
                    this.buttons.add(bi);
                }
                ++i;
            }
        }
        // Id 201 resets every node and id 200 leaves the screen.
        this.buttons.add(new Button(201, this.width / 2 - buttonWidth - 20, this.height / 6 + 168 + 11, buttonWidth, buttonHeight, TranslationHolder.translate(strings[16], new Object[0])));
        this.buttons.add(new Button(200, this.width / 2 + 20, this.height / 6 + 168 + 11, buttonWidth, buttonHeight, TranslationHolder.translate(strings[12], new Object[0])));
    }

    /**
     * Titled entries get a fixed suffix. Other entries get a shortened label, a separator, an
     * optional modified marker and the formatted value.
     */
    private String formatEntry(TreeNode entry, int maxwidth) {
        String label = entry.getLabel();
        if (entry instanceof TitledEntry) {
            return String.valueOf(new StringBuilder(String.valueOf(label)).append(strings[11]));
        } else {
            FontRenderer font = ArrayUtils2.getGame().fontRenderer;
            // Reserves room for the separator and the LanguageLoader.getLabelD text, plus 5 px.
            int lw = font.getStringWidth(String.valueOf(new StringBuilder(strings[6]).append(LanguageLoader.getLabelD()))) + 5;
            boolean ok = false;
            // Shorten the label until it fits next to the value
            while(!ok) {
                ok = true;
                // Drops one character per pass; an empty label ends the loop even if it still does
                // not fit.
                if (font.getStringWidth(label) + lw >= maxwidth && label.length() > 0) {
                    ok = false;
                    label = label.substring(0, label.length() - 1);
                }
            }
            String s = entry.isModified() ? entry.getTitle(entry.getValue()) : "";
            String v = entry.formatLabel(entry.getValue());
            return String.valueOf(new StringBuilder(String.valueOf(label)).append(strings[6]).append(s).append(v));
        }

    }

    @Override
	protected void actionPerformed(Button bi) {
        // Clicks on disabled buttons do nothing.
        if (bi.enabled) {
            if (bi.id < 200 && bi instanceof IconButton) {
                TreeNode entry = ((IconButton)bi).getIcon();
                // A titled entry opens a nested screen with this one as parent and the entry name
                // as its key.
                if (entry instanceof TitledEntry) {
                    String title = entry.getName();
                    ResourcePackScreen2 nrps = new ResourcePackScreen2(this, this.options, title);
                    this.game.setScreen(nrps);
                } else {
                    // Holding Shift resets the value instead of stepping it forward.
                    if (GuiScreen.isShiftKeyDown()) {
                        entry.reset();
                    } else {
                        entry.selectNext();
                    }
                    this.refreshEntries();
                    this.dirty = true;
                }
            } else if (bi.id == 201) {
                // Resets every node under all roots. dirty is set inside the loop, so it stays
                // false when there are no nodes.
                TreeNode[] allNodes = ConfigFlags.expand(ConfigFlags.getRoots());
                for(TreeNode node : allNodes) {
                    node.reset();
                    this.dirty = true;
                }
                this.refreshEntries();
            } else if (bi.id == 200) {
                if (this.dirty) {
                    // Saving comes before reloading so the reload reads the new values.
                    ConfigFlags.saveSettings();
                    this.dirty = false;
                    ConfigFlags.reloadSettings();
                }
                this.game.setScreen(this.parentScreen);
            }
        }

    }

    @Override
	protected void onClick(Button bi) {
        if (bi instanceof IconButton) {
            IconButton eb = (IconButton)bi;
            TreeNode entry = eb.getIcon();
            if (GuiScreen.isShiftKeyDown()) {
                entry.reset();
            } else {
                entry.selectPrevious();
            }

            this.refreshEntries();
            this.dirty = true;
        }

    }

    @Override
	public void onGuiClosed() {
        super.onGuiClosed();
        // Closing the screen by other means still keeps unsaved changes.
        if (this.dirty) {
            ConfigFlags.saveSettings();
            this.dirty = false;
            ConfigFlags.reloadSettings();
        }

    }

    /**
     * Recomputes every node label. Composite nodes first pass their state to their children, and
     * each label is fitted to its button's current width.
     */
    private void refreshEntries() {
        for(Object bi : this.buttons) {
            if (bi instanceof IconButton) {
                IconButton eb = (IconButton)bi;
                TreeNode entry = eb.getIcon();
                if (entry instanceof CompositeNode) {
                    ((CompositeNode)entry).applyToChildren();
                }

                eb.message = this.formatEntry(entry, eb.getWidth());
            }
        }

    }

    @Override
	public void drawScreen(int mousex, int mousey, float f) {
        this.drawBackground();
        // A nested screen shows its subtitle in place of the title.
        if (this.subtitle != null) {
            this.drawCenteredString(this.fontRenderer, subtitle, width / 2, 15, 0xffffff);
        } else {
            drawCenteredString(this.fontRenderer, title, width / 2, 15, 0xffffff);
        }
        super.drawScreen(mousex, mousey, f);
        // A move of more than 5 px on either axis restarts the rest timer and skips the tooltip
        // for this frame.
        if (Math.abs(mousex - this.lastMouseX) > 5 || Math.abs(mousey - this.lastMouseY) > 5) {
            this.lastMouseX = mousex;
            this.lastMouseY = mousey;
            this.lastMouseMoveTime = System.currentTimeMillis();
            return;
        }
        drawTooltip(mousex, mousey, buttons);
    }

    /**
     * Draws a 300 by 94 px box centered horizontally, filled with the wrapped details of the
     * hovered node.
     */
    private void drawTooltip(int mousex, int mousey, List blist) {
        if (System.currentTimeMillis() < this.lastMouseMoveTime + 700L) {
            return;
        }
        int x = this.width / 2 - 150;
        int y = this.height / 6 - 7;
        // Move the tooltip below when the mouse is in the upper area
        if (mousey <= y + 98) {
            y += 105;
        }
        final  int mx = x + 150 + 150;
        final  int my = y + 84 + 10;
        final Button bi = this.findButtonAt(blist, mousex, mousey);
        if (!(bi instanceof IconButton)) {
            return;
        }
        final String[] lines = this.buildTooltip(((IconButton)bi).getIcon(), mx - x);
        // Composite nodes produce no tooltip.
        if (lines == null) {
            return;
        }
        this.drawGradientRect(x, y, mx, my, 0xe0000000, 0xe0000000);

        for(int i = 0; i < lines.length; ++i) {
            int color = 14540253;
            if (lines[i].endsWith("")) {
                color = 0xff2020;
            }
            // Lines are 11 px apart, with 5 px of padding.
            this.fontRenderer.drawString(lines[i], x + 5, y + 5 + i * 11, color);
        }

    }

    /**
     * Puts the label first, then the description lines. The name, alias and default lines follow
     * only when options.showDetails is set.
     */
    private String[] buildTooltip(TreeNode entry, int maxwidth) {
        if (!(entry instanceof CompositeNode)) {
            final String s = entry.getLabel();
            final String n = entry.toDisplayName();
            final String[] lines = this.splitLines(ArrayUtils2.nonNull(n).trim());
            String line1 = null;
            // The name line appears only when the label differs from the internal name.
            if (!s.equals(entry.getName()) && this.options.showDetails) {
                line1 = String.valueOf(new StringBuilder(strings[5]).append(LanguageLoader.translate(strings[0])).append(strings[17]).append(entry.getName()));
            }

            String line2 = null;
            if (entry.getAliases() != null && this.options.showDetails) {
                line2 = String.valueOf(new StringBuilder(strings[13]).append(LanguageLoader.translate(strings[2])).append(strings[6]).append(ArrayUtils2.join(entry.getAliases())));
            }

            String line3 = null;
            if (entry.getDefault() != null&& this.options.showDetails) {
                String fval;
                // A disabled entry shows a fixed translated text in place of its default value.
                if (!entry.isEnabled()) {
                    fval = LanguageLoader.translate(strings[10]);
                } else {
                    fval = entry.formatLabel(entry.getDefault());
                }

                line3 = String.valueOf(new StringBuilder(strings[13]).append(LanguageLoader.getLabelE()).append(strings[6]).append(fval));
            }

            final List<String> l = new ArrayList<>();
            l.add(s);
            l.addAll(Arrays.asList(lines));
            if (line1 != null) {
                l.add(line1);
            }

            if (line2 != null) {
                l.add(line2);
            }

            if (line3 != null) {
                l.add(line3);
            }

            // Wraps each line to the tooltip width.
            return this.filterLines(maxwidth, l);
        }
        return null;
    }

    private String[] splitLines(String s) {
        // Empty input yields no lines.
        if (s.length() <= 0) {
            return new String[0];
        } else {
            s = NameUtil.normalize(s, strings[4]);
            final String[] lines = s.split(strings[14]);

            for(int i = 0; i < lines.length; ++i) {
                // Each piece is trimmed and given the strings[9] prefix.
                lines[i] = String.valueOf(new StringBuilder(strings[9]).append(lines[i].trim()));
                lines[i] = NameUtil.replaceAll(lines[i], "");
            }
            return lines;
        }
    }

    /**
     * Skips null or empty lines and wraps each remaining one with listFormattedStringToWidth, so
     * one input line can become several.
     */
    private String[] filterLines(int maxwidth, List lines) {
        FontRenderer font = ArrayUtils2.getGame().fontRenderer;
        List out = new ArrayList();

        for(int i = 0; i < lines.size(); ++i) {
            final String line = (String)lines.get(i);
            if (line != null && line.length() > 0) {
                out.addAll(font.listFormattedStringToWidth(line, maxwidth));
            }
        }

        return (String[])out.toArray(new String[out.size()]);
    }

    static {
        // Decodes the string table
        String[] decoded = new String[18];
        // Next free slot in decoded.
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // Chunk lengths are read from the character that follows each chunk; only the first length
        // is fixed.
        char chunkLength = 13;
        int pos = -1;

        outer:
        while (true) {
            // The first pass uses key 104 and the second pass uses key 36.
            int key = 104;
            ++pos;
            String chunk = data.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int k = 0; k < chars.length; ++k) {
                    int mask;
                    // Each character is XORed with the key and a mask chosen by its position
                    // modulo 7.
                    switch (k % 7) {
                        case 0:
                            mask = 112;
                            break;
                        case 1:
                            mask = 63;
                            break;
                        case 2:
                            mask = 94;
                            break;
                        case 3:
                            mask = 77;
                            break;
                        case 4:
                            mask = 35;
                            break;
                        case 5:
                            mask = 20;
                            break;
                        default:
                            mask = 35;
                            break;
                    }
                    chars[k] = (char) (chars[k] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                // stage is -1 during the first pass and 0 during the second. The second pass stops
                // the whole loop once its data runs out, while the first pass switches to the
                // second data with a first length of 14.
                if (stage == 0) {
                    decoded[count++] = value;
                    if ((pos += chunkLength) < dataLength) {
                        chunkLength = data.charAt(pos);
                    } else {
                        break outer;
                    }
                } else {
                    decoded[count++] = value;
                    if ((pos += chunkLength) < dataLength) {
                        chunkLength = data.charAt(pos);
                        continue outer;
                    }
                    data = "";
                    dataLength = "".length();
                    chunkLength = 14;
                    pos = -1;
                }
                key = 36;
                ++pos;
                chunk = data.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
        // Slots 3 and 8 are also exposed as public constants.
        strings = decoded;
        defaultText = decoded[3];
        emptyText = decoded[8];
    }
}

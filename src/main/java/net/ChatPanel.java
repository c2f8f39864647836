package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatPanel
extends Draw {
    private static final Logger logger = LogManager.getLogger();
    private final Minecraft2 client;
    private final List sentHistory = Lists.newArrayList();
    private final List chatLines = Lists.newArrayList();
    private final List drawnChatLines = Lists.newArrayList();
    private int scrollPos;
    private boolean scrolled;
    private static final String[] lookupStrings;

    public ChatPanel(Minecraft2 client) {
        this.client = client;
    }

    public void drawChat(int updateCounter) {
        if (this.client.gameSettings.chatVisibility == VisibilityMode.HIDDEN) return;
        int i = this.getVisibleLineCount();
        boolean flag = false;
        int j = 0;
        int k = this.drawnChatLines.size();
        float f = this.client.gameSettings.chatOpacity * 0.9f + 0.1f;
        if (k <= 0) return;
        if (this.isChatOpen()) {
            flag = true;
        }
        float f1 = this.getScale();
        int l = MathHelper.ceil((float)this.getWidth() / f1);
        GlStateManager.pushMatrix();
        GlStateManager.translate(2.0f, 20.0f, 0.0f);
        GlStateManager.scale(f1, f1, 1.0f);
        for (int i1 = 0; i1 + this.scrollPos < this.drawnChatLines.size() && i1 < i; ++i1) {
            ChatLine chatline = (ChatLine)this.drawnChatLines.get(i1 + this.scrollPos);
            if (chatline != null) {
                int k1 = updateCounter - chatline.getUpdatedCounter();
                if (k1 < 200 || flag) {
                    double d0 = MathHelper.clamp((1.0 - k1 / 200.0) * 10.0, 0.0, 1.0);
                    int l1 = (int)(255.0 * (d0 * d0));
                    if (flag) {
                        l1 = 255;
                    }
                    l1 = (int)((float)l1 * f);
                    ++j;
                    if (l1 > 3) {
                        int k2 = 0;
                        int j3 = -i1 * 9;
                        drawRect(k2, j3 - 9, k2 + l + 4, j3, l1 / 2 << 24);
                        String s1 = chatline.getChatComponent().getFormattedText();
                        GlStateManager.enableBlend();
                        this.client.fontRenderer.drawStringWithShadow(s1, (float)k2, (float)(j3 - 8), 16777215 + (l1 << 24));
                        GlStateManager.disableAlpha();
                        GlStateManager.disableBlend();
                    }
                }
            }
        }
        // Scrollbar while the chat screen is open
        if (flag) {
            int o2 = this.client.fontRenderer.fontHeight;
            GlStateManager.translate(-3.0f, 0.0f, 0.0f);
            int n = k * o2 + k;
            int m = j * o2 + j;
            int p0 = this.scrollPos * m / k;
            int o = m * m / n;
            if (n != m) {
                int p = p0 > 0 ? 170 : 96;
                int q = this.scrolled ? 13382451 : 3355562;
                drawRect(0.0, -p0, 2.0, -p0 - o, q + (p << 24));
                drawRect(2.0, -p0, 1.0, -p0 - o, 13421772 + (p << 24));
            }
        }
        GlStateManager.popMatrix();
    }

    public void clearChat() {
        this.drawnChatLines.clear();
        this.chatLines.clear();
        this.sentHistory.clear();
    }

    public void addMessage(Element chatComponent) {
        this.addMessage(chatComponent, 0);
    }

    public void addMessage(Element chatComponent, int chatLineId) {
        if (this.drawnChatLines.size() > 0) {
            String s = ((ChatLine)this.drawnChatLines.get(0)).getChatComponent().getUnformattedText();
            String condFlag = s;
            boolean flag = s.contains(lookupStrings[3]) && s.contains(lookupStrings[8]);
            if (flag) {
                condFlag = condFlag.split(lookupStrings[1])[0];
            }
            // Same text as the newest line: merge into it instead of adding a new line
            if (ChatUtil.stripChars(condFlag).equals(ChatUtil.stripChars(chatComponent.getUnformattedText()))) {
                String suffix = flag ? new StringBuilder(lookupStrings[6]).append(Integer.parseInt(s.split(lookupStrings[7])[1].split(lookupStrings[0])[0]) + 1).append(lookupStrings[5]).toString() : lookupStrings[2];
                ((ChatLine)this.drawnChatLines.get(0)).setChatComponent(new ResourceName(condFlag + suffix));
                ((ChatLine)this.drawnChatLines.get(0)).setUpdatedCounter(this.client.ingameGui.getUpdateCounter());
                return;
            }
        }
        this.addMessageLine(chatComponent, chatLineId, this.client.ingameGui.getUpdateCounter(), false);
        logger.info(new StringBuilder(lookupStrings[4]).append(chatComponent.getUnformattedText()).toString());
    }

    private void addMessageLine(Element chatComponent, int chatLineId, int updateCounter, boolean displayOnly) {
        if (chatLineId != 0) {
            this.removeLinesById(chatLineId);
        }
        int i = MathHelper.floor((float)this.getWidth() / this.getScale());
        List list = ChatFormatter.splitText(chatComponent, i, this.client.fontRenderer, false, false);
        boolean flag = this.isChatOpen();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Element ichatcomponent = (Element)iterator.next();
            if (flag && this.scrollPos > 0) {
                this.scrolled = true;
                this.scrollBy(1);
            }
            this.drawnChatLines.add(0, new ChatLine(updateCounter, ichatcomponent, chatLineId));
        }
        while (this.drawnChatLines.size() > 500) {
            this.drawnChatLines.remove(this.drawnChatLines.size() - 1);
        }
        if (!displayOnly) {
            this.chatLines.add(0, new ChatLine(updateCounter, chatComponent, chatLineId));
            while (this.chatLines.size() > 500) {
                this.chatLines.remove(this.chatLines.size() - 1);
            }
        }
    }

    public void rebuildChat() {
        this.drawnChatLines.clear();
        this.resetScroll();
        int l = this.chatLines.size() - 1;
        do {
            if (l < 0) return;
            ChatLine chatline = (ChatLine)this.chatLines.get(l);
            this.addMessageLine(chatline.getChatComponent(), chatline.getChatLineId(), chatline.getUpdatedCounter(), true);
            --l;
        } while (true);
    }

    public List getSentHistory() {
        return this.sentHistory;
    }

    public void addSentHistory(String message) {
        if (!this.sentHistory.isEmpty() && ((String)this.sentHistory.get(this.sentHistory.size() - 1)).equals(message)) return;
        this.sentHistory.add(message);
    }

    public void resetScroll() {
        this.scrollPos = 0;
        this.scrolled = false;
    }

    public void scrollBy(int amount) {
        this.scrollPos += amount;
        int i = this.drawnChatLines.size();
        if (this.scrollPos > i - this.getVisibleLineCount()) {
            this.scrollPos = i - this.getVisibleLineCount();
        }
        if (this.scrollPos <= 0) {
            this.scrollPos = 0;
            this.scrolled = false;
        }
    }

    public Element getChatComponentAt(int mouseX, int mouseY) {
        if (!this.isChatOpen()) {
            return null;
        }
        ScaledSize scaledresolution = new ScaledSize(this.client);
        int j = scaledresolution.getScale();
        float f = this.getScale();
        int k = mouseX / j - 3;
        int l = mouseY / j - 27;
        int l1 = MathHelper.floor(k / f);
        int k1 = MathHelper.floor(l / f);
        if (l1 < 0) return null;
        if (k1 < 0) return null;
        int l2 = Math.min(this.getVisibleLineCount(), this.drawnChatLines.size());
        if (l1 > MathHelper.floor((float)this.getWidth() / this.getScale())) return null;
        if (k1 >= this.client.fontRenderer.fontHeight * l2 + l2) return null;
        int i1 = k1 / this.client.fontRenderer.fontHeight + this.scrollPos;
        if (i1 < 0) return null;
        if (i1 >= this.drawnChatLines.size()) return null;
        ChatLine chatline = (ChatLine)this.drawnChatLines.get(i1);
        int j2 = 0;
        Iterator iterator = chatline.getChatComponent().iterator();
        while (iterator.hasNext()) {
            Element ichatcomponent = (Element)iterator.next();
            if (!(ichatcomponent instanceof ResourceName)) continue;
            j2 += this.client.fontRenderer.getStringWidth(ChatFormatter.formatText(((ResourceName)ichatcomponent).getValue(), false));
            if (j2 > l1) {
                return ichatcomponent;
            }
        }
        return null;
    }

    public boolean isChatOpen() {
        return this.client.currentScreen instanceof AutoCompleteScreen;
    }

    public void removeLinesById(int id) {
        Iterator iterator = this.drawnChatLines.iterator();
        do {
            if (!iterator.hasNext()) break;
            ChatLine chatline = (ChatLine)iterator.next();
            if (chatline.getChatLineId() != id) continue;
            iterator.remove();
        } while (true);
        iterator = this.chatLines.iterator();
        do {
            if (!iterator.hasNext()) return;
            ChatLine chatline1 = (ChatLine)iterator.next();
            if (chatline1.getChatLineId() != id) continue;
            iterator.remove();
            return;
        } while (true);
    }

    public int getWidth() {
        return ChatPanel.computeChatWidth(this.client.gameSettings.chatWidth);
    }

    public int getHeight() {
        return ChatPanel.computeChatHeight(this.isChatOpen() ? this.client.gameSettings.chatHeightFocused : this.client.gameSettings.chatHeightUnfocused);
    }

    public float getScale() {
        return this.client.gameSettings.chatScale;
    }

    public static int computeChatWidth(float scale) {
        int i = 320;
        int j = 40;
        return MathHelper.floor(scale * (float)(i - j) + (float)j);
    }

    public static int computeChatHeight(float scale) {
        int i = 180;
        int j = 20;
        return MathHelper.floor(scale * (float)(i - j) + (float)j);
    }

    public int getVisibleLineCount() {
        return this.getHeight() / 9;
    }

    private static WrappedReportException rethrow(WrappedReportException wrappedReportException) {
        return wrappedReportException;
    }

    // Decodes the lookup strings
    static {
        String[] decoded = new String[9];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0004';
        int pos = -1;
        outer:
        while (true) {
            int key = 102;
            ++pos;
            String chunk = data.substring(pos, pos + chunkLength);
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int idx = 0; idx < chars.length; ++idx) {
                    int mask;
                    switch (idx % 7) {
                        case 0:
                            mask = 39;
                            break;
                        case 1:
                            mask = 7;
                            break;
                        case 2:
                            mask = 122;
                            break;
                        case 3:
                            mask = 111;
                            break;
                        case 4:
                            mask = 95;
                            break;
                        case 5:
                            mask = 77;
                            break;
                        default:
                            mask = 94;
                            break;
                    }
                    chars[idx] = (char)(chars[idx] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                if (mode == 0) {
                    decoded[count++] = value;
                    if ((pos += chunkLength) >= dataLength) {
                        lookupStrings = decoded;
                        break outer;
                    }
                    chunkLength = data.charAt(pos);
                } else {
                    decoded[count++] = value;
                    if ((pos += chunkLength) < dataLength) {
                        chunkLength = data.charAt(pos);
                        continue outer;
                    }
                    data = "";
                    dataLength = data.length();
                    chunkLength = '\u0003';
                    pos = -1;
                }
                key = 53;
                ++pos;
                chunk = data.substring(pos, pos + chunkLength);
                mode = 0;
            }
        }
    }
}

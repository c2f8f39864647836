/*
 * Adapts a GuiScreen2 delegate to the GuiScreen framework. Lifecycle and input calls are forwarded
 * to the delegate: initGui, updateScreen, mouseReleased, handleInput, handleKeyboardInput and
 * onGuiClosed reach it before the superclass version runs, while drawScreen, mouseClicked,
 * mouseClickMove, keyTyped and handleFocus reach only the delegate. In return the delegate can use
 * public drawing, font-metric and text-wrapping helpers. Widgets enter buttonList through
 * WidgetProxy.getWidget and come back out as controllers through WrappedButton.getController, so
 * button actions and getItemValues hand the delegate controllers, not raw buttons.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DelegatingScreen
  extends GuiScreen
{
  /**
   * Set once in the constructor; every forwarding method dereferences it, so a null delegate makes
   * those calls throw NullPointerException.
   */
  private GuiScreen2 delegate;
  
  public DelegatingScreen(GuiScreen2 delegate)
  {
    this.delegate = delegate;
    // Replaces the inherited button list with a synchronized wrapper, so each single add, remove
    // or clear from the entry methods runs under the list's lock.
    this.buttonList = Collections.synchronizedList(Lists.newArrayList());
  }
  
  public GuiScreen2 getDelegate()
  {
    return this.delegate;
  }
  
  @Override
  public void initGui()
  {
    // The delegate initializes first, so whatever it sets up already exists when the superclass
    // initGui runs.
    this.delegate.initGui();
    super.initGui();
  }
  
  public void drawCenteredText(String text, int x, int y, int color)
  {
    super.drawCenteredString(this.fontRenderer, text, x, y, color);
  }
  
  public void drawText(String text, int x, int y, int color)
  {
    super.drawString(this.fontRenderer, text, x, y, color);
  }
  
  @Override
  public void drawTexturedModalRect(int x, int y, int width, int height, int xSize, int ySize)
  {
    // The delegate is told the rectangle's bounds before it is drawn, so it always holds the
    // values from the most recent textured draw.
    this.delegate.setBounds(x, y, width, height, xSize, ySize);
    super.drawTexturedModalRect(x, y, width, height, xSize, ySize);
  }
  
  public void drawBox(int x, int y, int width, int height, int color1, int color2)
  {
    this.drawGradientRect(x, y, width, height, color1, color2);
  }
  
  @Override
  public void drawBackground()
  {
    super.drawBackground();
  }
  
  @Override
  public boolean doesPauseGame()
  {
    return super.doesPauseGame();
  }
  
  @Override
  public void setScrollAmount(int amount)
  {
    super.setScrollAmount(amount);
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks)
  {
    // Only the delegate draws; super.drawScreen is not called here.
    this.delegate.drawScreen(mouseX, mouseY, partialTicks);
  }
  
  @Override
  public void drawItemStack(ItemStack stack, int x, int y)
  {
    super.drawItemStack(stack, x, y);
  }
  
  @Override
  public void drawTooltip(String text, int x, int y)
  {
    super.drawTooltip(text, x, y);
  }
  
  @Override
  public void drawHoveringText(List text, int x, int y)
  {
    super.drawHoveringText(text, x, y);
  }
  
  @Override
  public void updateScreen()
  {
    this.delegate.updateScreen();
    super.updateScreen();
  }
  
  public int getFontHeight()
  {
    return this.fontRenderer.fontHeight;
  }
  
  public int getStringWidth(String text)
  {
    return this.fontRenderer.getStringWidth(text);
  }
  
  public void drawPlainString(String text, int x, int y, int color)
  {
    this.fontRenderer.drawString(text, (float) x, (float) y, color);
  }
  
  public List wrapText(String text, int width)
  {
    return this.fontRenderer.listFormattedStringToWidth(text, width);
  }
  
  @Override
  public final void actionPerformed(Button button)
    throws IOException
  {
    // Every element of buttonList must be a WrappedButton, or this cast throws ClassCastException;
    // final keeps subclasses from skipping the conversion to a controller.
    this.delegate.actionPerformed(((WrappedButton)button).getController());
  }
  
  public void clearEntries()
  {
    this.buttonList.clear();
  }
  
  public void addEntry(WidgetProxy fieldStyleEntry)
  {
    // The widget from the proxy is stored as is, so actionPerformed and getItemValues later rely
    // on it being a WrappedButton.
    this.buttonList.add(fieldStyleEntry.getWidget());
  }
  
  /**
   * With a non-null result from Draw.getEntries, returns the controller of each widget in list
   * order: checkNext alternates between a hasNext test and a next call, and the method returns
   * once hasNext fails. Example with two widgets: hasNext, next, hasNext, next, hasNext false,
   * then a list of two controllers.
   */
  public List getItemValues()
  {
    String[] entries = Draw.getEntries();
    // Sized to the button count, since one controller is added per widget.
    List list = Lists.newArrayListWithExpectedSize(this.buttonList.size());
    Iterator iterator = this.buttonList.iterator();
    // Without entries the first element is taken before any hasNext check.
    boolean checkNext = entries != null;
    while (true)
    {
      Object item;
      if (checkNext)
      {
        if (iterator.hasNext())
        {
          checkNext = false;
          continue;
        }
        item = list;
        if (entries != null) {
          return list;
        }
      }
      else
      {
        item = iterator.next();
      }
      list.add(((WrappedButton)item).getController());
      checkNext = true;
    }
  }
  
  public void removeEntry(WidgetProxy fieldStyleEntry)
  {
    // List.remove drops only the first element equal to the proxy's widget and leaves the list
    // unchanged if none matches.
    this.buttonList.remove(fieldStyleEntry.getWidget());
  }
  
  @Override
  public void mouseReleased(int mouseX, int mouseY, int state)
    throws IOException
  {
    this.delegate.mouseReleased(mouseX, mouseY, state);
    super.mouseReleased(mouseX, mouseY, state);
  }
  
  @Override
  public void handleInput()
    throws IOException
  {
    this.delegate.handleInput();
    super.handleInput();
  }
  
  @Override
  public void handleKeyboardInput()
    throws IOException
  {
    this.delegate.handleKeyboardInput();
    super.handleKeyboardInput();
  }
  
  @Override
  public void mouseClicked(int mouseX, int mouseY, int state)
  {
    this.delegate.mouseClicked(mouseX, mouseY, state);
  }
  
  @Override
  public void mouseClickMove(int x, int y, int delta, long time)
  {
    this.delegate.mouseClickMove(x, y, delta, time);
  }
  
  @Override
  public void keyTyped(char typedChar, int keyCode)
    throws IOException
  {
    this.delegate.keyTyped(typedChar, keyCode);
  }
  
  @Override
  public void handleFocus(boolean isFocused, int tabIndex)
  {
    this.delegate.handleFocus(isFocused, tabIndex);
  }
  
  @Override
  public void onGuiClosed()
  {
    this.delegate.onGuiClosed();
    super.onGuiClosed();
  }
}

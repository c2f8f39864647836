/*
 * Wraps a TextField built on Minecraft2's font renderer and forwards each call to it, often under
 * a different name.
 */
package net;

public class TextEditor
{
	private final TextField editor;
	
	public TextEditor(int par1, int par2, int par3, int par4, int par5)
	{
		this.editor = new TextField(par1, Minecraft2.getInstance().fontRenderer, par2, par3, par4, par5);
	}
	
	public String getText()
	{
		return this.editor.getText();
	}
	
	public void reset()
	{
		this.editor.updateCursorCounter();
	}
	
	public void setEnabled(boolean par1)
	{
		this.editor.setFocused(par1);
	}
	
	public void setText(String par1Str)
	{
		this.editor.setText(par1Str);
	}
	
	public void insertChar(char par1, int par2)
	{
		this.editor.textboxKeyTyped(par1, par2);
	}
	
	public boolean isFocused()
	{
		return this.editor.isFocused();
	}
	
	/**
	 * Despite its name, setBounds forwards par1 to par3 to the field's mouseClicked.
	 */
	public void setBounds(int par1, int par2, int par3)
	{
		this.editor.mouseClicked(par1, par2, par3);
	}
	
	public void update()
	{
		this.editor.drawTextBox();
	}
	
	public void setMaxLength(int par1)
	{
		this.editor.setMaxStringLength(par1);
	}
	
	/**
	 * setLocked calls the field's setEnabled with the same flag, while this class's setEnabled
	 * maps to setFocused.
	 */
	public void setLocked(boolean par1)
	{
		this.editor.setEnabled(par1);
	}
	
}

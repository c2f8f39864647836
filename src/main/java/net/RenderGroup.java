/*
 * Holds a list of ImageMetadata children and draws them all with the same model, player and limb
 * values. It starts hidden and empty, so renderChildren draws nothing until setVisible(true) and
 * addChild have been called.
 */
package net;

public class RenderGroup {

  private ImageMetadata[] children = new ImageMetadata[0];

  private boolean visible = false;

  public void renderChildren(HumanoidModel model, AbstractPlayer renderplayer, float limbswing, float limbswingamount) {

    if (this.visible) {
      for (int i = 0; i < this.children.length; i++) {
        this.children[i].render(model, renderplayer, limbswing, limbswingamount);
      }
    }

  }

  public boolean getVisible()
  {
    return this.visible;
  }

  public void setVisible(boolean par1) {
    this.visible = par1;
  }

  public ImageMetadata[] getChildren() {
    return this.children;
  }

  public void addChild(ImageMetadata geoelement) {
    this.children = ((ImageMetadata[])ArrayUtils2.append(this.children, geoelement));
  }

}

/*
 * Callback interface with one visit method for a TextureAtlas.
 */
package net;

public interface Visitor {

   void visit(TextureAtlas atlas);
}

/*
 * Lets an object supply a display name and an Entity2 icon for showing it.
 */
package net;

public interface Displayable
{
    String getDisplayName();
    
    Entity2 getDisplayIcon();
}

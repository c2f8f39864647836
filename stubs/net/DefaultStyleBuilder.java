// Stand-in for the host game engine's empty entity model, which a custom model's parts are added to.
package net;

public class DefaultStyleBuilder extends ModelBase {
}

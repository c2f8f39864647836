// Stand-in for the host game engine's biped model with arms as the head layer names it (not rebuilt here).
package net;

public class ArmedModel extends HumanoidModel {
}

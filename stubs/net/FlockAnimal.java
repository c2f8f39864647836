// Stand-in for the host game engine's flocking animal (not rebuilt here).
package net;

public class FlockAnimal {
}

// Stand-in for authlib's agent (the sign-in library is not rebuilt here): the game that a profile lookup is for.
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent();
}

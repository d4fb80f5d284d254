// Stand-in for Minecraft 26.1's Mth.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    /**
     * Exact sine, unlike the game's table lookup.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
}

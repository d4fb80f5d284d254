// Stand-in for Minecraft 26.1's CommonComponents.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
}

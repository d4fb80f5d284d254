// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: records what a GUI frame draws, renders nothing.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<Drawn> drawn) {
    public GuiGraphicsExtractor(int guiWidth, int guiHeight) { this(guiWidth, guiHeight, new ArrayList<>()); }
    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", x1, y1, x2 - x1, y2 - y1, color, null));
    }
    public void outline(int x, int y, int width, int height, int color) {
        drawn.add(new Drawn("outline", x, y, width, height, color, null));
    }
    public void text(Font font, String text, int x, int y, int color) {
        drawn.add(new Drawn("text", x, y, font.width(text), font.lineHeight, color, text));
    }
    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color); }
    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }
    /** An item in a 16x16 slot, with its bar drawn as the game's slot decorations do. */
    public void item(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", x, y, 16, 16, 0, BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()));
        Item item = stack.getItem();
        // Only the coloured bar is recorded, whereas the game also fills a dark 13x2 track behind
        // it and draws the count and the cooldown.
        if (item.isBarVisible(stack)) {
            drawn.add(new Drawn("bar", x + 2, y + 13, item.getBarWidth(stack), 1, item.getBarColor(stack), null));
        }
    }
    public record Drawn(String kind, int x, int y, int width, int height, int color, String text) { }
}

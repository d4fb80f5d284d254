/*
 * Layout, drawing and placement shared by the spindown HUD and the config preview. width() and
 * height() size the box from the title and row labels, and draw() recomputes those same values, so
 * callers can size, position and draw with identical numbers. x() and y() turn the config's anchor
 * string and offsets into a screen position. storePosition() does the reverse, picking the corner
 * nearest the panel and measuring offsets from it. Anchors are strings such as "BOTTOM_RIGHT",
 * normalised by anchor().
 */
package gr.nordezo.isaacitems.client.hud;

import gr.nordezo.isaacitems.config.IsaacConfig;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class SpindownPanel {

    /**
     * One line of the panel: the source item icon, an arrow, the target item icon, then the label
     * text.
     */
    public record Row(ItemStack from, ItemStack to, Component label) {
    }

    private static final int BACKGROUND = 0xF0000000;
    private static final int BORDER = 0xFFFF3333;
    private static final int TITLE_COLOUR = 0xFFFF5555;
    private static final int TEXT_COLOUR = 0xFFFFFFFF;

    private static final int PADDING = 4;
    private static final int ROW_HEIGHT = 18;
    private static final int ICON = 16;
    private static final int ARROW_WIDTH = 10;

    private SpindownPanel() {
    }

    public static Component title() {
        return Component.translatable("isaacitems.spindown_dice.hud_title");
    }

    /**
     * Example: with a title width of 60 and a label width of 40, the row needs 16+10+16+4+40 = 86,
     * which beats the title, so the width is 86+8 = 94. With no rows, only the title sets the
     * width.
     */
    public static int width(Font font, List<Row> rows) {
        int content = font.width(title());
        for (Row row : rows) {
            content = Math.max(content,
                    ICON + ARROW_WIDTH + ICON + PADDING + font.width(row.label()));
        }
        return content + PADDING * 2;
    }

    public static int height(Font font, List<Row> rows) {
        // With a line height of 9 and one row: 8+9+2+18 = 37. With zero rows it is 19, just the
        // title.
        return PADDING * 2 + font.lineHeight + 2 + rows.size() * ROW_HEIGHT;
    }

    public static void draw(GuiGraphicsExtractor graphics, Font font, List<Row> rows, int x, int y) {
        int width = width(font, rows);
        int height = height(font, rows);

        graphics.fill(x, y, x + width, y + height, BACKGROUND);
        graphics.outline(x, y, width, height, BORDER);

        graphics.text(font, title(), x + PADDING, y + PADDING, TITLE_COLOUR);

        int rowY = y + PADDING + font.lineHeight + 2;
        // Vertically centres text against a 16-pixel icon: (16-9)/2 = 3 with a 9-pixel font.
        int textOffset = (ICON - font.lineHeight) / 2;
        for (Row row : rows) {
            int rowX = x + PADDING;
            graphics.item(row.from(), rowX, rowY);
            // The arrow sits 2 pixels after the first icon, inside the 10-pixel ARROW_WIDTH gap.
            graphics.text(font, "→", rowX + ICON + PADDING / 2, rowY + textOffset, TEXT_COLOUR);
            graphics.item(row.to(), rowX + ICON + ARROW_WIDTH, rowY);
            graphics.text(font, row.label(),
                    rowX + ICON + ARROW_WIDTH + ICON + PADDING, rowY + textOffset,
                    TEXT_COLOUR);
            rowY += ROW_HEIGHT;
        }
    }

    public static int x(IsaacConfig config, int screenWidth, int panelWidth) {
        // An anchor ending in RIGHT measures the offset from the right edge; any other value is
        // taken as left. Example: screen 320, panel 94, offset 8 gives 320-94-8 = 218.
        return anchor(config).endsWith("RIGHT")
                ? screenWidth - panelWidth - config.spindownHudOffsetX
                : config.spindownHudOffsetX;
    }

    public static int y(IsaacConfig config, int screenHeight, int panelHeight) {
        // Only anchors starting with BOTTOM measure from the bottom edge; everything else,
        // including unknown strings, is treated as top.
        return anchor(config).startsWith("BOTTOM")
                ? screenHeight - panelHeight - config.spindownHudOffsetY
                : config.spindownHudOffsetY;
    }

    public static void storePosition(IsaacConfig config, int x, int y, int panelWidth, int panelHeight,
                                     int screenWidth, int screenHeight) {
        // The corner is chosen by comparing the panel's centre with the screen's centre. Example:
        // screen 320, x 200, width 94 gives a centre of 247, past 160, so the anchor is RIGHT with
        // an offset of 320-200-94 = 26. Feeding that back through x() returns 320-94-26 = 200.
        boolean right = x + panelWidth / 2 > screenWidth / 2;
        boolean bottom = y + panelHeight / 2 > screenHeight / 2;
        config.spindownHudAnchor = (bottom ? "BOTTOM_" : "TOP_") + (right ? "RIGHT" : "LEFT");
        config.spindownHudOffsetX = right ? screenWidth - x - panelWidth : x;
        config.spindownHudOffsetY = bottom ? screenHeight - y - panelHeight : y;
    }

    private static String anchor(IsaacConfig config) {
        // A missing anchor falls back to TOP_LEFT. Trimming and upper-casing let values such as "
        // bottom_right" match.
        String value = config.spindownHudAnchor;
        return value == null ? "TOP_LEFT" : value.trim().toUpperCase(Locale.ROOT);
    }
}

// Stand-in for Minecraft 26.1's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;
    private int x, y, width = 150, height = 20;
    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void setMessage(Component message) { this.message = message; }
    public boolean mouseClicked(MouseButtonEvent event) {
        // Any mouse button inside the bounds presses it, with no click sound and no active or
        // visible check, unlike the game's widget, which takes only a left click.
        if (event.x() < x || event.x() >= x + width || event.y() < y || event.y() >= y + height) { return false; }
        onPress.onPress(this);
        return true;
    }
    public void extractRenderState(GuiGraphicsExtractor graphics, Font font) {
        graphics.fill(x, y, x + width, y + height, 0xFF404040);
        graphics.centeredText(font, message, x + width / 2, y + (height - font.lineHeight) / 2, 0xFFFFFFFF);
    }
    public interface OnPress {
        void onPress(Button button);
    }
    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }
        public Button build() { return button; }
    }
}

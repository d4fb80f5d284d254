/*
 * Settings screen for the spindown HUD. It draws a preview panel from fixed sample rows at the
 * position stored in the config, with a button to toggle the HUD and a Done button. Pressing
 * inside the preview starts a drag that moves the panel, clamped to the screen. Releasing converts
 * the screen position back into an anchor plus offsets through SpindownPanel.storePosition.
 * Changes are held on the shared IsaacConfig instance and written to disk only in onClose, which
 * then returns to the parent screen.
 */
package gr.nordezo.isaacitems.client.config;

import gr.nordezo.isaacitems.client.hud.SpindownPanel;
import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.registry.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class IsaacConfigScreen extends Screen {

    private static final int MARGIN = 8;

    private final Screen parent;

    /**
     * Fixed sample rows, used only for sizing and drawing the preview. Each label is the target
     * item's hover name, matching how the HUD builds its rows.
     */
    private final List<SpindownPanel.Row> preview =
            List.of(row(Items.DIAMOND_SWORD, Items.DIAMOND_SHOVEL),
                    row(Items.GOLDEN_APPLE, Items.APPLE),
                    row(new ItemStack(ModItems.SPINDOWN_DICE), new ItemStack(ModItems.D6)));

    /**
     * True from a press inside the preview until the next release. While it is true, mouseDragged
     * moves the panel instead of passing the event to the base screen.
     */
    private boolean dragging;
    /**
     * Cursor offset from the panel's top-left corner at the moment of the press, so the panel
     * keeps its position under the cursor instead of jumping.
     */
    private int grabX;
    private int grabY;

    /**
     * Preview top-left corner in screen pixels, recomputed from the config's anchor and offsets in
     * each init().
     */
    private int panelX;
    private int panelY;

    public IsaacConfigScreen(Screen parent) {
        super(Component.translatable("isaacitems.config.title"));
        this.parent = parent;
    }

    private static SpindownPanel.Row row(Item from, Item to) {
        return row(new ItemStack(from), new ItemStack(to));
    }

    private static SpindownPanel.Row row(ItemStack from, ItemStack to) {
        return new SpindownPanel.Row(from, to, to.getHoverName());
    }

    @Override
    protected void init() {
        // init() runs again whenever the screen is resized, so the preview position is recomputed
        // from the stored anchor and offsets for the new size.
        IsaacConfig config = IsaacConfig.get();
        int panelWidth = SpindownPanel.width(font, preview);
        int panelHeight = SpindownPanel.height(font, preview);
        panelX = SpindownPanel.x(config, width, panelWidth);
        panelY = SpindownPanel.y(config, height, panelHeight);

        // Flips the flag in memory only; saving happens in onClose.
        addRenderableWidget(Button.builder(toggleLabel(), button -> {
                    config.spindownHudEnabled = !config.spindownHudEnabled;
                    button.setMessage(toggleLabel());
                })
                .bounds(width / 2 - 155, height - 28, 150, 20)
                .build());

        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds(width / 2 + 5, height - 28, 150, 20)
                .build());
    }

    private Component toggleLabel() {
        return Component.translatable(IsaacConfig.get().spindownHudEnabled
                ? "isaacitems.config.hud_on"
                : "isaacitems.config.hud_off");
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        graphics.centeredText(font, title, width / 2, 16, 0xFFFFFFFF);
        graphics.centeredText(font, Component.translatable("isaacitems.config.drag_hint"),
                width / 2, 30, 0xFFAAAAAA);

        if (IsaacConfig.get().spindownHudEnabled) {
            SpindownPanel.draw(graphics, font, preview, panelX, panelY);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Widgets get the click first, so a button lying over the preview takes precedence over
        // dragging.
        if (super.mouseClicked(event, doubleClick)) {
            return true;
        }
        // When the HUD is off the preview is not drawn, so it cannot be grabbed either.
        if (!IsaacConfig.get().spindownHudEnabled) {
            return false;
        }

        int panelWidth = SpindownPanel.width(font, preview);
        int panelHeight = SpindownPanel.height(font, preview);
        // Half-open bounds: a panel at x=8 with width 94 accepts clicks from x 8 to 101.
        boolean insidePanel = event.x() >= panelX && event.x() < panelX + panelWidth
                && event.y() >= panelY && event.y() < panelY + panelHeight;
        if (!insidePanel) {
            return false;
        }

        dragging = true;
        // Example: a click at (50, 40) on a panel at (8, 8) stores a grab offset of (42, 32).
        grabX = (int) event.x() - panelX;
        grabY = (int) event.y() - panelY;
        return true;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (!dragging) {
            return super.mouseDragged(event, dragX, dragY);
        }

        int panelWidth = SpindownPanel.width(font, preview);
        int panelHeight = SpindownPanel.height(font, preview);
        // Keeps the panel fully on screen. With a screen width of 320 and a panel width of 94, x
        // stays within 0..226. If the panel is wider than the screen, the upper bound falls below
        // 0 and Math.max pins the panel at 0.
        panelX = clamp((int) event.x() - grabX, 0, width - panelWidth);
        panelY = clamp((int) event.y() - grabY, 0, height - panelHeight);
        return true;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (dragging) {
            dragging = false;
            // Persists the drop point as an anchor plus offsets, so the HUD keeps its corner when
            // the window size changes.
            SpindownPanel.storePosition(IsaacConfig.get(), panelX, panelY,
                    SpindownPanel.width(font, preview), SpindownPanel.height(font, preview),
                    width, height);
        }
        return super.mouseReleased(event);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void onClose() {
        // Saves before leaving, so toggles and moves survive even though they were only applied in
        // memory.
        IsaacConfig.save();
        if (minecraft != null) {
            minecraft.setScreenAndShow(parent);
        }
    }
}

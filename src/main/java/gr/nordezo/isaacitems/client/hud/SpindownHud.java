/*
 * HUD overlay that previews what the spindown dice would turn a nearby dropped item into. Each
 * frame, it draws only when the HUD is enabled and the local player holds the dice in either hand.
 * It then scans the item entities returned by RerollDiceItem.droppedAround and uses the first one
 * whose spindown target exists and differs from the item itself. That single row is drawn through
 * SpindownPanel at the configured anchor and offsets.
 */
package gr.nordezo.isaacitems.client.hud;

import gr.nordezo.isaacitems.IsaacItems;
import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.item.RerollDiceItem;
import gr.nordezo.isaacitems.item.SpindownDiceItem;
import gr.nordezo.isaacitems.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class SpindownHud {

    private SpindownHud() {
    }

    public static void initialize() {
        // Added last, so it draws after the HUD layers registered before it.
        HudElementRegistry.addLast(IsaacItems.id("spindown_hud"),
                (graphics, tickCounter) -> render(graphics));
    }

    private static void render(GuiGraphicsExtractor graphics) {
        IsaacConfig config = IsaacConfig.get();
        if (!config.spindownHudEnabled) {
            return;
        }

        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        if (player == null) {
            return;
        }
        // Either hand counts; the panel is hidden only when neither the main hand nor the off hand
        // holds the dice.
        if (!player.getMainHandItem().is(ModItems.SPINDOWN_DICE)
                && !player.getOffhandItem().is(ModItems.SPINDOWN_DICE)) {
            return;
        }

        List<SpindownPanel.Row> rows = collectRows(player);
        // Nothing is drawn when no dropped item qualifies, not even the title box.
        if (rows.isEmpty()) {
            return;
        }

        int width = SpindownPanel.width(client.font, rows);
        int height = SpindownPanel.height(client.font, rows);
        SpindownPanel.draw(graphics, client.font, rows,
                SpindownPanel.x(config, graphics.guiWidth(), width),
                SpindownPanel.y(config, graphics.guiHeight(), height));
    }

    /**
     * Returns at most one row, for the first qualifying entity in the order droppedAround yields
     * them. Empty stacks are skipped. Items with no target (null) or whose target is the same item
     * are skipped too, since spinning would not change them.
     */
    private static List<SpindownPanel.Row> collectRows(LocalPlayer player) {
        for (ItemEntity entity : RerollDiceItem.droppedAround(player.level(), player)) {
            ItemStack from = entity.getItem();
            if (from.isEmpty()) {
                continue;
            }
            Item target = SpindownDiceItem.spindownTarget(from.getItem());
            if (target == null || target == from.getItem()) {
                continue;
            }
            ItemStack to = new ItemStack(target);
            return List.of(new SpindownPanel.Row(from, to, to.getHoverName()));
        }
        return List.of();
    }
}
